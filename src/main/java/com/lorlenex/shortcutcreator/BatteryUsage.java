/*
 * Handles the widget's battery broadcast by re-attaching the click intent to the battery icon and
 * then opening the system power usage screen.
 */
package com.lorlenex.shortcutcreator;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

public class BatteryUsage extends BroadcastReceiver{
	
	@Override
	public void onReceive(Context context, Intent intent) {
		//getting sender of broadcast
		final String action = intent.getAction();
		if (action.equals("Battery"))
		{
	
			// Doing this first keeps the icon tappable even if the settings screen cannot be
			// opened.
			updateWidgetButtonListener(context);
		    try
		    {

		    	Intent intentBatteryUsage = new Intent(
		                Intent.ACTION_POWER_USAGE_SUMMARY);
				// Starting an activity from a receiver's context needs a new task; if no activity
				// handles the intent, the exception is swallowed and nothing opens.
				intentBatteryUsage.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			      context.getApplicationContext().startActivity(intentBatteryUsage);
				
		    }
		    catch(ActivityNotFoundException e)
		    {
		    }
		}
	}
	
	private void updateWidgetButtonListener(Context context){

		RemoteViews updateViews = new RemoteViews(context.getPackageName(),
                R.layout.widget_simple_layout);

        updateViews.setOnClickPendingIntent(R.id.imageViewBattery,
                WidgetProviderSimple
                        .batteryPendingIntent(context));

        //push widget
        WidgetProviderSimple.pushWidgetUpdate(context.getApplicationContext(),
        		updateViews);
	}
	
}
