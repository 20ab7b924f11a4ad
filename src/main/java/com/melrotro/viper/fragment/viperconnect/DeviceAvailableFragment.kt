/*
 * Shows that the module whose airId is held in the shared installation model is available, and
 * moves on to the OBD instructions when next is clicked; the empty presenter means no background
 * work runs on this screen.
 */
package com.melrotro.viper.fragment.viperconnect

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.melrotro.viper.R
import com.melrotro.viper.dependencies.component.ViperConnectInstallationComponent
import com.melrotro.viper.fragment.viperconnect.presenter.EmptyPresenter
import com.melrotro.viper.fragment.viperconnect.view.EmptyView
import com.melrotro.viper.model.ViperConnectInstallationModel

import javax.inject.Inject

/**
 * Tells the user that the validated module is available for this account, then goes on to the
 * instructions for plugging it in.
 */
class DeviceAvailableFragment : ViperConnectInstallationFragment<EmptyView, EmptyPresenter>(), EmptyView {

    /**
     * Read only for deviceInfo.airId when the message is filled in.
     */
    @Inject
    lateinit var installation: ViperConnectInstallationModel

    override fun inject(viperConnectInstallationComponent: ViperConnectInstallationComponent) {
        viperConnectInstallationComponent.inject(this)
    }

    /**
     * A new EmptyPresenter per call, since the screen has nothing for a presenter to do.
     */
    override fun createPresenter() = EmptyPresenter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_device_available, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The airId is substituted into the string resource's format argument.
        view.findViewById<TextView>(R.id.deviceAvailableMessageTextView).text =
                getString(R.string.viper_connect_device_available_message, installation.deviceInfo.airId)
    }

    override val toolbarTitleText: String get() = getString(R.string.viper_connect_device_available_title)

    /**
     * Moves forward only; nothing in the installation model changes here.
     */
    fun nextButtonClick() {
        navigateTo(ObdInstructionsMainFragment())
    }
}
