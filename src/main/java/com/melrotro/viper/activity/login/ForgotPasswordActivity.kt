package com.melrotro.viper.activity.login

import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import butterknife.OnClick
import butterknife.OnEditorAction
import com.melrotro.viper.R
import com.melrotro.viper.activity.AbstractSmartstartActivity
import com.melrotro.viper.activity.InjectableActivity
import com.melrotro.viper.api.ApiManager
import com.melrotro.viper.utils.ConnectivityUtils
import com.melrotro.viper.utils.ValidationUtils
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_forgot_password.*
import retrofit2.adapter.rxjava.HttpException

class ForgotPasswordActivity : AbstractSmartstartActivity(), InjectableActivity
{
    @Inject internal lateinit var apiManager: ApiManager

    // Set before a request starts and cleared only on failure; blocks repeat submissions from both
    // the button and the keyboard.
    private var isProcessingRequest: Boolean = false
    private var progressDialog: ProgressDialog? = null


    override fun getContentView(): Int
    {
        return R.layout.activity_forgot_password
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        emailEditText.requestFocus()
    }

    // OnEditorActionListener override for the email field to submit the request when the 'go' button is clicked.
    @OnEditorAction(R.id.emailEditText)
    fun onEmailEditorAction(textView: TextView, actionId: Int, event: KeyEvent?): Boolean
    {
        // Only GO submits; any other action is consumed but ignored.
        if (actionId == EditorInfo.IME_ACTION_GO)
        {
            // User tapped the go button in the keyboard.

            onForgotPasswordSubmission()

            // Close soft keyboard
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(currentFocus!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }

        // Returning true consumes every editor action, so default IME handling never runs for this
        // field.
        return true
    }

    // Validate and submit the forgot password request.
    private fun onForgotPasswordSubmission()
    {
        if (isProcessingRequest)
        {
            // Request is already being processed. Do nothing.

            return
        }

        val email = emailEditText.text.toString()

        // Checked before the flag is set, so an invalid address never blocks later attempts.
        if (!ValidationUtils.isEmailAddressValid(email))
        {
            // Email address is not valid - do not allow the user to continue.

            displayErrorMessage(R.string.email_invalid_error)
            return
        }

        isProcessingRequest = true

        // Indeterminate and cancelable; cancelling only hides the dialog, and the request keeps
        // running.
        progressDialog = ProgressDialog.show(this, "", getString(R.string.status_loading), true, true)

        addSubscription(apiManager.forgotPassword(email)
                .subscribe({ handleSuccess() }, { e -> handleFail(e) }))
    }

    // Handle reset password request success.
    private fun handleSuccess()
    {
        displaySuccessMessage(R.string.password_reset_success)
        if (progressDialog != null)
        {
            progressDialog!!.dismiss()
        }
    }

    // Handle reset password request error.
    private fun handleFail(throwable: Throwable)
    {
        // Non-HTTP failures show the generic message with -1 in place of a status code.
        if (throwable is HttpException)
        {
            // Handle HTTP exceptions to display error messages.

            // Checked before connectivity, so a 404 always shows the not-associated message; other
            // codes are appended, e.g. " (500)".
            if (throwable.code() == 404)
            {
                // This email address is not associated with a Viper account.

                displayErrorMessage(R.string.email_not_associated_with_smartstart)
            }
            else if (ConnectivityUtils.isNetworkAvailable(this))
            {
                // Device is connected to the network but cannot access the Viper server.

                displayErrorMessage(resources.getString(R.string.forgot_password_error_message) + " (" + throwable.code() + ")")
            }
            else
            {
                // Device is not connected to the network.

                displayErrorMessage(R.string.alert_error_message_app_cannot_communicate_with_server)
            }
        }
        else
        {
            // Handle non-HTTP exceptions like NPEs.

            displayErrorMessage(resources.getString(R.string.forgot_password_error_message) + " (-1)")
        }

        // Cleared so the user can retry after a failure.
        isProcessingRequest = false

        if (progressDialog != null)
        {
            progressDialog!!.dismiss()
        }
    }

    private fun displayErrorMessage(stringId: Int)
    {
        val errorMessage = resources.getString(stringId)
        displayErrorMessage(errorMessage)
    }

    private fun displayErrorMessage(errorMessage: String)
    {
        errorTextView.text = errorMessage
        errorTextView.visibility = View.VISIBLE
    }

    // Success reuses errorTextView, replacing any earlier error text.
    private fun displaySuccessMessage(stringId: Int)
    {
        errorTextView.setText(stringId)
        errorTextView.visibility = View.VISIBLE
    }

    @OnClick(R.id.sendRequestButton)
    fun onSendRequestClick()
    {
        onForgotPasswordSubmission()
    }

    @OnClick(R.id.backArrowButton)
    fun onBackArrowClick()
    {
        finish()
    }

    override fun onDestroy()
    {
        super.onDestroy()

        // Dismissed so the dialog window is not left attached to a destroyed activity.
        if (progressDialog != null)
        {
            progressDialog!!.dismiss()
        }
    }


}
