/*
 * Scans for NGMM devices in pairing mode for SCAN_TIMEOUT seconds. It then shows the view a list
 * sorted by signal strength, a not-found state, or an error state.
 */
package com.melrotro.viper.fragment.viperconnect.presenter

import com.melrotro.viper.fragment.viperconnect.view.Ds4SearchView
import com.melrotro.viper.manager.NgmmManager
import com.melrotro.viper.rx.schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class Ds4SearchPresenter @Inject constructor(
        val ngmmManager: NgmmManager)
    : BaseViperConnectInstallationPresenter<Ds4SearchView>() {

    fun startScan() {
        // The searching state is set before the scan is subscribed.
        view.setSearchingState()

        addSubscription(
            ngmmManager.scanPairingNgmmDevicesBuffered(SCAN_TIMEOUT, TimeUnit.SECONDS)
                .schedulers()
                .subscribe({ results ->
                    subscriptions.clear()
                    // Results are listed in descending signalStrength order. An empty buffer shows
                    // the not-found state.
                    if (results.size >= 1) view.showDs4List(results.sortedByDescending { result -> result.signalStrength }.toList())
                    else view.showNoDs4InPairingModeFound()
                }, {
                    // The error path also clears the presenter's subscriptions, as the success
                    // path does, before it shows the scan error.
                    subscriptions.clear()
                    view.showErrorScanningDs4Devices()
                })
        )
    }

    companion object {
        /**
         * The value is in seconds, since startScan pairs it with TimeUnit.SECONDS, so each scan
         * window lasts 5 s.
         */
        private const val SCAN_TIMEOUT: Long = 5
    }
}
