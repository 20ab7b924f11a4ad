/*
 * Builds the launch Intent for ViperConnectInstallationActivity through chained setters. Each
 * setter stores one value in a Bundler under the same key the extra injector reads, then returns
 * the builder so calls can come in any order. build copies the collected bundle into the intent.
 */
package com.melrotro.viper.activity.viperConnect

import android.content.Context
import android.content.Intent

import com.f2prateek.dart.henson.Bundler
import com.melrotro.viper.model.ViperConnectUsage

class `ViperConnectInstallationActivity$$IntentBuilder`(context: Context) {

    private val intent = Intent(context, ViperConnectInstallationActivity::class.java)
    private val bundler = Bundler.create()

    fun ds4DeviceId(ds4DeviceId: String?): `ViperConnectInstallationActivity$$IntentBuilder` {
        bundler.put("ds4DeviceId", ds4DeviceId)
        return this
    }

    fun ds4MacAddress(ds4MacAddress: String?): `ViperConnectInstallationActivity$$IntentBuilder` {
        bundler.put("ds4MacAddress", ds4MacAddress)
        return this
    }

    fun ds4Name(ds4Name: String?): `ViperConnectInstallationActivity$$IntentBuilder` {
        bundler.put("ds4Name", ds4Name)
        return this
    }

    fun ds4UnlinkedDevices(ds4UnlinkedDevices: Array<String>?): `ViperConnectInstallationActivity$$IntentBuilder` {
        bundler.put("ds4UnlinkedDevices", ds4UnlinkedDevices)
        return this
    }

    fun firstFragment(firstFragment: String?): `ViperConnectInstallationActivity$$IntentBuilder` {
        bundler.put("firstFragment", firstFragment)
        return this
    }

    /**
     * Takes a non-null Boolean, so unlike the other setters this one cannot store null for its
     * key.
     */
    fun isNewConnectionFromVehicleSettings(isNewConnectionFromVehicleSettings: Boolean): `ViperConnectInstallationActivity$$IntentBuilder` {
        bundler.put("isNewConnectionFromVehicleSettings", isNewConnectionFromVehicleSettings)
        return this
    }

    fun usage(usage: ViperConnectUsage?): `ViperConnectInstallationActivity$$IntentBuilder` {
        bundler.put("usage", usage)
        return this
    }

    fun viperConnectDeviceId(viperConnectDeviceId: String?): `ViperConnectInstallationActivity$$IntentBuilder` {
        bundler.put("viperConnectDeviceId", viperConnectDeviceId)
        return this
    }

    /**
     * Every call merges the current bundle into the same Intent instance, so calling build twice
     * returns one object that carries the latest values.
     */
    fun build(): Intent {
        intent.putExtras(bundler.get())
        return intent
    }
}
