/*
 * Builds the Intent that starts LinkVehicleActivity, collecting values in a Bundler under the same
 * keys the extra injector reads. deviceId must be supplied first because only it returns AllSet.
 * AllSet then offers the optional setters and build, which copies the bundle into the intent
 * created in init.
 */
package com.melrotro.viper.activity

import android.content.Context
import android.content.Intent

import com.f2prateek.dart.henson.Bundler

class `LinkVehicleActivity$$IntentBuilder`(context: Context) {

    private val bundler: Bundler
    private val intent: Intent

    init {
        bundler = Bundler.create()
        intent = Intent(context, LinkVehicleActivity::class.java)
    }

    fun deviceId(deviceId: String?): AllSet {
        bundler.put("deviceId", deviceId)
        return AllSet()
    }

    /**
     * Inner, so every setter writes into the one Bundler owned by the outer builder.
     */
    inner class AllSet {

        fun newVehicle(newVehicle: Boolean): AllSet {
            bundler.put("newVehicle", newVehicle)
            return this
        }

        fun isViperConnect(isViperConnect: Boolean): AllSet {
            bundler.put("isViperConnect", isViperConnect)
            return this
        }

        fun isViperConnectNewInstall(isViperConnectNewInstall: Boolean): AllSet {
            bundler.put("isViperConnectNewInstall", isViperConnectNewInstall)
            return this
        }

        fun ds4NameFilter(ds4NameFilter: String?): AllSet {
            bundler.put("ds4NameFilter", ds4NameFilter)
            return this
        }


        /**
         * Returns the same Intent on each call, adding the bundle's extras to it again rather than
         * making a new one.
         */
        fun build(): Intent {
            intent.putExtras(bundler.get())
            return intent
        }
    }
}
