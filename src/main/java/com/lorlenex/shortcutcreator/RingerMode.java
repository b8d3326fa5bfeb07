/*
 * Mirrors the phone's ringer mode onto the simple widget each time this receiver fires. It reads
 * the current mode from AudioManager and copies it into the shared static
 * SelectedFeatureSimple.ringerModeState. Only when the stored "FeatureSelected" preference is 10
 * does it rebuild the widget layout with the matching icon and push it through
 * WidgetProviderSimple.
 */
package com.lorlenex.shortcutcreator;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.preference.PreferenceManager;
import android.widget.RemoteViews;

public class RingerMode extends BroadcastReceiver{

 	SharedPreferences preferences;
 	
 	@Override
 	public void onReceive(Context context, Intent intent) {
	  preferences = PreferenceManager.getDefaultSharedPreferences(context);
	  AudioManager am;
	  am = (AudioManager) context
	    .getSystemService(Context.AUDIO_SERVICE);
	 
	  // A mode outside these three cases leaves ringerModeState at its previous value.
	  switch(am.getRingerMode()) {
	   case AudioManager.RINGER_MODE_SILENT:
		   SelectedFeatureSimple.ringerModeState = AudioManager.RINGER_MODE_SILENT;
	    break;
	   case AudioManager.RINGER_MODE_NORMAL:
		   SelectedFeatureSimple.ringerModeState = AudioManager.RINGER_MODE_NORMAL;
		break;
	   case AudioManager.RINGER_MODE_VIBRATE:
		   SelectedFeatureSimple.ringerModeState = AudioManager.RINGER_MODE_VIBRATE;
	   break;
	  }
	  // A missing key yields 0, so the widget stays untouched until a selection of 10 is saved.
	  int feature = preferences.getInt("FeatureSelected", 0);
		if (feature == 10) {
			
			update(context, SelectedFeatureSimple.ringerModeState);
		}
	
 	}
 	
 	private void update(Context context, int ringerModeState) {
		RemoteViews updateViews = new RemoteViews(context.getPackageName(),
				R.layout.widget_simple_layout);
		switch (ringerModeState) {
		case AudioManager.RINGER_MODE_SILENT:
			updateViews.setImageViewResource(R.id.imageViewUser,
					R.drawable.ringermode_off);
			break;
		case AudioManager.RINGER_MODE_NORMAL:
			updateViews.setImageViewResource(R.id.imageViewUser,
					R.drawable.ringermode_on);
			break;
		case AudioManager.RINGER_MODE_VIBRATE:
			updateViews.setImageViewResource(R.id.imageViewUser,
					R.drawable.ringermode_vibrate);
			break;
		}

		// The click action is set again because each new RemoteViews starts without one.
		PendingIntent selectedFeatureIntent = WidgetProviderSimple
				.selectedFeaturePendingIntent(context);
		updateViews.setOnClickPendingIntent(R.id.imageViewUser,
				selectedFeatureIntent);
		WidgetProviderSimple.pushWidgetUpdate(context.getApplicationContext(),
				updateViews);

	}
}
