// Stand-in for the wearable support library's FragmentGridPagerAdapter (android.support.wearable.view,
// not served): a grid of fragment pages, given to a ViewPager row after row (called members only).
package android.support.wearable.view;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public abstract class FragmentGridPagerAdapter extends FragmentPagerAdapter {

    public FragmentGridPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public abstract int getRowCount();

    public abstract int getColumnCount(int rowNum);

    public abstract Fragment getFragment(int rowNum, int colNum);

    @Override
    public int getCount() {
        int count = 0;
        for (int row = 0; row < getRowCount(); row++) {
            count += getColumnCount(row);
        }
        return count;
    }

    @Override
    public Fragment getItem(int position) {
        int row = 0;
        while (position >= getColumnCount(row)) {
            position -= getColumnCount(row++);
        }
        return getFragment(row, position);
    }
}
