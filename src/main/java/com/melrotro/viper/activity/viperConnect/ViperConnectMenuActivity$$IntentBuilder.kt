package com.melrotro.viper.activity.viperConnect

import android.content.Context
import android.content.Intent

import com.f2prateek.dart.henson.Bundler

/**
 * Builds the launch intent; deviceId goes under the key the ExtraInjector reads back.
 */
class `ViperConnectMenuActivity$$IntentBuilder`(context: Context) {

    private val intent = Intent(context, ViperConnectMenuActivity::class.java)
    private val bundler = Bundler.create()

    fun deviceId(deviceId: String?): `ViperConnectMenuActivity$$IntentBuilder` {
        bundler.put("deviceId", deviceId)
        return this
    }

    fun build(): Intent {
        intent.putExtras(bundler.get())
        return intent
    }
}
