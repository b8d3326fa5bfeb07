/*
 * Gives every widget test a Robolectric application, the shadow AppWidgetManager, and a reset of
 * the static fields of WidgetProviderSimple and SelectedFeatureSimple before each test. Helpers
 * place widgets, store a feature choice before placing, send broadcasts, and read back a widget's
 * drawn views by id. The forwarding shadow applies to all subclasses through the Config
 * annotation.
 */
package com.lorlenex.shortcutcreator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.util.Calendar;

/** Shared set-up: a fresh app state and a placed widget of WidgetProviderSimple. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ForwardingAppWidgetManager.class)
@SuppressWarnings("deprecation")
public abstract class WidgetTestBase {

    Application app;
    ShadowAppWidgetManager widgets;

    @Before
    public void resetStatics() {
        app = RuntimeEnvironment.getApplication();
        widgets = shadowOf(AppWidgetManager.getInstance(app));
        // As on a device, a full update replaces the widget's views; a partial one adds to them.
        widgets.setAlwaysRecreateViewsDuringUpdate(true);
        WidgetProviderSimple.preferences = null;
        WidgetProviderSimple.batteryLevel = 0;
        SelectedFeatureSimple.preferences = null;
        SelectedFeatureSimple.mobileDataState = false;
        SelectedFeatureSimple.wifiState = false;
        SelectedFeatureSimple.wifiHotspotState = false;
        SelectedFeatureSimple.bluetoothState = false;
        SelectedFeatureSimple.NFCState = false;
        SelectedFeatureSimple.syncState = false;
        SelectedFeatureSimple.airplaneModeState = false;
        SelectedFeatureSimple.gpsState = false;
        SelectedFeatureSimple.ringerModeState = AudioManager.RINGER_MODE_SILENT;
        SelectedFeatureSimple.brightnessLevel = 0;
        SelectedFeatureSimple.rotationModeState = false;
    }

    int placeWidget() {
        // Robolectric inflates the layout and runs the provider's update for the new widget, so it
        // is already drawn when this returns.
        return widgets.createWidget(WidgetProviderSimple.class, R.layout.widget_simple_layout);
    }

    /** A configured widget showing the given feature, as MainActivity leaves it. */
    int configuredWidget(int feature) {
        // commit writes synchronously, so the provider's first draw on placing already reads the
        // choice.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putInt("FeatureSelected", feature).putBoolean("isInitialize", true).commit();
        return placeWidget();
    }

    void broadcast(String action) {
        // Sending only queues delivery; idle runs the receivers before the caller checks anything.
        app.sendBroadcast(new Intent(action));
        idle();
    }

    static void idle() {
        // Runs every task posted to the main looper up to the current time.
        shadowOf(Looper.getMainLooper()).idle();
    }

    View view(int widgetId, int viewId) {
        return widgets.getViewFor(widgetId).findViewById(viewId);
    }

    int image(int widgetId, int viewId) {
        // Returns the resource id the ImageView's drawable was made from, so icons compare as
        // R.drawable ids.
        return shadowOf(((ImageView) view(widgetId, viewId)).getDrawable()).getCreatedFromResId();
    }

    String text(int widgetId, int viewId) {
        return ((TextView) view(widgetId, viewId)).getText().toString();
    }

    /** The widget's clock text for now: 12-hour "hh:mm", 12 for hour 0. */
    static String clock() {
        Calendar now = Calendar.getInstance();
        // Calendar.HOUR runs 0 to 11, so both 0:05 and 12:05 give 12:05, and 13:07 gives 01:07.
        return String.format("%02d:%02d", now.get(Calendar.HOUR) == 0 ? 12 : now.get(Calendar.HOUR),
                now.get(Calendar.MINUTE));
    }

    Intent nextActivity() {
        // Each call takes one started intent, oldest first, and gives null when none remain.
        return shadowOf(app).getNextStartedActivity();
    }
}
