/*
 * Handles Firebase messaging events. A new token is saved in default shared preferences under
 * "registration_token" and passed to Airship. Each incoming message that has a data map goes
 * either to Airship, when it carries the Airship push ID key, or to the app's notification builder
 * and presenter. Messages with no data return before the counter is touched.
 */
package com.melrotro.viper.service

import android.preference.PreferenceManager

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.melrotro.viper.notification.NotificationBuilder
import com.melrotro.viper.notification.NotificationCounter
import com.melrotro.viper.notification.NotificationPresenter
import com.urbanairship.push.fcm.AirshipFirebaseInstanceIdService
import com.urbanairship.push.fcm.AirshipFirebaseMessagingService

import timber.log.Timber

class PushNotificationMessageService : FirebaseMessagingService() {

	override fun onNewToken(token: String?) {
		if (token != null) {
			Timber.d("Registration Token: [ $token ]")
			val preferences = PreferenceManager.getDefaultSharedPreferences(this)
			preferences.edit()
				.putString("registration_token", token)
				.apply()
			AirshipFirebaseInstanceIdService.processTokenRefresh(this)
		}
	}

	override fun onMessageReceived(message: RemoteMessage?) {
		if (message?.data == null) {
			return
		}

		if (message.data.containsKey(URBAN_AIRSHIP_PUSH_ID)) {
			AirshipFirebaseMessagingService.processMessageSync(this, message)
		} else {
			handleSnsMessage(message)
		}
		// Counts the message on both routes, even when the builder returns no notification.
		NotificationCounter.notificationAdded(this)
	}

	private fun handleSnsMessage(message: RemoteMessage) {
		val notification = NotificationBuilder.build(this, message)
		// When the builder returns null, nothing is shown.
		notification?.let { NotificationPresenter(this, it).show() }
	}

	companion object {
		const val URBAN_AIRSHIP_PUSH_ID = "com.urbanairship.push.PUSH_ID"
	}
}
