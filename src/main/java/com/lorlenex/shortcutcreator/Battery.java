/*
 * Stores the battery level from each received broadcast in a static field of the widget provider,
 * then asks it to refresh; also reports whether AC or USB power is plugged in.
 */
package com.lorlenex.shortcutcreator;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.util.Log;

public class Battery extends BroadcastReceiver{
	
	private static final String TAG = "IsPowerConnected";

	@Override
	public void onReceive(Context context, Intent intent) {
		
		
		WidgetProviderSimple.batteryLevel = intent.getIntExtra("level", 0);
		
		WidgetProviderSimple.changeBatteryStatus(context);
		
		
	}
	public static boolean isPowerConnected(Context context) {
		boolean connected = false;
		int plugged = -1;
		try {
			// With a null receiver this only returns the sticky battery broadcast; any failure
			// leaves plugged at -1, which reads as not connected.
			Intent intent = context.registerReceiver(null, new IntentFilter(
					Intent.ACTION_BATTERY_CHANGED));
			plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
		} catch (Exception e) {
			Log.e(TAG, e.toString());
		}
		if (plugged == BatteryManager.BATTERY_PLUGGED_AC
				|| plugged == BatteryManager.BATTERY_PLUGGED_USB)
			connected = true;

		return connected;

	}

}
