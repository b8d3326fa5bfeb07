package com.lorlenex.shortcutcreator;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.widget.RemoteViews;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * Test helper: Robolectric ignores updateAppWidget(ComponentName, RemoteViews), which
 * WidgetProviderSimple.pushWidgetUpdate uses; this forwards it to the provider's widget ids.
 * Robolectric also lacks partiallyUpdateAppWidget: this applies those views on top of the
 * widget's current ones.
 */
@Implements(AppWidgetManager.class)
public class ForwardingAppWidgetManager extends ShadowAppWidgetManager {

    @Implementation
    protected void updateAppWidget(ComponentName provider, RemoteViews views) {
        updateAppWidget(getAppWidgetIds(provider), views);
    }

    @Implementation
    protected void partiallyUpdateAppWidget(int[] appWidgetIds, RemoteViews views) {
        for (int appWidgetId : appWidgetIds) {
            views.reapply(RuntimeEnvironment.getApplication(), getViewFor(appWidgetId));
        }
    }
}
