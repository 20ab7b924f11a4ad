/*
 * Turns the outcomes of checking an AirId into screens for the user: one path moves on to the
 * device-available step, and each failure shows a modal error dialog. Each error method closes the
 * dialog held in currentAlertDialog before storing its own, so only one of these dialogs is
 * tracked and shown at a time. None of them can be closed with back or an outside touch. Only OK
 * closes them.
 */
package com.melrotro.viper.fragment.viperconnect

import android.support.v7.app.AlertDialog
import com.melrotro.viper.R
import com.melrotro.viper.fragment.viperconnect.presenter.BaseAirIdInfoPresenter
import com.melrotro.viper.fragment.viperconnect.view.BaseAirIdInfoView

abstract class BaseAirIdInfoFragment<V : BaseAirIdInfoView, P : BaseAirIdInfoPresenter<V>> : ViperConnectInstallationFragment<V, P>(), BaseAirIdInfoView {
    override fun navigateToDeviceAvailable() {
        navigateTo(DeviceAvailableFragment())
    }

    /**
     * An errorCode of -1 gets generic "try again" text. Any other code, such as 42, is shown as a
     * number inside the message.
     */
    override fun showErrorValidatingAirId(airId: String, errorCode: Int) {
        val reasonText = when (errorCode) {
            -1 -> getString(R.string.unexpected_error_try_again)
            else -> getString(R.string.error_processing_airid_message, errorCode)
        }
        // The old dialog is dismissed first so a replaced dialog isn't left on screen after this
        // field stops pointing at it.
        currentAlertDialog?.dismiss()
        currentAlertDialog = AlertDialog.Builder(requireContext())
                .setTitle(R.string.error)
                .setMessage(reasonText)
                .setCancelable(false)
                .setPositiveButton(R.string.ok) { dialog, _ ->
                    dialog.dismiss()
                }
                .show()
    }

    /**
     * The airId is put into the message so the user can see which module was refused.
     */
    override fun showInvalidViperConnectAirId(airId: String) {
        currentAlertDialog?.dismiss()
        currentAlertDialog = AlertDialog.Builder(requireContext())
                .setTitle(R.string.error)
                .setMessage(getString(R.string.error_module_is_not_viper_connect, airId))
                .setCancelable(false)
                .setPositiveButton(R.string.ok) { dialog, _ ->
                    dialog.dismiss()
                }
                .show()
    }

    override fun showAirIdAlreadyInstalled(airId: String) {
        currentAlertDialog?.dismiss()
        currentAlertDialog = AlertDialog.Builder(requireContext())
                .setTitle(R.string.error)
                .setMessage(getString(R.string.error_viper_connect_already_installed_another_account, airId))
                .setCancelable(false)
                .setPositiveButton(R.string.ok) { dialog, _ ->
                    dialog.dismiss()
                }
                .show()
    }
}
