/*
 * Drives MainActivity through Robolectric as the launcher would, with a configure intent carrying
 * the id of a placed widget, and checks what each button leaves behind: stored preferences, the
 * widget's drawn views, and the activity's result and finishing state. The options helper fixes
 * the link between each radio button and the feature number onClick gives it, index plus one,
 * which the icon test and the feature numbers in the other tests rely on. Each test starts from
 * the state WidgetTestBase resets, so no choice is stored before the screen opens.
 */
package com.lorlenex.shortcutcreator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.Rect;
import android.preference.PreferenceManager;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The configuration screen that the launcher opens for a new widget. */
@SuppressWarnings("deprecation")
public class ConfigurationScreenTest extends WidgetTestBase {

    MainActivity launch(Intent intent) {
        // setClass replaces any component the caller set, so the intent always targets
        // MainActivity; setup() takes the activity through create, start and resume before the
        // test touches its views.
        return Robolectric.buildActivity(MainActivity.class, intent.setClass(app, MainActivity.class))
                .setup().get();
    }

    MainActivity launch(int widgetId) {
        // Builds the intent the launcher sends for a new widget, with the widget id as its only
        // extra.
        return launch(new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId));
    }

    /** The options in the order of onClick's numbers. */
    static RadioButton[] options(MainActivity activity) {
        // Index i here is feature number i + 1: wifi at index 2 is feature 3, and twitter at index
        // 13 is feature 14.
        return new RadioButton[] { activity.calender, activity.mobileData, activity.wifi,
                activity.wifiHotspot, activity.bluetooth, activity.nfc, activity.synchronization,
                activity.aeroplaneMode, activity.gps, activity.ringerMode, activity.brightness,
                activity.rotation, activity.googlePlus, activity.twitter };
    }

    @Test
    public void okStoresTheChoiceAndDrawsTheWidget() {
        int widgetId = placeWidget();
        MainActivity activity = launch(widgetId);

        activity.wifi.performClick();
        String before = clock();
        activity.btnOk.performClick();

        // Clicking wifi chose feature 3, so OK must store 3; the default 0 would mean nothing was
        // stored.
        assertEquals(3, PreferenceManager.getDefaultSharedPreferences(app).getInt("FeatureSelected", 0));
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("isInitialize", false));
        assertEquals(R.drawable.wifi_off, image(widgetId, R.id.imageViewUser));
        String shown = text(widgetId, R.id.textViewTime);
        // The clock is read before the click and again here, so a minute rolling over between the
        // two reads does not fail the test; the drawn text is the failure message.
        assertTrue(shown, shown.equals(before) || shown.equals(clock()));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The result must carry the widget id back; -1 as the default makes a missing extra fail
        // the check.
        assertEquals(widgetId, shadowOf(activity).getResultIntent()
                .getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void optionsUseTheAssetFontAndOnlyOneStaysChecked() {
        MainActivity activity = launch(placeWidget());
        RadioButton[] options = options(activity);
        // Checks that the first option lies in the visible area of the laid-out screen.
        assertTrue(options[0].getGlobalVisibleRect(new Rect()));
        TextView[] labels = { activity.textViewCalender, activity.textViewMobileData,
                activity.textViewWifi, activity.textViewWifiHotspot, activity.textViewBluetooth,
                activity.textViewNfc, activity.textViewSynchronization,
                activity.textViewAeroplaneMode, activity.textViewGps, activity.textViewRingerMode,
                activity.textViewBrightness, activity.textViewRotation,
                activity.textViewGooglePlus, activity.textViewTwitter };
        for (TextView label : labels) {
            assertEquals("Roboto-Light.ttf",
                    shadowOf(label.getTypeface()).getFontDescription().getFamilyName());
        }
        // Two clicks at opposite ends of the list: the first option must be unchecked again, and
        // selectedFeature follows the last click, 14 for twitter.
        options[0].performClick();
        options[13].performClick();
        assertFalse(options[0].isChecked());
        assertTrue(options[13].isChecked());
        assertEquals(14, activity.selectedFeature);
    }

    /** images[] must follow the numbers that onClick gives the options. */
    @Test
    public void eachOptionNumbersItsOwnIcon() {
        MainActivity activity = launch(placeWidget());
        RadioButton[] options = options(activity);
        int[] icons = { R.drawable.calendar, R.drawable.data_on, R.drawable.wifi_on,
                R.drawable.wifiap_on, R.drawable.bluetooth_on, R.drawable.nfc_on,
                R.drawable.sync_on, R.drawable.airplane_on, R.drawable.gps_on,
                R.drawable.ringermode_on, R.drawable.brightness_auto, R.drawable.rotation_on,
                R.drawable.plus, R.drawable.twitter };
        for (int i = 0; i < options.length; i++) {
            options[i].performClick();
            assertEquals(i + 1, activity.selectedFeature);
            // images is indexed by the feature number itself, 1 to 14, so wifi (3) must find
            // wifi_on in images[3].
            assertEquals(icons[i], WidgetProviderSimple.images[activity.selectedFeature]);
        }
    }

    @Test
    public void okWithNothingChosenWarnsAndStays() {
        MainActivity activity = launch(placeWidget());

        // No option was clicked, so OK must refuse to store anything or close.
        activity.btnOk.performClick();

        assertEquals("Select any feature", ShadowToast.getTextOfLatestToast());
        // The title gets an animation as a visual warning next to the toast.
        assertNotNull(activity.textViewTitle.getAnimation());
        assertFalse(activity.isFinishing());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).contains("FeatureSelected"));
    }

    @Test
    public void cancelClosesWithoutResult() {
        MainActivity activity = launch(placeWidget());
        // A choice is made first to show that cancel discards it instead of storing it.
        activity.calender.performClick();

        activity.btnCancel.performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        // isInitialize, the flag OK sets, must stay unwritten after cancel.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).contains("isInitialize"));
    }

    @Test
    public void launchWithoutWidgetIdCloses() {
        // The configure action arrives with no widget id, so there is nothing to configure and the
        // screen must close canceled.
        MainActivity activity = launch(new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE));

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
