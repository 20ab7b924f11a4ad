/*
 * Loads the vehicle named by installation.ds4DeviceId through the presenter, which hands it back
 * in showDs4Info for display. The next click runs the Bluetooth checks of the base fragment, and
 * only their success callback copies the Bluetooth address and name into the shared installation
 * model and opens ConnectToDs4Fragment, which reads them.
 */
package com.melrotro.viper.fragment.viperconnect

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.melrotro.viper.R
import com.melrotro.viper.dependencies.component.ViperConnectInstallationComponent
import com.melrotro.viper.fragment.viperconnect.presenter.Ds4ConfirmationPresenter
import com.melrotro.viper.fragment.viperconnect.view.Ds4ConfirmationView
import com.melrotro.viper.model.`object`.Vehicle

import javax.inject.Inject

/**
 * Shows the Bluetooth vehicle chosen for the module (installation.ds4DeviceId) and, once the
 * Bluetooth checks pass, connects to it. Created by class name as a first step, so it keeps a
 * public no-argument constructor.
 */
class Ds4ConfirmationFragment : BaseBluetoothCheckFragment<Ds4ConfirmationView, Ds4ConfirmationPresenter>(), Ds4ConfirmationView {

    @Inject
    lateinit var ds4ConfirmationPresenter: Ds4ConfirmationPresenter

    /**
     * Stays null until the presenter calls showDs4Info; until then a next click does nothing.
     */
    private var ds4Vehicle: Vehicle? = null

    override fun inject(viperConnectInstallationComponent: ViperConnectInstallationComponent) {
        viperConnectInstallationComponent.inject(this)
    }

    override fun createPresenter(): Ds4ConfirmationPresenter = ds4ConfirmationPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_ds4_confirmation, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no ds4DeviceId nothing is loaded, ds4Vehicle stays null and the next button has no
        // effect.
        installation.ds4DeviceId?.let { presenter.loadSelectedDs4(it) }
    }

    override val toolbarTitleText: String get() = getString(R.string.viper_connect_link_title)

    /**
     * Kept in a field as well as shown, because handleNextClick needs the vehicle later.
     */
    override fun showDs4Info(ds4Vehicle: Vehicle) {
        this.ds4Vehicle = ds4Vehicle
        requireView().findViewById<TextView>(R.id.ds4NameTextView).text = ds4Vehicle.name
        requireView().findViewById<TextView>(R.id.ds4BluetoothNameTextView).text = ds4Vehicle.bluetoothName
    }

    fun handleNextClick() {
        ds4Vehicle?.let { vehicle ->
            checkBluetoothAndGoToDestination(vehicle) {
                // Written only after the checks pass, so a failed check leaves the installation
                // model's earlier MAC address and name untouched.
                installation.ds4MacAddress = it.bluetoothAddress
                installation.ds4Name = it.bluetoothName
                // ConnectToDs4Fragment reads ds4MacAddress with !!, so this assignment must come
                // before the navigation.
                navigateTo(ConnectToDs4Fragment())
            }
        }
    }
}
