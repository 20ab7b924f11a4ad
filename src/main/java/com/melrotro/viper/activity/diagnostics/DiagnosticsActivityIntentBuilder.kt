/*
 * Builds the intent that opens DiagnosticsActivity; deviceId is the only step and returns AllSet,
 * whose build copies the extras into the single shared intent.
 */
package com.melrotro.viper.activity.diagnostics

import android.content.Context
import android.content.Intent
import com.f2prateek.dart.henson.Bundler

class `DiagnosticsActivity$$IntentBuilder`(context: Context) {

    private val intent: Intent
    private val bundler: Bundler

    init {
        bundler = Bundler.create()
        intent = Intent(context, DiagnosticsActivity::class.java)
    }

    fun deviceId(deviceId: String?): AllSet {
        // The key must match the one the extra injector requires.
        bundler.put("deviceId", deviceId)
        return AllSet()
    }

    inner class AllSet {

        fun build(): Intent {
            intent.putExtras(bundler.get())
            return intent
        }
    }
}
