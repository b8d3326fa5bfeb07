package com.lorlenex.shortcutcreator;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.widget.RemoteViews;

/**
 * Receiver that copies the system airplane mode setting into
 * SelectedFeatureSimple.airplaneModeState and, when that feature is on the widget, redraws its
 * icon.
 */
public class AirplaneMode extends BroadcastReceiver {

    SharedPreferences preferences;

    @Override
    public void onReceive(Context context, Intent intent) {

        // Get sender of the broadcast
        final String action = intent.getAction();
        // The setting is read from the system each time rather than from the intent, so the stored
        // state follows the current value.
        if (action.equals("android.intent.action.AIRPLANE_MODE")) {
            // Get shared preferences for current UI update to widget
            preferences = PreferenceManager
                    .getDefaultSharedPreferences(context);
            // Set broadcast isEnabled state
            boolean isEnabled = Settings.System.getInt(
                    context.getContentResolver(),
                    Settings.System.AIRPLANE_MODE_ON, 0) != 0;
            // Check what current UI will be updated
            if (isEnabled) {
                SelectedFeatureSimple.airplaneModeState = true;
            } else {
                SelectedFeatureSimple.airplaneModeState = false;
            }

            // A missing key reads as 0, so there is no redraw. The icon is only touched when the
            // stored selection is 8.
            if (preferences.getInt("FeatureSelected", 0) == 8) {

                update(context, SelectedFeatureSimple.airplaneModeState);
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
                    R.drawable.airplane_on);
        } else {
            updateViews.setImageViewResource(R.id.imageViewUser,
                    R.drawable.airplane_off);
        }
        // Specify what to do when tapping widget's icon
        updateViews.setOnClickPendingIntent(R.id.imageViewUser,
                WidgetProviderSimple
                        .selectedFeaturePendingIntent(context));
        // Update widget
        WidgetProviderSimple.pushWidgetUpdate(
                context.getApplicationContext(), updateViews);

    }
}
