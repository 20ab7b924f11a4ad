/*
 * Lists a vehicle's diagnostic trouble-code history from DcsApi, with each alert shown as a header
 * followed by its codes. onCreate resolves the vehicle from the DEVICE_ID argument and starts the
 * first fetch, and the button repeats it. Each fetch shows a progress dialog, runs the request on
 * the io scheduler and handles the outcome on the main thread. Both success and failure dismiss
 * the dialog. Tapping a code row opens its description page on the back stack.
 */
package com.melrotro.viper.fragment.diagnostics

import android.app.ProgressDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ListView

import com.melrotro.viper.R
import com.melrotro.viper.adapter.DiagnosticsAdapter
import com.melrotro.viper.api.rest.DcsApi
import com.melrotro.viper.fragment.BaseFragment
import com.melrotro.viper.fragment.FragmentInjectable
import com.melrotro.viper.model.DiagnosticItemContent
import com.melrotro.viper.model.DiagnosticItemHeader
import com.melrotro.viper.model.DiagnosticsItem
import com.melrotro.viper.model.DtcAlert
import com.melrotro.viper.model.DtcHistoryResponse
import com.melrotro.viper.model.`object`.Vehicle
import com.melrotro.viper.model.store.VehicleStore
import com.melrotro.viper.utils.ConnectivityUtils

import javax.inject.Inject

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

import timber.log.Timber

class DiagnosticsHistoryFragment : BaseFragment(), FragmentInjectable {

    @Inject
    lateinit var dcsApi: DcsApi

    private lateinit var diagnosticsListView: ListView

    private var progressDialog: ProgressDialog? = null

    private lateinit var vehicle: Vehicle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The vehicle must be resolved here because getDtcHistory reads its assetId on the next
        // line.
        vehicle = VehicleStore.getDeviceById(arguments?.getString(DEVICE_ID))
        // The first request starts in onCreate, before onCreateView has built the list.
        getDtcHistory()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_diagnostic_history, container, false)
        diagnosticsListView = rootView.findViewById(R.id.diagnosticsListView)
        val emptyView = rootView.findViewById<View>(R.id.emptyList)
        val redButton = rootView.findViewById<Button>(R.id.diagnosticsButton)
        // The empty view shows whenever the adapter is absent or has no rows, including before the
        // first response.
        diagnosticsListView.emptyView = emptyView
        diagnosticsListView.setOnItemClickListener { _, _, i, _ ->
            val item = diagnosticsListView.adapter.getItem(i)
            // The row is treated as DiagnosticItemContent, and its uri is opened in a description
            // fragment that is added over R.id.container with a back-stack entry, so Back returns
            // to this list.
            item as DiagnosticItemContent
            activity?.supportFragmentManager?.beginTransaction()
                    ?.add(R.id.container, DiagnosticsCodeDescriptionFragment.newInstance(item.uri))
                    ?.addToBackStack(null)?.commit()
        }
        redButton.setOnClickListener { getDtcHistory() }
        return rootView
    }

    companion object {
        const val DEVICE_ID = "device_id"

        fun newInstance(deviceId: String) = DiagnosticsHistoryFragment().apply {
            arguments = Bundle().apply {
                putString(DEVICE_ID, deviceId)
            }
        }
    }

    private fun getDtcHistory() {
        if (ConnectivityUtils.isNetworkAvailable(activity)) {
            showProgress()
            // The subscription is passed to BaseFragment's addSubscription.
            addSubscription(dcsApi.getDiagnosticsHistory(vehicle.assetId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            { response -> handleResponse(response) },
                            { throwable -> handleError(throwable) }
                    )
            )
        } else {
            // Without a network, only the dialog appears: no progress is shown and no request is
            // made.
            ConnectivityUtils.showNoNetWorkConnectionDialog(activity)
        }
    }

    private fun showDtcAlerts(dtcAlerts: List<DtcAlert>) {
        val items = mutableListOf<DiagnosticsItem>()
        for (dtcAlert in dtcAlerts) {
            // Only alerts with a non-empty code list produce rows. For example, alert A with codes
            // [c1, c2], alert B with [] and alert C with null give the rows Header(A), c1, c2.
            if (dtcAlert.dtcCodes?.isNotEmpty() == true) {
                items.add(DiagnosticItemHeader(dtcAlert))
                for (item in dtcAlert.dtcCodes) {
                    items.add(DiagnosticItemContent(item))
                }
            }
        }
        val adapter = DiagnosticsAdapter(activity, items)
        diagnosticsListView.adapter = adapter
    }

    private fun handleResponse(response: DtcHistoryResponse) {
        dismissProgress()
        // A status code of 0 fills the list. Any other code only logs the error, leaving the
        // current adapter in place.
        if (response.status.code == 0) {
            showDtcAlerts(response.dtcAlerts)
        } else {
            Timber.e("Error getting diagnostic")
        }
    }

    private fun handleError(throwable: Throwable) {
        dismissProgress()
        Timber.e(throwable)
    }

    private fun showProgress() {
        progressDialog = ProgressDialog(activity).apply {
            setMessage(getString(R.string.status_loading))
            // A touch outside cancels the dialog, but the reference is still cleared by the next
            // dismissProgress.
            setCanceledOnTouchOutside(true)
            show()
        }
    }

    private fun dismissProgress() {
        progressDialog?.dismiss()
        // Clearing the reference makes a later dismissProgress a no-op.
        progressDialog = null
    }
}
