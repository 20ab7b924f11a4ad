/*
 * Builds an Intent that opens MapsActivity and copies the extras collected in a Bundler into it
 * when build is called.
 */
package com.melrotro.viper.activity

import android.content.Context
import android.content.Intent

import com.f2prateek.dart.henson.Bundler

open class `MapsActivity$$IntentBuilder`(context: Context) {

    private val bundler: Bundler = Bundler.create()
    private val intent: Intent = Intent(context, MapsActivity::class.java)

    fun build(): Intent{
        intent.putExtras(bundler.get())
        return intent
    }

}
