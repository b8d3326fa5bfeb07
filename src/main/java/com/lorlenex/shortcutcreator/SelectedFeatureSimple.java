/*
 * Handles "Feature" broadcasts by reading which feature the "FeatureSelected" preference names and
 * then acting on it. Depending on the feature, it flips a system state or setting, opens a
 * settings or app screen, or opens a link. Each flip records the requested state in a static
 * field. updateWidgetButtonListener then reads the same preference and those fields to pick the
 * widget icon and hands the rebuilt RemoteViews to WidgetProviderSimple. The cached preferences
 * field is only assigned in onReceive, so the widget update depends on onReceive having run first
 * in this process.
 */
package com.lorlenex.shortcutcreator;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.widget.RemoteViews;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.util.List;

public class SelectedFeatureSimple extends BroadcastReceiver {
	/**
	 * These hold the state this receiver last requested, not a value read back from the system,
	 * and they live only in memory, so the icon reflects what this process last set.
	 */
	public static boolean mobileDataState;
	public static boolean wifiState;
	public static boolean wifiHotspotState;
	public static boolean bluetoothState;
	public static boolean NFCState;
	public static boolean syncState;
	public static boolean airplaneModeState;
	public static boolean gpsState;
	/**
	 * One of AudioManager's RINGER_MODE values: silent, vibrate or normal.
	 */
	public static int ringerModeState = AudioManager.RINGER_MODE_SILENT;
	/**
	 * Position in the three-step brightness cycle: 0 maps to the low icon, 1 to automatic and 2 to
	 * high; it is tracked here and never read from system settings.
	 */
	public static int brightnessLevel = 0;
	public static boolean rotationModeState = false;
	/**
	 * Cached by onReceive and read again by updateWidgetButtonListener, which has no other way to
	 * get it.
	 */
	static SharedPreferences preferences;

	@SuppressLint("NewApi")
	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		// Any other action is ignored and leaves the widget untouched.
		if (action.equals("Feature")) {
			Context application = context.getApplicationContext();

			preferences = PreferenceManager
					.getDefaultSharedPreferences(application);
			// Numbers 1 to 14 select a feature; the default 0 or any unknown number matches no
			// case, but the widget is still refreshed below.
			int featureSelected = preferences.getInt("FeatureSelected", 0);
			switch (featureSelected) {
			case 1:
				try {
					Intent intentCalender = new Intent(Intent.ACTION_VIEW);
					intentCalender.setData(Uri
							.parse("content://com.android.calendar/time"));
					// NEW_TASK is needed because the activity is started from a receiver's context
					// rather than an activity.
					intentCalender.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.getApplicationContext().startActivity(
							intentCalender);
				} catch (ActivityNotFoundException e) {
				}
				break;
			case 2:
				// Mobile data is toggled through the hidden setMobileDataEnabled method
				final ConnectivityManager conman = (ConnectivityManager) context
						.getApplicationContext().getSystemService(
								Context.CONNECTIVITY_SERVICE);

				@SuppressWarnings("deprecation")
				NetworkInfo netInfo = conman
						.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

				// The target is the opposite of the current state: a connected or connecting
				// mobile network yields false (turn off), and a missing or idle one yields true.
				if (netInfo != null && netInfo.isConnectedOrConnecting()) {
					mobileDataState = false;
				} else {
					mobileDataState = true;
				}

				// The hidden method is reached by reflection. Where it is missing nothing is toggled;
				// other failures are only printed.
				Method dataMtd = null;
				try {
					dataMtd = ConnectivityManager.class.getDeclaredMethod(
							"setMobileDataEnabled", Boolean.TYPE);
				} catch (NoSuchMethodException e) {
					e.printStackTrace();
					// Breaking out of the switch here still reaches the widget refresh at the end
					// of onReceive.
					break;
				}
				dataMtd.setAccessible(true);
				try {
					dataMtd.invoke(conman, mobileDataState);
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				} catch (InvocationTargetException e) {
					e.printStackTrace();
				}

				break;
			case 3:
				WifiManager wifiManager = (WifiManager) application
						.getSystemService(Context.WIFI_SERVICE);
				// wifiState stores the requested state; the boolean returned by setWifiEnabled is
				// not checked.
				if (wifiManager.isWifiEnabled()) {
					wifiManager.setWifiEnabled(false);
					wifiState = false;
				} else {
					wifiState = true;
					wifiManager.setWifiEnabled(true);
				}
				break;
			case 4:
				// Only the flag is chosen here; configApState reads the hotspot state again itself
				// and performs the actual flip.
				if (isWifiHotspot(application)) {
					wifiHotspotState = false;
				} else {
					wifiHotspotState = true;
				}
				configApState(application);
				break;
			case 5:
				BluetoothAdapter bluetoothAdapter = BluetoothAdapter
						.getDefaultAdapter();

				boolean isEnabled = bluetoothAdapter.isEnabled();

				if (isEnabled) {
					bluetoothAdapter.disable();
					bluetoothState = false;
				} else {
					bluetoothState = true;
					bluetoothAdapter.enable();
				}
				break;
			case 6:
				try {
					Intent intentNFC = new Intent(
							"android.settings.NFC_SETTINGS");
					intentNFC.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.getApplicationContext().startActivity(intentNFC);
				} catch (ActivityNotFoundException e) {
				}
				break;
			case 7:
				// The field first takes the current master sync value, then is overwritten with
				// its inverse as the setting is flipped.
				syncState = ContentResolver.getMasterSyncAutomatically();
				if (syncState) {
					ContentResolver.setMasterSyncAutomatically(false);
					syncState = false;
				} else {
					syncState = true;
					ContentResolver.setMasterSyncAutomatically(true);
				}
				break;

			case 8:
				try {
					Intent intentAirplaneMode = new Intent(
							"android.settings.AIRPLANE_MODE_SETTINGS");
					intentAirplaneMode.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.getApplicationContext().startActivity(
							intentAirplaneMode);
				} catch (ActivityNotFoundException e) {
				}
				break;
			case 9:
				try {
					Intent intentGPS = new Intent(
							"android.settings.LOCATION_SOURCE_SETTINGS");
					intentGPS.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.getApplicationContext().startActivity(intentGPS);
				} catch (ActivityNotFoundException e) {
				}
				break;

			case 10:
				final AudioManager am = (AudioManager) application
						.getSystemService(Context.AUDIO_SERVICE);
				// Cycles silent to vibrate to normal and back to silent; any other mode returned
				// matches no case and changes nothing.
				switch (am.getRingerMode()) {
				case AudioManager.RINGER_MODE_SILENT:
					ringerModeState = AudioManager.RINGER_MODE_VIBRATE;
					am.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
					break;
				case AudioManager.RINGER_MODE_VIBRATE:
					ringerModeState = AudioManager.RINGER_MODE_NORMAL;
					am.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
					break;
				case AudioManager.RINGER_MODE_NORMAL:
					ringerModeState = AudioManager.RINGER_MODE_SILENT;
					am.setRingerMode(AudioManager.RINGER_MODE_SILENT);
					break;
				}
				break;

			case 11:

				// Worked cycle from the start value 0: first tap sets automatic mode and level 1,
				// second sets manual at 255 and level 2, third sets manual at 10 and returns to 0.
				switch (brightnessLevel) {
				case 0:
					Settings.System.putInt(application.getContentResolver(),
							Settings.System.SCREEN_BRIGHTNESS_MODE,
							Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
					brightnessLevel = 1;
					break;
				case 1:
					Settings.System.putInt(application.getContentResolver(),
							Settings.System.SCREEN_BRIGHTNESS_MODE,
							Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
					Settings.System.putInt(application.getContentResolver(),
							Settings.System.SCREEN_BRIGHTNESS, 255);
					brightnessLevel = 2;
					break;
				case 2:
					brightnessLevel = 0;
					Settings.System.putInt(application.getContentResolver(),
							Settings.System.SCREEN_BRIGHTNESS_MODE,
							Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
					Settings.System.putInt(application.getContentResolver(),
							Settings.System.SCREEN_BRIGHTNESS, 10);
					break;
				}
				break;
			case 12:
				// A missing setting reads as 0, so it is treated as rotation off and is turned on.
				if (Settings.System.getInt(application.getContentResolver(),
						Settings.System.ACCELEROMETER_ROTATION, 0) == 1) {
					Settings.System.putInt(application.getContentResolver(),
							Settings.System.ACCELEROMETER_ROTATION, 0);
					rotationModeState = false;
				} else {
					Settings.System.putInt(application.getContentResolver(),
							Settings.System.ACCELEROMETER_ROTATION, 1);
					rotationModeState = true;
				}
				break;
			case 13:
				try {
					Intent intentPlus = new Intent(Intent.ACTION_VIEW);
					intentPlus.setClassName("com.google.android.apps.plus",
							"com.google.android.apps.plus.phone.UrlGatewayActivity");
					intentPlus.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.getApplicationContext().startActivity(intentPlus);
				} catch (ActivityNotFoundException error) {
					// If no activity matches the app's class, the web address is opened instead; a
					// failure of this second launch is not caught.
					context.getApplicationContext()
							.startActivity(
									new Intent(Intent.ACTION_VIEW, Uri
											.parse("https://plus.google.com/"))
											.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
				}
				break;
			case 14:
				String TWEET_FORMAT = "https://twitter.com/intent/tweet?text=%s&url=%s";
				String message = "";

				// Both query parameters are URL-encoded before being placed into the format
				// string.
				String tweeterApp = String.format(TWEET_FORMAT, urlEncode(""),
						urlEncode(message));
				Intent intenttwitter = new Intent(Intent.ACTION_VIEW,
						Uri.parse(tweeterApp));
				// Prefer the Twitter app when it can handle the tweet link
				List<ResolveInfo> matches = application.getPackageManager()
						.queryIntentActivities(intenttwitter, 0);
				// Every matching package is tried in turn, so the last package starting with
				// "com.twitter" in the query result is the one kept.
				for (ResolveInfo info : matches) {
					if (info.activityInfo.packageName.toLowerCase().startsWith(
							"com.twitter")) {
						intenttwitter.setPackage(info.activityInfo.packageName);
					}
				}
				intenttwitter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.getApplicationContext().startActivity(intenttwitter);
				break;
			default:
				break;
			}
			// Runs after every case, including the default and the early break in the mobile data
			// case.
			updateWidgetButtonListener(application);
		}
	}

	// Refreshes the widget icon to match the state of the selected feature
	public static void updateWidgetButtonListener(Context context) {

		// The view is built afresh, so the click intent is set again along with any icon.
		RemoteViews updateViews = new RemoteViews(context.getPackageName(),
				R.layout.widget_simple_layout);
		updateViews.setOnClickPendingIntent(R.id.imageViewUser,
				WidgetProviderSimple.selectedFeaturePendingIntent(context));

		// Only features 3 to 8 and 10 to 12 choose an icon below; 1, 2, 9, 13, 14 and unknown
		// numbers keep whatever image the widget already shows.
		if (preferences.getInt("FeatureSelected", 0) == 3) {
			if (SelectedFeatureSimple.wifiState) {
				updateViews.setImageViewResource(R.id.imageViewUser,
						R.drawable.wifi_on);
			} else {
				updateViews.setImageViewResource(R.id.imageViewUser,
						R.drawable.wifi_off);
			}
		}

		if (preferences.getInt("FeatureSelected", 0) == 4) {
			if (SelectedFeatureSimple.wifiHotspotState) {
				updateViews.setImageViewResource(R.id.imageViewUser,
						R.drawable.wifiap_on);
			} else {
				updateViews.setImageViewResource(R.id.imageViewUser,
						R.drawable.wifiap_off);
			}
		}

		if (preferences.getInt("FeatureSelected", 0) == 5) {
			if (SelectedFeatureSimple.bluetoothState) {
				updateViews.setImageViewResource(R.id.imageViewUser,
						R.drawable.bluetooth_on);
			} else {
				updateViews.setImageViewResource(R.id.imageViewUser,
						R.drawable.bluetooth_off);
			}
		}

		if (preferences.getInt("FeatureSelected", 0) == 6) {
			if (SelectedFeatureSimple.NFCState) {
				updateViews.setImageViewResource(R.id.imageViewUser,
						R.drawable.nfc_on);
			} else {
				updateViews.setImageViewResource(R.id.imageViewUser,
						R.drawable.nfc_off);
			}
		}
		if (preferences.getInt("FeatureSelected", 0) == 7) {
			if (SelectedFeatureSimple.syncState) {
				updateViews.setImageViewResource(R.id.imageViewUser,
						R.drawable.sync_on);
			} else {
				updateViews.setImageViewResource(R.id.imageViewUser,
						R.drawable.sync_off);
			}
		}

		if (preferences.getInt("FeatureSelected", 0) == 8) {
			if (SelectedFeatureSimple.airplaneModeState) {
				updateViews.setImageViewResource(R.id.imageViewUser,
						R.drawable.airplane_on);
			} else {
				updateViews.setImageViewResource(R.id.imageViewUser,
						R.drawable.airplane_off);
			}
		}

		// A ringer value outside the three known modes sets no image.
		if (preferences.getInt("FeatureSelected", 0) == 10) {
			switch (SelectedFeatureSimple.ringerModeState) {
			case AudioManager.RINGER_MODE_SILENT:
				updateViews.setImageViewResource(R.id.imageViewUser,
						R.drawable.ringermode_off);
				break;
			case AudioManager.RINGER_MODE_VIBRATE:
				updateViews.setImageViewResource(R.id.imageViewUser,
						R.drawable.ringermode_vibrate);
				break;
			case AudioManager.RINGER_MODE_NORMAL:
				updateViews.setImageViewResource(R.id.imageViewUser,
						R.drawable.ringermode_on);
				break;
			}
		}

		if (preferences.getInt("FeatureSelected", 0) == 11) {

			// The level read here is the one already advanced by onReceive, so it shows the state
			// just applied.
			switch (SelectedFeatureSimple.brightnessLevel) {
			case 0:
				updateViews.setImageViewResource(R.id.imageViewUser,
						R.drawable.brightness_low);
				break;
			case 1:
				updateViews.setImageViewResource(R.id.imageViewUser,
						R.drawable.brightness_auto);
				break;
			case 2:
				updateViews.setImageViewResource(R.id.imageViewUser,
						R.drawable.brightness_high);
				break;
			}
		}

		if (preferences.getInt("FeatureSelected", 0) == 12) {
			if (SelectedFeatureSimple.rotationModeState) {
				updateViews.setImageViewResource(R.id.imageViewUser,
						R.drawable.rotation_on);
			} else {
				updateViews.setImageViewResource(R.id.imageViewUser,
						R.drawable.rotation_off);
			}
		}

		WidgetProviderSimple
				.pushWidgetUpdate(context.getApplicationContext(), updateViews);

	}

	/**
	 * Calls the hidden isWifiApEnabled through reflection; any failure, including a missing
	 * method, yields false.
	 */
	public static boolean isWifiHotspot(Context context) {
		final WifiManager wifimanager = (WifiManager) context
				.getSystemService(Context.WIFI_SERVICE);
		boolean isEnabled = false;
		try {
			final Method method = wifimanager.getClass().getDeclaredMethod(
					"isWifiApEnabled");
			method.setAccessible(true);
			isEnabled = (Boolean) method.invoke(wifimanager);
		} catch (final Throwable ignored) {
		}

		return isEnabled;
	}

	/**
	 * Flips the hotspot. When it is off, Wi-Fi is switched off first, then setWifiApEnabled is
	 * called by reflection with a null configuration and the inverse of the current hotspot state.
	 * Any exception is printed and makes the result false; otherwise it returns true.
	 */
	public static boolean configApState(Context context) {
		boolean flag = true;
		WifiManager wifimanager = (WifiManager) context
				.getSystemService(Context.WIFI_SERVICE);
		WifiConfiguration wificonfiguration = null;
		try {
			if (!isWifiHotspot(context))
				wifimanager.setWifiEnabled(false);
			Method method = wifimanager.getClass().getMethod(
					"setWifiApEnabled",
					new Class[] { WifiConfiguration.class, Boolean.TYPE });
			// The hotspot state is read again here rather than reused from the check above.
			method.invoke(wifimanager, wificonfiguration, !isWifiHotspot(context));
		} catch (Exception exception) {
			exception.printStackTrace();
			flag = false;
		}
		return flag;
	}

	/**
	 * Returns the system brightness mode, or 100 when the setting does not exist.
	 */
	public static int getBrightnessMode(Context context) {
		int brightnessMode = 100;
		try {
			brightnessMode = Settings.System.getInt(
					context.getContentResolver(),
					Settings.System.SCREEN_BRIGHTNESS_MODE);
		} catch (Settings.SettingNotFoundException snfe) {
		}
		return brightnessMode;
	}

	/**
	 * Every Java platform must support UTF-8, so the checked exception is only rethrown as
	 * unchecked.
	 */
	public static String urlEncode(String s) {
		try {
			return URLEncoder.encode(s, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException("URLEncoder.encode() failed for " + s);
		}
	}

}
