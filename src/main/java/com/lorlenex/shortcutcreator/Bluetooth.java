/*
 * Tracks Bluetooth on/off changes: each state-change broadcast copies the adapter's current state
 * into SelectedFeatureSimple.bluetoothState, and when the stored FeatureSelected preference is 5
 * it redraws the widget's user icon to match and re-attaches its tap intent.
 */
package com.lorlenex.shortcutcreator;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.RemoteViews;

public class Bluetooth extends BroadcastReceiver {

    SharedPreferences preferences;

    @Override
    public void onReceive(Context context, Intent intent) {

        final String action = intent.getAction();
        // Putting the constant first means a null action simply fails the test.
        if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
            preferences = PreferenceManager
                    .getDefaultSharedPreferences(context);

            // The adapter is queried directly instead of reading the broadcast's state extra, so
            // the stored flag follows whatever isEnabled returns at this moment.
            BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            boolean isEnabled = mBluetoothAdapter.isEnabled();
            if (isEnabled) {
                SelectedFeatureSimple.bluetoothState = true;
            } else {
                SelectedFeatureSimple.bluetoothState = false;
            }

            // With no stored preference the default 0 never matches, so only the shared flag is
            // updated and the widget is left as it was.
            if (preferences.getInt("FeatureSelected", 0) == 5) {

                update(context, SelectedFeatureSimple.bluetoothState);
            }

        }
    }

    private void update(Context context,
            final boolean state) {

        RemoteViews updateViews = new RemoteViews(context.getPackageName(),
                R.layout.widget_simple_layout);

        // Apply icon on widget remote view
        if (state) {
            updateViews.setImageViewResource(R.id.imageViewUser,
                    R.drawable.bluetooth_on);
        } else {
            updateViews.setImageViewResource(R.id.imageViewUser,
                    R.drawable.bluetooth_off);
        }

        // Re-attaching the tap intent along with the new icon keeps the icon bound to the
        // provider's selected-feature intent after the new view is pushed.
        updateViews.setOnClickPendingIntent(R.id.imageViewUser,
                WidgetProviderSimple
                        .selectedFeaturePendingIntent(context));

        WidgetProviderSimple.pushWidgetUpdate(
				context.getApplicationContext(), updateViews);

    }

}
