/*
 * Onboarding screen that asks whether to allow notifications and saves the answer as "yes" or "no"
 * under the "notifications" key of the private "credentials" preferences. A yes goes straight to
 * navigateToNextScreen. A no first opens the system notification settings for this app through
 * startActivityForResult. When that settings screen returns with the matching request code,
 * onActivityResult calls the same navigateToNextScreen, so both answers leave through one exit.
 */
package com.melrotro.viper.activity.onboarding

import android.content.Context
import android.content.Intent

import butterknife.OnClick

import com.melrotro.viper.R
import com.melrotro.viper.activity.AbstractSmartstartActivity
import com.melrotro.viper.navigation.Henson

class AllowNotificationsActivity : AbstractSmartstartActivity() {

    /**
     * Request code for the settings screen; onActivityResult compares against it to know the
     * return came from that screen.
     */
    private val NOTIFICATION_SETTING_CHANGE_REQUEST = 123

    public override fun getContentView(): Int {
        return R.layout.activity_allow_notifications
    }

    @OnClick(R.id.activity_allow_notifications_no_button)
    fun onNoClick() {
        //Persist no from allow notifications screen
        val sharedPref = getSharedPreferences(
                "credentials", Context.MODE_PRIVATE)
        // apply() writes asynchronously, so the navigation that follows does not wait for the disk
        // write.
        val editor = sharedPref.edit()
        editor.putString("notifications", "no")
        editor.apply()

        //Navigate to the page in the system settings where the notifications for the app can be managed
        goToNotificationSettingsActivity()
    }

    private fun navigateToNextScreen() {
        if ("viper".toLowerCase().contains("viper")) {
            // CLEAR_TASK with NEW_TASK makes the dashboard the root of a fresh task, so Back
            // cannot return to onboarding.
            startActivity(Henson.with(this).gotoDashboardActivity().build().setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK))
            this.finish()
        } else {
            startActivity(Henson.with(this).gotoSelectBrandActivity().build())
        }
    }

    @OnClick(R.id.activity_allow_notifications_yes_button)
    fun onYesClick() {
        //Persist yes from allow notifications screen
        val sharedPref = getSharedPreferences(
                "credentials", Context.MODE_PRIVATE)
        val editor = sharedPref.edit()
        editor.putString("notifications", "yes")
        editor.apply()

        navigateToNextScreen()
    }

    private fun goToNotificationSettingsActivity() {
        // Open the notification settings page for this app
        val intent: Intent = Intent().apply {
            // Both the older app_package/app_uid extras and the EXTRA_APP_PACKAGE key are set, so
            // a settings screen reading either form can find this app.
            action = "android.settings.APP_NOTIFICATION_SETTINGS"
            putExtra("app_package", packageName)
            putExtra("app_uid", applicationInfo.uid)
            putExtra("android.provider.extra.APP_PACKAGE", packageName)
        }

        startActivityForResult(intent, NOTIFICATION_SETTING_CHANGE_REQUEST)
    }

    /**
     * resultCode and data are ignored, because the settings screen reports no choice back; any
     * return moves onboarding forward.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == NOTIFICATION_SETTING_CHANGE_REQUEST) {
            navigateToNextScreen()
        }
    }
}
