/*
 * Variant of TestViperConnectFragment that tests an existing device only. It keeps the base layout
 * and presenter, but both starting and retrying go through presenter.startTestByDeviceId. The
 * install button is relabelled as close, and back, cancel, confirming cancel and next all finish
 * the hosting activity. Instances come from createInstance, which puts the device ID into the
 * arguments bundle; onViewCreated reads it back.
 */
package com.melrotro.viper.fragment.viperconnectmenu

import android.content.DialogInterface
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.view.View
import android.widget.Button
import android.widget.TextView

import com.melrotro.viper.R
import com.melrotro.viper.fragment.viperconnect.TestViperConnectFragment

/**
 * Bundle key that createInstance writes and onViewCreated reads.
 */
private const val EXTRA_DEVICE_ID = "extra_device_id"

class ViperConnectDeviceTestExtendedFragment : TestViperConnectFragment() {

  override val shouldUnbond: Boolean = false
  /**
   * Stays empty until onViewCreated copies it from the arguments, and stays empty if the key or
   * the arguments are absent.
   */
  private var deviceId = ""

    override val isExtended: Boolean
        get() = true

    override val toolbarTitleText: String
        get() = getString(R.string.viper_connect_test_title)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        this.arguments?.let {
          // The !! throws if the key is present but maps to null; a missing key gives an empty ID
          // instead.
          deviceId = if (it.containsKey(EXTRA_DEVICE_ID)) {
            it.getString(EXTRA_DEVICE_ID)!!
          } else {
            ""
          }
        }

        // Runs after super, so the base layout and its setup exist before the button and success
        // texts are replaced.
        val installButton = this.view!!.findViewById<Button>(R.id.installButton)
        installButton.setText(R.string.close)

        val successMessageTextView = this.view!!.findViewById<TextView>(R.id.successMessageTextView)
        successMessageTextView.text = getString(R.string.viper_connect_test_success_test_only_message)
    }


    /**
     * Back is always allowed here, and backPressed closes the activity without a cancel prompt.
     */
    override fun allowBack(): Boolean {
        return true
    }

    override fun backPressed() {
        activity?.finish()
    }

    override fun showCancelConfirmation() {
        // Any dialog already showing is dismissed first, so currentAlertDialog tracks only one
        // dialog.
        currentAlertDialog?.dismiss()
        currentAlertDialog = AlertDialog.Builder(requireContext())
                .setTitle(R.string.confirmation)
                .setMessage(R.string.are_you_sure_you_want_to_cancel_test)
                .setPositiveButton(R.string.yes) { dialogInterface: DialogInterface, _: Int ->
                    dialogInterface.dismiss()
                    cancel()
                }
                .setNegativeButton(R.string.no) { dialogInterface: DialogInterface, _: Int ->
                    dialogInterface.dismiss()
                }
                .show()
    }

    override fun cancel() {
        activity?.finish()
    }

    override fun startTest() {
        // Start and retry share this single presenter call, so a retry repeats the same device-ID
        // test.
        presenter.startTestByDeviceId()
    }

    override fun retryTest() {
        presenter.startTestByDeviceId()
    }

    override fun nextButtonClick() {
        activity?.finish()
    }

    companion object {

        fun createInstance(
          deviceId: String
        ): ViperConnectDeviceTestExtendedFragment {
            val args = Bundle()
            args.putString(EXTRA_DEVICE_ID, deviceId)
            val fragment = ViperConnectDeviceTestExtendedFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
