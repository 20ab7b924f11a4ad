/*
 * Serves a fixed array of fragments to a ViewPager as pages, one page per entry, in array order.
 */
package com.melrotro.viper.screen.pairing

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter

class PairingFragmentPagerAdapter(manager: FragmentManager,
                                  private val fragments: Array<Fragment>) :
        FragmentStatePagerAdapter(manager) {

    override fun getCount(): Int {

        return fragments.size
    }

    override fun getItem(position: Int): Fragment {

        // The page at a position is the array entry at that index, so page order follows the array
        // passed in.
        return fragments[position]
    }
}
