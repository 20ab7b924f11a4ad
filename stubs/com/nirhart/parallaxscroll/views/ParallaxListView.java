/*
 * Stand-in for com.nirhart.parallaxscroll's ParallaxListView, which no registry serves: a ListView
 * whose first header view scrolls away slower than the rows, which slide over it.
 */
package com.nirhart.parallaxscroll.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public class ParallaxListView extends ListView {

    /** The header moves 1/PARALLAX_FACTOR as far as the rows. */
    private static final float PARALLAX_FACTOR = 1.9f;

    private View parallaxHeader;

    public ParallaxListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addHeaderView(View view) {
        super.addHeaderView(view);
        if (parallaxHeader == null) {
            parallaxHeader = view;
        }
    }

    @Override
    protected void onScrollChanged(int left, int top, int oldLeft, int oldTop) {
        super.onScrollChanged(left, top, oldLeft, oldTop);
        if (parallaxHeader != null && getFirstVisiblePosition() == 0 && parallaxHeader.getParent() == this) {
            // The header has scrolled up by -getTop(); pushing it back down by part of that makes
            // it move slower.
            parallaxHeader.setTranslationY(-parallaxHeader.getTop() * (1f - 1f / PARALLAX_FACTOR));
        }
    }
}
