/*
 * Tracks how many notifications are showing and publishes the count through one shared
 * BehaviorSubject, so a subscriber gets the latest value at once. On Android M and later, each add
 * or remove event re-reads the active notifications from NotificationManager. On older versions, a
 * process-wide AtomicInteger is incremented and decremented instead. The receiver passes
 * dismissals to notificationRemoved when it gets the dismissal action, and new notifications are
 * reported through notificationAdded.
 */
package com.melrotro.viper.notification

import android.annotation.TargetApi
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import rx.Observable
import rx.subjects.BehaviorSubject
import java.util.concurrent.atomic.AtomicInteger

class NotificationCounter : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent != null) {
            val action = intent.action
            // Only the dismissal action counts; other intents and a null context are ignored.
            if (action != null && action == ACTION_NOTIFICATION_DISMISSED && context != null) {
                NotificationCounter.notificationRemoved(context)
            }
        }
    }

    companion object {

        const val ACTION_NOTIFICATION_DISMISSED = "com.norlera.android.viper.intent.action.NOTIFICATION_DISMISSED"

        /**
         * Starts at 0 and, as a BehaviorSubject, replays the latest count to each new subscriber.
         */
        private val subject = BehaviorSubject.create(0)
        private val counter = AtomicInteger(0)

        @JvmStatic
        fun getNotificationCounter(context: Context): Observable<Int> {
            // Publishes a freshly computed count before returning the shared subject.
            subject.onNext(getNotificationCount(context))
            return subject
        }

        @JvmStatic
        fun notificationAdded(context: Context) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                synchronized(counter) {
                    subject.onNext(counter!!.incrementAndGet())
                }
            } else {
                subject.onNext(getNotificationCount(context))
            }
        }

        @JvmStatic
        fun notificationRemoved(context: Context) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                synchronized(counter) {
                    // This guard keeps the count from going below zero; for example, a dismissal
                    // at 0 publishes nothing.
                    if (counter!!.get() > 0) {
                        subject.onNext(counter!!.decrementAndGet())
                    }
                }
            } else {
                subject.onNext(getNotificationCount(context))
            }
        }

        private fun getNotificationCount(context: Context): Int {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                getCurrentNotificationsCount(context)
            } else {
                getLegacyNotificationCount()
            }
        }

        @TargetApi(Build.VERSION_CODES.M)
        private fun getCurrentNotificationsCount(context: Context): Int {
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            return notificationManager.activeNotifications.size
        }

        private fun getLegacyNotificationCount(): Int {
            return 0
        }
    }

}
