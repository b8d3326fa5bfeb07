package com.lorlenex.shortcutcreator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Calendar;

@SuppressWarnings("deprecation")
public class ConfigurationScreenTest extends WidgetTestBase {

    ActivityController<MainActivity> launch(int widgetId) {
        Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
                .setClass(app, MainActivity.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    @Test
    public void okStoresTheChoiceAndDrawsTheWidget() {
        int widgetId = placeWidget();
        MainActivity activity = launch(widgetId).get();

        activity.wifi.performClick();
        activity.btnOk.performClick();

        assertEquals(3, PreferenceManager.getDefaultSharedPreferences(app).getInt("FeatureSelected", 0));
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("isInitialize", false));
        assertEquals(R.drawable.wifi_off, image(widgetId, R.id.imageViewUser));
        Calendar now = Calendar.getInstance();
        assertEquals(String.format("%02d:%02d", now.get(Calendar.HOUR), now.get(Calendar.MINUTE)),
                text(widgetId, R.id.textViewTime));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(widgetId, shadowOf(activity).getResultIntent()
                .getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
        assertTrue(activity.isFinishing());
    }
}
