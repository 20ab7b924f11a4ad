/*
 * Shows one device's diagnostics history under a styled toolbar. onCreate calls the base class,
 * styles the toolbar and, on first creation, pushes the history fragment onto the back stack. The
 * back button and the toolbar arrow both pop nested fragments and finish once only that first
 * entry remains.
 */
package com.melrotro.viper.activity.diagnostics

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.support.v7.widget.Toolbar
import android.widget.TextView
import butterknife.BindDrawable
import butterknife.BindView
import com.f2prateek.dart.InjectExtra
import com.melrotro.viper.ColorProvider
import com.melrotro.viper.R
import com.melrotro.viper.activity.AbstractSmartstartActivity
import com.melrotro.viper.activity.InjectableActivity
import com.melrotro.viper.fragment.diagnostics.DiagnosticsHistoryFragment
import javax.inject.Inject

class DiagnosticsActivity: AbstractSmartstartActivity(), InjectableActivity {

    @InjectExtra lateinit var deviceId: String
    @BindView(R.id.top_bar) lateinit var toolbar: Toolbar
    @BindView(R.id.toolbar_title) lateinit var toolbarTitle: TextView
    @BindDrawable(R.drawable.ic_action_back_branded) lateinit var backArrow: Drawable
    @Inject lateinit var colorProvider: ColorProvider

    override fun getContentView(): Int = R.layout.activity_diagnostics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setupToolbar needs the bound views and colorProvider already set when super.onCreate
        // returns.
        setupToolbar()
        // On recreation the fragment manager restores the fragment, so adding it here would stack
        // a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .add(R.id.container, DiagnosticsHistoryFragment.newInstance(deviceId))
                    .addToBackStack(null)
                    .commit()
        }
    }

    override fun onBackPressed() {
        // The history fragment counts as an entry, so at count 1 back finishes rather than
        // emptying the container; at count 2 it pops back to history.
        if (supportFragmentManager.backStackEntryCount > 1) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    private fun setupToolbar() {
        // Empties the built-in title so only toolbarTitle shows text.
        toolbar.title = ""
        toolbar.navigationIcon = backArrow
        toolbar.setNavigationOnClickListener {
            if (supportFragmentManager.backStackEntryCount > 1){
                supportFragmentManager.popBackStack()
            } else {
                finish()
            }
        }
        toolbar.setBackgroundColor(colorProvider.white())
        toolbarTitle.setTextColor(colorProvider.black())
        toolbarTitle.text = getString(R.string.diagnostics_title)
    }
}
