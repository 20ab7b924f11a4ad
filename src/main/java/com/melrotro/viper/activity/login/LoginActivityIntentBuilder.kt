/*
 * Builds an explicit Intent for LoginActivity. username() stores the value in a Bundler under
 * "username", and build() copies those extras into the intent for LoginActivity to read back.
 */
package com.melrotro.viper.activity.login

import android.content.Context
import android.content.Intent

import com.f2prateek.dart.henson.Bundler

class `LoginActivity$$IntentBuilder` constructor(context: Context) {
    private val bundler: Bundler
    private val intent: Intent

    init {
        this.bundler = Bundler.create()
        this.intent = Intent(context, LoginActivity::class.java)
    }

    fun username(username: String?): `LoginActivity$$IntentBuilder` {
        bundler.put("username", username)
        return this
    }

    fun build(): Intent {
        intent.putExtras(bundler.get())
        return intent
    }
}
