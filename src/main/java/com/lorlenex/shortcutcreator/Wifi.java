/*
 * Keeps the shared Wi-Fi flag in SelectedFeatureSimple in step with connectivity broadcasts. When
 * FeatureSelected is 3, it also pushes the matching Wi-Fi icon, with its click intent, through
 * WidgetProviderSimple.pushWidgetUpdate.
 */
package com.lorlenex.shortcutcreator;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.widget.RemoteViews;

public class Wifi extends BroadcastReceiver {
   SharedPreferences preferences;
	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals("android.net.conn.CONNECTIVITY_CHANGE")) {
			NetworkInfo networkInfo;
			preferences = PreferenceManager.getDefaultSharedPreferences(context);
			ConnectivityManager connectivityManager = (ConnectivityManager) context
					.getApplicationContext().getSystemService(
							Context.CONNECTIVITY_SERVICE);
			networkInfo = connectivityManager
					.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			// A null NetworkInfo, as on a device without Wi-Fi, counts as disconnected.
			if (networkInfo != null && networkInfo.isConnected())
				SelectedFeatureSimple.wifiState = true;
			else
				SelectedFeatureSimple.wifiState = false;

			if (preferences.getInt("FeatureSelected", 0) == 3) 
				update(context.getApplicationContext(), SelectedFeatureSimple.wifiState);

		}
	}

	private void update(Context context, boolean state) {
		RemoteViews updateViews = new RemoteViews(context.getPackageName(),
				R.layout.widget_simple_layout);
		// set wifi state
		if (state) 
			updateViews.setImageViewResource(R.id.imageViewUser, R.drawable.wifi_on);
		else
			updateViews.setImageViewResource(R.id.imageViewUser, R.drawable.wifi_off);

		// send the feature broadcast on clicking image
		updateViews.setOnClickPendingIntent(R.id.imageViewUser,
				WidgetProviderSimple.selectedFeaturePendingIntent(context));

		// This is a full update, so the time and battery views fall back to the layout defaults
		// until WidgetProviderSimple redraws them.
		WidgetProviderSimple.pushWidgetUpdate(context.getApplicationContext(),
				updateViews);

	}

}
