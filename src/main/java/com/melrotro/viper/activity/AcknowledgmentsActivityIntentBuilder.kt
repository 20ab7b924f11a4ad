/*
 * Builds an explicit Intent that opens AcknowledgmentsActivity. Nothing is put into the Bundler,
 * so build attaches an empty extras bundle, and each call returns the same Intent instance.
 */
package com.melrotro.viper.activity

import android.content.Context
import android.content.Intent

import com.f2prateek.dart.henson.Bundler

class `AcknowledgmentsActivity$$IntentBuilder`(context: Context) {
    private val bundler: Bundler
    private val intent: Intent

    init {
        bundler = Bundler.create()
        intent = Intent(context, AcknowledgmentsActivity::class.java)
    }

    fun build(): Intent {
        intent.putExtras(bundler.get())
        return intent
    }

}
