/*
 * Is the setup screen where the user picks stand-alone or paired usage. Stand-alone goes straight
 * to the result screen. Paired first needs phone Bluetooth on, then asks the presenter to
 * validate. The presenter answers through the UsageView callbacks, either navigating to DS4
 * selection with the unlinked device ids or showing an error. Back navigation is disabled here.
 */
package com.melrotro.viper.fragment.viperconnect

import android.app.AlertDialog
import android.bluetooth.BluetoothAdapter
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import butterknife.OnClick

import com.melrotro.viper.R
import com.melrotro.viper.activity.RequestCode
import com.melrotro.viper.activity.vehicle.settings.bluetooth.BluetoothDialogHelper
import com.melrotro.viper.dependencies.component.ViperConnectInstallationComponent
import com.melrotro.viper.fragment.viperconnect.presenter.UsagePresenter
import com.melrotro.viper.fragment.viperconnect.view.UsageView
import com.melrotro.viper.model.ViperConnectInstallationModel
import com.melrotro.viper.model.ViperConnectUsage
import com.melrotro.viper.utils.bluetooth.isPhoneBluetoothOn

import javax.inject.Inject

class UsageFragment : ViperConnectInstallationFragment<UsageView, UsagePresenter>(), UsageView {
    @Inject lateinit var installation: ViperConnectInstallationModel
    /**
     * createPresenter returns this injected instance, so injection must happen before the
     * presenter is created, or the lateinit access throws.
     */
    @Inject lateinit var usagePresenter: UsagePresenter

    override fun inject(viperConnectInstallationComponent: ViperConnectInstallationComponent) {
        viperConnectInstallationComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_usage, container, false)
    }

    override val toolbarTitleText: String get() = getString(R.string.setup_title)

    override fun allowBack() = false

    /**
     * DS4 data is cleared on every resume, so coming back to this screen starts from a fresh state
     * instead of reusing the last selection.
     */
    override fun onResume() {
        super.onResume()
        installation.clearDs4Info()
    }

    override fun createPresenter(): UsagePresenter {
        return usagePresenter
    }

    @OnClick(R.id.standAloneButton)
    fun standAloneButtonClick() {
        installation.usage = ViperConnectUsage.STAND_ALONE
        navigateTo(ViperConnectInstallResultFragment.newInstance(true))
    }

    @OnClick(R.id.pairedButton)
    fun pairedButtonClick() {
        // With Bluetooth off, validation is skipped and the user is offered the enable-Bluetooth
        // dialog instead.
        if (isPhoneBluetoothOn()) {
            presenter.validateAndContinue()
        } else {
            showInvalidBluetoothState()
        }
    }

    override fun navigateToDs4Selection(unlinkedDevices: Array<String>) {
        // Each choice on the next screen that navigates onward overwrites this usage with a paired
        // value.
        installation.usage = ViperConnectUsage.STAND_ALONE
        installation.ds4UnlinkedDevices = unlinkedDevices
        navigateTo(UsageDs4ModeSelectionFragment())
    }

    override fun showError() {
        // If the fragment has no context, for example after it is detached, no dialog is shown.
        context?.let {
            AlertDialog.Builder(it)
                    .setTitle(R.string.error)
                    .setCancelable(false)
                    .setMessage(R.string.unexpected_error_try_again)
                    .setPositiveButton(R.string.ok) { di, _ ->
                        di.dismiss()
                    }
                    .create()
                    .show()
        }
    }

    private fun showInvalidBluetoothState() {
        context?.let {
            // The dialog's action launches the system request to enable Bluetooth. The outcome
            // comes back through onActivityResult with the enum ordinal as its request code.
            BluetoothDialogHelper.showBluetoothNotAvailableDialog(it, R.string.bluetooth_not_available_message, DialogInterface.OnClickListener { di, _ ->
                startActivityForResult(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), RequestCode.TURN_BLUETOOTH_ON.ordinal)
                di.dismiss()
            })
        }
    }
}
