/*
 * Takes a one-time snapshot of device feature states: constructing an instance runs every check at
 * once and writes each result into static fields of SelectedFeatureSimple, the same fields that
 * the Bluetooth and other broadcast receivers update when a state changes. The object holds no
 * state of its own, so its only effect is that side effect, and the fields show the states at the
 * moment of construction; this class does not refresh them later.
 */
package com.lorlenex.shortcutcreator;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.nfc.NfcAdapter;
import android.nfc.NfcManager;
import android.provider.Settings;

public class FeaturesCheck {

    public FeaturesCheck(Context context) {
        checkAllFeature(context);

    }

    private void checkAllFeature(Context context) {

        checkAirplaneMode(context);

        checkBluetooth(context);

        checkGps(context);

        checkMobileData(context);

        checkNFC(context);

        checkRingerMode(context);

        checkWifi(context);

        checkWifiHotspot(context);

    }

    private void checkAirplaneMode(Context context) {

        // The setting is stored as an int; any non-zero value, not just 1, counts as airplane mode
        // on, and a missing setting falls back to 0, which reads as off.
        boolean isEnabled = Settings.System.getInt(context.getContentResolver(),
                Settings.System.AIRPLANE_MODE_ON, 0) != 0;

        if (isEnabled) {
            SelectedFeatureSimple.airplaneModeState = true;
        } else {
            SelectedFeatureSimple.airplaneModeState = false;
        }
    }

    private void checkBluetooth(Context context) {

        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // Devices without Bluetooth have no default adapter
        boolean isEnabled = mBluetoothAdapter != null && mBluetoothAdapter.isEnabled();
        if (isEnabled) {
            SelectedFeatureSimple.bluetoothState = true;
        } else {
            SelectedFeatureSimple.bluetoothState = false;
        }
    }

    private void checkGps(Context context) {

        LocationManager manager = ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE));

        // Only the GPS provider is tested, so network-based location being enabled does not set
        // gpsState.
        if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            SelectedFeatureSimple.gpsState = true;
        } else {
            SelectedFeatureSimple.gpsState = false;
        }

    }

    private void checkMobileData(Context context) {

        ConnectivityManager conMgr = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        // Like the Wi-Fi check below, this records whether a mobile connection is up, not whether
        // mobile data is switched on; the mobile type is queried by itself rather than whichever
        // network is active.
        NetworkInfo activeNetwork = conMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

        // No network info is returned on devices without mobile data
        if (activeNetwork != null && activeNetwork.isConnected()) {
            SelectedFeatureSimple.mobileDataState = true;
        } else {
            SelectedFeatureSimple.mobileDataState = false;
        }

    }

    @SuppressLint("NewApi")
	private void checkNFC(Context context){

            // A device without NFC yields a null adapter, and then NFCState is not written at all
            // and keeps whatever it held before.
            NfcManager manager = (NfcManager) context
                    .getSystemService(Context.NFC_SERVICE);
            NfcAdapter adapter = manager.getDefaultAdapter();
            if (adapter != null)
            {
                if (adapter.isEnabled())
                {
                    SelectedFeatureSimple.NFCState = true;
                } else
                {
                    SelectedFeatureSimple.NFCState = false;
                }

            }

    }

    private void checkRingerMode(Context context) {

        AudioManager am = (AudioManager) context
                .getSystemService(Context.AUDIO_SERVICE);

        // The stored value is the AudioManager constant itself, so vibrate is stored as
        // RINGER_MODE_VIBRATE; a mode outside these three cases is not written.
        switch (am.getRingerMode()) {
            case AudioManager.RINGER_MODE_SILENT:
                SelectedFeatureSimple.ringerModeState = AudioManager.RINGER_MODE_SILENT;

                break;
            case AudioManager.RINGER_MODE_VIBRATE:
                SelectedFeatureSimple.ringerModeState = AudioManager.RINGER_MODE_VIBRATE;

                break;
            case AudioManager.RINGER_MODE_NORMAL:
                SelectedFeatureSimple.ringerModeState = AudioManager.RINGER_MODE_NORMAL;
                break;
        }
    }

    private void checkWifi(Context context) {

        ConnectivityManager conMgr = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = conMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        // wifiState reflects a live connection, not just the radio being enabled.
        // No network info is returned on devices without Wi-Fi
        if (activeNetwork != null && activeNetwork.isConnected()) {
            SelectedFeatureSimple.wifiState = true;
        } else {
            SelectedFeatureSimple.wifiState = false;
        }
    }

    private void checkWifiHotspot(Context context) {

        // Hotspot detection is delegated to SelectedFeatureSimple.isWifiHotspot, and its boolean
        // result is stored unchanged.
        if (SelectedFeatureSimple.isWifiHotspot(context)) {
            SelectedFeatureSimple.wifiHotspotState = true;
        } else {
            SelectedFeatureSimple.wifiHotspotState = false;
        }

    }

}
