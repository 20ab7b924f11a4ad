package com.melrotro.viper.activity

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v7.app.AppCompatActivity

import com.melrotro.viper.R
import com.melrotro.viper.interfaces.FragmentStack

/**
 * This class can be used to add and manage fragments on stack.
 * Your activity should be extending this class in order to use it.
 */
abstract class BaseFragmentStackActivity : AppCompatActivity(), FragmentStack {

    /**
     * This will push fragment on top of stack.
     *
     * @param tag fragment tag.
     * @param fragment fragment to be pushed.
     */
    override fun pushFragment(tag: String, fragment: Fragment) {
        // Replace removes the current fragment from the container. The back stack entry named by
        // tag restores it on pop.
        supportFragmentManager
                .beginTransaction()
                .replace(R.id.fragmentContainer, fragment, tag)
                .addToBackStack(tag)
                .commit()
    }

    /**
     * This pop is asynchronous: size() does not drop until the transaction runs.
     */
    override fun popFragment() {
        supportFragmentManager
                .popBackStack()
    }

    /**
     * Flag 0 pops down to the tag's entry but leaves it on top. Nothing is popped if the tag is
     * absent.
     */
    override fun popToFragment(tag: String) {
        supportFragmentManager
                .popBackStackImmediate(tag, 0)
    }

    override fun containsFragment(tag: String): Boolean {
        // This searches fragment tags, not back stack entry names. pushFragment adds fragments
        // with the same tag as their back stack entry.
        val fragment = supportFragmentManager.findFragmentByTag(tag)
        return fragment != null
    }

    override fun clearFragments() {
        supportFragmentManager
                .popBackStack(0, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    override fun size(): Int {
        return supportFragmentManager.backStackEntryCount
    }
}
