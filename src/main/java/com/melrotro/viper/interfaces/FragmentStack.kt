package com.melrotro.viper.interfaces

import android.support.v4.app.Fragment

/**
 * Stack of support Fragments addressed by tag. popFragment removes only the top entry, while
 * popToFragment removes entries above the tagged one and keeps that fragment.
 */
interface FragmentStack {
    /**
     * Returns the number of fragments in the stack.
     *
     * @return the number of fragments in the stack.
     */
    fun size(): Int

    /**
     * Pushes a new fragment to the current fragment stack.
     *
     * @param tag [Fragment] tag.
     * @param fragment [Fragment] to push.
     */
    fun pushFragment(tag: String, fragment: Fragment)

    /**
     * Pops the top fragment from the fragment stack.
     */
    fun popFragment()

    /**
     * Checks if a [Fragment] belongs to the current stack of fragments.
     *
     * @param tag [Fragment] tag.
     * @return true if a fragment with this tag is in the stack.
     */
    fun containsFragment(tag: String): Boolean

    /**
     * Pops fragments from the current fragment stack until this [Fragment] is encountered.
     * Fragment with the provided tag is preserved.
     *
     * @param tag the [Fragment] tag to pop to.
     */
    fun popToFragment(tag: String)

    /**
     * Clears the fragment back stack.
     */
    fun clearFragments()
}
