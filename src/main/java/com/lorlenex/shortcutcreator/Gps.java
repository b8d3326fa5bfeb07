package com.lorlenex.shortcutcreator;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.preference.PreferenceManager;
import android.widget.RemoteViews;

/**
 * Receiver that reads the GPS provider again when location providers change, and redraws the
 * widget icon if GPS is the shown feature.
 */
public class Gps extends BroadcastReceiver {

    SharedPreferences preferences;

    @Override
    public void onReceive(Context context, Intent intent) {

        // Get sender of the broadcast
        final String action = intent.getAction();
        // The broadcast fires for a change to any provider, so the GPS state is queried directly
        // instead of being assumed toggled.
        if (action.equals("android.location.PROVIDERS_CHANGED")) {
            // Get shared preferences for current UI update to widget
            preferences = PreferenceManager
                    .getDefaultSharedPreferences(context);
            // Set current gps state boolean true/false
            LocationManager manager = ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE));

            if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                SelectedFeatureSimple.gpsState = true;
            } else {
                SelectedFeatureSimple.gpsState = false;
            }
            // Check what current UI will be updated
            if (preferences.getInt("FeatureSelected", 0) == 9) {

                // Only a stored selection of 9 triggers a redraw. A missing key reads as 0.
                update(context, SelectedFeatureSimple.gpsState);
            }

        }
    }

    /**
     * Builds a fresh view each time, setting both the icon and the click intent.
     */
    private void update(Context context,
            final boolean state) {
        // Create widget UI remote view
        RemoteViews updateViews = new RemoteViews(context.getPackageName(),
                R.layout.widget_simple_layout);
        // Apply icon on widget remote view
        if (state) {
            updateViews.setImageViewResource(R.id.imageViewUser,
                    R.drawable.gps_on);
        } else {
            updateViews.setImageViewResource(R.id.imageViewUser,
                    R.drawable.gps_off);
        }
        // Specify what to do when tapping widget's icon
        updateViews.setOnClickPendingIntent(R.id.imageViewUser,
                WidgetProviderSimple
                        .selectedFeaturePendingIntent(context));
        // Update widget
        WidgetProviderSimple.pushWidgetUpdate(context.getApplicationContext(), updateViews);

    }

}
