/*
 * Builds the intent that opens WhiteListActivity in stages. whiteListType must be given first and
 * returns AllSet, and only AllSet offers the optional setters and build. The keys match those the
 * extra injector reads.
 */
package com.melrotro.viper.activity

import android.content.Context
import android.content.Intent
import com.f2prateek.dart.henson.Bundler

class `WhiteListActivity$$IntentBuilder`(context: Context) {

    private val intent: Intent
    private val bundler: Bundler

    init {
        bundler = Bundler.create()
        intent = Intent(context, WhiteListActivity::class.java)
    }

    fun whiteListType(type: WhiteListType?): AllSet {
        bundler.put("whiteListType", type)
        return AllSet()
    }

    inner class AllSet {

        fun numberOfRowsRequired(numberOfRowsRequired: Int): AllSet {
            bundler.put("numberOfRowsRequired", numberOfRowsRequired)
            return this
        }

        fun vehicleDeviceId(vehicleDeviceId: String?): AllSet {
            bundler.put("vehicleDeviceId", vehicleDeviceId)
            return this
        }

        fun build(): Intent {
            // Copies the collected extras into the one shared intent, so calling build again
            // returns the same object.
            intent.putExtras(bundler.get())
            return intent
        }
    }
}
