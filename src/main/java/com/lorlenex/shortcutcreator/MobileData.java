/*
 * Handles connectivity-change broadcasts. It records whether the mobile network is connected in
 * the static SelectedFeatureSimple.mobileDataState, which is refreshed on every such broadcast.
 * The widget is redrawn only when the stored selection is 2. The redraw swaps the icon between
 * data on and off and re-attaches the widget's click intent.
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

public class MobileData extends BroadcastReceiver {

    SharedPreferences preferences;

    @Override
    public void onReceive(Context context, Intent intent) {

        // Broadcasts with any other action are ignored.
        if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {

            preferences = PreferenceManager.getDefaultSharedPreferences(context);

            ConnectivityManager conexao = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);

            // Asks specifically for the mobile network, so a Wi-Fi connection does not count as
            // connected here.
            NetworkInfo info = conexao.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            // devices without mobile radio return no network info
            if (info != null && info.isConnected()) {
                SelectedFeatureSimple.mobileDataState = true;

            } else {
                SelectedFeatureSimple.mobileDataState = false;
            }

            // 2 is the number MainActivity stores for the mobile data option; with any other
            // choice the state flag is still updated but the widget is left alone.
            if (preferences.getInt("FeatureSelected", 0) == 2) {

                update(context, SelectedFeatureSimple.mobileDataState);
            }

        }

    }

    /**
     * Builds a fresh RemoteViews each time, so the click intent is set again along with the icon
     * before the update is pushed.
     */
    private void update(Context context, boolean state) {
        RemoteViews updateViews = new RemoteViews(context.getPackageName(),
                R.layout.widget_simple_layout);
        if (state) {
            updateViews.setImageViewResource(R.id.imageViewUser, R.drawable.data_on);
        } else {
            updateViews.setImageViewResource(R.id.imageViewUser, R.drawable.data_off);
        }
        updateViews.setOnClickPendingIntent(R.id.imageViewUser,
                WidgetProviderSimple.selectedFeaturePendingIntent(context));
        WidgetProviderSimple.pushWidgetUpdate(context.getApplicationContext(), updateViews);
    }
}
