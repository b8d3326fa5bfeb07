package com.lorlenex.shortcutcreator;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.widget.RemoteViews;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * Test helper: Robolectric ignores updateAppWidget(ComponentName, RemoteViews), which
 * WidgetProviderSimple.pushWidgetUpdate uses; this forwards it to the provider's widget ids.
 */
@Implements(AppWidgetManager.class)
public class ForwardingAppWidgetManager extends ShadowAppWidgetManager {

    @Implementation
    protected void updateAppWidget(ComponentName provider, RemoteViews views) {
        updateAppWidget(getAppWidgetIds(provider), views);
    }
}
