/*
 * Starts the module-to-DS4 pairing through the presenter behind a blocking loader and with retry
 * and cancel hidden, then acts on the presenter's callbacks. Success either sends a new DS4 on to
 * phone pairing through ConnectToDs4Fragment or clears the steps and shows a successful result.
 * Every error callback hides the loader, writes its message, errorCode included where given, to
 * the status line and shows retry and cancel. Retry pops back to an earlier step chosen by usage;
 * cancel drops the DS4 details and shows a failed result.
 */
package com.melrotro.viper.fragment.viperconnect

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.melrotro.viper.R
import com.melrotro.viper.dependencies.component.ViperConnectInstallationComponent
import com.melrotro.viper.fragment.ds4pairinginstructions.Ds4PairingInstructionsViperConnectFragment
import com.melrotro.viper.fragment.viperconnect.presenter.ViperConnectPairingPresenter
import com.melrotro.viper.fragment.viperconnect.view.ViperConnectPairingView
import com.melrotro.viper.model.ConnectionState
import com.melrotro.viper.model.ViperConnectInstallationModel
import com.melrotro.viper.model.ViperConnectUsage

import javax.inject.Inject

/**
 * Pairs the module with the DS4 through the cloud, then waits for the cloud to confirm it. A new
 * DS4 still has to be paired with this phone afterwards (PAIRING_END). A retry after the DS4 left
 * pairing mode starts over from its instructions, pairing phone and module again (PAIRING_AGAIN).
 */
class ViperConnectPairingFragment : ViperConnectInstallationFragment<ViperConnectPairingView, ViperConnectPairingPresenter>(), ViperConnectPairingView {

    /**
     * connectionState and usage here are shared with ConnectToDs4Fragment and
     * Ds4PhonePairingFragment, which read and change them to route the steps.
     */
    @Inject
    lateinit var installation: ViperConnectInstallationModel

    @Inject
    lateinit var viperConnectPairingPresenter: ViperConnectPairingPresenter

    override fun inject(viperConnectInstallationComponent: ViperConnectInstallationComponent) {
        viperConnectInstallationComponent.inject(this)
    }

    override fun createPresenter(): ViperConnectPairingPresenter = viperConnectPairingPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_viper_connect_pairing, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        startPairing()
    }

    override val toolbarTitleText: String get() = getString(R.string.viper_connect_link_title)

    /**
     * Returns false to the base fragment's back check; only the retry and cancel buttons leave
     * this screen.
     */
    override fun allowBack() = false

    private fun startPairing() {
        // Retry and cancel are hidden while an attempt runs and shown again only by showError.
        setButtonsVisibility(View.GONE)
        showStatus(getString(R.string.viper_connect_pairing_in_progress))
        showBlockingLoading()
        presenter.startViperConnectPairingProcess()
    }

    /**
     * Retry handler. With usage PAIRED_NEW_DS4 it sets PAIRING_AGAIN and asks for the instructions
     * to be reset, then pops back to the instructions step; any other usage pops back to
     * ConnectToDs4Fragment. Both pops go by class name.
     */
    fun pairViperConnect() {
        if (installation.usage == ViperConnectUsage.PAIRED_NEW_DS4) {
            installation.connectionState = ConnectionState.PAIRING_AGAIN
            installation.resetPairingInstructions = true
            popTo(Ds4PairingInstructionsViperConnectFragment::class.java.name)
        } else {
            popTo(ConnectToDs4Fragment::class.java.name)
        }
    }

    fun cancelPairing() {
        presenter.clearAllSubscriptions()
        // The DS4 details are cleared so a later installation doesn't start with this DS4's
        // details.
        installation.clearDs4Info()
        clearFragmentStack()
        navigateTo(ViperConnectInstallResultFragment.newInstance(false))
    }

    override fun viperConnectedInstalled() {
        hideBlockingLoading()
        // Trace: usage PAIRED_NEW_DS4 with REGULAR becomes PAIRING_END and goes to
        // ConnectToDs4Fragment, and Ds4PhonePairingFragment then ends with success. After a retry,
        // PAIRING_AGAIN pairs the phone first, which resets the usage, so this check fails and the
        // result is shown here.
        if (installation.usage == ViperConnectUsage.PAIRED_NEW_DS4 && installation.connectionState == ConnectionState.REGULAR) {
            // The new DS4 knows the module now; this phone is paired with it next.
            installation.connectionState = ConnectionState.PAIRING_END
            navigateTo(ConnectToDs4Fragment())
        } else {
            clearFragmentStack()
            navigateTo(ViperConnectInstallResultFragment.newInstance(true))
        }
    }

    override fun errorViperConnectNotInPairingMode(errorCode: Int) {
        showError(getString(R.string.error_viper_connect_not_in_pairing_mode, errorCode))
    }

    override fun errorDs4NotInPairingMode() {
        showError(getString(R.string.error_ds4_not_in_pairing_mode))
    }

    override fun errorNotPaired() {
        showError(getString(R.string.error_viper_connect_not_paired))
    }

    override fun errorPairedToTheWrongDs4() {
        showError(getString(R.string.error_viper_connect_paired_to_wrong_ds4))
    }

    override fun errorUpdatingDevice(errorCode: Int) {
        showError(getString(R.string.error_processing_airid_message, errorCode))
    }

    override fun errorUnableToLinkDevices() {
        showError(getString(R.string.error_unable_to_link_devices))
    }

    override fun errorCouldNotVerifyInstallation(errorCode: Int) {
        showError(getString(R.string.error_could_not_verify_pairing, errorCode))
    }

    /**
     * Shared by all seven error callbacks; none of them retries on its own, so only the buttons
     * shown here move the flow on.
     */
    private fun showError(message: String) {
        hideBlockingLoading()
        showStatus(message)
        setButtonsVisibility(View.VISIBLE)
    }

    private fun showStatus(text: String) {
        requireView().findViewById<TextView>(R.id.pairingStatusTextView).text = text
    }

    /**
     * Retry and cancel always share one visibility.
     */
    private fun setButtonsVisibility(visibility: Int) {
        requireView().findViewById<View>(R.id.retryButton).visibility = visibility
        requireView().findViewById<View>(R.id.cancelButton).visibility = visibility
    }
}
