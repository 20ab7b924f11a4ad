/*
 * Builds each page as a fresh ImageView added to the container and removes it when the pager
 * discards the page. The view itself is the key object the pager tracks, so isViewFromObject
 * compares the view with that object.
 */
package com.melrotro.viper.view.dialog_select_dashboard;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.melrotro.viper.model.DialogSelectDashboardItem;

import java.util.List;

/**
 * One page per dashboard item, showing its picture; the item's title is the page title. Page
 * positions follow the item list, which follows the Dashboard ids (new, classic, map, security).
 */
public class SelectDashboardPagerAdapter extends PagerAdapter {

    private final Context context;

    private final List<DialogSelectDashboardItem> items;

    public SelectDashboardPagerAdapter(Context context, List<DialogSelectDashboardItem> items) {
        this.context = context;
        // The list is kept by reference, so getCount and every page read it as it is at that
        // moment.
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return items.get(position).title;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageResource(items.get(position).image);
        // The title doubles as the content description for screen readers.
        imageView.setContentDescription(items.get(position).title);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the ImageView returned by instantiateItem, so it can be cast and removed.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }
}
