/*
 * Lists the devices a scan finds and lets the user choose one to connect to. onViewCreated and the
 * scan button start a scan through the presenter. The presenter answers through the view methods,
 * which switch the searching layout, the result list, the no-device text and the next button. The
 * next button takes the adapter's current selection and copies its broadcast name and MAC address
 * into the shared installation model. It then moves to ConnectToDs4Fragment.
 */
package com.melrotro.viper.fragment.viperconnect

import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import butterknife.OnClick

import com.melrotro.viper.R
import com.melrotro.viper.adapter.viperConnect.Ds4RecyclerViewAdapter
import com.melrotro.viper.dependencies.component.ViperConnectInstallationComponent
import com.melrotro.viper.fragment.viperconnect.presenter.Ds4SearchPresenter
import com.melrotro.viper.fragment.viperconnect.view.Ds4SearchView
import com.melrotro.viper.model.ConnectionState
import com.melrotro.viper.model.ViperConnectInstallationModel
import com.melrotro.viper.ngmm.NgmmDeviceDescriptor

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_ds4_search.*

class Ds4SearchFragment : ViperConnectInstallationFragment<Ds4SearchView, Ds4SearchPresenter>(), Ds4SearchView {
    // lateinit and handed out by createPresenter, so injection must run before createPresenter is
    // called, or Kotlin throws UninitializedPropertyAccessException.
    @Inject lateinit var injectedPresenter: Ds4SearchPresenter
    // Shared installation state: navigateToDeviceConnection writes the chosen device here, and the
    // cancel dialog reads connectionState from it.
    @Inject lateinit var installation : ViperConnectInstallationModel

    // One adapter per fragment instance; it holds both the listed devices and the user's
    // selection, which nextButtonClick reads.
    var adapter = Ds4RecyclerViewAdapter()

    override fun inject(viperConnectInstallationComponent: ViperConnectInstallationComponent) {
        viperConnectInstallationComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_ds4_search, container, false)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The list gets its layout manager and adapter before the first scan starts, so results
        // have a list to fill.
        val layoutManager = LinearLayoutManager(requireContext())
        layoutManager.orientation = RecyclerView.VERTICAL
        ds4ListRecyclerView.layoutManager = layoutManager
        ds4ListRecyclerView.adapter = adapter

        presenter.startScan()
    }

    override val toolbarTitleText: String get() {
        return getString(R.string.ds4_search_title)
    }

    // Only shows the progress layout; the list, no-device text and next button keep their previous
    // state during a rescan.
    override fun setSearchingState() {
        searchingLayout.visibility = View.VISIBLE
    }

    override fun showNoDs4InPairingModeFound() {
        searchingLayout.visibility = View.GONE
        noDeviceFoundTextView.visibility = View.VISIBLE
        nextButton.isEnabled = false
        // An empty array clears devices left in the list from an earlier scan, matching the
        // disabled next button.
        adapter.setData(arrayOf())
    }

    // Only the searching layout is hidden, which also lets back work again; the list and next
    // button are left as they were.
    override fun showErrorScanningDs4Devices() {
        searchingLayout.visibility = View.GONE
        AlertDialog.Builder(requireContext())
                .setTitle(R.string.error)
                .setMessage(R.string.unexpected_error_try_again)
                .setPositiveButton(R.string.ok) { dialog, _ ->
                    dialog.dismiss()
                }.show()
    }

    override fun createPresenter(): Ds4SearchPresenter {
        return injectedPresenter
    }

    override fun showDs4List(ds4Devices: List<NgmmDeviceDescriptor>) {
        searchingLayout.visibility = View.GONE
        ds4ListLayout.visibility = View.VISIBLE
        noDeviceFoundTextView.visibility = View.GONE
        cancelTextView.visibility = View.VISIBLE
        nextButton.isEnabled = true
        // The adapter takes an array, so the presenter's list is copied into one.
        adapter.setData(ds4Devices.toTypedArray())
    }

    @OnClick(R.id.nextButton)
    fun nextButtonClick() {
        val selectedDs4 = adapter.selectedDs4

        // Reached when the list has results but the user has not picked a row.
        if (selectedDs4 == null) {
            // error
            currentAlertDialog?.dismiss()
            currentAlertDialog = AlertDialog.Builder(requireContext())
                    .setTitle(R.string.warning)
                    .setMessage(R.string.to_proceed_you_need_to_select_a_ds4)
                    .setCancelable(false)
                    .setPositiveButton(R.string.ok) { dialog, _ ->
                        dialog.dismiss()
                    }.show()
        } else {
            navigateToDeviceConnection(selectedDs4)
        }
    }

    // Also a view method, so the presenter can navigate with a device directly, bypassing the
    // selection check.
    override fun navigateToDeviceConnection(selectedDevice: NgmmDeviceDescriptor) {
        installation.ds4Name = selectedDevice.broadcastName
        installation.ds4MacAddress = selectedDevice.macAddress

        navigateTo(ConnectToDs4Fragment())
    }

    @OnClick(R.id.scanButton)
    fun scanButtonClick() {
        presenter.startScan()
    }

    @OnClick(R.id.cancelTextView)
    fun cancelTextViewClick() {
        currentAlertDialog?.dismiss()
        currentAlertDialog = AlertDialog.Builder(requireContext())
                .setTitle(R.string.confirmation)
                .setMessage(R.string.are_you_sure_you_want_to_cancel_pairing_process)
                .setCancelable(false)
                .setPositiveButton(R.string.yes) { dialog, _ ->
                    dialog.dismiss()
                    // Confirming pops back to UsageFragment, unless pairing has already reached
                    // PAIRING_END; in that case "yes" only closes the dialog.
                    if (installation.connectionState != ConnectionState.PAIRING_END) {
                        popTo(UsageFragment::class.java.name)
                    }
                }
                .setNegativeButton(R.string.no) { dialog, _ ->
                    dialog.dismiss()
                }.show()
    }

    override fun backPressed() {
        // Back is ignored while the searching layout is visible. Only showNoDs4InPairingModeFound,
        // showDs4List and showErrorScanningDs4Devices hide it, so back stays blocked until a scan
        // reports one of those results.
        if (searchingLayout.visibility != View.VISIBLE) {
            super.backPressed()
        }
    }

    // Always true; whether back acts is decided in backPressed.
    override fun allowBack(): Boolean {
        return true
    }
}
