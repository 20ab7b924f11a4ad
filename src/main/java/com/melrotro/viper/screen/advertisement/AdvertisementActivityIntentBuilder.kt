/*
 * Builds an explicit Intent for AdvertisementActivity. Each build call copies the Bundler's extras
 * onto it and returns the same Intent object.
 */
package com.melrotro.viper.screen.advertisement

import android.content.Context
import android.content.Intent

import com.f2prateek.dart.henson.Bundler

open class `AdvertisementActivity$$IntentBuilder`(context: Context) {
    private val bundler: Bundler = Bundler.create()
    private val intent: Intent = Intent(context, AdvertisementActivity::class.java)
    open fun build(): Intent {
        intent.putExtras(bundler.get())
        return intent
    }
}
