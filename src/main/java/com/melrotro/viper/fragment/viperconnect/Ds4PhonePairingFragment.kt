/*
 * Asks the presenter to pair this phone with the DS4 and waits, behind a blocking loader, for
 * showResult. A success either loops back to ConnectToDs4Fragment for the module, after turning a
 * second pairing into a regular one, or clears the steps and shows a successful result. A failure
 * opens a dialog that either retries the pairing or clears the steps and shows a failed result.
 */
package com.melrotro.viper.fragment.viperconnect

import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.melrotro.viper.R
import com.melrotro.viper.dependencies.component.ViperConnectInstallationComponent
import com.melrotro.viper.fragment.viperconnect.presenter.Ds4PhonePairingPresenter
import com.melrotro.viper.fragment.viperconnect.view.Ds4PhonePairingView
import com.melrotro.viper.model.ConnectionState
import com.melrotro.viper.model.ViperConnectInstallationModel
import com.melrotro.viper.model.ViperConnectUsage

import javax.inject.Inject

/**
 * Pairs this phone with the DS4 over the open connection. On a second pairing (PAIRING_AGAIN) the
 * module is paired next; otherwise (PAIRING_END) the installation is done.
 */
class Ds4PhonePairingFragment : ViperConnectInstallationFragment<Ds4PhonePairingView, Ds4PhonePairingPresenter>(), Ds4PhonePairingView {

    @Inject
    lateinit var installation: ViperConnectInstallationModel

    @Inject
    lateinit var ds4PhonePairingPresenter: Ds4PhonePairingPresenter

    override fun inject(viperConnectInstallationComponent: ViperConnectInstallationComponent) {
        viperConnectInstallationComponent.inject(this)
    }

    override fun createPresenter(): Ds4PhonePairingPresenter = ds4PhonePairingPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_ds4_phone_pairing, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pairWithDs4()
    }

    override val toolbarTitleText: String get() = getString(R.string.viper_connect_link_title)

    /**
     * Returns false to the base fragment's back check for the whole time this screen is shown.
     */
    override fun allowBack() = false

    private fun pairWithDs4() {
        // Each attempt, first or retried, shows the loader; showResult hides it on both outcomes.
        showBlockingLoading()
        presenter.pairWithDs4()
    }

    override fun showResult(success: Boolean) {
        hideBlockingLoading()
        if (success) {
            // Trace: PAIRING_AGAIN with usage PAIRED_NEW_DS4 becomes REGULAR with
            // PAIRED_EXISTING_DS4, so when ViperConnectPairingFragment later succeeds, its new-DS4
            // check fails and it ends the installation instead of coming back here.
            if (installation.connectionState == ConnectionState.PAIRING_AGAIN) {
                // The module is paired next, over a new connection to the DS4, which now knows this phone.
                installation.connectionState = ConnectionState.REGULAR
                installation.usage = ViperConnectUsage.PAIRED_EXISTING_DS4
                navigateTo(ConnectToDs4Fragment())
            } else {
                // The installation steps are cleared before the result screen is pushed, the same
                // order used for the failed result below.
                clearFragmentStack()
                navigateTo(ViperConnectInstallResultFragment.newInstance(true))
            }
        } else {
            // An earlier dialog is dismissed first, so a failed retry leaves only one dialog.
            currentAlertDialog?.dismiss()
            currentAlertDialog = AlertDialog.Builder(requireContext())
                    .setTitle(R.string.error)
                    .setMessage(R.string.error_pairing_phone_with_ds4)
                    .setCancelable(false)
                    .setPositiveButton(R.string.retry) { dialog, _ ->
                        dialog.dismiss()
                        // Retry reruns the whole attempt, loader included.
                        pairWithDs4()
                    }
                    .setNegativeButton(R.string.cancel) { dialog, _ ->
                        dialog.dismiss()
                        clearFragmentStack()
                        navigateTo(ViperConnectInstallResultFragment.newInstance(false))
                    }
                    .show()
        }
    }
}
