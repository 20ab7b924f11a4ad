/*
 * Builds the explicit Intent that opens AllowNotificationsActivity; nothing is ever put into the
 * bundler, so build() attaches an empty extras bundle.
 */
package com.melrotro.viper.activity.onboarding

import android.content.Context
import android.content.Intent

import com.f2prateek.dart.henson.Bundler

class `AllowNotificationsActivity$$IntentBuilder` {
	private val intent: Intent
	private val bundler = Bundler.create()

	constructor(context: Context) {
		intent = Intent(context, AllowNotificationsActivity::class.java)
	}

	fun build(): Intent {
		intent.putExtras(bundler.get())
		return intent
	}
}
