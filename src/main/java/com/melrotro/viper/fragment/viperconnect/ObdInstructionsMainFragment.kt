/*
 * Shows the first page of instructions for connecting the OBD module. It inflates a fixed layout
 * and sets the toolbar title, and a click on the bound view opens the Viper Connect test page. The
 * presenter is empty, so the page has no logic beyond this navigation.
 */
package com.melrotro.viper.fragment.viperconnect

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import butterknife.OnClick

import com.melrotro.viper.R
import com.melrotro.viper.fragment.viperconnect.presenter.EmptyPresenter
import com.melrotro.viper.fragment.viperconnect.view.EmptyView

/**
 * Instructions for connecting OBD module main page
 */
class ObdInstructionsMainFragment : ViperConnectInstallationFragment<EmptyView, EmptyPresenter>() {
    override fun createPresenter() = EmptyPresenter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_obd_instructions, container, false)
    }

    override fun setupToolbar() {
        super.setupToolbar()
    }

    override val toolbarTitleText: String get() = getString(R.string.viper_connect_connect_your_module_title)

    @OnClick(2131362407)
    fun nextButtonClick() {
        navigateTo(TestViperConnectFragment())
    }
}
