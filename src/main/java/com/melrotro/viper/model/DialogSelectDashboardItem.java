/*
 * Builds the list of title-and-image choices for a dashboard selection dialog, with each title
 * read from string resources through the given Context. The constructor is private, so instances
 * come only from the static factory, which adds four entries in this order: new, classic, map and
 * security.
 */
package com.melrotro.viper.model;

import android.content.Context;

import com.melrotro.viper.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A data model/POJO for a Select Dashboard Dialog image section.
 */
public class DialogSelectDashboardItem {
    public final String title;
    /**
     * Drawable resource id, such as R.drawable.img_dashboard_map, not a loaded image.
     */
    public final int image;

    private DialogSelectDashboardItem(String title, int image){
        this.title = title;
        this.image = image;
    }

    /**
     * Generates the default dialog items: title and image.
     */
    public static List<DialogSelectDashboardItem> generateSelectDashboardItems(Context context) {
        // A new list on each call, so a caller can reorder or change it without affecting later
        // calls.
        List<DialogSelectDashboardItem> items = new ArrayList<>();

        items.add(new DialogSelectDashboardItem(context.getString(R.string.dashboard_new_title), R.drawable.img_dashboard_new));
        items.add(new DialogSelectDashboardItem(context.getString(R.string.dashboard_classic_title), R.drawable.img_dashboard_classic));
        items.add(new DialogSelectDashboardItem(context.getString(R.string.dashboard_map_title), R.drawable.img_dashboard_map));
        items.add(new DialogSelectDashboardItem(context.getString(R.string.dashboard_security_title), R.drawable.img_dashboard_security));

        return items;
    }
}
