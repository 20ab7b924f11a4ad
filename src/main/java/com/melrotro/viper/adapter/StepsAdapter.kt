/*
 * Pages through a fixed array of prebuilt fragments, indexing directly by position, with an option
 * to skip saving the pager's state.
 */
package com.melrotro.viper.adapter

import android.os.Parcelable
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter

class StepsAdapter(
		manager: FragmentManager,
		private val fragments: Array<Fragment>,
		private val saveState: Boolean = true
): FragmentStatePagerAdapter(manager) {
	//region Overrides
	//================================================================================
	override fun getCount() = fragments.size
	override fun getItem(position: Int) = fragments[position]
	/**
	 * Returning null when saveState is false means no fragment state is handed back for later
	 * restoring.
	 */
	override fun saveState(): Parcelable? = if (saveState) super.saveState() else null
	//================================================================================
	//endregion
}
