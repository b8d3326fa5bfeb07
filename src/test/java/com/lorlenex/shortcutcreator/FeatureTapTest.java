/*
 * Places widgets already configured with one feature number, clicks the feature icon the provider
 * drew, and checks both the system state the tap changed and the icon drawn afterwards. tap
 * performs the click on the widget's inflated view and then drains the main looper, so whatever
 * the click queued has run before any assertion. Features that open a screen are checked through
 * the next started intent instead of a state. Where a test covers several features it places a new
 * widget for each, since configuredWidget rewrites the stored feature before placing.
 */
package com.lorlenex.shortcutcreator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.provider.Settings;

import org.junit.Test;

/**
 * A tap on the widget's icon toggles or opens the chosen feature, then redraws the icon.
 * Mobile data (2) and the hotspot (4) toggle through hidden methods that SDK 35 lacks: only what
 * their taps do around those calls is tested.
 */
public class FeatureTapTest extends WidgetTestBase {

    void tap(int widgetId) {
        // A click on views inflated from RemoteViews only queues its work; idle runs it so redraws
        // and started activities can be checked.
        view(widgetId, R.id.imageViewUser).performClick();
        idle();
    }

    /** Taps the icon and checks the icon it redraws. */
    void tapShows(int widgetId, int icon) {
        tap(widgetId);
        assertEquals(icon, image(widgetId, R.id.imageViewUser));
    }

    /** Installs an activity that opens https links. */
    void installHttpsViewer(ComponentName activity) {
        // An https VIEW filter with the default category is what an https link needs to resolve to
        // this activity.
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        // The activity must exist in the package manager before a filter can be attached to it.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(activity);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(activity, web);
    }

    int system(String name) {
        // -1 comes back when the setting was never written, so an untouched setting is told apart
        // from 0.
        return Settings.System.getInt(app.getContentResolver(), name, -1);
    }

    @Test
    public void tapTogglesWifiAndRedrawsTheIcon() {
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        // Wifi starts on, so the first tap must turn it off and show wifi_off, the second turn it
        // back on.
        wifi.setWifiEnabled(true);
        int widgetId = configuredWidget(3);

        tapShows(widgetId, R.drawable.wifi_off);
        assertFalse(wifi.isWifiEnabled());

        tapShows(widgetId, R.drawable.wifi_on);
        assertTrue(wifi.isWifiEnabled());
    }

    @Test
    public void mobileDataTapWithoutTheHiddenSetterOrAMobileRadioDoesNotCrash() {
        int widgetId = configuredWidget(2);
        tap(widgetId);
        // Without the hidden setter the first tap must not throw, and the stored state stays
        // false.
        assertFalse(SelectedFeatureSimple.mobileDataState);

        // With the mobile NetworkInfo removed, the next tap is expected to flip the stored state
        // to true.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        tap(widgetId);
        assertTrue(SelectedFeatureSimple.mobileDataState);
    }

    @Test
    public void hotspotTapTurnsWifiOffBeforeTheAccessPointGoesOn() {
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(true);
        int widgetId = configuredWidget(4);

        // Feature 4: the icon must show the access point on, while the wifi radio, on before the
        // tap, must end up off.
        tapShows(widgetId, R.drawable.wifiap_on);
        assertFalse(wifi.isWifiEnabled());
    }

    @Test
    public void tapTogglesBluetoothSyncAndRotation() {
        BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
        // Bluetooth starts off, so the two taps turn it on and then off.
        shadowOf(bluetooth).setEnabled(false);
        int widgetId = configuredWidget(5);
        tapShows(widgetId, R.drawable.bluetooth_on);
        assertTrue(bluetooth.isEnabled());
        tapShows(widgetId, R.drawable.bluetooth_off);
        assertFalse(bluetooth.isEnabled());

        // Sync starts on, so the first tap must show sync_off and turn it off.
        ContentResolver.setMasterSyncAutomatically(true);
        widgetId = configuredWidget(7);
        tapShows(widgetId, R.drawable.sync_off);
        assertFalse(ContentResolver.getMasterSyncAutomatically());
        tapShows(widgetId, R.drawable.sync_on);
        assertTrue(ContentResolver.getMasterSyncAutomatically());

        widgetId = configuredWidget(12);
        // The rotation state starts false from the base reset, so the first tap writes 1 to the
        // setting and the second writes 0.
        tapShows(widgetId, R.drawable.rotation_on);
        assertEquals(1, system(Settings.System.ACCELEROMETER_ROTATION));
        tapShows(widgetId, R.drawable.rotation_off);
        assertEquals(0, system(Settings.System.ACCELEROMETER_ROTATION));
    }

    @Test
    public void ringerCyclesSilentVibrateNormal() {
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        audio.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
        int widgetId = configuredWidget(10);
        // Each row is the mode a tap must set and the icon it must draw; from normal the order is
        // silent, vibrate, then normal again.
        int[][] steps = { { AudioManager.RINGER_MODE_SILENT, R.drawable.ringermode_off },
                { AudioManager.RINGER_MODE_VIBRATE, R.drawable.ringermode_vibrate },
                { AudioManager.RINGER_MODE_NORMAL, R.drawable.ringermode_on } };
        for (int[] step : steps) {
            tapShows(widgetId, step[1]);
            assertEquals(step[0], audio.getRingerMode());
        }
    }

    @Test
    public void brightnessCyclesAutoHighLow() {
        int widgetId = configuredWidget(11);
        // Three taps cycle the brightness: automatic mode first, then manual at 255, then 10; the
        // mode is not rechecked on the third tap.
        tapShows(widgetId, R.drawable.brightness_auto);
        assertEquals(Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC,
                system(Settings.System.SCREEN_BRIGHTNESS_MODE));

        tapShows(widgetId, R.drawable.brightness_high);
        assertEquals(Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL,
                system(Settings.System.SCREEN_BRIGHTNESS_MODE));
        assertEquals(255, system(Settings.System.SCREEN_BRIGHTNESS));

        tapShows(widgetId, R.drawable.brightness_low);
        assertEquals(10, system(Settings.System.SCREEN_BRIGHTNESS));
    }

    @Test
    public void tapOpensCalendarAndSettingsScreens() {
        tap(configuredWidget(1));
        Intent calendar = nextActivity();
        assertEquals(Intent.ACTION_VIEW, calendar.getAction());
        assertEquals(Uri.parse("content://com.android.calendar/time"), calendar.getData());
        // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a context that is not an
        // activity, as a widget tap is.
        assertTrue((calendar.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // Features 6, 8 and 9 are NFC, aeroplane mode and GPS in the options order; each opens its
        // settings screen by action.
        int[] features = { 6, 8, 9 };
        String[] screens = { "android.settings.NFC_SETTINGS", "android.settings.AIRPLANE_MODE_SETTINGS",
                "android.settings.LOCATION_SOURCE_SETTINGS" };
        for (int i = 0; i < features.length; i++) {
            tap(configuredWidget(features[i]));
            assertEquals(screens[i], nextActivity().getAction());
        }
    }

    @Test
    public void googlePlusOpensTheAppElseItsWebPage() {
        int widgetId = configuredWidget(13);
        tap(widgetId);
        // Robolectric records this start without resolving it, so the first tap shows the intent
        // aimed straight at the app's gateway activity.
        assertEquals(new ComponentName("com.google.android.apps.plus",
                "com.google.android.apps.plus.phone.UrlGatewayActivity"), nextActivity().getComponent());

        // From here an intent that resolves to no activity makes the start fail, as on a device
        // without the app; the tap is then expected to fall back to the web page, which the
        // installed https viewer can open.
        shadowOf(app).checkActivities(true);
        installHttpsViewer(new ComponentName("org.example.browser", "org.example.browser.Main"));
        tap(widgetId);
        assertEquals(Uri.parse("https://plus.google.com/"), nextActivity().getData());
    }

    @Test
    public void twitterPrefersTheTwitterApp() {
        int widgetId = configuredWidget(14);
        tap(widgetId);
        Intent tweet = nextActivity();
        // With no handler installed the intent carries no package, so any https viewer may take
        // it.
        assertEquals("https://twitter.com/intent/tweet?text=&url=", tweet.getDataString());
        assertNull(tweet.getPackage());

        // An https viewer inside the Twitter package must make the next tap aim the intent at that
        // package.
        installHttpsViewer(new ComponentName("com.twitter.android", "com.twitter.android.Composer"));
        tap(widgetId);
        assertEquals("com.twitter.android", nextActivity().getPackage());
    }
}
