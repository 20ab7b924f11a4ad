/*
 * Builds the intent for the pairing screen. The staged return types require the Bluetooth id and
 * then the other device id before build() can be called. Both values go into one bundle, which
 * build() copies into the intent made in the constructor.
 */
package com.melrotro.viper.screen.pairing

import android.content.Context
import android.content.Intent
import com.f2prateek.dart.henson.Bundler

class `PairingViperConnectActivity$$IntentBuilder`(context: Context) {

    private val intent = Intent(context, PairingViperConnectActivity::class.java)
    private val bundler = Bundler.create()

    fun bluetoothDeviceId(bluetoothDeviceId: String?): AfterSettingBluetoothDeviceId {
        bundler.put("bluetoothDeviceId", bluetoothDeviceId)
        return AfterSettingBluetoothDeviceId()
    }

    inner class AfterSettingBluetoothDeviceId {
        fun viperConnectDeviceId(viperConnectDeviceId: String?): AllSet {
            bundler.put("viperConnectDeviceId", viperConnectDeviceId)
            return AllSet()
        }
    }

    inner class AllSet {
        fun build(): Intent {
            intent.putExtras(bundler.get())
            return intent
        }
    }
}
