/*
 * Shows a given list of fragments as one horizontal row of pages in a wearable grid pager, one
 * column per fragment.
 */
package com.melrotro.viper.application.activity.home;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.wearable.view.FragmentGridPagerAdapter;

import java.util.List;

public class HomeAdapter extends FragmentGridPagerAdapter {

    /**
     * Stored by reference, so the list's size and order set the columns.
     */
    private List<Fragment> mListFragments;

    public HomeAdapter(FragmentManager fm, List<Fragment> listFragments) {
        super(fm);
        mListFragments = listFragments;
    }

    @Override
    public int getRowCount() {
        return 1;
    }

    @Override
    public int getColumnCount(int rowNum) {
        // rowNum is ignored because there is only one row; an empty list gives zero columns.
        return mListFragments.size();
    }

    @Override
    public Fragment getFragment(int rowNum, int colNum) {
        // colNum is used directly as the list index, so column 2 returns the third fragment.
        return mListFragments.get(colNum);
    }

}
