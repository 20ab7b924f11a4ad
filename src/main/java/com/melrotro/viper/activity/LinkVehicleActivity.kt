/*
 * Lets the user pick a vehicle from a list to link with the vehicle named by deviceId. On the
 * new-install path it instead checks bluetooth and range for the pick before opening an
 * installation screen. onCreate sets up the views and asks the presenter for the vehicle.
 * showVehicle stores it and requests the unlinked vehicles, which showUnlinkedVehicles filters
 * into the list adapter. The link button disables itself and shows progress, and the link and
 * range callbacks and the bluetooth error branches turn it back on.
 */
package com.melrotro.viper.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.support.annotation.Nullable
import android.support.annotation.StringRes
import android.support.v4.content.ContextCompat
import android.support.v7.app.AlertDialog
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.TextView

import butterknife.BindView
import butterknife.OnClick

import com.melrotro.viper.R
import com.melrotro.viper.activity.vehicle.settings.bluetooth.BluetoothDialogHelper
import com.melrotro.viper.adapter.UnlinkedVehicleAdapter
import com.melrotro.viper.bluetooth.helper.BluetoothStatusHelper
import com.melrotro.viper.fragment.viperconnect.Ds4ConfirmationFragment
import com.melrotro.viper.manager.BluetoothStatus
import com.melrotro.viper.manager.GlobalBluetoothManager
import com.melrotro.viper.model.ViperConnectUsage
import com.melrotro.viper.model.`object`.Vehicle
import com.melrotro.viper.mvp.BaseActivity
import com.melrotro.viper.navigation.Henson
import com.melrotro.viper.screen.linkage.LinkVehiclePresenter
import com.melrotro.viper.screen.linkage.LinkVehicleView
import com.melrotro.viper.service.UpdateDCSServer

import javax.inject.Inject

import kotlin.jvm.JvmField

import kotlinx.android.synthetic.main.activity_link_vehicle.*

import timber.log.Timber

class LinkVehicleActivity : BaseActivity<LinkVehicleView, LinkVehiclePresenter>(), LinkVehicleView, InjectableActivity {

    @Inject
    lateinit var linkVehiclePresenter: LinkVehiclePresenter

    @Inject
    lateinit var bluetoothStatusHelper: BluetoothStatusHelper

    @Inject
    lateinit var globalBluetoothManager: GlobalBluetoothManager

    /**
     * Required extra: the injector throws when it is absent, and reading it before assignment
     * throws UninitializedPropertyAccessException.
     */
    lateinit var deviceId: String

    /**
     * On a successful link, true sends the user to the dashboard in a cleared task; false returns
     * the cellular deviceId as this activity's result.
     */
    @Nullable
    @JvmField
    var newVehicle: Boolean = false

    /**
     * Selects the viper_connect strings for the toolbar title and list explanation, and the next
     * label for the button.
     */
    @Nullable
    @JvmField
    var isViperConnect = false

    /**
     * When true, a selected vehicle goes through the bluetooth status and range check instead of
     * being linked directly.
     */
    @Nullable
    @JvmField
    var isViperConnectNewInstall = false

    /**
     * Null or blank keeps every unlinked vehicle in the list.
     */
    @Nullable
    @JvmField
    var ds4NameFilter: String? = ""

    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar

    /**
     * Set only in showVehicle, and read by the linking paths, setupListTitle and
     * showNoUnlinkedVehicles, so these rely on that callback having run.
     */
    private lateinit var vehicle: Vehicle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupToolBar()
        setupBluetoothVehicleList()
        setupButton()

        // Everything after this starts from the presenter's showVehicle callback.
        presenter.getVehicle(deviceId)
    }

    private fun setupToolBar() {
        toolbar.findViewById<TextView>(R.id.toolbar_title).text = getString(if (isViperConnect)
            R.string.viper_connect_link_title else R.string.link_vehicle)

        toolbar.setNavigationIcon(R.drawable.ic_action_back_branded)

        toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    private fun setupBluetoothVehicleList() {
        val layoutManager = LinearLayoutManager(this)
        val mDividerItemDecoration = DividerItemDecoration(list.context,
                layoutManager.orientation)
        // The !! turns a missing drawable into a NullPointerException during onCreate.
        mDividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.bg_list_divider)!!)
        list.layoutManager = layoutManager
        list.addItemDecoration(mDividerItemDecoration)
        list.setHasFixedSize(true)
    }

    override fun getContentView(): Int {
        return R.layout.activity_link_vehicle
    }

    private fun setupButton() {
        progress.indeterminateDrawable.setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY)

        if(isViperConnect) {
            linkVehicle.text = getString(R.string.next)
        }
    }

    @Suppress("UNUSED")
    @OnClick(R.id.linkVehicle)
    fun linkVehicles() {
        // Returns early until showUnlinkedVehicles has set an adapter, which never happens if the
        // filtered list was empty.
        val adapter = list.adapter as? UnlinkedVehicleAdapter ?: return

        val bluetoothVehicle = adapter.selectedVehicle

        if(bluetoothVehicle != null) {
            // Disabled before either path, so another tap cannot start a second request while one
            // is pending.
            disableLinkButtonAndShowProgress()

            if(isViperConnectNewInstall) {
                // The opened vehicle is the one passed in as viperConnect.
                checkBluetoothAndGoToConfirmationActivity(vehicle, bluetoothVehicle)
            } else {
                linkVehicles(bluetoothVehicle)
            }
        } else {
            showEmptyVehicleSelectionError()
        }
    }

    private fun checkBluetoothAndGoToConfirmationActivity(viperConnect: Vehicle, bluetoothVehicle: Vehicle) {
        // Only the fall-through branch clears this, because only it hands off to the presenter,
        // whose range callbacks re-enable the button.
        var hasError = true

        when(bluetoothStatusHelper.getBluetoothStatus(this, bluetoothVehicle)) {
            // The request code is the enum's ordinal, and onActivityResult compares against the
            // same ordinal to retry after bluetooth is switched on.
            BluetoothStatus.PHONE_BLUETOOTH_DISABLED -> BluetoothDialogHelper.getBluetoothDisabledDialog(this, RequestCode.TURN_BLUETOOTH_ON.ordinal).show()
            BluetoothStatus.APP_BLUETOOTH_DISABLED -> showAppBluetoothDisabledDialog()
            BluetoothStatus.VEHICLE_BLUETOOTH_DISABLED -> showBluetoothErrorDialog(R.string.vehicle_bluetooth_disabled_error)
            else -> {
                hasError = false
                presenter.checkVehicleIsInRange(viperConnect, bluetoothVehicle)
            }
        }

        if(hasError) {
            enableLinkButtonAndHideProgress()
        }
    }

    private fun showAppBluetoothDisabledDialog() {
        val dlg = BluetoothDialogHelper.getAppBluetoothDisabledDialog(this, globalBluetoothManager)

        // Reruns the whole click handler, with the current selection, only if app bluetooth ended
        // up enabled when the dialog closed.
        dlg.setOnDismissListener {
            if(globalBluetoothManager.isAppBluetoothEnabled) {
                linkVehicles()
            }
        }

        // Back and outside taps cannot close it, so the retry check follows the dialog's own
        // controls.
        dlg.setCancelable(false)
        dlg.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any other request or result code is ignored, so a refused bluetooth prompt leaves the
        // re-enabled button for the user to tap again.
        if (resultCode == RESULT_OK && requestCode == RequestCode.TURN_BLUETOOTH_ON.ordinal) {
            linkVehicles()
        }
    }

    private fun showBluetoothErrorDialog(@StringRes message: Int) {
        AlertDialog.Builder(this)
                .setTitle(R.string.bluetooth_error_dialog_title)
                .setMessage(message)
                .setPositiveButton(R.string.error_dismiss_ok) { dialog, _ ->
                    dialog.dismiss()
                }
                .create()
                .show()
    }

    private fun linkVehicles(vehicleToLink: Vehicle) {
        // The argument order follows the opened vehicle's type: if it is bluetooth-only, the
        // selected vehicle goes first to the cellular-with-bluetooth call; otherwise the opened
        // vehicle goes first to the bluetooth-with-cellular call.
        if(vehicle.isBluetoothVehicleOnly) {
            linkVehiclePresenter.linkCellularVehicleWithBluetoothVehicle(vehicleToLink, vehicle)
        } else {
            linkVehiclePresenter.linkBluetoothVehicleWithCellularVehicle(vehicle, vehicleToLink)
        }
    }

    private fun showEmptyVehicleSelectionError() {
        AlertDialog.Builder(this)
                .setMessage(R.string.select_a_vehicle_first_error)
                .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
                .create()
                .show()
    }

    /**
     * Returns the injected field, so injection has to be done before the base class asks for the
     * presenter.
     */
    override fun createPresenter(): LinkVehiclePresenter = linkVehiclePresenter

    override fun showVehicle(vehicle: Vehicle) {
        this.vehicle = vehicle
        setupListTitle()

        linkVehiclePresenter.getUnlinkedVehiclesForVehicle(this.vehicle)
    }

    private fun setupListTitle() {
        // isViperConnect takes precedence; only otherwise does the opened vehicle's type pick
        // between the cellular and bluetooth titles.
        val listTitle =
                if(isViperConnect) {
                    R.string.link_viper_connect_footer
                } else {
                    if (vehicle.isBluetoothVehicleOnly) {
                        R.string.link_to_existing_cellular_vehicle_title
                    } else {
                        R.string.link_to_existing_bluetooth_vehicle_title
                    }
                }

        linkExplanation.text = getString(listTitle)
    }

    override fun showUnlinkedVehicles(vehicles: List<Vehicle>) {
        // Without a name filter every vehicle is kept; otherwise only the one whose bluetooth name matches
        val finalList = vehicles.filter {
            // The match ignores case by upper-casing both names, so a filter "abc" keeps a vehicle
            // named "ABC", and every matching vehicle stays.
            ds4NameFilter.isNullOrBlank()
                    || ds4NameFilter?.toUpperCase() == it.bluetoothName.toUpperCase()
        }

        // When empty, any earlier adapter stays in place; with none, the link button does nothing.
        if (finalList.isEmpty()) {
            showNoUnlinkedVehicles()
        } else {
            list.adapter = UnlinkedVehicleAdapter(this, finalList)
        }
    }

    private fun showNoUnlinkedVehicles() {
        // No button is set, so the dialog closes only by back or an outside tap.
        AlertDialog.Builder(this)
                .setMessage(if (vehicle.isBluetoothVehicleOnly)
                    R.string.no_unlinked_bt_device
                else
                    R.string.no_unlinked_cellular_device)
                .create()
                .show()
    }

    override fun showError(error: Throwable) {
        Timber.e(error, "Error while retrieving the list of unlinked BT devices")
        AlertDialog.Builder(this)
                .setMessage(R.string.an_unknown_error_has_occurred)
                .setPositiveButton(R.string.error_dismiss_ok) { dialog, _ -> dialog.dismiss() }
                .create()
                .show()
    }

    override fun showVehiclesLinked(cellularVehicle: Vehicle, bluetoothVehicle: Vehicle) {
        Timber.d("LNK :: Linking cellular device: [ ${cellularVehicle.deviceId} ] with bluetooth device: [ ${bluetoothVehicle.deviceId} ]")

        enableLinkButtonAndHideProgress()
        // Called before the dialog appears, so it runs even if the user never presses OK.
        UpdateDCSServer.addRequestIntent(this, bluetoothVehicle.bluetoothName)

        AlertDialog.Builder(this)
                .setMessage(R.string.cellular_and_bluetooth_vehicles_linked)
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    if(newVehicle) {
                        goToDashboard()
                    }
                    else {
                        setResult(cellularVehicle.deviceId)
                    }
                }
                .create()
                .show()
    }

    override fun showErrorLinkingVehicles() {
        enableLinkButtonAndHideProgress()

        AlertDialog.Builder(this)
                .setMessage(R.string.could_not_link_vehicles)
                .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
                .create()
                .show()
    }

    private fun disableLinkButtonAndShowProgress() {
        linkVehicle.isEnabled = false
        progress.visibility = View.VISIBLE
    }

    private fun enableLinkButtonAndHideProgress() {
        linkVehicle.isEnabled = true
        progress.visibility = View.GONE
    }

    private fun goToDashboard() {
        // NEW_TASK with CLEAR_TASK removes every activity in the current task, this one included,
        // before the dashboard starts.
        startActivity(Henson.with(this)
                .gotoDashboardActivity()
                .build()
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
    }

    private fun setResult(cellularDeviceId: String) {
        val resultIntent = Intent()
        // The cellular deviceId goes back under EXTRA_RETURN_RESULT, and finish delivers it to the
        // caller.
        resultIntent.putExtra(Intent.EXTRA_RETURN_RESULT, cellularDeviceId)
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    override fun showBluetoothRangeValidation(viperConnect: Vehicle,
                                              bluetoothVehicle: Vehicle,
                                              inRange: Boolean) {
        // Re-enabled before any navigation, so the button works again if the user comes back to
        // this screen.
        enableLinkButtonAndHideProgress()

        if(inRange) {
            // Passes both device ids and the PAIRED_EXISTING_DS4 usage, and names
            // Ds4ConfirmationFragment by class name as the first fragment to show.
            startActivity(Henson.with(this)
                    .gotoViperConnectInstallationActivity()
                    .viperConnectDeviceId(viperConnect.deviceId)
                    .ds4DeviceId(bluetoothVehicle.deviceId)
                    .usage(ViperConnectUsage.PAIRED_EXISTING_DS4)
                    .firstFragment(Ds4ConfirmationFragment::class.java.name)
                    .build())
        } else {
            // Out of range only shows a message; the selection stays, so the user can tap the
            // button again.
            AlertDialog.Builder(this)
                    .setMessage(R.string.bluetooth_disconnected_error)
                    .setPositiveButton(R.string.error_dismiss_ok) { dialog, _ -> dialog.dismiss() }
                    .create()
                    .show()
        }
    }

    override fun showBluetoothRangeValidationError(error: Throwable) {
        // A failed range check re-enables the button the same way a completed one does.
        enableLinkButtonAndHideProgress()

        AlertDialog.Builder(this)
                .setMessage(R.string.bluetooth_range_check_error)
                .setPositiveButton(R.string.error_dismiss_ok) { dialog, _ -> dialog.dismiss() }
                .create()
                .show()
    }
}
