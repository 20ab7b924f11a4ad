/*
 * Welcome screen that shows a bundled HTML terms page in a transparent WebView and passes every
 * link tapped there to an external viewer. Tapping agree saves "terms" = "yes" in the private
 * "credentials" preferences, then picks the next onboarding screen. Users whose last logged-in
 * account holds only power sport vehicles go to the notifications prompt. Everyone else goes to
 * the dashboard selection screen in tutorial mode.
 */
package com.melrotro.viper.activity.onboarding

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.webkit.WebView
import android.webkit.WebViewClient

import butterknife.OnClick

import com.melrotro.viper.R
import com.melrotro.viper.activity.AbstractSmartstartActivity
import com.melrotro.viper.activity.InjectableActivity
import com.melrotro.viper.manager.SessionManager
import com.melrotro.viper.model.store.VehicleStore
import com.melrotro.viper.navigation.Henson

import javax.inject.Inject

class WelcomeActivity : AbstractSmartstartActivity(), InjectableActivity {

    /**
     * lateinit, so it must be injected before navigateToNextScreen reads it, or that read throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var sessionManager: SessionManager

    public override fun getContentView(): Int {
        return R.layout.activity_welcome
    }

    override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        // A transparent background lets the layout behind the WebView show through the page.
        findViewById<WebView>(R.id.welcomeWebView).setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent))
        findViewById<WebView>(R.id.welcomeWebView).webViewClient = object : WebViewClient() {
            // Each link becomes an ACTION_VIEW intent, and returning true stops the WebView from
            // loading it itself. The first loadUrl call is not routed through here.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(url)
                startActivity(intent)
                return true
            }
        }
        findViewById<WebView>(R.id.welcomeWebView).loadUrl(welcomeWebContentPath)
    }

    @OnClick(R.id.iAgreeButton)
    fun onAgreeClick() {
        //Persist yes for agree button on welcome screen terms
        val sharedPref = getSharedPreferences(
                "credentials", Context.MODE_PRIVATE)
        val editor = sharedPref.edit()
        editor.putString("terms", "yes")
        editor.apply()
        navigateToNextScreen()
    }

    private fun navigateToNextScreen() {
        if (VehicleStore.hasUserOnlyPowerSportVehicles(sessionManager.lastUserLoggedInAccountId)) {
            startActivity(Henson.with(this).gotoAllowNotificationsActivity().build())
        } else {
            startActivity(Henson.with(this).gotoSelectDashboardActivity().isTutorial(true).build())
        }
    }

    companion object {
        const val welcomeWebContentPath = "file:///android_asset/html/welcome.html"
    }
}
