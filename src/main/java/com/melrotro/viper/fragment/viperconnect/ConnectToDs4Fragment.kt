/*
 * Drives the step that opens a link to the DS4 whose MAC address and name sit in the shared
 * installation model, which Ds4ConfirmationFragment fills in before navigating here. Creating the
 * view starts a search through the presenter, which calls back through the ConnectToDs4View
 * methods to show progress, report a failure or pick the next screen. Each failure shows its
 * message in the status line and in a dialog whose retry repeats the same search and whose cancel
 * goes back. A full white list starts a separate activity for result, and the answer to that
 * request decides whether the white list is read again or the step is left.
 */
package com.melrotro.viper.fragment.viperconnect

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.annotation.StringRes
import android.support.v7.app.AlertDialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.melrotro.viper.R
import com.melrotro.viper.activity.WhiteListType
import com.melrotro.viper.dependencies.component.ViperConnectInstallationComponent
import com.melrotro.viper.fragment.viperconnect.presenter.ConnectToDs4Presenter
import com.melrotro.viper.fragment.viperconnect.view.ConnectToDs4View
import com.melrotro.viper.model.ConnectionState
import com.melrotro.viper.model.ViperConnectInstallationModel
import com.melrotro.viper.navigation.Henson

import javax.inject.Inject

/**
 * Request code for the white-list activity; onActivityResult acts only on results carrying it and
 * passes every other code to the base class alone.
 */
private const val REQUEST_WHITE_LIST = 4410

/**
 * Connects to the DS4 at installation.ds4MacAddress, clears old modules from its white list and
 * goes on to pairing the module or the phone, or to the white list when it has no room left.
 */
class ConnectToDs4Fragment : ViperConnectInstallationFragment<ConnectToDs4View, ConnectToDs4Presenter>(), ConnectToDs4View {

    /**
     * Shared with the other installation steps; ds4MacAddress must be set before this view is
     * created, since the !! reads below throw NullPointerException on null.
     */
    @Inject
    lateinit var installation: ViperConnectInstallationModel

    @Inject
    lateinit var connectToDs4Presenter: ConnectToDs4Presenter

    /**
     * createPresenter returns the injected presenter field, so this injection has to have run
     * first or the lateinit read throws UninitializedPropertyAccessException.
     */
    override fun inject(viperConnectInstallationComponent: ViperConnectInstallationComponent) {
        viperConnectInstallationComponent.inject(this)
    }

    override fun createPresenter(): ConnectToDs4Presenter = connectToDs4Presenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_connect_to_ds4, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The search starts each time the view is created, not once per fragment instance.
        presenter.searchDs4(installation.ds4MacAddress!!)
    }

    override val toolbarTitleText: String get() = getString(R.string.viper_connect_link_title)

    /**
     * Stops the presenter's subscriptions before going back, the same exit the white-list and
     * error-dialog cancel paths take without that step.
     */
    fun handleCancelClick() {
        presenter.clearAllSubscriptions()
        backPressed()
    }

    override fun showConnectingStatus() {
        // A null ds4Name is formatted as an empty string, so the message never reads "null".
        showStatus(getString(R.string.connecting_to_ds4, installation.ds4Name ?: ""))
    }

    override fun goToPhonePairing() {
        navigateTo(Ds4PhonePairingFragment())
    }

    override fun goToViperConnectPairing() {
        navigateTo(ViperConnectPairingFragment())
    }

    /**
     * A second pairing needs room for the phone and the module, any other only for the module.
     */
    override fun goToWhiteList() {
        // Worked case: with connectionState PAIRING_AGAIN the activity is asked for 2 free rows;
        // with REGULAR or PAIRING_END it is asked for 1.
        startActivityForResult(Henson.with(requireContext())
                .gotoWhiteListActivity()
                .whiteListType(WhiteListType.MAX_DEVICES_REACHED)
                .numberOfRowsRequired(if (installation.connectionState == ConnectionState.PAIRING_AGAIN) 2 else 1)
                .build(), REQUEST_WHITE_LIST)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_WHITE_LIST) {
            if (resultCode == Activity.RESULT_OK) {
                // Rows were freed: the white list is read again to pick the next step.
                presenter.readWhiteListAndDeletePreviousViperConnectModules()
            } else {
                // Any code other than RESULT_OK, including RESULT_CANCELED, leaves this step
                // instead of retrying.
                backPressed()
            }
        }
    }

    override fun errorReadingWhiteList() {
        showError(R.string.error_reading_ds4_white_list)
    }

    override fun ds4ConnectionError() {
        showError(R.string.error_connecting_to_ds4)
    }

    override fun ds4NotFound() {
        showError(R.string.error_ds4_not_found)
    }

    private fun showStatus(text: String) {
        // requireView throws IllegalStateException if a presenter callback arrives while no view
        // exists.
        requireView().findViewById<TextView>(R.id.connectionStatusTextView).text = text
    }

    /**
     * The same string resource is shown twice, in the status line and as the dialog message.
     */
    private fun showError(@StringRes message: Int) {
        showStatus(getString(message))
        // Dismissing the previous dialog first means repeated errors leave at most one dialog on
        // screen.
        currentAlertDialog?.dismiss()
        // The dialog can't be cancelled by tapping outside or Back, so only retry or cancel closes
        // it.
        currentAlertDialog = AlertDialog.Builder(requireContext())
                .setTitle(R.string.error)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(R.string.retry) { dialog, _ ->
                    dialog.dismiss()
                    presenter.searchDs4(installation.ds4MacAddress!!)
                }
                .setNegativeButton(R.string.cancel) { dialog, _ ->
                    dialog.dismiss()
                    backPressed()
                }
                .show()
    }
}
