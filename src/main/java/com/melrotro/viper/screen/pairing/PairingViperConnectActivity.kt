/*
 * Drives the pairing walkthrough, where a Next button steps through four pages and, on the last
 * one, confirms the link between the two vehicles. On creation it asks the presenter for both
 * vehicles, which yields the pairing name and the DS4's Bluetooth MAC address. Reaching the last
 * page asks the presenter for trusted devices and relays the outcome to the fourth fragment, which
 * registers itself as listener. Confirming disables Next until linking fails or the confirmation
 * screen returns OK, which re-reads the trusted devices.
 */
package com.melrotro.viper.screen.pairing

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.annotation.StringRes
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.support.v7.app.AlertDialog
import android.support.v7.widget.Toolbar
import android.widget.Button

import butterknife.BindView

import co.renrorio.directardware.ngmm.whitelist.TrustedDevices

import com.f2prateek.dart.InjectExtra
import com.melrotro.viper.R
import com.melrotro.viper.activity.InjectableActivity
import com.melrotro.viper.activity.RequestCode
import com.melrotro.viper.model.`object`.Vehicle
import com.melrotro.viper.mvp.BaseActivity
import com.melrotro.viper.navigation.Henson
import com.melrotro.viper.screen.bluetooth.BluetoothConfiguredDevicesActivity

import javax.inject.Inject

import timber.log.Timber

/**
 * Index of PairingViperConnectFourthFragment in fragments, the page that shows trusted devices.
 */
private const val BLUETOOTH_DEVICES_FRAGMENT_INDEX = 3

/**
 * The getter builds new fragment instances on every read, in page order; the index constant above
 * depends on this order.
 */
val fragments: Array<Fragment>
    get() = arrayOf(
        PairingViperConnectFirstFragment(),
        PairingViperConnectSecondFragment(), PairingViperConnectThirdFragment(),
        PairingViperConnectFourthFragment())

/**
 * Pairs a ViperConnect module with the vehicle's DS4 module, then links the two vehicles. The pages
 * tell the user what to do; the last one lists the DS4's trusted devices, where the ViperConnect
 * shows once paired (highlighted by its pairing name). Linking then opens the confirmation of the
 * paired devices.
 */
class PairingViperConnectActivity : BaseActivity<PairingViperConnectView, PairingViperConnectPresenter>(),
        PairingViperConnectView, InjectableActivity, TrustedDevicesProvider, ViperConnectPairingProvider {

    @InjectExtra lateinit var viperConnectDeviceId: String
    @InjectExtra lateinit var bluetoothDeviceId: String

    @Inject lateinit var pairingViperConnectPresenter: PairingViperConnectPresenter

    @BindView(R.id.toolbar) lateinit var toolbar: Toolbar

    // Stays null until vehiclesLoaded; until then loadTrustedDevices does nothing.
    private var bluetoothMacAddress: String? = null
    // Set by the fourth fragment in its onViewCreated; while null, trusted-device results are
    // dropped.
    private var trustedDevicesListener: TrustedDevicesListener? = null

    override var viperConnectPairingName: String? = null
        private set

    override fun getContentView() = R.layout.activity_pairing_viper_connect

    override fun createPresenter() = pairingViperConnectPresenter

    private val pager: ViewPager
        get() = findViewById(R.id.pairing_viper_connect_view_pager)

    private val nextButton: Button
        get() = findViewById(R.id.actionButton)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        toolbar.setNavigationIcon(R.drawable.ic_action_back_branded)
        toolbar.setNavigationOnClickListener { onBackPressed() }

        pager.adapter = PairingFragmentPagerAdapter(supportFragmentManager, fragments)
        nextButton.setOnClickListener { onNextClick() }
        // Answers arrive through vehiclesLoaded or handleLoadVehicleError.
        presenter.loadVehicles(viperConnectDeviceId, bluetoothDeviceId)
    }

    private fun onNextClick() {
        // Pages 0 to 2 advance. For example, Next on page 2 moves to page 3, so the button reads
        // confirm and trusted devices are requested. On page 3, Next starts linking instead.
        if (pager.currentItem < BLUETOOTH_DEVICES_FRAGMENT_INDEX) {
            pager.currentItem++
            if (pager.currentItem == BLUETOOTH_DEVICES_FRAGMENT_INDEX) {
                nextButton.setText(R.string.confirm)
                loadTrustedDevices()
            }
        } else {
            // Disabled so linking can't start twice; showLinkingError or an OK result from the
            // confirmation turns it back on.
            nextButton.isEnabled = false
            presenter.linkVehicles(this, viperConnectDeviceId, bluetoothDeviceId)
        }
    }

    override fun onBackPressed() {
        // Stepping back from any page but the first resets the label to next, since only page 3
        // shows confirm.
        if (pager.currentItem > 0) {
            pager.currentItem--
            nextButton.setText(R.string.next)
        } else {
            super.onBackPressed()
        }
    }

    override fun vehiclesLoaded(viperConnectVehicle: Vehicle, bluetoothVehicle: Vehicle) {
        // The ViperConnect joins the DS4's trusted devices under this name.
        viperConnectPairingName = getString(R.string.viper_connect_prefix_applier, viperConnectVehicle.airId.substring(5, 9))
        bluetoothMacAddress = bluetoothVehicle.bluetoothAddress
    }

    override fun handleLoadVehicleError(error: Throwable) {
        Timber.e(error, "Could not load the vehicles to pair")
        showError(R.string.generic_error_message)
    }

    override fun registerTrustedDevicesListener(listener: TrustedDevicesListener) {
        trustedDevicesListener = listener
    }

    override fun loadTrustedDevices() {
        // The listener is told first so the fragment shows its loading state before the request
        // goes out.
        bluetoothMacAddress?.let {
            trustedDevicesListener?.onTrustedDevicesRequestSent()
            presenter.loadTrustedDevices(it)
        }
    }

    override fun showConfiguredDevices(devices: TrustedDevices) {
        // Forwarded to the fourth fragment if it has registered.
        trustedDevicesListener?.onTrustedDevicesLoaded(devices)
    }

    override fun showErrorGettingConfiguredBluetoothDevices(error: Throwable) {
        trustedDevicesListener?.onTrustedDevicesLoadingError(error)
    }

    override fun vehiclesLinked() {
        goToConfirmPage()
    }

    override fun showLinkingError(error: Throwable) {
        nextButton.isEnabled = true
        showError(R.string.error_linking_vehicle)
    }

    override fun goToConfirmPage() {
        // The ids and the MAC address are passed on, and the request code is matched in
        // onActivityResult.
        startActivityForResult(Henson.with(this)
                .gotoBluetoothConfiguredDevicesActivity()
                .bluetoothDeviceId(bluetoothDeviceId)
                .bluetoothMacAddress(bluetoothMacAddress)
                .viperConnectDeviceId(viperConnectDeviceId)
                .action(BluetoothConfiguredDevicesActivity.ACTION_CONFIRM_PAIRED_DEVICES)
                .build(), RequestCode.LINK_VEHICLES.ordinal)
    }

    /**
     * The confirmation asks to retry when the ViperConnect isn't among the trusted devices: the
     * trusted devices are read again.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for this request re-enables confirm and reloads the list.
        if (requestCode == RequestCode.LINK_VEHICLES.ordinal && resultCode == Activity.RESULT_OK) {
            nextButton.isEnabled = true
            loadTrustedDevices()
        }
    }

    private fun showError(@StringRes message: Int) {
        // A single OK button that just dismisses the dialog.
        AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
                .show()
    }
}
