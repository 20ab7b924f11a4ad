/*
 * Stand-in for net.yanzm.mth's MaterialTabHost, which no registry serves: a TabHost that builds its
 * own strip of text tabs (one per addTab(title), sharing the width), reports tab changes by
 * position and follows a ViewPager it listens to.
 */
package net.yanzm.mth;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

public class MaterialTabHost extends TabHost implements ViewPager.OnPageChangeListener {

    public enum Type {
        /** Tabs share the whole width equally. */
        FullScreenWidth
    }

    public interface OnTabChangeListener {
        void onTabSelected(int position);
    }

    public MaterialTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        TabWidget tabs = new TabWidget(context);
        tabs.setId(android.R.id.tabs);
        FrameLayout content = new FrameLayout(context);
        content.setId(android.R.id.tabcontent);
        root.addView(tabs, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(content, new LinearLayout.LayoutParams(0, 0));
        addView(root, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setup();
    }

    /**
     * FullScreenWidth, the only type, is how the tab strip lays out its tabs already.
     */
    public void setType(Type type) {
    }

    /**
     * Adds a tab showing this title; its indicator is a TextView.
     */
    public void addTab(CharSequence title) {
        TextView indicator = new TextView(getContext());
        indicator.setText(title);
        indicator.setGravity(Gravity.CENTER);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        indicator.setPadding(padding, padding, padding, padding);
        addTab(newTabSpec(String.valueOf(getTabWidget().getTabCount()))
                .setIndicator(indicator)
                .setContent(tag -> new View(getContext())));
    }

    public void setOnTabChangeListener(final OnTabChangeListener listener) {
        super.setOnTabChangedListener(tabId -> listener.onTabSelected(getCurrentTab()));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        setCurrentTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
