/*
 * Builds the explicit Intent that opens WelcomeActivity; no extras are ever added, so build()
 * attaches an empty bundle.
 */
package com.melrotro.viper.activity.onboarding

import android.content.Context
import android.content.Intent

import com.f2prateek.dart.henson.Bundler

class `WelcomeActivity$$IntentBuilder` {
	private val intent: Intent
	private val bundler = Bundler.create()

	constructor(context: Context) {
		intent = Intent(context, WelcomeActivity::class.java)
	}

	fun build(): Intent {
		intent.putExtras(bundler.get())
		return intent
	}
}
