/*
 * Shows one white-list fragment picked from the intent extras and lets a registered listener
 * intercept the back button. onCreate injects the extras, inflates the layout and swaps in the
 * fragment. A listener registered through BackPressProvider becomes the single slot that
 * onBackPressed consults before the default behavior.
 */
package com.melrotro.viper.activity

import android.os.Bundle
import android.support.annotation.Nullable
import android.support.v7.app.AppCompatActivity
import com.f2prateek.dart.Dart
import com.f2prateek.dart.InjectExtra
import com.melrotro.viper.R
import com.melrotro.viper.fragment.whitelist.BaseWhiteListFragment
import com.melrotro.viper.fragment.whitelist.ManageWhiteListFragment
import com.melrotro.viper.fragment.whitelist.MaximumNumberDevicesReachedFragment
import com.melrotro.viper.interfaces.BackPressListener
import com.melrotro.viper.interfaces.BackPressProvider

class WhiteListActivity : AppCompatActivity(), BackPressProvider {

    private var backPressListener: BackPressListener? = null
    /**
     * Stays 1 when the intent has no such extra.
     */
    @JvmField @InjectExtra @Nullable var numberOfRowsRequired: Int = 1
    @InjectExtra lateinit var whiteListType: WhiteListType
    @InjectExtra @Nullable lateinit var vehicleDeviceId: String

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before getFragment reads the fields; throws if whiteListType is missing.
        Dart.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_white_list)
        setupFragment()
    }

    private fun setupFragment() {
        // commitNow is synchronous, so the fragment is attached before onCreate returns.
        supportFragmentManager.beginTransaction()
                .replace(R.id.container, getFragment())
                .commitNow()
    }

    private fun getFragment(): BaseWhiteListFragment {
        return if (whiteListType == WhiteListType.MAX_DEVICES_REACHED) {
            MaximumNumberDevicesReachedFragment.newInstance(numberOfRowsRequired)
        } else {
            // Reached for every type but MAX_DEVICES_REACHED, which means the intent must then
            // carry vehicleDeviceId or reading the lateinit field throws.
            ManageWhiteListFragment.newInstance(vehicleDeviceId)
        }
    }

    override fun registerBackPressListener(listener: BackPressListener) {
        // A later registration replaces the earlier one.
        this.backPressListener = listener
    }

    override fun unregisterBackPressListener(listener: BackPressListener) {
        this.backPressListener = null
    }

    override fun onBackPressed() {
        // A registered listener may consume the back press; otherwise fall back to the default.
        val shouldInterceptBack = this.backPressListener?.onBackPress() ?: false

        if (!shouldInterceptBack) {
            super.onBackPressed()
        }
    }
}
