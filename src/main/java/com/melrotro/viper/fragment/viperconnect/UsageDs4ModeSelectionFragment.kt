/*
 * Lets the user choose between reusing a DS4 that is not yet linked and pairing a new one, using
 * DS4 data already stored in the injected installation model. The view shows one of two layouts,
 * depending on whether that model reports unlinked DS4s. Each button handler writes the chosen
 * usage, and where it applies the device id or connection state, into the same model before
 * navigating. The next screen reads those values from the model. The presenter is empty, so all
 * logic lives in the click handlers.
 */
package com.melrotro.viper.fragment.viperconnect

import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import butterknife.OnClick

import com.melrotro.viper.R
import com.melrotro.viper.dependencies.component.ViperConnectInstallationComponent
import com.melrotro.viper.fragment.ds4pairinginstructions.Ds4PairingInstructionsViperConnectFragment
import com.melrotro.viper.fragment.viperconnect.presenter.EmptyPresenter
import com.melrotro.viper.fragment.viperconnect.view.EmptyView
import com.melrotro.viper.model.ConnectionState
import com.melrotro.viper.model.ViperConnectInstallationModel
import com.melrotro.viper.model.ViperConnectUsage

import javax.inject.Inject

import timber.log.Timber

class UsageDs4ModeSelectionFragment: ViperConnectInstallationFragment<EmptyView, EmptyPresenter>() {
    @Inject lateinit var installation: ViperConnectInstallationModel

    override fun inject(viperConnectInstallationComponent: ViperConnectInstallationComponent) {
        viperConnectInstallationComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_usage_ds4_mode_selection, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // One check sets both visibilities, so exactly one of the two layouts is visible. The view
        // returned by onCreateView is already attached here, so getView() is not null.
        if (installation.hasUnlinkedDs4s()) {
            getView()!!.findViewById<ConstraintLayout>(R.id.hasUnlinkedBluetoothDevicesLayout).visibility = View.VISIBLE
            getView()!!.findViewById<ConstraintLayout>(R.id.noUnlinkedVehiclesLayout).visibility = View.GONE
        } else {
            getView()!!.findViewById<ConstraintLayout>(R.id.hasUnlinkedBluetoothDevicesLayout).visibility = View.GONE
            getView()!!.findViewById<ConstraintLayout>(R.id.noUnlinkedVehiclesLayout).visibility = View.VISIBLE
        }
    }

    override val toolbarTitleText: String get() = getString(R.string.viper_connect_ds4_selection_title)

    override fun createPresenter(): EmptyPresenter {
        return EmptyPresenter()
    }

    override fun allowBack() = true

    @OnClick(R.id.pairToExistingDeviceButton)
    fun pairToExistingDeviceButtonClick() {
        // Nothing happens when the model reports no unlinked DS4s or the list is null. With 3
        // devices the user goes to the selector. With 1 device its id is stored and the selector
        // is skipped.
        if (installation.hasUnlinkedDs4s()) {
            val ds4UnlinkedDevices = installation.ds4UnlinkedDevices
            if (ds4UnlinkedDevices != null) {
                if (ds4UnlinkedDevices.size > 1) {
                    // The usage is stored before navigating so the next screen can read it from
                    // the shared model.
                    installation.usage = ViperConnectUsage.PAIRED_EXISTING_DS4
                    navigateTo(ExistingDs4SelectorFragment())
                } else if (ds4UnlinkedDevices.size == 1) {
                    installation.usage = ViperConnectUsage.PAIRED_EXISTING_DS4
                    installation.ds4DeviceId = ds4UnlinkedDevices[0]
                    navigateTo(Ds4ConfirmationFragment())
                } else {
                    // An empty list only logs, and the user stays on this screen.
                    Timber.e("The list of available DS4 devices is empty, this should not happen")
                }
            }
        }
    }

    /**
     * The two buttons share this handler. It sets a regular connection state and new-DS4 usage,
     * then opens the pairing instructions.
     */
    @OnClick(R.id.pairToNewDeviceButton, R.id.continueButton)
    fun pairToNewDeviceButtonClick() {
        installation.usage = ViperConnectUsage.PAIRED_NEW_DS4
        installation.connectionState = ConnectionState.REGULAR
        navigateTo(Ds4PairingInstructionsViperConnectFragment())
    }
}
