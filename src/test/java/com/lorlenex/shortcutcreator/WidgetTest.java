/*
 * Covers the provider's own lifecycle and the parts of the widget outside the chosen feature: the
 * repeating clock alarm, the time text, the battery gauge and the taps on the clock and the
 * battery. Tests work through placed widgets, broadcasts drained on the main looper, a sticky
 * battery intent, and reflection on the private formatting methods. The battery tests pin the
 * levels where the gauge icon changes, with and without a charger. The last test registers
 * MainActivity's battery receiver directly and checks the level it stores and the toast it shows.
 */
package com.lorlenex.shortcutcreator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.provider.AlarmClock;
import android.widget.Toast;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;

/** The widget's own life, clock and battery gauge. */
@SuppressWarnings("deprecation")
public class WidgetTest extends WidgetTestBase {

    ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    }

    /** The sticky battery broadcast, as the device keeps it. */
    void battery(int level, int plugged) {
        // A sticky broadcast stays stored after delivery, so code that registers for it later
        // still reads this level and plug state.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_PLUGGED, plugged));
        idle();
    }

    @Test
    public void enableSetsTheClockAlarmUpdateDrawsAndDisableCancels() {
        // The provider's first widget; with nothing configured it shows the launcher icon.
        int[] ids = widgets.createWidgets(WidgetProviderSimple.class, R.layout.widget_simple_layout, 1);
        assertEquals(R.drawable.ic_launcher, image(ids[0], R.id.imageViewUser));

        // Placing the first widget must schedule a repeating RTC alarm every 4000 ms whose intent
        // carries the clock update action.
        ShadowAlarmManager.ScheduledAlarm alarm = alarms().peekNextScheduledAlarm();
        assertEquals(AlarmManager.RTC, alarm.type);
        assertEquals(4000, alarm.interval);
        assertEquals(WidgetProviderSimple.CLOCK_WIDGET_UPDATE,
                shadowOf(alarm.operation).getSavedIntent().getAction());

        // Two widgets with the same feature check that every configured widget, not only the
        // first, gets the icon and the three click handlers.
        int[] configured = { configuredWidget(13), configuredWidget(13) };
        for (int id : configured) {
            assertEquals(R.drawable.plus, image(id, R.id.imageViewUser));
            assertTrue(view(id, R.id.textViewTime).hasOnClickListeners());
            assertTrue(view(id, R.id.imageViewBattery).hasOnClickListeners());
            assertTrue(view(id, R.id.imageViewUser).hasOnClickListeners());
        }

        // Disabled is delivered straight to the provider; afterwards no alarm may remain
        // scheduled.
        widgets.getAppWidgetProviderFor(ids[0]).onReceive(app,
                new Intent(AppWidgetManager.ACTION_APPWIDGET_DISABLED)
                        .setComponent(new ComponentName(app, WidgetProviderSimple.class)));
        assertTrue(alarms().getScheduledAlarms().isEmpty());
    }

    @Test
    public void clockTickDrawsTimeBatteryAndFeature() {
        int unconfigured = placeWidget();
        broadcast(WidgetProviderSimple.CLOCK_WIDGET_UPDATE);
        // An unconfigured widget still gets the lowest gauge icon and an empty level text on a
        // tick.
        assertEquals(R.drawable.battery00, image(unconfigured, R.id.imageViewBattery));
        assertEquals("", text(unconfigured, R.id.textViewBattery));

        int widgetId = configuredWidget(7);
        battery(47, BatteryManager.BATTERY_PLUGGED_USB);
        // The field is zeroed after the sticky broadcast, so showing 47 proves the tick reads the
        // sticky intent and not only the stored field.
        WidgetProviderSimple.batteryLevel = 0;
        String before = clock();
        broadcast(WidgetProviderSimple.CLOCK_WIDGET_UPDATE);

        String shown = text(widgetId, R.id.textViewTime);
        assertTrue(shown, shown.equals(before) || shown.equals(clock()));
        assertEquals("47", text(widgetId, R.id.textViewBattery));
        // 47 on USB falls in the 40 bucket and uses the charging icon; feature 7, sync, draws
        // sync_off.
        assertEquals(R.drawable.battery40charging, image(widgetId, R.id.imageViewBattery));
        assertEquals(R.drawable.sync_off, image(widgetId, R.id.imageViewUser));
    }

    @Test
    public void batteryBroadcastRedrawsTheGauge() {
        int widgetId = configuredWidget(1);

        battery(63, 0);

        assertEquals(63, WidgetProviderSimple.batteryLevel);
        assertEquals("63", text(widgetId, R.id.textViewBattery));
        // 63 without a charger maps to the 60 icon.
        assertEquals(R.drawable.battery60, image(widgetId, R.id.imageViewBattery));
    }

    @Test
    public void batteryIconBucketsAtTheirEdges() {
        int widgetId = configuredWidget(1);
        // Each row is level, plug type and expected icon: 10 still draws battery00 and 11 draws
        // battery10, 90 draws battery80, 91 to 95 draw battery90, and 96 draws battery100. AC and
        // USB pick the charging icons, while wireless at 96 is expected to draw the plain one.
        int[][] cases = { { 10, 0, R.drawable.battery00 }, { 11, 0, R.drawable.battery10 },
                { 90, 0, R.drawable.battery80 }, { 91, 0, R.drawable.battery90 },
                { 95, 0, R.drawable.battery90 }, { 96, 0, R.drawable.battery100 },
                { 10, BatteryManager.BATTERY_PLUGGED_AC, R.drawable.battery00charging },
                { 96, BatteryManager.BATTERY_PLUGGED_USB, R.drawable.battery100charging },
                { 96, BatteryManager.BATTERY_PLUGGED_WIRELESS, R.drawable.battery100 } };
        for (int[] c : cases) {
            battery(c[0], c[1]);
            // The message names the failing row as level/plug.
            assertEquals(c[0] + "/" + c[1], c[2], image(widgetId, R.id.imageViewBattery));
        }
    }

    @Test
    public void clockFieldsArePaddedToTwoDigits() throws Exception {
        // The formatters are private and static, so they are reached by reflection and invoked
        // with a null receiver.
        Method hour = WidgetProviderSimple.class.getDeclaredMethod("getHourFormate", int.class);
        Method minute = WidgetProviderSimple.class.getDeclaredMethod("getMinute_SecondFormate", int.class);
        hour.setAccessible(true);
        minute.setAccessible(true);
        // Hour 0 shows as 12 on this 12-hour clock; other hours and all minutes pad to two digits,
        // 7 giving 07.
        assertEquals("12", hour.invoke(null, 0));
        assertEquals("07", hour.invoke(null, 7));
        assertEquals("11", hour.invoke(null, 11));
        assertEquals("00", minute.invoke(null, 0));
        assertEquals("09", minute.invoke(null, 9));
        assertEquals("59", minute.invoke(null, 59));
    }

    @Test
    public void tapOnClockOpensAlarms() {
        int widgetId = configuredWidget(1);

        view(widgetId, R.id.textViewTime).performClick();
        idle();

        assertEquals(AlarmClock.ACTION_SHOW_ALARMS, nextActivity().getAction());
    }

    @Test
    public void tapOnBatteryOpensBatteryUsage() {
        int widgetId = configuredWidget(1);

        view(widgetId, R.id.imageViewBattery).performClick();
        idle();

        assertEquals(Intent.ACTION_POWER_USAGE_SUMMARY, nextActivity().getAction());
    }

    @Test
    public void registeredBatteryReceiverStoresAndToastsTheLevel() {
        // The broadcast below is not sticky, so it reaches the receiver only because registration
        // comes first.
        MainActivity.batteryReceiver(app);

        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 45)
                .putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 312));
        idle();

        assertEquals(45, WidgetProviderSimple.batteryLevel);
        String toast = ShadowToast.getTextOfLatestToast();
        assertTrue(toast, toast.contains("Level: 45\n") && toast.contains("Scale: 100\n")
                && toast.contains("Temperature: 312\n"));
        // The level toast must use the short duration.
        assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());
    }
}
