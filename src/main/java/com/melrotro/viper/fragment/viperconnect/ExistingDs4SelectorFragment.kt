/*
 * Lets the user pick one of the account's vehicles that is not yet linked, then carries its
 * identity into the connection step. onViewCreated prepares the list and asks the presenter for
 * vehicles using installation.viperConnectDeviceId. showUnlinkedVehicles either installs an
 * adapter or shows an empty-list message. The next button reads the adapter's selection and passes
 * it through the Bluetooth check. goToDestination then copies device id, MAC address and name into
 * the installation model and opens ConnectToDs4Fragment.
 */
package com.melrotro.viper.fragment.viperconnect

import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.app.AlertDialog
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import butterknife.BindView
import butterknife.OnClick

import com.melrotro.viper.R
import com.melrotro.viper.adapter.UnlinkedVehicleAdapter
import com.melrotro.viper.dependencies.component.ViperConnectInstallationComponent
import com.melrotro.viper.fragment.viperconnect.presenter.ExistingDs4SelectorPresenter
import com.melrotro.viper.fragment.viperconnect.view.ExistingDs4SelectorView
import com.melrotro.viper.model.`object`.Vehicle

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_existing_ds4_selector.*

class ExistingDs4SelectorFragment :
        BaseBluetoothCheckFragment<ExistingDs4SelectorView, ExistingDs4SelectorPresenter>(),
        ExistingDs4SelectorView {

    // Returned by createPresenter and called in onViewCreated, so it must be injected before
    // either runs.
    @Inject
    lateinit var existingDs4SelectorPresenter: ExistingDs4SelectorPresenter

    @BindView(com.norlera.android.viper.R.id.nextButton)
    lateinit var nextButton: Button

    override fun inject(viperConnectInstallationComponent: ViperConnectInstallationComponent) {
        viperConnectInstallationComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_existing_ds4_selector, container, false)
    }

    override val toolbarTitleText: String get() {
        return getString(R.string.viper_connect_link_title)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The list is set up before loading, so the adapter set later lands on a configured
        // RecyclerView.
        setupBluetoothVehicleList()
        val userId = installation.viperConnectDeviceId
        // Without a device id no request is made; the list stays empty and no message is shown.
        if (userId != null) {
            existingDs4SelectorPresenter.loadListOfUnlinkedVehicles(userId)
        }
    }

    override fun createPresenter(): ExistingDs4SelectorPresenter {
        return existingDs4SelectorPresenter
    }

    private fun setupBluetoothVehicleList() {
        // Skipped entirely when the fragment has no context; the !! throws if the divider drawable
        // cannot be loaded.
        context?.run {
            val linearLayoutManager = LinearLayoutManager(this)
            val dividerItemDecoration = DividerItemDecoration(this, linearLayoutManager.orientation)
            dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.bg_list_divider)!!)
            list.layoutManager = linearLayoutManager
            list.addItemDecoration(dividerItemDecoration)
            list.setHasFixedSize(true)
        }
    }

    override fun showUnlinkedVehicles(vehicles: List<Vehicle>) {
        // For an empty result the adapter is not replaced, so an adapter set by an earlier load
        // stays in place.
        if (vehicles.isEmpty()) {
            showNoUnlinkedVehicles()
        } else {
            // A new adapter is built on every non-empty result, discarding any earlier selection.
            context?.let {
                list.adapter = UnlinkedVehicleAdapter(it, vehicles)
            }
        }
    }

    private fun showNoUnlinkedVehicles() {
        context?.run {
            // No buttons are set; the builder's default cancelable setting lets back or an outside
            // tap dismiss it.
            AlertDialog.Builder(this)
                    .setMessage(R.string.no_unlinked_bt_device)
                    .create()
                    .show()
        }
    }

    @OnClick(R.id.nextButton)
    fun validateSelection() {
        // The when has no else branch, so a tap before any adapter is set does nothing and shows
        // no error.
        when(val adapter = list.adapter) {
            is UnlinkedVehicleAdapter -> {
                val selectedVehicle = adapter.selectedVehicle
                if (selectedVehicle != null) {
                    // Navigation happens only through this callback, after the base class's
                    // Bluetooth check.
                    checkBluetoothAndGoToDestination(selectedVehicle) { goToDestination(it) }
                } else {
                    showEmptyVehicleSelectionError()
                }
            }
        }
    }

    private fun goToDestination(ds4Vehicle: Vehicle) {
        // All three fields come from the same selected vehicle, so the next screen sees a
        // consistent device.
        installation.ds4DeviceId = ds4Vehicle.deviceId
        installation.ds4MacAddress = ds4Vehicle.bluetoothAddress
        installation.ds4Name = ds4Vehicle.bluetoothName

        navigateTo(ConnectToDs4Fragment())
    }

    private fun showEmptyVehicleSelectionError() {
        context?.run {
            AlertDialog.Builder(this)
                    .setMessage(R.string.select_a_vehicle_first_error)
                    .setPositiveButton(android.R.string.ok) { dialog, _ ->
                        dialog.dismiss()
                    }
                    .create()
                    .show()
        }
    }
}
