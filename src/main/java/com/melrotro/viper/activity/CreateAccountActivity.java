/*
 * Runs a two-step sign-up screen. A first tap on the single submit button checks the email format
 * and the network, then asks DcsApi whether the username is free; on code 0 it reveals the name
 * and password fields and retags the button so the next tap registers. Registration validates
 * those fields and calls registerUser. On success it waits, logs in through SessionManager, saves
 * the profile and opens the registration complete screen with the entered values as extras.
 * Problems show inline through displayErrorMessage, as toasts or as dialogs, and one
 * non-cancelable progress dialog covers the requests.
 */
package com.melrotro.viper.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrotro.viper.ColorProvider;
import com.melrotro.viper.R;
import com.melrotro.viper.api.json.response.ColtStatus;
import com.melrotro.viper.api.json.response.DcsResponse;
import com.melrotro.viper.api.rest.DcsApi;
import com.melrotro.viper.manager.SessionManager;
import com.melrotro.viper.navigation.Henson;
import com.melrotro.viper.presentation.dialog.ColtErrorDialog;
import com.melrotro.viper.utils.ConnectivityUtils;
import com.melrotro.viper.utils.ValidationUtils;
import com.melrotro.viper.view.FocusableEditText;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Completable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class CreateAccountActivity extends AbstractSmartstartActivity implements InjectableActivity {

    /**
     * Bound from the layout by ButterKnife; the email field doubles as the username sent with
     * every request and profile update.
     */
    @BindView(R.id.create_account_email_edit_text) EditText emailEditText;
    @BindView(R.id.create_account_note_text_view) TextView createAccountCopyTextView;
    @BindView(R.id.create_account_error_text_view) TextView errorTextView;
    @BindView(R.id.create_account_email_error_text_view) TextView emailErrorTextView;
    @BindView(R.id.create_account_email_error_sub_text_view) TextView emailErrorSubTextView;
    @BindView(R.id.create_account_login_to_account_text_view) TextView emailErrorLoginTextView;
    @BindView(R.id.create_account_submit_button) Button submitButton;
    @BindView(R.id.create_account_email_accepted_text_view) TextView emailAcceptedTextView;
    @BindView(R.id.create_account_first_name_edit_text) EditText firstNameEditText;
    @BindView(R.id.create_account_last_name_edit_text) EditText lastNameEditText;
    @BindView(R.id.create_account_password_edit_text) FocusableEditText passwordEditText;

    /**
     * Filled by CreateAccountActivity_MembersInjector through direct field writes. dcsApi serves
     * the availability check and registration, and sessionManager serves the login and profile
     * update.
     */
    @Inject SessionManager sessionManager;
    @Inject DcsApi dcsApi;
    @Inject ColtErrorDialog coltErrorDialog;
    @Inject ColorProvider colorProvider;

    /**
     * Created in onCreate and reused by both requests. setCancelable(false) keeps the user from
     * dismissing it with back, so the response handlers are the ones that dismiss it.
     */
    private ProgressDialog progressDialog;
    /**
     * Holds whichever dialog was shown last, either the unable-to-register alert or the login
     * error dialog, so onDestroy can dismiss it.
     */
    private AlertDialog alertDialog;

    @Override public int getContentView() {
        return R.layout.activity_create_account;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(getResources().getString(R.string.create_account_validating_info));
        progressDialog.setCancelable(false);
    }

    @Override protected void onDestroy() {
        // Dismissing before super.onDestroy keeps a showing dialog from outliving the activity's
        // window.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        if (alertDialog != null) {
            alertDialog.dismiss();
            alertDialog = null;
        }
        super.onDestroy();
    }

    private void goToRegistrationCompleteActivity() {
        // Copies the four current field values into the session manager before the next screen
        // opens.
        sessionManager.updateProfile(emailEditText.getText().toString(),
                passwordEditText.getText().toString(),
                firstNameEditText.getText().toString(),
                lastNameEditText.getText().toString());

        startRegistrationCompleteActivity();
    }

    private void startRegistrationCompleteActivity() {
        Intent intent = Henson.with(this).gotoRegistrationCompleteActivity().build();
        // These extras are added after build(), on top of whatever the Henson builder set.
        intent.putExtra("first_name_extra", firstNameEditText.getText().toString());
        intent.putExtra("last_name_extra", lastNameEditText.getText().toString());
        intent.putExtra("user_name_extra", emailEditText.getText().toString());
        intent.putExtra("password_extra", passwordEditText.getText().toString());

        startActivity(intent);
        // finish drops this screen, so back from the next screen does not return to the sign-up
        // form.
        finish();
    }

    /**
     * One button serves all three steps, and its String tag picks the action;
     * displayAdditionalFields moves it from submit to register by setting the tag to "1". A tag
     * that is not a numeric string makes parseInt throw, and a value outside 0 to 2 does nothing.
     */
    @OnClick(R.id.create_account_submit_button) public void onLoginBtnClick() {
        // Button tag: 0 = submit, 1 = register, 2 = login
        switch (Integer.parseInt((String) submitButton.getTag())) {
            case 0:
                onSubmitClick();
                break;
            case 1:
                // Single button instance on create account screen displayed as "register" here
                onRegisterClick();
                break;
            // Opens login prefilled with the typed email but, unlike onLoginClick, leaves this
            // screen on the back stack.
            case 2:
                // Single button instance on create account screen displayed as "login" here
                startActivity(
                        Henson.with(CreateAccountActivity.this)
                                .gotoLoginActivity()
                                .username(emailEditText.getText().toString())
                                .build()
                );
        }
    }

    public void onSubmitClick() {
        // Format validation runs before the network check, so a malformed email shows its inline
        // error even when offline.
        final String username = emailEditText.getText().toString();

        if (!ValidationUtils.isEmailAddressValid(username)) {
            // User input had invalid email format, return
            displayErrorMessage(R.string.email_invalid_error);
            return;
        }

        if (!ConnectivityUtils.isNetworkAvailable(this)) {
            // Dialog to alert user they need to enable data / WiFi connection
            ConnectivityUtils.showNoNetWorkConnectionDialog(this);
            return;
        }

        // Shown before subscribing; both onError and onNext dismiss it.
        progressDialog.show();

        // The request runs on the io scheduler and its callbacks run on the main thread, because
        // they touch views and dialogs.
        addSubscription(dcsApi.checkAvailableUsername(username)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<DcsResponse>() {
                    @Override public void onCompleted() {
                        Timber.d("Check if username is available has completed.");
                    }

                    @Override public void onError(Throwable e) {
                        Timber.e(e, "Error while checking if username is available.");
                        Toast.makeText(CreateAccountActivity.this, R.string.server_not_responding, Toast.LENGTH_SHORT)
                                .show();
                        progressDialog.dismiss();
                    }

                    @Override public void onNext(DcsResponse dcsResponse) {
                        Timber.d("Check username availability response: [%s].", dcsResponse);
                        progressDialog.dismiss();
                        // A response without a status makes getStatus().getCode() throw
                        // NullPointerException, which lands in the catch below and shows a
                        // parse-error toast.
                        try {
                            switch (dcsResponse.getStatus().getCode()) {
                                case 0:
                                    // If username is available, continue user flow
                                    displayAdditionalFields();
                                    break;
                                // 608 means the username is taken, so the duplicate message
                                // appears together with the login text view, and a tap on that
                                // view runs onLoginClick.
                                case 608:
                                    // If username is duplicate, return
                                    displayErrorMessage(R.string.email_duplicate_error);
                                    break;
                                default:
                                    Toast.makeText(CreateAccountActivity.this, getString(R.string.toast_unknown_server_response),
                                            Toast.LENGTH_SHORT)
                                            .show();
                                    break;
                            }
                        } catch (NullPointerException exception) {
                            Toast.makeText(CreateAccountActivity.this,
                                    getString(R.string.toast_error_parsing_server_response), Toast.LENGTH_SHORT)
                                    .show();
                        }
                    }
                }));
    }

    public void onRegisterClick() {
        // Here the network check comes before the name and password rules. The email is not
        // rechecked, because its field was locked after the availability check.
        if (!ConnectivityUtils.isNetworkAvailable(this)) {
            ConnectivityUtils.showNoNetWorkConnectionDialog(this);
            return;
        }

        // Read once here; the final copies feed both the registration request and, after success,
        // the delayed login.
        final String userName = emailEditText.getText().toString();
        final String password = passwordEditText.getText().toString();
        final String firstName = firstNameEditText.getText().toString();
        final String lastName = lastNameEditText.getText().toString();

        // Both names must be non-empty; a name made only of spaces still passes this check.
        if (firstName.isEmpty() || lastName.isEmpty()) {
            displayErrorMessage(R.string.create_account_first_last_name_mandatory);
            return;
        }

        // The password rule also receives the username, so its result can depend on both values.
        if (!ValidationUtils.isPasswordValid(userName, password)) {
            displayErrorMessage(R.string.create_account_password_rules);
            return;
        }

        // On success this dialog stays up through the delayed login and is dismissed in
        // sendDccsLoginRequest.
        progressDialog.show();

        addSubscription(dcsApi.registerUser(firstName, lastName, userName, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<DcsResponse>() {
                    @Override public void onCompleted() {
                        Timber.d("Register user completed.");
                    }

                    @Override public void onError(Throwable e) {
                        Timber.e(e, "Error while registering user.");
                        Toast.makeText(CreateAccountActivity.this, R.string.server_not_responding, Toast.LENGTH_SHORT).show();
                        progressDialog.dismiss();
                    }

                    @Override public void onNext(DcsResponse dcsResponse) {
                        Timber.d("Registering user response: [%s].", dcsResponse);
                        handleUserRegistrationResponse(userName, password, dcsResponse);
                    }
                }));
    }

    /**
     * Maps the registration status code to the next step: 0 starts a delayed login, 607 shows the
     * unable-to-register alert, and any other code shows a toast. As in the availability check, a
     * missing status surfaces as a caught NullPointerException.
     */
    private void handleUserRegistrationResponse(final String userName, final String pwd, DcsResponse response) {
        try {
            switch (response.getStatus().getCode()) {
                // Waits seven seconds on the main thread before logging in, and
                // sendDccsLoginRequest adds another seven-second delay. A successful login
                // therefore reaches the next screen at least 14 seconds after this response.
                case 0:
                    // Success Response Code, log in after a delay
                    addSubscription(Completable.timer(7, TimeUnit.SECONDS, AndroidSchedulers.mainThread()).subscribe(() -> sendDccsLoginRequest(userName, pwd), Timber::e));
                    break;
                case 607:
                    // Unable to register user, return
                    progressDialog.dismiss();
                    displayUnableToRegisterAlert();
                    break;
                default:
                    progressDialog.dismiss();
                    Toast.makeText(CreateAccountActivity.this, getString(R.string.toast_unknown_server_response),
                            Toast.LENGTH_SHORT).show();
                    break;
            }
        } catch (NullPointerException exception) {
            // Response status missing, notify user
            progressDialog.dismiss();
            Toast.makeText(CreateAccountActivity.this, getString(R.string.toast_error_parsing_server_response),
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Starts the session with the new credentials; delay holds a successful result for seven
     * seconds before the main-thread callbacks run.
     */
    private void sendDccsLoginRequest(String userName, String pwd) {
        addSubscription(sessionManager.init(userName, pwd).delay(7, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    Timber.d("User logged in on DCCS after account creation");
                    progressDialog.dismiss();
                    goToRegistrationCompleteActivity();
                }, e -> {
                    Timber.e(e, "Could not login to DCCS");
                    progressDialog.dismiss();
                    // On failure the user stays on this form as filled, and the generic error
                    // dialog is stored in alertDialog so onDestroy can dismiss it.
                    alertDialog = coltErrorDialog.create(this, ColtStatus.GENERIC_ERROR, null, null);
                    alertDialog.show();
                }));
    }

    /**
     * Shows messageId in the view that fits it: format and duplicate errors go to the email error
     * area, and name and password errors go to errorTextView. emailErrorTextView always receives
     * the text, but only the two email cases make it visible. Any other id throws
     * IllegalArgumentException, so a new message needs its own case here.
     */
    private void displayErrorMessage(final int messageId) {
        createAccountCopyTextView.setVisibility(View.GONE);
        emailErrorTextView.setText(messageId);
        switch (messageId) {
            case R.string.email_invalid_error:
                emailErrorTextView.setVisibility(View.VISIBLE);
                submitButton.setVisibility(View.VISIBLE);
                errorTextView.setVisibility(View.INVISIBLE);
                emailErrorLoginTextView.setVisibility(View.GONE);
                break;
            case R.string.email_duplicate_error:
                emailErrorTextView.setVisibility(View.VISIBLE);
                emailErrorSubTextView.setVisibility(View.VISIBLE);
                errorTextView.setVisibility(View.INVISIBLE);
                emailErrorLoginTextView.setVisibility(View.VISIBLE);
                break;
            case R.string.create_account_first_last_name_mandatory:
            case R.string.create_account_password_rules:
                errorTextView.setText(messageId);
                errorTextView.setVisibility(View.VISIBLE);
                break;
            default:
                throw new IllegalArgumentException("Message invalid: id [" + messageId + "] message [" + getString(messageId) + "]");
        }
    }

    /**
     * Reveals the second step once the username is confirmed free, and sets the tag to "1" so the
     * next tap goes to onRegisterClick.
     */
    private void displayAdditionalFields() {
        // Adjust user copy
        emailAcceptedTextView.setVisibility(View.VISIBLE);

        // Show additional EditTexts
        firstNameEditText.setVisibility(View.VISIBLE);
        lastNameEditText.setVisibility(View.VISIBLE);
        passwordEditText.setVisibility(View.VISIBLE);

        submitButton.setVisibility(View.VISIBLE);
        submitButton.setText(R.string.register_title);
        submitButton.setTag("1");

        // Hide non-applicable TextViews
        emailErrorTextView.setVisibility(View.GONE);
        emailErrorSubTextView.setVisibility(View.GONE);
        emailErrorLoginTextView.setVisibility(View.GONE);
        createAccountCopyTextView.setVisibility(View.GONE);

        // Make email EditText non editable
        emailEditText.setBackgroundColor(colorProvider.gray());
        emailEditText.setTextColor(colorProvider.white());
        // Disabling the field freezes the checked username, which registration and login later
        // read from it.
        emailEditText.setEnabled(false);
    }

    /**
     * Both buttons only dismiss the dialog, and it is kept in alertDialog so onDestroy can dismiss
     * it if it is still showing.
     */
    private void displayUnableToRegisterAlert() {
        alertDialog = new AlertDialog.Builder(this)
                .setTitle(getString(R.string.alert_title))
                .setMessage(getString(R.string.alert_dialog_unable_to_register_user))
                .setPositiveButton(android.R.string.yes, (dialog, which) -> dialog.dismiss())
                .setNegativeButton(android.R.string.no, (dialog, which) -> dialog.dismiss())
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }

    @OnClick(R.id.create_account_back_arrow) public void onBackArrowClick() {
        finish();
    }

    /**
     * Opens login and passes the email only when one was typed. CLEAR_TOP with SINGLE_TOP reuses a
     * login screen already in the task, removes the activities above it and delivers the intent to
     * it; finish then removes this screen as well.
     */
    @OnClick(R.id.create_account_login_to_account_text_view) public void onLoginClick() {
        Intent intent;
        if (TextUtils.isEmpty(emailEditText.getText())) {
            intent = Henson.with(this).gotoLoginActivity().build();
        } else {
            intent = Henson.with(this)
                    .gotoLoginActivity()
                    .username(emailEditText.getText().toString())
                    .build();
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }
}
