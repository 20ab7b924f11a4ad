/*
 * Finds the ids of every placed widget served by ViperWidgetProvider and broadcasts the standard
 * update action carrying those ids, so one broadcast covers all of them.
 */
package com.melrotro.viper.widget;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

public final class WidgetHelper {

    private WidgetHelper() {

    }

    /**
     * Asks every home-screen widget of the app to redraw with the current state.
     */
    public static void updateWidget(Context context) {
        ComponentName provider = new ComponentName(context, ViperWidgetProvider.class);
        int[] widgetIds = AppWidgetManager.getInstance(context).getAppWidgetIds(provider);
        Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        // Setting the component sends the broadcast only to this app's provider.
        intent.setComponent(provider);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, widgetIds);
        context.sendBroadcast(intent);
    }
}
