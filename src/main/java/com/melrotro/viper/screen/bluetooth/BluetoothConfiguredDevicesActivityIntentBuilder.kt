/*
 * Builds the intent that opens the configured-devices screen. Its staged return types force the
 * order Bluetooth id, MAC address, then the other device id before build() can be reached. Only
 * action is optional, and it is offered once all three are set. Every setter writes into one
 * bundle, which build() copies into the same intent, so a second build() returns that object
 * again.
 */
package com.melrotro.viper.screen.bluetooth

import android.content.Context
import android.content.Intent
import com.f2prateek.dart.henson.Bundler

class `BluetoothConfiguredDevicesActivity$$IntentBuilder`(context: Context) {

    private val intent = Intent(context, BluetoothConfiguredDevicesActivity::class.java)
    private val bundler = Bundler.create()

    fun bluetoothDeviceId(bluetoothDeviceId: String?): AfterSettingBluetoothDeviceId {
        bundler.put("bluetoothDeviceId", bluetoothDeviceId)
        return AfterSettingBluetoothDeviceId()
    }

    inner class AfterSettingBluetoothDeviceId {
        fun bluetoothMacAddress(bluetoothMacAddress: String?): AfterSettingBluetoothMacAddress {
            bundler.put("bluetoothMacAddress", bluetoothMacAddress)
            return AfterSettingBluetoothMacAddress()
        }
    }

    inner class AfterSettingBluetoothMacAddress {
        fun viperConnectDeviceId(viperConnectDeviceId: String?): AllSet {
            bundler.put("viperConnectDeviceId", viperConnectDeviceId)
            return AllSet()
        }
    }

    inner class AllSet {
        fun action(action: Int): AllSet {
            bundler.put("action", action)
            return this
        }

        fun build(): Intent {
            intent.putExtras(bundler.get())
            return intent
        }
    }
}
