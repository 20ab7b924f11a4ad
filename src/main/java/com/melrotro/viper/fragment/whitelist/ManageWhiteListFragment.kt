/*
 * Shows the trusted-device whitelist of one vehicle's Bluetooth unit and lets the user rename an
 * entry, make it primary, or delete it from a per-row popup menu. The vehicle id comes from the
 * fragment arguments. onViewCreated leads through loadData and loadVehicle to handleVehicleLoaded,
 * which stores the vehicle and its Bluetooth address and then starts loadWhiteList. Every command
 * to the unit passes macAddress, and every successful command returns a fresh TrustedDevices list
 * that setTrustedDevices puts into the adapter. Deleting the row for the current phone removes or
 * unlinks the whole vehicle and then navigates away.
 */
package com.melrotro.viper.fragment.whitelist

import android.content.Intent
import android.os.Bundle
import android.support.annotation.StringRes
import android.support.v7.app.AlertDialog
import android.support.v7.widget.PopupMenu
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import co.renrorio.directardware.ngmm.whitelist.TrustedDevice
import co.renrorio.directardware.ngmm.whitelist.TrustedDevices
import com.melrotro.viper.R
import com.melrotro.viper.fragment.FragmentInjectable
import com.melrotro.viper.interactor.subscriber.DefaultCompletableSubscriber
import com.melrotro.viper.interactor.usecase.vehicle.RemoveOrUnlinkVehicleUseCase
import com.melrotro.viper.manager.NgmmCommandManager
import com.melrotro.viper.manager.SessionManager
import com.melrotro.viper.manager.VehicleManager
import com.melrotro.viper.model.`object`.Vehicle
import com.melrotro.viper.model.store.VehicleStore
import com.melrotro.viper.navigation.Henson
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import timber.log.Timber
import javax.inject.Inject

class ManageWhiteListFragment : BaseWhiteListFragment(), FragmentInjectable {

    @Inject lateinit var ngmmCommandManager: NgmmCommandManager
    @Inject lateinit var removeOrUnlinkVehicleUseCase: RemoveOrUnlinkVehicleUseCase
    @Inject lateinit var sessionManager: SessionManager
    @Inject lateinit var vehicleManager: VehicleManager

    /**
     * Stays null until handleVehicleLoaded runs; removeSelf and removeOnlyVehicle do nothing while
     * it is null.
     */
    private var vehicle: Vehicle? = null
    /**
     * The rename, make-primary, delete and range-check commands all read this, so they must not
     * run before handleVehicleLoaded has assigned it.
     */
    private lateinit var macAddress: String

    override fun getToolbarTitleText(): String = getString(R.string.device_management)

    /**
     * Builds a new popup for each tap and inflates the full menu, then removes the items that do
     * not apply to this device. The click listener returns true for every item, so each click
     * counts as consumed.
     */
    override val actionDelegate: (View, TrustedDevice) -> Unit = {view, device ->
        val popupMenu = PopupMenu(view.context, view)
        popupMenu.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.authorized_device_overflow_delete -> {
                    // showDeleteConfirmationDialog can return null, and in that case nothing is
                    // shown.
                    val dialog = showDeleteConfirmationDialog(device)
                    dialog?.show()
                }
                R.id.authorized_device_overflow_edit -> showRenameDialog(device)
                R.id.authorized_device_overflow_make_primary -> setDeviceAsPrimary(device)
            }
            true
        }
        popupMenu.inflate(R.menu.authorized_device_overflow_menu)
        if (device.isPrimary) {
            // A device that is already primary gets no make-primary entry.
            popupMenu.menu.removeItem(R.id.authorized_device_overflow_make_primary)
        }
        if (!TrustedDevice.isNamePrefixValid(device.name)) {
            // The rename entry is hidden when the device's current name fails the same prefix
            // check that renameDevice applies to new names.
            popupMenu.menu.removeItem(R.id.authorized_device_overflow_edit)
        }
        if (!device.isDeletable(phoneId)) {
            // Delete is offered only when the device reports itself deletable for this phone's
            // phoneId.
            popupMenu.menu.removeItem(R.id.authorized_device_overflow_delete)
        }
        popupMenu.show()
    }

    private fun loadData() {
        // If there are no arguments at all, nothing loads and the activity stays open. Only a
        // bundle without the id finishes it.
        arguments?.let { arguments ->
            arguments.getString(EXTRA_VEHICLE_DEVICE_ID, null)?.let {
                loadVehicle(it)
            } ?: run {
                handleDeviceIdNotAvailable()
            }
        }
    }

    private fun handleDeviceIdNotAvailable() {
        Timber.e("The device could not be loaded because the device id is missing")
        activity?.finish()
    }

    /**
     * Hides the title and the button before loading, so only the list area is used while data
     * arrives.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        hideTitle()
        setButtonVisibility(View.GONE)
        loadData()
    }

    private fun loadVehicle(vehicleDeviceId: String) {
        showProgress()
        // The vehicle is fetched on the io scheduler and delivered on the main thread. The
        // subscription is registered through addSubscription.
        vehicleManager.getVehicle(vehicleDeviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .also { addSubscription(it.subscribe(this::handleVehicleLoaded, this::handleErrorLoadingVehicle)) }
    }

    private fun handleVehicleLoaded(vehicle: Vehicle) {
        this.vehicle = vehicle
        // Assigned before loadWhiteList, which reads it at once. The progress shown by loadVehicle
        // stays up until the list or an error arrives.
        macAddress = vehicle.bluetoothAddress
        loadWhiteList()
    }

    private fun handleErrorLoadingVehicle(error: Throwable) {
        hideProgress()
        Timber.e(error, "Error loading vehicle")
        showErrorDialog(R.string.error_reading_white_list_message)
    }

    private fun loadWhiteList() {
        // Runs on the io scheduler. On success setTrustedDevices hides the progress, and on
        // failure errorLoadingWhiteList does.
        ngmmCommandManager.getTrustedDevices(macAddress)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .also { addSubscription(it.subscribe(this::setTrustedDevices, this::errorLoadingWhiteList)) }
    }

    private fun errorLoadingWhiteList(throwable: Throwable) {
        hideProgress()
        Timber.e(throwable, "Could not load white list")
        showErrorDialog(R.string.error_reading_white_list_message)
    }

    override fun generateItem(device: TrustedDevice): TrustedDeviceItem {
        return object : TrustedDeviceItem {
            override val trustedDevice = device
            /**
             * These getters are evaluated on every read, not fixed when the item is made. For
             * example, a primary device that is neither renamable nor deletable gets a disabled
             * action, while any non-primary device keeps it enabled.
             */
            override val isActionEnabled get() = !device.isPrimary || device.isRenamable() || device.isDeletable(phoneId)
            override val isCurrentPhone get() = this@ManageWhiteListFragment.isCurrentPhone(device)
        }
    }

    override fun getItemLayout(): Int {
        return R.layout.item_manage_white_list
    }

    /**
     * Does nothing if the fragment is no longer attached to an activity. The edit field starts
     * with the device's displayName.
     */
    private fun showRenameDialog(device: TrustedDevice) {
        val activity = activity
        if (activity != null) {
            val deviceName = device.displayName
            val dialogView = View.inflate(activity, R.layout.dialog_rename_authorized_device, null)
            val deviceNameView = dialogView.findViewById<EditText>(R.id.dialog_rename_device_name)
            val deviceTextNameView = dialogView.findViewById<TextView>(R.id.dialog_rename_title)
            deviceTextNameView.text = getString(R.string.rename_device)
            deviceNameView.setText(deviceName)

            val dialog = AlertDialog.Builder(activity)
                    .setView(dialogView)
                    .setPositiveButton(getString(R.string.ok)) { innerDialog, _ ->
                        val newDS4Name = deviceNameView.text.toString()
                        renameDevice(device, newDS4Name)
                        innerDialog.dismiss()
                    }
                    .setNegativeButton(getString(R.string.cancel)) { innerDialog, _ ->
                        innerDialog.dismiss()
                    }
                    .create()

            // Hiding the keyboard in the dismiss listener covers both buttons. Taps outside cannot
            // close the dialog.
            dialog.setOnDismissListener { hideKeyboard(dialog) }
            dialog.setCanceledOnTouchOutside(false)
            dialog.show()

            // Focus is requested after show, and the window is set to keep the soft keyboard
            // visible.
            showKeyboard(dialog, deviceNameView)
        }
    }

    private fun renameDevice(device: TrustedDevice, newName: String) {
        Timber.i("Updating phone [%d] to new name of [%s].", device.index, newName)
        // Validation runs in order: the empty check first, then the prefix check. An empty name
        // therefore shows only the empty-string error and never reaches the prefix check. No
        // command is sent unless both checks pass.
        if (newName.isEmpty()) {
            showErrorDialog(R.string.error_renaming_ds4_empty_string)
        } else if (!TrustedDevice.isNamePrefixValid(newName)) {
            showErrorDialog(R.string.bluetooth_device_name_restricted)
        } else {
            showProgress(R.string.renaming_device)
            // On success the whole returned list replaces the adapter, so the renamed row updates
            // without a separate reload.
            ngmmCommandManager.renameTrustedDevice(macAddress, device, newName)
                    .observeOn(AndroidSchedulers.mainThread())
                    .also { addSubscription(it.subscribe(this::setTrustedDevices, this::handleErrorRenamingDevice)) }
        }
    }

    private fun handleErrorRenamingDevice(error: Throwable) {
        hideProgress()
        Timber.e(error, "Error renaming white list device name")
        showErrorDialog(R.string.error_renaming_ds4)
    }

    override fun deleteDevice(device: TrustedDevice) {
        Timber.d("Deleting phone id [%d].", device.index)
        showProgress(R.string.deleting_device)
        // Removing the current phone takes the vehicle-level path with a range check. Any other
        // phone is deleted from the whitelist directly. The progress shown here is hidden by
        // whichever path finishes.
        if (isCurrentPhone(device)) {
            removeSelf()
        } else {
            removePhoneFromDs4(device)
        }
    }

    private fun showErrorDialog(@StringRes message: Int) {
        // Shows no dialog when the fragment is detached.
        activity?.let {
            AlertDialog.Builder(it)
                    .setTitle(R.string.error)
                    .setMessage(message)
                    .setPositiveButton(R.string.error_dismiss_ok) { dialog, _ ->
                        dialog.dismiss()
                    }
                    .create()
                    .show()
        }
    }

    /**
     * This is the shared success handler for loading, renaming, making a device primary and
     * deleting. It always hides the progress before it replaces the list.
     */
    private fun setTrustedDevices(trustedDevices: TrustedDevices) {
        hideProgress()
        setAdapter(trustedDevices.list)
    }

    private fun showKeyboard(dialog: AlertDialog, newNameEditText: EditText) {
        newNameEditText.requestFocus()
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
    }

    private fun hideKeyboard(dialog: AlertDialog) {
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
    }

    /**
     * On success setTrustedDevices shows the returned list. On failure
     * handleSetDeviceAsPrimaryError hides the progress and shows an error dialog.
     */
    private fun setDeviceAsPrimary(device: TrustedDevice) {
        showProgress()
        ngmmCommandManager.makeTrustedDevicePrimary(macAddress, device)
                .observeOn(AndroidSchedulers.mainThread())
                .also { addSubscription(it.subscribe(this::setTrustedDevices, this::handleSetDeviceAsPrimaryError)) }
    }

    private fun handleSetDeviceAsPrimaryError(error: Throwable) {
        hideProgress()
        Timber.e(error, "Device could not be set as primary in the white list")
        showErrorDialog(R.string.error_setting_as_primary_white_list)
    }

    private fun removeSelf() {
        vehicle?.let {
            // The use case runs only when the unit is in range. Otherwise the progress is hidden
            // and the user is asked whether to remove the vehicle anyway.
            checkIfDS4IsInRange { ds4IsInRange ->
                if (ds4IsInRange) {
                    val observer = object : DefaultCompletableSubscriber() {
                        override fun onCompleted() {
                            handleVehicleDeleted()
                        }

                        override fun onError(e: Throwable?) {
                            handleSelfError(e)
                        }
                    }
                    // prepare is called here with only the vehicle. removeOnlyVehicle passes an
                    // extra true instead.
                    removeOrUnlinkVehicleUseCase.prepare(it).execute(observer)
                } else {
                    hideProgress()
                    showDeviceNotInRangeForRemovalDialog()
                }
            }
        }
    }

    private fun handleVehicleDeleted() {
        hideProgress()
        activity?.let {
            // An unlinked vehicle leaves to the dashboard, or to registration when no vehicles remain
            if (vehicle?.isBluetoothVehicleLinked == false) {
                if (VehicleStore.getDevicesAll(sessionManager.lastUserLoggedInAccountId).isEmpty()) {
                    startActivity(Henson.with(it).gotoRegistrationCompleteActivity().build().addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
                } else {
                    startActivity(Henson.with(it).gotoDashboardActivity().build().addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
                }
            } else {
                // A vehicle that is still linked returns to its own settings screen. The vehicle's
                // deviceId is passed to that screen.
                startActivity(Henson.with(it).gotoVehicleSettingsActivity().deviceId(vehicle?.deviceId).build().addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
            }
        }
    }

    private fun handleSelfError(error: Throwable?) {
        Timber.e(error, "Could not remove current phone from DS4")
        hideProgress()
        showErrorDialog(R.string.error_removing_current_phone_from_ds4)
    }

    private fun showDeviceNotInRangeForRemovalDialog() {
        activity?.let {
            AlertDialog.Builder(it)
                    .setMessage(R.string.bluetooth_not_available_for_removal)
                    .setPositiveButton(R.string.yes) { dialog, _ ->
                        dialog.dismiss()
                        // Dismisses the dialog first, then starts the removal, which shows its own
                        // progress.
                        removeOnlyVehicle()
                    }
                    .setNegativeButton(R.string.no) { dialog, _ ->
                        dialog.dismiss()
                    }.create().show()
        }
    }

    private fun removeOnlyVehicle() {
        showProgress()
        vehicle?.let {
            val observer = object : DefaultCompletableSubscriber() {
                override fun onCompleted() {
                    handleVehicleDeleted()
                }

                override fun onError(e: Throwable?) {
                    handleVehicleDeleteError(e)
                }
            }
            // This shares handleVehicleDeleted with removeSelf, so both removal paths lead to the
            // same navigation after success.
            removeOrUnlinkVehicleUseCase.prepare(it, true).execute(observer)
        }
    }

    private fun handleVehicleDeleteError(error: Throwable?) {
        Timber.e(error, "Could not remove vehicle only from local DB")
        hideProgress()
        showErrorDialog(R.string.error_removing_current_vehicle_white_list)
    }

    private fun removePhoneFromDs4(device: TrustedDevice) {
        // On success the list comes back without the deleted phone and replaces the adapter.
        ngmmCommandManager.deleteTrustedDevice(macAddress, device)
                .observeOn(AndroidSchedulers.mainThread())
                .also { addSubscription(it.subscribe(this::setTrustedDevices, this::handleRemovePhoneFromDs4Error)) }
    }

    private fun handleRemovePhoneFromDs4Error(error: Throwable) {
        hideProgress()
        Timber.e(error, "Error deleting device from white list")
        showErrorDialog(R.string.error_deleting_ds4)
    }

    private fun checkIfDS4IsInRange(nextCall: (Boolean) -> Unit) {
        // nextCall receives the in-range answer on the main thread.
        ngmmCommandManager.isSecureDeviceInRange(macAddress)
                .observeOn(AndroidSchedulers.mainThread())
                .also { addSubscription(it.subscribe(nextCall, this::handleErrorCheckingDS4IsInRange)) }
    }

    /**
     * A failed range check is handled like "not in range": the user gets the same offer to remove
     * the vehicle without reaching the unit.
     */
    private fun handleErrorCheckingDS4IsInRange(error: Throwable) {
        Timber.e(error, "Error checking if DS4 is in range")
        hideProgress()
        showDeviceNotInRangeForRemovalDialog()
    }

    companion object {
        private const val EXTRA_VEHICLE_DEVICE_ID = "vehicleDeviceId"

        /**
         * Stores the id under the same key that loadData reads, so fragments made through this
         * factory always get past the missing-id check.
         */
        fun newInstance(vehicleDeviceId: String): ManageWhiteListFragment {
            val fragment = ManageWhiteListFragment()
            fragment.arguments = Bundle().apply {
                putString(EXTRA_VEHICLE_DEVICE_ID, vehicleDeviceId)
            }
            return fragment
        }
    }
}
