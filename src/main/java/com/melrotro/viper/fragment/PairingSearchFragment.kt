/*
 * Runs a screen that scans for nearby Bluetooth devices in pairing mode, lists them and pairs with
 * the one the user picks. Every scan starts from checkPreconditions, which is called on view
 * creation, on the Scan button and after returning from system screens, and the presenter answers
 * through updatePairingList, errorRetrievingPairingList or handlePairingDone. Scan and Next are
 * disabled while a scan runs. Scan comes back on with any result or error, while Next is enabled
 * only by a tap on a list row. The tapped device is held in selectedItem until Next hands it to
 * presenter.pairWith.
 */
package com.melrotro.viper.fragment

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.provider.Settings
import android.support.constraint.ConstraintLayout
import android.support.v4.content.ContextCompat
import android.support.v4.content.res.ResourcesCompat
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.melrotro.viper.R
import com.melrotro.viper.activity.RequestCode
import com.melrotro.viper.activity.vehicle.settings.bluetooth.BluetoothDialogHelper
import com.melrotro.viper.adapter.RecyclerViewListAdapter
import com.melrotro.viper.api.json.response.NgmmCommandStatus
import com.melrotro.viper.fragment.presenters.PairingSearchPresenter
import com.melrotro.viper.fragment.views.PairingSearchView
import com.melrotro.viper.navigation.Henson
import com.melrotro.viper.ngmm.NgmmDeviceDescriptor
import com.melrotro.viper.presentation.dialog.NgmmErrorHandler
import com.melrotro.viper.utils.isLocationDisabled
import com.melrotro.viper.utils.bluetooth.isPhoneBluetoothOff
import com.melrotro.viper.utils.image.setTintCompat
import com.polidea.rxandroidble.exceptions.BleScanException

import javax.inject.Inject

import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest

import timber.log.Timber

class PairingSearchFragment : BaseFragment(), PairingSearchView, FragmentInjectable {

  companion object {
    const val TAG_PAIRING_LIST = "pairingList"
  }

  @Inject
  lateinit var presenter: PairingSearchPresenter

  var unbinder: Unbinder? = null

  /**
   * Tinted check icon built once in onAttach and passed to every adapter; it stays null if
   * onAttach got no context.
   */
  private var selectedItemDrawable: Drawable? = null

  /**
   * Set only by handleItemSelection and never cleared, so it keeps the last tap across rescans;
   * Next stays disabled after a rescan until a new row is tapped.
   */
  private var selectedItem: NgmmDeviceDescriptor? = null

  @BindView(com.norlera.android.viper.R.id.toolbar_default_viper)
  lateinit var toolbar: Toolbar

  @BindView(com.norlera.android.viper.R.id.toolbar_title)
  lateinit var toolbarTitleTextView: TextView

  @BindView(R.id.scanButton)
  lateinit var scanButton: Button

  @BindView(com.norlera.android.viper.R.id.nextButton)
  lateinit var nextButton: Button

  @BindView(R.id.progressLayout)
  lateinit var progressLayout: ConstraintLayout

  override fun onAttach(context: Context?) {
    super.onAttach(context)

    // The tint needs a Context, so without one no drawable is built at all.
    context?.let {
      selectedItemDrawable = ResourcesCompat
          .getDrawable(resources, R.drawable.ic_check_smartstart_small, null)
          ?.apply { setTintCompat(it, R.color.accent_color) }
    }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                            savedInstanceState: Bundle?): View? {

    val view = inflater.inflate(R.layout.fragment_pairing_search, container, false)
    // The Unbinder is kept so onDestroyView can release the bound views.
    unbinder = ButterKnife.bind(this, view)
    return view
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Add a divider item decoration between each item
    val itemDecor = DividerItemDecoration(view.context, DividerItemDecoration.VERTICAL)
    val drawable = ContextCompat.getDrawable(view.context, R.drawable.bg_list_divider)
    drawable?.let { itemDecor.setDrawable(it) }

    this.view!!.findViewById<RecyclerView>(R.id.devicesListRecyclerView).layoutManager =
        LinearLayoutManager(view.context, LinearLayoutManager.VERTICAL, false)
    this.view!!
        .findViewById<RecyclerView>(R.id.devicesListRecyclerView)
        .addItemDecoration(itemDecor)
    // An empty adapter gives the list its layout and decoration before any scan result arrives.
    this.view!!.findViewById<RecyclerView>(R.id.devicesListRecyclerView).adapter =
        RecyclerViewListAdapter(emptyList(), R.layout.item_device_in_pairing,
            ::getTextFromDevice, ::handleItemSelection, selectedItemDrawable)

    // The presenter must be attached before checkPreconditions, which may start the search right
    // away.
    presenter.attachView(this)
    checkPreconditions()
    setupToolbar()
  }

  private fun checkPreconditions() {
    val c = context
    if(c != null) {
      // Checks run in a fixed order: location permission, then Bluetooth, then location services.
      // The first failure shows its prompt and stops, and no scan starts until all three pass on a
      // later call.
      if (!EasyPermissions.hasPermissions(c, Manifest.permission.ACCESS_FINE_LOCATION)) {
        requestLocationPermission()
      } else if (isPhoneBluetoothOff()) {
        showBluetoothDisabledError()
      } else if (c.isLocationDisabled()) {
        showEnableLocationServicesDialog()
      } else {
        presenter.searchBluetoothDevicesInPairingMode()
        showProgress()
        // hide the empty-list message in case it's displayed from a previous scan
        view!!.findViewById<TextView>(R.id.listState).visibility = View.GONE
        // Both buttons stay off until updatePairingList or errorRetrievingPairingList re-enables
        // Scan. Next waits for a fresh selection.
        scanButton.isEnabled = false
        nextButton.isEnabled = false
      }
    }
  }

  private fun setupToolbar() {
    toolbarTitleTextView.text = getString(R.string.ds4_search_title)
    toolbar.navigationIcon = ContextCompat.getDrawable(toolbar.context, R.drawable.ic_action_back_branded)
    toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
  }

  override fun onDestroyView() {
    presenter.detachView(false)
    unbinder?.unbind()
    super.onDestroyView()
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    // coming back from the location settings re-checks whatever the result code
    if (resultCode == Activity.RESULT_OK || requestCode == RequestCode.LOCATION.ordinal) {
      checkPreconditions()
    }
  }

  private fun showProgress() {
    progressLayout.visibility = View.VISIBLE
  }

  private fun hideProgress() {
    progressLayout.visibility = View.GONE
  }

  override fun updatePairingList(devicesInPairingMode: List<NgmmDeviceDescriptor>) {
    // An empty result shows the list-state message instead of a blank list.
    view!!.findViewById<TextView>(R.id.listState).visibility =
        if (devicesInPairingMode.isEmpty()) View.VISIBLE else View.GONE

    // A new adapter is built for each result list rather than the old one being updated.
    view!!.findViewById<RecyclerView>(R.id.devicesListRecyclerView).adapter =
        RecyclerViewListAdapter(devicesInPairingMode, R.layout.item_device_in_pairing,
            ::getTextFromDevice, ::handleItemSelection, selectedItemDrawable)
    hideProgress()
    scanButton.isEnabled = true
  }

  /**
   * Each row is labelled with the device's broadcastName.
   */
  private fun getTextFromDevice(item: NgmmDeviceDescriptor): String = item.broadcastName

  /**
   * The adapter calls this on a row tap, which is the only way Next becomes enabled.
   */
  private fun handleItemSelection(item: NgmmDeviceDescriptor) {
    nextButton.isEnabled = true
    selectedItem = item
  }

  override fun errorRetrievingPairingList(error: Throwable) {
    Timber.e(error,"Error fetching the list of devices in pairing mode!")
    hideProgress()
    scanButton.isEnabled = true
    // Scan failures are mapped onto the same prompts checkPreconditions uses, so a problem found
    // mid-scan gets the same handling as one found before it. Any other reason, or any non-BLE
    // error, gets the generic dialog.
    if (error is BleScanException) {
      when (error.reason) {
        BleScanException.BLUETOOTH_DISABLED -> showBluetoothDisabledError()
        BleScanException.BLUETOOTH_NOT_AVAILABLE -> showBluetoothNotAvailableError()
        BleScanException.LOCATION_PERMISSION_MISSING -> requestLocationPermission()
        BleScanException.LOCATION_SERVICES_DISABLED -> showEnableLocationServicesDialog()
        else -> showUnknownErrorDialog()
      }
    } else {
      showUnknownErrorDialog()
    }
  }

  private fun showBluetoothDisabledError() {
    // The dialog uses the TURN_BLUETOOTH_ON request code, so a RESULT_OK reply reaches
    // onActivityResult and re-runs the checks.
    BluetoothDialogHelper
        .getBluetoothDisabledDialog(this, RequestCode.TURN_BLUETOOTH_ON.ordinal)
        .show()
  }

  private fun showBluetoothNotAvailableError() {
    // Even when Bluetooth is reported unavailable, the dialog's button still asks the system to
    // enable it, using the same request code as the disabled case.
    activity?.let { activity ->
      BluetoothDialogHelper.showBluetoothNotAvailableDialog(activity,
          R.string.bluetooth_not_available_message,
          DialogInterface.OnClickListener { dialog, which ->
            startActivityForResult(
                Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE),
                RequestCode.TURN_BLUETOOTH_ON.ordinal)
            dialog.dismiss()
          })
    }
  }

  private fun showUnknownErrorDialog() {
    activity?.let { activity ->
      BluetoothDialogHelper.showUnknownErrorDialog(activity,
          R.string.alert_error_message_unknown_error,
          DialogInterface.OnClickListener { dialog, which -> dialog.dismiss() })
    }
  }

  /**
   * Both permissions are requested together under the TURN_BLUETOOTH_ON code, with a rationale and
   * OK/Cancel buttons passed to EasyPermissions.
   */
  private fun requestLocationPermission() {
    val perms = arrayOf(
        Manifest.permission.BLUETOOTH,
        Manifest.permission.ACCESS_FINE_LOCATION
    )
    EasyPermissions.requestPermissions(
        PermissionRequest.Builder(this, RequestCode.TURN_BLUETOOTH_ON.ordinal, *perms)
            .setRationale(R.string.bluetooth_permission_rationale)
            .setPositiveButtonText(R.string.ok)
            .setNegativeButtonText(R.string.cancel)
            .build())
  }

  private fun showEnableLocationServicesDialog() {
    // Without an attached activity no dialog is shown and nothing else happens.
    val activity = activity ?: return
    val builder = AlertDialog.Builder(activity)
    builder
        .setMessage(R.string.ble_pairing_search_rational)
        .setCancelable(false)
        .setPositiveButton(R.string.yes) { dialog, which ->
          val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
          // Returning from location settings arrives with the LOCATION code, which re-runs the
          // checks whatever the result.
          startActivityForResult(intent, RequestCode.LOCATION.ordinal)
          dialog.dismiss()
        }
        .setNegativeButton(R.string.no) { dialog, which ->
          dialog.dismiss()
          // Refusing to enable location leaves the screen, since scanning cannot go ahead.
          this@PairingSearchFragment.activity?.onBackPressed()
        }
        .show()
  }

  /**
   * Hides the progress shown by handleNextClick. On success the flow goes on to adding a new
   * vehicle.
   */
  override fun handlePairingDone(success: Boolean) {
    hideProgress()
    if (success) {
      activity?.let { activity ->
        startActivity(
            Henson.with(activity)
                .gotoAddBluetoothVehicleActivity()
                .isAddingNewNgmmVehicle(true)
                .build())
      }
    } else {
      // A failed pairing is reported with the PAIRING_FAILED status through the shared error
      // handler.
      NgmmErrorHandler.show(activity, NgmmCommandStatus.PAIRING_FAILED, null, null,
          RequestCode.TURN_BLUETOOTH_ON.ordinal)
    }
  }

  @OnClick(R.id.scanButton)
  fun handleScanClick() {
    // Re-running the checks means a rescan also re-prompts for anything that was turned off since
    // the last scan.
    checkPreconditions()
  }

  @OnClick(com.norlera.android.viper.R.id.nextButton)
  fun handleNextClick() {
    showProgress()
    // Pairs with the last tapped device. The outcome comes back through handlePairingDone.
    selectedItem?.let { presenter.pairWith(it) }
  }

}
