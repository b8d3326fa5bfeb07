/*
 * Mirrors Wifi for the hotspot. On each hotspot state broadcast it stores the result of
 * SelectedFeatureSimple.isWifiHotspot in the shared flag, and only when FeatureSelected is 4 does
 * it push the matching icon and the feature click intent.
 */
package com.lorlenex.shortcutcreator;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.RemoteViews;

public class WifiHotspot extends BroadcastReceiver {
	SharedPreferences preferences;

	@Override
	public void onReceive(Context context, Intent intent) {
		// Comparing from the constant avoids a NullPointerException on a broadcast without an
		// action.
		if ("android.net.wifi.WIFI_AP_STATE_CHANGED".equals(intent.getAction())) {
			preferences = PreferenceManager
					.getDefaultSharedPreferences(context);
			if (SelectedFeatureSimple.isWifiHotspot(context
					.getApplicationContext()))
				SelectedFeatureSimple.wifiHotspotState = true;
			else
				SelectedFeatureSimple.wifiHotspotState = false;
			if (preferences.getInt("FeatureSelected", 0) == 4) {
				update(context.getApplicationContext(),
						SelectedFeatureSimple.wifiHotspotState);
			}
		}
	}

	private void update(Context context, boolean state) {
		RemoteViews updateViews = new RemoteViews(context.getPackageName(),
				R.layout.widget_simple_layout);
		// set wifiHotspot state
		if (state)
			updateViews.setImageViewResource(R.id.imageViewUser, R.drawable.wifiap_on);
		else
			updateViews.setImageViewResource(R.id.imageViewUser, R.drawable.wifiap_off);
		// send the feature broadcast on clicking image
		updateViews.setOnClickPendingIntent(R.id.imageViewUser,
				WidgetProviderSimple.selectedFeaturePendingIntent(context));

		// A full update of every instance, so the other views revert to the layout defaults until
		// WidgetProviderSimple redraws them.
		WidgetProviderSimple.pushWidgetUpdate(context.getApplicationContext(),
				updateViews);

	}
}
