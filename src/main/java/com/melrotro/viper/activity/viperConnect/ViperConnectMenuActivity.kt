/*
 * onStart loads the vehicle of deviceId and shows either the connect row or the disconnect row,
 * depending on its install type. The loaded vehicle stays in vehicle for the connect and
 * disconnect actions. Each server call runs on Schedulers.io and comes back on the main thread.
 * Each one is also registered with addSubscription and reports its errors through
 * LoadDataErrorAction. progressDialog holds at most one loading dialog. Two events mark global
 * settings as changed: a successful disconnect, and any result of the DS4 installation flow.
 */
package com.melrotro.viper.activity.viperConnect

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.view.View

import com.melrotro.viper.R
import com.melrotro.viper.activity.RequestCode
import com.melrotro.viper.api.ApiManager
import com.melrotro.viper.dependencies.component.ViperConnectInstallationComponent
import com.melrotro.viper.fragment.viperconnect.UsageDs4ModeSelectionFragment
import com.melrotro.viper.manager.VehicleManager
import com.melrotro.viper.model.ViperConnectInstallType
import com.melrotro.viper.model.ViperConnectUsage
import com.melrotro.viper.model.`object`.Vehicle
import com.melrotro.viper.navigation.Henson
import com.melrotro.viper.repository.preferences.GlobalSettingsChangedPreferenceRepository
import com.melrotro.viper.utils.AppUtils

import javax.inject.Inject

import kotlin.jvm.JvmField

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * The plug-in module's own menu, opened from the vehicle settings: test the module, connect it to
 * a Bluetooth vehicle (DS4), disconnect it from one, or clear its pairing credentials on the
 * cloud.
 */
class ViperConnectMenuActivity : ViperConnectBaseActivity() {

    @Inject
    lateinit var vehicleManager: VehicleManager

    @Inject
    lateinit var apiManager: ApiManager

    @Inject
    lateinit var globalSettingsChangedPreferenceRepository: GlobalSettingsChangedPreferenceRepository

    @JvmField
    var deviceId: String? = null

    /**
     * Null until the first load returns, which turns the connect and disconnect actions into
     * no-ops.
     */
    private var vehicle: Vehicle? = null
    private var progressDialog: ProgressDialog? = null

    override fun getContentView(): Int = R.layout.activity_viper_connect_menu

    override fun inject(viperConnectInstallationComponent: ViperConnectInstallationComponent) {
        viperConnectInstallationComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(findViewById(R.id.toolbar_default_viper))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    override fun onStart() {
        super.onStart()
        // Loading in onStart rather than onCreate refreshes the rows each time the screen comes
        // back, for example from the installation flow.
        loadVehicle()
    }

    private fun loadVehicle() {
        showProgressDialog()
        addSubscription(vehicleManager.getVehicle(deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    dismissProgressDialog()
                    showVehicle(it)
                }, LoadDataErrorAction<Vehicle>(this, true)))
    }

    private fun showVehicle(vehicle: Vehicle) {
        this.vehicle = vehicle
        // Example: a PAIRED vehicle shows only the disconnect row; any other install type,
        // STANDALONE included, shows only the connect row.
        val paired = vehicle.viperConnectInstallType == ViperConnectInstallType.PAIRED
        findViewById<View>(R.id.connectToADs4Container).visibility = if (paired) View.GONE else View.VISIBLE
        findViewById<View>(R.id.disconnectFromDs4Container).visibility = if (paired) View.VISIBLE else View.GONE
    }

    fun dismissProgressDialog() {
        // Does nothing when no dialog is showing. Nulling the field below keeps a later call from
        // dismissing the same dialog again.
        progressDialog?.dismiss()
        progressDialog = null
    }

    private fun showProgressDialog() {
        // Dismissing first leaves a single dialog when loads overlap, instead of an earlier one
        // that no field refers to any more.
        dismissProgressDialog()
        progressDialog = AppUtils.showGenericLoadingDialog(this)
    }

    fun testYourDeviceContainerClick() {
        // Unlike connect and disconnect, this needs no loaded vehicle; a null deviceId becomes an
        // empty id in the test screen.
        startActivity(Intent(this, ViperConnectDeviceTestActivity::class.java)
                .putExtra(ViperConnectDeviceTestActivity.EXTRA_DEVICE_ID, deviceId))
    }

    /**
     * Opens the installation at the choice between an existing and a new DS4.
     */
    fun connectToADs4ContainerClick() {
        val viperConnect = vehicle ?: return
        // The installation flow is offered only the account's unlinked Bluetooth devices, passed
        // as an array of their device ids.
        addSubscription(vehicleManager.getUnlinkedBluetoothDevices(viperConnect.accountId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ unlinked ->
                    startActivityForResult(Henson.with(this)
                            .gotoViperConnectInstallationActivity()
                            .viperConnectDeviceId(viperConnect.deviceId)
                            .usage(ViperConnectUsage.PAIRED_NEW_DS4)
                            .ds4UnlinkedDevices(unlinked.map { it.deviceId }.toTypedArray())
                            .isNewConnectionFromVehicleSettings(true)
                            .firstFragment(UsageDs4ModeSelectionFragment::class.java.name)
                            .build(), RequestCode.CONNECT_DS4_VIPER_CONNECT.ordinal)
                }, LoadDataErrorAction<List<Vehicle>>(this, false)))
    }

    /**
     * Makes the module stand-alone again: the Bluetooth vehicle becomes a vehicle of its own and
     * the cloud asset is updated.
     */
    fun disconnectFromDs4ContainerClick() {
        val viperConnect = vehicle ?: return
        AlertDialog.Builder(this)
                .setMessage(R.string.viper_connect_disconnect_from_ds4_confirmation)
                .setPositiveButton(R.string.yes) { dialog, _ ->
                    dialog.dismiss()
                    showProgressDialog()
                    // The changes go on the in-memory vehicle first, because updateVehicleOnServer
                    // sends this same object.
                    viperConnect.viperConnectInstallType = ViperConnectInstallType.STANDALONE
                    viperConnect.viperConnectPairedTo = null
                    // andThen starts the server update only once the unlink completes; a failure
                    // in either call skips the success block.
                    addSubscription(vehicleManager.unlinkBluetoothVehicleFromCellularVehicle(viperConnect)
                            .andThen(vehicleManager.updateVehicleOnServer(viperConnect))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({
                                dismissProgressDialog()
                                globalSettingsChangedPreferenceRepository.editSettingsChanged(true)
                                // Redraws from the changed object without reloading: STANDALONE is
                                // not PAIRED, so the connect row comes back.
                                showVehicle(viperConnect)
                            }, { LoadDataErrorAction<Any>(this, true).call(it) }))
                }
                .setNegativeButton(R.string.no) { dialog, _ -> dialog.dismiss() }
                .show()
    }

    fun clearPairingCredentialsContainerClick() {
        showProgressDialog()
        // Sends deviceId as it is; this action does not need the loaded vehicle.
        addSubscription(apiManager.bleUnbond(deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    dismissProgressDialog()
                    AlertDialog.Builder(this)
                            .setMessage(R.string.viper_connect_pairing_credentials_cleared)
                            .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
                            .show()
                }, { LoadDataErrorAction<Any>(this, true).call(it) }))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result code is not checked, so a cancelled installation also marks settings as
        // changed. The request code compared here is the same enum ordinal passed to
        // startActivityForResult.
        if (requestCode == RequestCode.CONNECT_DS4_VIPER_CONNECT.ordinal) {
            globalSettingsChangedPreferenceRepository.editSettingsChanged(true)
        }
    }

    override fun onDestroy() {
        // Dismissed before super.onDestroy so that no dialog stays attached to a destroyed
        // activity.
        dismissProgressDialog()
        super.onDestroy()
    }
}
