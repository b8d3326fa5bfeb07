/*
 * Places a widget configured with one feature, changes the matching system state through
 * Robolectric's shadows, sends the broadcast for that state, and checks the stored static state
 * and the icon the receiver draws. broadcast drains the main looper, so receivers have run before
 * each assertion. A feature other than the chosen one must only update its stored state, never the
 * icon. The airplaneMode and connected helpers set the state that each receiver then reads.
 */
package com.lorlenex.shortcutcreator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.nfc.NfcAdapter;
import android.provider.Settings;

import org.junit.Test;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Each state receiver stores the new state and redraws the icon of the chosen feature. */
@SuppressWarnings("deprecation")
public class SystemStateTest extends WidgetTestBase {

    void airplaneMode(int on) {
        // The flag goes into both the System and Global tables, so the test holds whichever of the
        // two the widget reads.
        Settings.System.putInt(app.getContentResolver(), Settings.System.AIRPLANE_MODE_ON, on);
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, on);
    }

    void connected(int type) {
        // Registers a connected, available NetworkInfo of the given type with subtype 0, so the
        // connectivity receiver sees that network up.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                        type, 0, true, NetworkInfo.State.CONNECTED));
    }

    @Test
    public void airplaneModeBroadcastRedrawsTheIcon() {
        int widgetId = configuredWidget(8);
        // The first draw uses the reset state, so aeroplane mode shows off before any broadcast.
        assertEquals(R.drawable.airplane_off, image(widgetId, R.id.imageViewUser));

        airplaneMode(1);
        broadcast("android.intent.action.AIRPLANE_MODE");

        assertTrue(SelectedFeatureSimple.airplaneModeState);
        assertEquals(R.drawable.airplane_on, image(widgetId, R.id.imageViewUser));
    }

    @Test
    public void stateIsStoredButOnlyTheChosenFeatureRedraws() {
        int widgetId = configuredWidget(1);
        airplaneMode(1);
        broadcast("android.intent.action.AIRPLANE_MODE");
        assertTrue(SelectedFeatureSimple.airplaneModeState);
        // Feature 1 is the calendar, whose icon must not change on an aeroplane broadcast even
        // though the state was stored.
        assertEquals(R.drawable.calendar, image(widgetId, R.id.imageViewUser));
    }

    @Test
    public void eachReceiverFollowsItsFeature() {
        // Bluetooth is off when the widget is placed and on before the broadcast, so only the
        // receiver can turn the icon on.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        int widgetId = configuredWidget(5);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        broadcast(BluetoothAdapter.ACTION_STATE_CHANGED);
        assertEquals(R.drawable.bluetooth_on, image(widgetId, R.id.imageViewUser));

        widgetId = configuredWidget(9);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        broadcast(LocationManager.PROVIDERS_CHANGED_ACTION);
        assertEquals(R.drawable.gps_on, image(widgetId, R.id.imageViewUser));

        widgetId = configuredWidget(2);
        connected(ConnectivityManager.TYPE_MOBILE);
        broadcast(ConnectivityManager.CONNECTIVITY_ACTION);
        assertEquals(R.drawable.data_on, image(widgetId, R.id.imageViewUser));

        widgetId = configuredWidget(3);
        connected(ConnectivityManager.TYPE_WIFI);
        broadcast(ConnectivityManager.CONNECTIVITY_ACTION);
        assertEquals(R.drawable.wifi_on, image(widgetId, R.id.imageViewUser));

        widgetId = configuredWidget(10);
        ((AudioManager) app.getSystemService(Context.AUDIO_SERVICE))
                .setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
        broadcast(AudioManager.RINGER_MODE_CHANGED_ACTION);
        assertEquals(R.drawable.ringermode_vibrate, image(widgetId, R.id.imageViewUser));

        widgetId = configuredWidget(4);
        // The state is set true by hand and the broadcast carries no extras; the receiver is
        // expected to store false and draw the off icon.
        SelectedFeatureSimple.wifiHotspotState = true;
        broadcast("android.net.wifi.WIFI_AP_STATE_CHANGED");
        assertFalse(SelectedFeatureSimple.wifiHotspotState);
        assertEquals(R.drawable.wifiap_off, image(widgetId, R.id.imageViewUser));
    }

    @Test
    public void deviceWithoutWifiShowsWifiOff() {
        // A null NetworkInfo for wifi, as on a device without wifi, must give the off icon instead
        // of failing.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        int widgetId = configuredWidget(3);
        broadcast(ConnectivityManager.CONNECTIVITY_ACTION);
        assertEquals(R.drawable.wifi_off, image(widgetId, R.id.imageViewUser));
    }

    @Test
    public void nfcBroadcastRedrawsWhenTheDeviceHasNfc() {
        // NFC is declared as a device feature first, so the device reports an adapter that can be
        // fetched and enabled.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        shadowOf(NfcAdapter.getDefaultAdapter(app)).setEnabled(true);
        int widgetId = configuredWidget(6);
        // The first draw already reflects the enabled adapter, before any broadcast.
        assertEquals(R.drawable.nfc_on, image(widgetId, R.id.imageViewUser));

        shadowOf(NfcAdapter.getDefaultAdapter(app)).setEnabled(false);
        broadcast(NfcAdapter.ACTION_ADAPTER_STATE_CHANGED);

        assertEquals(R.drawable.nfc_off, image(widgetId, R.id.imageViewUser));
    }
}
