/*
 * Last walkthrough page, which lists the DS4's trusted devices. Once its view exists, it registers
 * with the hosting activity as TrustedDevicesListener, and from then on the activity drives it.
 * When a request is sent, the list hides and the loading views show. On load, the loading views
 * hide and, if the activity has a pairing name, the list shows with a new adapter. On error, only
 * the loading views hide.
 */
package com.melrotro.viper.screen.pairing

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import co.renrorio.directardware.ngmm.whitelist.TrustedDevices

import com.melrotro.viper.R
import com.melrotro.viper.manager.NgmmCommandManager
import com.melrotro.viper.screen.bluetooth.ConfiguredDevicesAdapter

class PairingViperConnectFourthFragment : Fragment(), TrustedDevicesListener {

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(
                R.layout.fragment_pairing_viper_connect_step_list_bt_devices, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registration waits for the view because every callback reaches into it with view!!.
        registerTrustedDevicesListener()
        setBluetoothDevicesList()
    }

    private fun setBluetoothDevicesList() {
        context?.let {

            val layoutManager = LinearLayoutManager(it)
            val itemDecoration = DividerItemDecoration(it, layoutManager.orientation)
            // A missing divider drawable throws here rather than leaving the list without
            // dividers.
            itemDecoration.setDrawable(ContextCompat.getDrawable(it,
                    R.drawable.bg_list_divider) ?: throw NullPointerException())

            view!!.findViewById<RecyclerView>(R.id.configuredDeviceList).layoutManager =
                    layoutManager
            view!!.findViewById<RecyclerView>(R.id.configuredDeviceList)
                    .addItemDecoration(itemDecoration)
            view!!.findViewById<RecyclerView>(R.id.configuredDeviceList)
                    .setHasFixedSize(true)

        }
    }

    private fun registerTrustedDevicesListener() {

        // If the host activity doesn't implement TrustedDevicesProvider, the fragment is never
        // registered and gets no callbacks.
        if (activity is TrustedDevicesProvider) {
            (activity as TrustedDevicesProvider).registerTrustedDevicesListener(this)
        }
    }

    override fun onTrustedDevicesRequestSent() {

        // INVISIBLE rather than GONE, so the list keeps its layout space while loading shows.
        view!!.findViewById<RecyclerView>(R.id.configuredDeviceList).visibility =
                View.INVISIBLE
        setLoadingVisibility(true)
    }

    override fun onTrustedDevicesLoaded(devices: TrustedDevices) {

        setLoadingVisibility(false)
        // The name comes from the activity and stays null until its vehicles have loaded.
        val pairingName: String?
        pairingName = if (activity is ViperConnectPairingProvider) {
            (activity as ViperConnectPairingProvider).viperConnectPairingName
        } else {
            null
        }

        // Without a pairing name, the list stays invisible even though loading has finished.
        if (pairingName != null) {
            context?.let {

                view!!.findViewById<RecyclerView>(R.id.configuredDeviceList).visibility =
                        View.VISIBLE
                // A new adapter is built on each load, given the devices, this phone's id from
                // NgmmCommandManager, and the pairing name.
                view!!.findViewById<RecyclerView>(R.id.configuredDeviceList).adapter =
                        ConfiguredDevicesAdapter(
                                it, devices, NgmmCommandManager.getPhoneId(it), pairingName, null)

            }
        }
    }

    /**
     * The list stays hidden and no message is shown; the activity is the one that can reload.
     */
    override fun onTrustedDevicesLoadingError(error: Throwable) {
        setLoadingVisibility(false)
    }

    /**
     * Switches the loading text and progress bar together, between VISIBLE and INVISIBLE.
     */
    private fun setLoadingVisibility(visible: Boolean) {

        if (visible) {
            view!!.findViewById<TextView>(R.id.loading).visibility =
                    View.VISIBLE
            view!!.findViewById<ProgressBar>(R.id.loadingProgress).visibility =
                    View.VISIBLE
        } else {
            view!!.findViewById<TextView>(R.id.loading).visibility =
                    View.INVISIBLE
            view!!.findViewById<ProgressBar>(R.id.loadingProgress).visibility =
                    View.INVISIBLE
        }
    }
}
