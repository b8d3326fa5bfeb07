/*
 * Drives a home-screen widget that shows a 12-hour clock, the battery level and one icon for the
 * feature picked by the FeatureSelected preference. onEnabled starts a repeating alarm whose
 * CLOCK_WIDGET_UPDATE broadcast comes back to onReceive, which, once the isInitialize preference
 * is true, reads the battery level for each widget, redraws the whole widget with updateAppWidget
 * and then overlays the battery with changeBatteryStatus. onDisabled cancels that alarm. The
 * static preferences and batteryLevel fields carry state between these calls. The Wifi and
 * WifiHotspot receivers reuse pushWidgetUpdate and selectedFeaturePendingIntent to push a view
 * holding just the feature icon.
 */
package com.lorlenex.shortcutcreator;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.BatteryManager;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.widget.RemoteViews;

import java.util.Calendar;

public class WidgetProviderSimple extends AppWidgetProvider {

	/**
	 * Shared by every instance and assigned from the default preferences in onEnabled, onReceive
	 * and onUpdate. updateAppWidget reads it without reloading, so it is null until one of those
	 * has run, and updateAppWidget must not be called before that.
	 */
	static SharedPreferences preferences;

	/**
	 * Action carried by the alarm broadcast built in createClockTickIntent; onReceive acts only on
	 * intents with this action.
	 */
	public static String CLOCK_WIDGET_UPDATE = "CLOCK_WIDGET_UPDATE";
	/**
	 * Last battery percentage read in onReceive, kept between ticks. It stays 0 until the first
	 * read, becomes 0 if the level extra is missing, and keeps its old value when a read throws.
	 */
	static int batteryLevel = 0;

	/**
	 * Icons indexed by the FeatureSelected preference, so that value must lie between 0 and 14 or
	 * onUpdate throws. updateAppWidget picks on/off variants itself instead of using this table.
	 */
	public static int[] images = { R.drawable.ic_launcher, R.drawable.calendar,
			R.drawable.data_on, R.drawable.wifi_on, R.drawable.wifiap_on,
			R.drawable.bluetooth_on, R.drawable.nfc_on, R.drawable.sync_on,
			R.drawable.airplane_on, R.drawable.gps_on,
			R.drawable.ringermode_on, R.drawable.brightness_auto,
			R.drawable.rotation_on, R.drawable.plus, R.drawable.twitter };

	@Override
	public void onReceive(Context context, Intent intent) {
		// Lets the base class dispatch the standard widget broadcasts to onEnabled, onUpdate and
		// onDisabled; the clock action is handled below.
		super.onReceive(context, intent);
		if (CLOCK_WIDGET_UPDATE.equals(intent.getAction())) {
			preferences = PreferenceManager.getDefaultSharedPreferences(context);
		// Nothing is redrawn while isInitialize is false or absent, even though the alarm keeps
		// firing.
		if(preferences.getBoolean("isInitialize", false) ) { 
			ComponentName thisAppWidget = new ComponentName(
					context.getPackageName(), getClass().getName());
			AppWidgetManager appWidgetManager = AppWidgetManager
					.getInstance(context);
			int[] ids = appWidgetManager.getAppWidgetIds(thisAppWidget);
			for (int appWidgetID : ids) {
				try {
					IntentFilter ifilter = new IntentFilter(
							Intent.ACTION_BATTERY_CHANGED);
					// A null receiver only fetches the last sticky battery broadcast without
					// registering anything. If that is null, the exception is swallowed and
					// batteryLevel keeps its previous value.
					Intent batteryStatus = context.getApplicationContext()
							.registerReceiver(null, ifilter);
					batteryLevel = batteryStatus.getIntExtra(
							BatteryManager.EXTRA_LEVEL, 0);
				} catch (Exception e) {
				}
				// Order matters: updateAppWidget sends a full view that replaces what the widget
				// showed, so the battery text and icon must be merged in afterwards as a partial
				// update. changeBatteryStatus covers every instance, so with several widgets it
				// runs once per widget on each tick.
				updateAppWidget(context, appWidgetManager, appWidgetID);
				changeBatteryStatus(context.getApplicationContext());
			}
			}
		}
	}

	/**
	 * The fixed action and request code 0 make each call yield a PendingIntent equal to the
	 * earlier one, which is what lets onDisabled cancel the alarm that onEnabled set.
	 */
	private PendingIntent createClockTickIntent(Context context) {
		Intent intent = new Intent(CLOCK_WIDGET_UPDATE);
		PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0,
				intent, PendingIntent.FLAG_UPDATE_CURRENT);
		return pendingIntent;
	}
 
	/**
	 * Called when the last instance is removed; cancelling with an equal PendingIntent stops the
	 * repeating tick.
	 */
	@Override
	public void onDisabled(Context context) {
		super.onDisabled(context);
		AlarmManager alarmManager = (AlarmManager) context
				.getSystemService(Context.ALARM_SERVICE);
		alarmManager.cancel(createClockTickIntent(context));
	}

	/**
	 * Called when the first instance is placed, and starts the clock tick that drives all later
	 * redraws.
	 */
	@Override
	public void onEnabled(Context context) {
		super.onEnabled(context);
		preferences = PreferenceManager.getDefaultSharedPreferences(context);
		AlarmManager alarmManager = (AlarmManager) context
				.getSystemService(Context.ALARM_SERVICE);
		// First tick one second from now, then every 4000 ms. RTC uses wall-clock time and does
		// not wake a sleeping device.
		Calendar time = Calendar.getInstance();
		time.setTimeInMillis(System.currentTimeMillis());
		time.add(Calendar.SECOND, 1);
		alarmManager.setRepeating(AlarmManager.RTC, time.getTimeInMillis(),
				4000, createClockTickIntent(context));
	}

	/**
	 * Called with the ids to refresh. Each one is first given its click targets and then redrawn
	 * in full through updateAppWidget.
	 */
	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager,
			int[] appWidgetIds) {
		final int N = appWidgetIds.length;
		preferences = PreferenceManager.getDefaultSharedPreferences(context);

		// Like onReceive, this does nothing until isInitialize is true, so newly placed widgets
		// keep the layout's own content.
		if(preferences.getBoolean("isInitialize", false) ) {

		for (int i = 0; i < N; i++) {
			int appWidgetId = appWidgetIds[i]; 
			RemoteViews updateViews = new RemoteViews(context.getPackageName(),
					R.layout.widget_simple_layout);
			updateViews.setOnClickPendingIntent(R.id.textViewTime,
					AlarmPendingIntent(context));
			updateViews.setOnClickPendingIntent(R.id.imageViewBattery,
					batteryPendingIntent(context));

			// open proper features on clicking image
			updateViews.setOnClickPendingIntent(R.id.imageViewUser,
					selectedFeaturePendingIntent(context));
			// The full update in updateAppWidget right after this replaces the whole view, so the
			// icon that finally shows is the one chosen there.
			updateViews.setImageViewResource(R.id.imageViewUser,
					images[preferences.getInt("FeatureSelected", 0)]);
			appWidgetManager.updateAppWidget(appWidgetId, updateViews);
			updateAppWidget(context, appWidgetManager, appWidgetId);
		}
		}
	}

	/**
	 * Rebuilds the full widget view: the time, the click targets and the feature icon. The icon
	 * comes from FeatureSelected and the states held in SelectedFeatureSimple. It requires the
	 * static preferences field to be set. The battery views are not set here, so they show the
	 * layout defaults until changeBatteryStatus runs.
	 */
	public static void updateAppWidget(Context context,
			AppWidgetManager appWidgetManager, int appWidgetId) {
		// Constructed only for its side effects; the instance is not kept.
		new FeaturesCheck(context);
		Calendar calendar = Calendar.getInstance();

		RemoteViews updateViews = new RemoteViews(context.getPackageName(),
				R.layout.widget_simple_layout);
		// Calendar.HOUR is the 12-hour field (0 to 11), so 15:07 shows "03:07" and 12:30, where
		// it is 0, shows "12:30".
		updateViews.setTextViewText(
				R.id.textViewTime,
				getHourFormate(calendar.get(Calendar.HOUR)) + ":"
						+ getMinute_SecondFormate(calendar.get(Calendar.MINUTE)));

		// send the feature broadcast on clicking image
		updateViews.setOnClickPendingIntent(R.id.imageViewUser,
				selectedFeaturePendingIntent(context));

		// set selected feature
		if (preferences.getInt("FeatureSelected", 0) == 1)
			updateViews.setImageViewResource(R.id.imageViewUser, R.drawable.calendar);
		// Most branches read flags cached in SelectedFeatureSimple, while 7 and 12 re-read the
		// system setting first. Index 0 matches no branch and leaves the layout's own image.
		if (preferences.getInt("FeatureSelected", 0) == 2) {
			if (SelectedFeatureSimple.mobileDataState)
				updateViews.setImageViewResource(R.id.imageViewUser, R.drawable.data_on);
			else
				updateViews.setImageViewResource(R.id.imageViewUser, R.drawable.data_off);
		}
		if (preferences.getInt("FeatureSelected", 0) == 3) {
			if (SelectedFeatureSimple.wifiState)
				updateViews.setImageViewResource(R.id.imageViewUser, R.drawable.wifi_on);
			else
				updateViews.setImageViewResource(R.id.imageViewUser, R.drawable.wifi_off);

		}
		if (preferences.getInt("FeatureSelected", 0) == 4) {
			if (SelectedFeatureSimple.wifiHotspotState)
				updateViews.setImageViewResource(R.id.imageViewUser, R.drawable.wifiap_on);
			else
				updateViews.setImageViewResource(R.id.imageViewUser, R.drawable.wifiap_off);
		}
		if (preferences.getInt("FeatureSelected", 0) == 5) {
			if (SelectedFeatureSimple.bluetoothState)
				updateViews.setImageViewResource(R.id.imageViewUser, R.drawable.bluetooth_on);
			else
				updateViews.setImageViewResource(R.id.imageViewUser, R.drawable.bluetooth_off);
		}
		if (preferences.getInt("FeatureSelected", 0) == 6) {
			if (SelectedFeatureSimple.NFCState)
				updateViews.setImageViewResource(R.id.imageViewUser, R.drawable.nfc_on);
			else
				updateViews.setImageViewResource(R.id.imageViewUser, R.drawable.nfc_off);
		}
		if (preferences.getInt("FeatureSelected", 0) == 7) {
			// Re-read on every redraw, so the shared flag is updated as well as the icon.
			SelectedFeatureSimple.syncState = ContentResolver
					.getMasterSyncAutomatically();
			if (SelectedFeatureSimple.syncState)
				updateViews.setImageViewResource(R.id.imageViewUser, R.drawable.sync_on);
			else
				updateViews.setImageViewResource(R.id.imageViewUser, R.drawable.sync_off);
		}
		if (preferences.getInt("FeatureSelected", 0) == 8) {
			if (SelectedFeatureSimple.airplaneModeState)
				updateViews.setImageViewResource(R.id.imageViewUser, R.drawable.airplane_on);
			else
				updateViews.setImageViewResource(R.id.imageViewUser, R.drawable.airplane_off);
		}
		if (preferences.getInt("FeatureSelected", 0) == 9) {
			if (SelectedFeatureSimple.gpsState)
				updateViews.setImageViewResource(R.id.imageViewUser, R.drawable.gps_on);
			else
				updateViews.setImageViewResource(R.id.imageViewUser, R.drawable.gps_off);
		}
		if (preferences.getInt("FeatureSelected", 0) == 10) {
			// A ringer mode other than these three sets no icon, leaving the layout's default.
			switch (SelectedFeatureSimple.ringerModeState) {
			case AudioManager.RINGER_MODE_NORMAL:
				updateViews.setImageViewResource(R.id.imageViewUser, R.drawable.ringermode_on);
				break;
			case AudioManager.RINGER_MODE_SILENT:
				updateViews.setImageViewResource(R.id.imageViewUser, R.drawable.ringermode_off);
				break;
			case AudioManager.RINGER_MODE_VIBRATE:
				updateViews.setImageViewResource(R.id.imageViewUser, R.drawable.ringermode_vibrate);
				break;
			}
		}
		if (preferences.getInt("FeatureSelected", 0) == 11) {
			int curBrightnessValue = 0;
			int brightnessMode=0;
			// If a setting is missing, its value stays 0. That selects the low icon and never the
			// auto one.
			try {
				curBrightnessValue = android.provider.Settings.System.getInt(
						context.getContentResolver(),
						android.provider.Settings.System.SCREEN_BRIGHTNESS);
				brightnessMode = android.provider.Settings.System.getInt(
						context.getContentResolver(),
						android.provider.Settings.System.SCREEN_BRIGHTNESS_MODE);
			} catch (Settings.SettingNotFoundException e) {
				e.printStackTrace();
			}
				// Brightness uses the 0 to 255 scale. For example, 150 in manual mode gives the
				// high icon, 100 gives low, and 150 in automatic mode ends with the auto icon.
				if (curBrightnessValue > 100.0)// high
					updateViews.setImageViewResource(R.id.imageViewUser, R.drawable.brightness_high);
				
				else
					updateViews.setImageViewResource(R.id.imageViewUser, R.drawable.brightness_low);
			
             // This check must come after the high/low choice so the auto icon replaces it.
             if( brightnessMode == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC)
            	 updateViews.setImageViewResource(R.id.imageViewUser, R.drawable.brightness_auto);

		}
		if (preferences.getInt("FeatureSelected", 0) == 12) {
			// Rotation counts as on only when the setting is exactly 1; a missing setting reads as
			// 0, which is off.
			SelectedFeatureSimple.rotationModeState = android.provider.Settings.System
					.getInt(context.getContentResolver(),
							Settings.System.ACCELEROMETER_ROTATION, 0) == 1;
			if (SelectedFeatureSimple.rotationModeState)
				updateViews.setImageViewResource(R.id.imageViewUser, R.drawable.rotation_on);
			else
				updateViews.setImageViewResource(R.id.imageViewUser, R.drawable.rotation_off);
		}

		// 13 and 14 carry no state and always use a fixed icon.
		if (preferences.getInt("FeatureSelected", 0) == 13)
			updateViews.setImageViewResource(R.id.imageViewUser, R.drawable.plus);
		if (preferences.getInt("FeatureSelected", 0) == 14)
			updateViews.setImageViewResource(R.id.imageViewUser, R.drawable.twitter);

		// send the alarm and battery broadcasts on clicking time and battery
		updateViews.setOnClickPendingIntent(R.id.textViewTime,
				AlarmPendingIntent(context));
		updateViews.setOnClickPendingIntent(R.id.imageViewBattery,
				batteryPendingIntent(context));

		// Tell the widget manager
		appWidgetManager.updateAppWidget(appWidgetId, updateViews);
	}

	/**
	 * The three click intents share request code 0 but differ by action, which keeps them distinct
	 * PendingIntents. Each is an implicit broadcast for whichever receiver declares that action.
	 */
	public static PendingIntent selectedFeaturePendingIntent(Context context) {
		Intent launchIntent = new Intent();
		launchIntent.setAction("Feature");
		return PendingIntent.getBroadcast(context, 0, launchIntent,
				PendingIntent.FLAG_UPDATE_CURRENT);

	}

	public static PendingIntent AlarmPendingIntent(Context context) {
		Intent updateIntent = new Intent();
		updateIntent.setAction("SystemAlarm");
		return PendingIntent.getBroadcast(context, 0, updateIntent,
				PendingIntent.FLAG_UPDATE_CURRENT);

	}

	public static PendingIntent batteryPendingIntent(Context context) {
		Intent updateIntent = new Intent();
		updateIntent.setAction("Battery");
		return PendingIntent.getBroadcast(context, 0, updateIntent,
				PendingIntent.FLAG_UPDATE_CURRENT);

	}

	/**
	 * Sends the given view to every instance of this provider as a full update. Views it does not
	 * set fall back to the layout defaults until updateAppWidget and changeBatteryStatus next run.
	 */
	static void pushWidgetUpdate(Context context, RemoteViews remoteViews) {
		ComponentName myWidget = new ComponentName(context,
				WidgetProviderSimple.class);
		AppWidgetManager manager = AppWidgetManager.getInstance(context);
		manager.updateAppWidget(myWidget, remoteViews);
	}

	/**
	 * Pads 1 to 9 to two digits: 7 gives "07". 0 gives "12". A negative value returns "".
	 */
	private static String getHourFormate(int no) {
		String n = "";
		if (no < 10 && no >= 1)
			n = String.format("0%s", no);
		if (no >= 10)
			n = String.valueOf(no);
		if (no == 0)
			n = "12";
		return n;
	}

	/**
	 * Two-digit minute: 0 to 9 are zero-padded, so 5 gives "05", 10 and above are unchanged, and a
	 * negative value yields an empty string.
	 */
	private static String getMinute_SecondFormate(int no) {
		String n = "";
		if (no < 10 && no >= 0)
			n = String.format("0%s", no);
		if (no >= 10)
			n = String.valueOf(no);
		return n;
	}

	/**
	 * Picks an icon bucket from batteryLevel, with the charging variant when
	 * Battery.isPowerConnected is true. 10 and below (including 0) use battery00, 11 to 20 use
	 * battery10, and so on to 81 to 90 using battery80. 91 to 95 use battery90, and above 95 use
	 * battery100. For example, 47 uses battery40. This is a partial update, so the time and icon
	 * that a full update has drawn stay.
	 */
	public static void changeBatteryStatus(Context context) {
		RemoteViews remoteView = new RemoteViews(context.getPackageName(),
				R.layout.widget_simple_layout);
		// Shows the bare number with no percent sign. The level ranges below do not overlap and
		// cover every int, so exactly one branch sets the icon.
		remoteView.setTextViewText(R.id.textViewBattery, "" + batteryLevel);
		if (batteryLevel <= 10) {
			if (Battery.isPowerConnected(context))
				remoteView.setImageViewResource(R.id.imageViewBattery, R.drawable.battery00charging);
			else
				remoteView.setImageViewResource(R.id.imageViewBattery, R.drawable.battery00);
		}
		if (batteryLevel > 10 && batteryLevel <= 20) {
			if (Battery.isPowerConnected(context))
				remoteView.setImageViewResource(R.id.imageViewBattery, R.drawable.battery10charging);
			else
				remoteView.setImageViewResource(R.id.imageViewBattery, R.drawable.battery10);
		}
		if (batteryLevel > 20 && batteryLevel <= 30) {
			if (Battery.isPowerConnected(context))
				remoteView.setImageViewResource(R.id.imageViewBattery, R.drawable.battery20charging);
			else
				remoteView.setImageViewResource(R.id.imageViewBattery, R.drawable.battery20);
		}
		if (batteryLevel > 30 && batteryLevel <= 40) {
			if (Battery.isPowerConnected(context))
				remoteView.setImageViewResource(R.id.imageViewBattery, R.drawable.battery30charging);
			else
				remoteView.setImageViewResource(R.id.imageViewBattery, R.drawable.battery30);
		}
		if (batteryLevel > 40 && batteryLevel <= 50) {
			if (Battery.isPowerConnected(context))
				remoteView.setImageViewResource(R.id.imageViewBattery, R.drawable.battery40charging);
			else
				remoteView.setImageViewResource(R.id.imageViewBattery, R.drawable.battery40);
		}
		if (batteryLevel > 50 && batteryLevel <= 60) {
			if (Battery.isPowerConnected(context))
				remoteView.setImageViewResource(R.id.imageViewBattery, R.drawable.battery50charging);
			else
				remoteView.setImageViewResource(R.id.imageViewBattery, R.drawable.battery50);
		}
		if (batteryLevel > 60 && batteryLevel <= 70) {
			if (Battery.isPowerConnected(context))
				remoteView.setImageViewResource(R.id.imageViewBattery, R.drawable.battery60charging);
			else
				remoteView.setImageViewResource(R.id.imageViewBattery, R.drawable.battery60);
		}
		if (batteryLevel > 70 && batteryLevel <= 80) {
			if (Battery.isPowerConnected(context))
				remoteView.setImageViewResource(R.id.imageViewBattery, R.drawable.battery70charging);
			else
				remoteView.setImageViewResource(R.id.imageViewBattery, R.drawable.battery70);
		}
		if (batteryLevel > 80 && batteryLevel <= 90) {
			if (Battery.isPowerConnected(context))
				remoteView.setImageViewResource(R.id.imageViewBattery, R.drawable.battery80charging);
			else
				remoteView.setImageViewResource(R.id.imageViewBattery, R.drawable.battery80);
		}
		if (batteryLevel > 90 && batteryLevel <= 95) {
			if (Battery.isPowerConnected(context))
				remoteView.setImageViewResource(R.id.imageViewBattery, R.drawable.battery90charging);
			else
				remoteView.setImageViewResource(R.id.imageViewBattery, R.drawable.battery90);
		}
		if (batteryLevel > 95) {
			if (Battery.isPowerConnected(context))
				remoteView.setImageViewResource(R.id.imageViewBattery, R.drawable.battery100charging);
			else
				remoteView.setImageViewResource(R.id.imageViewBattery, R.drawable.battery100);
		}
		// Targets every instance of this provider. The partial update merges into the view already
		// shown instead of replacing it.
		AppWidgetManager manager = AppWidgetManager.getInstance(context);
		manager.partiallyUpdateAppWidget(manager.getAppWidgetIds(new ComponentName(context,
				WidgetProviderSimple.class)), remoteView);
	}
}
