/*
 * Supplies three tutorial pages to the ViewPager. Each page is a TutorialPageView built with its
 * text resource, a last-page flag and the shared callback the activity uses to advance or finish.
 * Pages are added to the container when instantiated and removed when destroyed, and each page's
 * key object is the view itself.
 */
package com.melrotro.viper.screen.tutorial;

import android.content.Context;
import android.support.annotation.StringRes;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.melrotro.viper.R;
import com.melrotro.viper.view.demo.TutorialPageView;

class TutorialPagerAdapter extends PagerAdapter {

    private final Context context;

    private final TutorialPageView.Callback callback;

    public TutorialPagerAdapter(Context context, TutorialPageView.Callback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public int getCount() {
        // Must match the cases in getTutorialTextId, since a larger count would make
        // instantiateItem throw.
        return 3;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        TutorialPageView view = new TutorialPageView(context, getTutorialTextId(position), isLastTutorialPage(position), callback);
        container.addView(view);
        return view;
    }

    @StringRes
    private int getTutorialTextId(int position) {
        switch (position) {
            case 0:
                return R.string.tutorial_text_page_1;
            case 1:
                return R.string.tutorial_text_page_2;
            case 2:
                return R.string.tutorial_text_page_3;
            default:
                throw new IllegalArgumentException();
        }
    }

    private boolean isLastTutorialPage(int position) {
        // With a count of 3, only position 2 returns true.
        return position == getCount() - 1;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Works because instantiateItem returns the page view itself as the key object.
        return view.equals(object);
    }

}
