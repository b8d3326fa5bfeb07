/*
 * Handles "SystemAlarm" broadcasts by refreshing the widget and then opening the system alarm list
 * in a new task. If no app handles that screen, nothing is opened. The refresh re-links the time
 * text's click to WidgetProviderSimple's alarm intent.
 */
package com.lorlenex.shortcutcreator;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

public class SystemAlarm extends BroadcastReceiver {
	@SuppressLint({ "InlinedApi", "NewApi" })
	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (action.equals("SystemAlarm")) {
			updateWidgetButtonListener(context);
			try {
				Intent i = new Intent(
						android.provider.AlarmClock.ACTION_SHOW_ALARMS);
				// setFlags replaces all flags, so NEW_TASK has to be added after it rather than
				// before.
				i.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
				i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.getApplicationContext().startActivity(i);
			} catch (ActivityNotFoundException error) {
			}
		}
	}

	/**
	 * Only the time text's click intent is set in this RemoteViews; no icon or text changes.
	 */
	private void updateWidgetButtonListener(Context context) {

		RemoteViews updateViews = new RemoteViews(context.getPackageName(),
				R.layout.widget_simple_layout);
		updateViews.setOnClickPendingIntent(R.id.textViewTime,
				WidgetProviderSimple.AlarmPendingIntent(context));

		WidgetProviderSimple
				.pushWidgetUpdate(context.getApplicationContext(), updateViews);

	}

}
