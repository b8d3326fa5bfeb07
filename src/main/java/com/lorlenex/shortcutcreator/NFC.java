/*
 * Handles NFC adapter state-change broadcasts. It stores whether NFC is enabled in the static
 * SelectedFeatureSimple.NFCState. It redraws the widget icon as on or off only when the stored
 * selection is 6. The click intent is re-attached on each redraw.
 */
package com.lorlenex.shortcutcreator;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.nfc.NfcAdapter;
import android.nfc.NfcManager;
import android.preference.PreferenceManager;
import android.widget.RemoteViews;

public class NFC extends BroadcastReceiver {

    SharedPreferences preferences;

    @SuppressLint("NewApi")
    @Override
    public void onReceive(Context context, Intent intent) {

        if (intent.getAction().equals(NfcAdapter.ACTION_ADAPTER_STATE_CHANGED)) {

            preferences = PreferenceManager.getDefaultSharedPreferences(context);

            NfcManager manager = (NfcManager) context.getSystemService(Context.NFC_SERVICE);
            NfcAdapter adapter = manager.getDefaultAdapter();
            // On devices without an adapter nothing runs, so NFCState keeps its previous value and
            // the widget is not touched.
            if (adapter != null) {
                if (adapter.isEnabled()) {
                    SelectedFeatureSimple.NFCState = true;
                } else {
                    SelectedFeatureSimple.NFCState = false;
                }

                // 6 is the number MainActivity stores for the NFC option; other selections only
                // update the flag.
                if (preferences.getInt("FeatureSelected", 0) == 6) {

                    update(context, SelectedFeatureSimple.NFCState);
                }
            }
        }
    }

    /**
     * Mirrors MobileData.update: a new RemoteViews gets the icon and the click intent, then is
     * pushed through WidgetProviderSimple.
     */
    private void update(Context context, boolean state) {
        RemoteViews updateViews = new RemoteViews(context.getPackageName(),
                R.layout.widget_simple_layout);
        if (state) {
            updateViews.setImageViewResource(R.id.imageViewUser, R.drawable.nfc_on);
        } else {
            updateViews.setImageViewResource(R.id.imageViewUser, R.drawable.nfc_off);
        }
        updateViews.setOnClickPendingIntent(R.id.imageViewUser,
                WidgetProviderSimple.selectedFeaturePendingIntent(context));
        WidgetProviderSimple.pushWidgetUpdate(context.getApplicationContext(), updateViews);
    }
}
