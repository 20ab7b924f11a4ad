/*
 * Handles an error from loading device data by logging it; when a progress dialog was shown, it
 * closes that dialog and shows an error alert whose OK button ends the activity.
 */
package com.melrotro.viper.activity.viperConnect

import android.support.v7.app.AlertDialog

import com.melrotro.viper.R

import rx.functions.Action1

import timber.log.Timber

internal class LoadDataErrorAction<T>(private val activity: ViperConnectMenuActivity, private val showProgress: Boolean) : Action1<Throwable> {

  override fun call(e: Throwable) {
    Timber.e(e)
    // With showProgress false, the error is only logged and the activity stays open.
    if (showProgress) {
      activity.dismissProgressDialog()
      AlertDialog.Builder(activity)
        .setTitle(R.string.error)
        .setMessage(R.string.error_loading_device)
        .setPositiveButton(R.string.ok) { di, _ ->
          di.dismiss()
          activity.finish()
        }
        .show()
    }
  }
}
