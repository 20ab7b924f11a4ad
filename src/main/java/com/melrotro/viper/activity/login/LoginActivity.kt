/*
 * Shows a login form that is prefilled from the stored session or from a "username" intent extra,
 * then signs the user in and loads their vehicles before moving on to the next screen.
 * onLoginClick checks connectivity and blank fields, then disables the button and shows a progress
 * dialog. It chains sessionManager.init into vehicleManager.loadDevices on an IO thread and
 * delivers the result on the main thread. Success goes to redirectUserAfterLogin and errors go to
 * handleLoginException; both dismiss the dialog and re-enable the button. Failures are mapped to
 * LoginErrorCode values, which pick the text shown in loginErrorTextView.
 */
package com.melrotro.viper.activity.login

import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.Toast

import butterknife.OnClick
import butterknife.OnEditorAction

import com.melrotro.viper.R
import com.melrotro.viper.activity.AbstractSmartstartActivity
import com.melrotro.viper.activity.InjectableActivity
import com.melrotro.viper.api.json.response.ColtStatus
import com.melrotro.viper.exception.FetchVehicleException
import com.melrotro.viper.exception.ForbiddenLoginException
import com.melrotro.viper.exception.LoginException
import com.melrotro.viper.manager.LoginManager
import com.melrotro.viper.manager.SessionManager
import com.melrotro.viper.manager.SettingsManager
import com.melrotro.viper.manager.VehicleManager
import com.melrotro.viper.model.`object`.Vehicle
import com.melrotro.viper.model.store.UserStore
import com.melrotro.viper.navigation.Henson
import com.melrotro.viper.utils.AppUtils
import com.melrotro.viper.utils.ConnectivityUtils
import com.melrotro.viper.widget.WidgetHelper

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_login.*

import org.apache.commons.lang3.StringUtils

import retrofit2.HttpException

import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers

import timber.log.Timber

class LoginActivity : AbstractSmartstartActivity(), InjectableActivity {

    // Set from the "username" intent extra
    @JvmField
    var username: String? = null
    @Inject lateinit var loginManager: LoginManager
    @Inject lateinit var sessionManager: SessionManager
    @Inject lateinit var vehicleManager: VehicleManager
    @Inject lateinit var settingsManager: SettingsManager
    private var progressDialog: ProgressDialog? = null

    override fun getContentView() = R.layout.activity_login

    /**
     * Recomputed on every access from the current settings: if onboarding is not done it returns
     * the welcome screen, otherwise the maps screen or the dashboard, depending on
     * isMapHomeScreen.
     */
    private val nextActivityIntent: Intent
        get() {
            val isOnBoardingDone = settingsManager.isOnBoardingDone
            val isMaps = settingsManager.isMapHomeScreen

            if (!isOnBoardingDone) {
                return Henson.with(this).gotoWelcomeActivity().build()
            }

            val intent = if (isMaps) Henson.with(this).gotoMapsActivity().build()
            else Henson.with(this).gotoDashboardActivity().isFromLoginPage(true).build()

            // Only the maps and dashboard intents get these task flags, because the welcome intent
            // returns earlier without them.
            return intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Either session value may be null, and a null leaves the matching field as the layout
        // defines it.
        var storedUsername: String? = sessionManager.username
        var storedPassword: String? = sessionManager.password

        // We first check if the username was set as parameter, since
        // it has a more higher priority as the one stored in session
        if (!TextUtils.isEmpty(username)) {
            storedUsername = username
            // Set password to empty to avoid auto-login since we need to validate the current password
            storedPassword = ""
        }

        // In the extra-username case storedPassword is the empty string, so the password field is
        // cleared rather than left untouched.
        if (storedUsername != null) {
            loginUsernameEditText.setText(storedUsername)
        }

        if (storedPassword != null) {
            loginPasswordEditText.setText(storedPassword)
        }

        // Not cancelable, so the user cannot dismiss it while a request runs; only
        // dismissDialogAndEnableLoginButton closes it.
        progressDialog = ProgressDialog(this)
        progressDialog?.setCancelable(false)
        progressDialog?.setMessage(resources.getString(R.string.login))
    }

    private fun dismissDialogAndEnableLoginButton() {
        progressDialog?.dismiss()
        loginButton.isEnabled = true
    }

    /**
     * ForbiddenLoginException is tested before LoginException, so it always gets the
     * installer-account text. Any other LoginException gets the lockout text if its code matches
     * USER_LOGIN_LOCKED, otherwise the generic text plus a dialog.
     */
    private fun displayErrorMessage(throwable: Throwable) {
        if (throwable is ForbiddenLoginException) {
            // Invalid account type
            displayErrorMessage(LoginErrorCode.INSTALLER_ACCOUNT)
        } else if (throwable is LoginException) {
            if (throwable.code == ColtStatus.USER_LOGIN_LOCKED.id) {
                // Too many attempts
                displayErrorMessage(LoginErrorCode.TOO_MANY_ATTEMPTS)
            } else {
                // Login Failed;
                displayErrorMessage(LoginErrorCode.LOGIN_FAILED)
                // The exception's numeric code is passed as a format argument, so a code of 500
                // would appear as that number inside the dialog message.
                val loginFailedMessage = getString(R.string.alert_error_message_login_failed, throwable.code)
                showLoginFailedDialog(loginFailedMessage)
            }
        } else {
            // Login Failed;
            displayErrorMessage(LoginErrorCode.LOGIN_FAILED)
        }
    }


    /**
     * Every code also switches the heading to login_failed and reveals the forgot-credentials row,
     * and the when covers all five enum values.
     */
    private fun displayErrorMessage(loginErrorCode: LoginErrorCode) {
        loginWelcomeTextView.setText(R.string.login_failed)
        when (loginErrorCode) {
            LoginErrorCode.NO_INTERNET -> loginErrorTextView.setText(R.string.no_internet)
            LoginErrorCode.INSTALLER_ACCOUNT -> loginErrorTextView.setText(R.string.login_failed_invalid_account)
            LoginErrorCode.LOGIN_FAILED -> loginErrorTextView.setText(R.string.login_failed_message)
            LoginErrorCode.TOO_MANY_ATTEMPTS -> loginErrorTextView.setText(R.string.login_too_many_attempts)
            LoginErrorCode.EMPTY_FIELDS -> loginErrorTextView.setText(R.string.please_enter_your_username_and_password)
        }
        loginErrorTextView.visibility = View.VISIBLE
        // Nothing in this class hides forgotRow again, so it stays visible after the first error.
        forgotRow.visibility = View.VISIBLE
    }

    private fun showLoginFailedDialog(message: String) {
        AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(R.string.error_dismiss_ok) { dialog, _ -> dialog.dismiss() }
                .create()
                .show()
    }

    @OnEditorAction(R.id.loginPasswordEditText)
    fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Only the GO action starts a login, but true is returned for every action, so the event
        // is always consumed.
        if (actionId == EditorInfo.IME_ACTION_GO) {
            onLoginClick()
        }
        return true
    }

    @OnClick(R.id.loginButton)
    fun onLoginClick() {
        AppUtils.hideSoftKeyboard(this)

        // Resets the heading first, so a previous failure heading is replaced unless one of the
        // checks below fails.
        loginWelcomeTextView.setText(R.string.welcome_back)

        if (!ConnectivityUtils.isNetworkAvailable(this)) {
            displayErrorMessage(LoginErrorCode.NO_INTERNET)
            return
        }

        // The trim drops leading and trailing characters up to and including space, control
        // characters among them. The password is not trimmed, so its spaces are kept; a password
        // made only of whitespace still counts as blank below.
        val username = loginUsernameEditText.text.toString().trim { it <= ' ' }
        val password = loginPasswordEditText.text.toString()

        if (StringUtils.isBlank(username) || StringUtils.isBlank(password)) {
            loginWelcomeTextView.setText(R.string.login_failed)
            displayErrorMessage(LoginErrorCode.EMPTY_FIELDS)
            return
        }

        // Disabling the button blocks a second concurrent login until one of the callbacks
        // re-enables it.
        loginButton.isEnabled = false
        hideErrorMessage()

        progressDialog?.show()

        // The account id is read inside the flatMap lambda, so UserStore is queried only after
        // init has emitted. Both network steps run on the IO scheduler, and the callbacks run on
        // the main thread so they can touch views.
        val loginSingle = sessionManager.init(username, password)
                .flatMap { vehicleManager.loadDevices(UserStore.getInstance().userAccountId) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        addSubscription(loginSingle.subscribe(Action1<List<Vehicle>> { this.redirectUserAfterLogin(it) }, Action1<Throwable> { this.handleLoginException(it) }))
    }

    /**
     * The widget is refreshed before navigation. An empty vehicle list sends the user to
     * registration, and finish() then removes the login screen.
     */
    private fun redirectUserAfterLogin(vehicles: List<Vehicle>) {
        WidgetHelper.updateWidget(this)
        if (!vehicles.isEmpty()) {
            val nextIntent = nextActivityIntent
            startActivity(nextIntent)
        } else {
            // User has no vehicles redirect them to registration activity
            startActivity(Henson.with(this).gotoRegistrationCompleteActivity().build())
        }

        dismissDialogAndEnableLoginButton()

        finish()
    }

    private fun handleLoginException(throwable: Throwable) {
        Timber.e(throwable)
        // This branch opens the registration screen but returns without calling finish() or
        // showing any error text.
        if (throwable is FetchVehicleException) {
            // Cannot fetch user vehicle
            Timber.e(throwable, "Error fetching vehicles.")
            // So we redirect them to RegistrationComplete activity.
            startActivity(Henson.with(this).gotoRegistrationCompleteActivity().build())
            dismissDialogAndEnableLoginButton()
            return
        }
        // Login Failed;
        if (throwable is HttpException) {
            Timber.e(throwable, "Http Error ------[ THIS POINT SHOULD NEVER BE REACHED ]------")
        }
        displayErrorMessage(throwable)
        dismissDialogAndEnableLoginButton()
        // An installer account gets both the inline error text and this toast.
        if (throwable is ForbiddenLoginException) {
            Toast.makeText(this, R.string.login_failed_installer_account, Toast.LENGTH_SHORT).show()
        }
    }

    private fun hideErrorMessage() {
        // INVISIBLE rather than GONE keeps the view's space, so the form does not shift when the
        // error disappears.
        loginErrorTextView.visibility = View.INVISIBLE
    }

    /**
     * Both the on-screen back image and the system back key open the startup screen and close this
     * one.
     */
    @OnClick(R.id.loginBackImageView)
    override fun onBackPressed() {
        startActivity(Henson.with(this).gotoStartupActivity().build())
        finish()
    }

    @OnClick(R.id.noAccountCreateTextView)
    fun onCreateAccountClick() {
        startActivity(Henson.with(this).gotoCreateAccountActivity().build())
    }

    @OnClick(R.id.forgotPasswordTextView)
    fun onForgotPasswordClick() {
        startActivity(Henson.with(this).gotoForgotPasswordActivity().build())
    }

    @OnClick(R.id.forgotUsernameTextView)
    fun onForgotUsernameClick() {
        startActivity(Henson.with(this).gotoForgotUsernameActivity().build())
    }

}
