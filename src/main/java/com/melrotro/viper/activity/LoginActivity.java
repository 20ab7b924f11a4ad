/*
 * Signs the user in with a username and password that are prefilled from the "credentials"
 * preferences or from a username passed in the intent. onLoginClick starts MakeLoginCall, and
 * ForgotPasswordCall sends reset requests; a single handler dispatches on the message codes
 * declared at the top. A failure shows error texts. Success, or the walled-garden code, stores the
 * credentials, starts LoginIntentService and opens the walled-garden or dashboard screen before
 * finishing. When MigrationPolicy allows it, login runs automatically on start, and device
 * migration starts after the dashboard opens.
 */
package com.melrotro.viper.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrotro.viper.R;
import com.melrotro.viper.asynctask.ForgotPasswordCall;
import com.melrotro.viper.asynctask.MakeLoginCall;
import com.melrotro.viper.migration.DevicesMigrationIntentService;
import com.melrotro.viper.migration.MigrationPolicy;
import com.melrotro.viper.service.LoginIntentService;
import com.melrotro.viper.utils.AppUtils;
import com.melrotro.viper.utils.ConnectivityUtils;
import com.melrotro.viper.utils.ValidationUtils;

import roboguice.inject.InjectView;

public class LoginActivity extends AbstractRoboActivity {

	/**
	 * Codes compared with msg.what in handler; any code without its own case reaches default,
	 * which only re-enables the login button.
	 */
	public static final int LOGIN_SUCCESS = 1;
	public static final int LOGIN_FAILURE = 0;
	public static final int LOGIN_EMPTY = 2;
	public static final int VALID_EMAIL = 3;
	public static final int INVALID_EMAIL = 4;
	public static final int LOGIN_WALLED_GARDEN = 13;

	/**
	 * Extra that replaces the saved username and blanks the saved password in the fields.
	 */
	public static final String USERNAME_EXTRA = "username_extra";

	@InjectView(R.id.login_screen_imageview_back)
	private ImageView backIv;

	@InjectView(R.id.username)
	private EditText userNameEditText;

	@InjectView(R.id.password)
	private EditText passwordEditText;

	@InjectView(R.id.login_error_message)
	private TextView loginErrorMsg;

	@InjectView(R.id.login_screen_textview_welcome)
	private TextView welcomeTv;

	@InjectView(R.id.carControlsLogin)
	private Button login;
	ProgressDialog progressDialog;

	@InjectView(R.id.forgot_password)
	private TextView forgotPassword;

	@InjectView(R.id.forgot_username)
	private TextView forgotUsername;

	@InjectView(R.id.create_account_btn)
	private TextView createAccount;

	private MakeLoginCall makeLoginCall;
	private ForgotPasswordCall forgotPasswordCall;

	private boolean isregistered = false;

	/**
	 * Each message ends by re-enabling the login button that onLoginClick disabled, including
	 * forgot-password replies. On the success codes, completeLogin's launch methods dismiss the
	 * progress dialog.
	 */
	private Handler handler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what) {
				case LoginActivity.LOGIN_FAILURE:
					progressDialog.dismiss();
					displayErrorMessage();
					break;
				case LoginActivity.LOGIN_SUCCESS:
					completeLogin(msg.what);
					break;
				case LoginActivity.LOGIN_WALLED_GARDEN:
					completeLogin(msg.what);
					break;
				case LoginActivity.VALID_EMAIL:
					forgotPasswordDialog.dismiss();
					break;
				case LoginActivity.INVALID_EMAIL:
					// Keeps the dialog open and shows the rejection in the same error view used
					// for a malformed address.
					forgotPasswordDialog.findViewById(R.id.forgot_password_email_error_tv)
						.setVisibility(View.VISIBLE);
					((TextView) forgotPasswordDialog.findViewById(R.id.forgot_password_email_error_tv))
						.setText(R.string.email_not_associated_with_smartstart);
					break;
				default:
					break;
			}
			login.setEnabled(true);
			return true;
		}
	});
	/**
	 * A field rather than a local, so handler can close it or write an error into it when the
	 * reset reply arrives.
	 */
	Dialog forgotPasswordDialog;
	 
	int index,messagecounnse;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login_screen);
		initializeView();
	}

	/**
	 * Initializing the text fields and saved credentials
	 */
	private void initializeView() {
		SharedPreferences prefs = getSharedPreferences("credentials", Context.MODE_PRIVATE);
		String usernameSaved = prefs.getString("username", "");
		// Missing keys give empty strings, so the fields are filled with blanks rather than left
		// untouched.
		String passwordSaved = prefs.getString("pwd", "");

		if(getIntent().hasExtra(USERNAME_EXTRA)) {
			usernameSaved = getIntent().getStringExtra(USERNAME_EXTRA);
			passwordSaved = "";
		}
		if (usernameSaved != null) {
			userNameEditText.setText(usernameSaved);
		}
		if (passwordSaved != null) {
			passwordEditText.setText(passwordSaved);
		}

		userNameEditText.requestFocus();
		// Clears the hint on touch and returns false so the touch still reaches the field for
		// focus and cursor placement; the focus listener below restores the hint when focus
		// leaves.
		userNameEditText.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
					userNameEditText.setHint("");
					return false;
			}
		});
		
		userNameEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (!hasFocus) {
					userNameEditText.setHint(R.string.username_hint);
				}
			}
		});
		
		passwordEditText.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
					passwordEditText.setHint("");
					return false;					
			}
		});	
		
		passwordEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (!hasFocus) {
					passwordEditText.setHint(R.string.password_hint);
				}
			}
		});

		passwordEditText.setOnEditorActionListener(new TextView.OnEditorActionListener()
		{

			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// The GO key on the password field submits the form. Returning true consumes every
				// editor action, not just GO.
				if(actionId == EditorInfo.IME_ACTION_GO) {
					onLoginClick(v);
				 // this is for hiding the virtual keyboard
				 InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				 inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
				
				}
             return true;
			}

		});
		
		backIv.setOnClickListener((new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				onBackPressed();
			}
		}));

		// Created before tryAutomaticLoginIfNecessary, because an automatic login shows it right
		// away.
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(getResources().getString(R.string.login));

		tryAutomaticLoginIfNecessary();
	}

	private void tryAutomaticLoginIfNecessary() {
		// When migration is due, login starts at once with the prefilled credentials; null is fine
		// because onLoginClick never reads its view.
		if(MigrationPolicy.shouldMigrate(this)){
			onLoginClick(null);
		}
	}

	/**
	 * This method will be invoked when back button is pressed
	 */
	@Override
	public void onBackPressed() {
		// Back always leads to StartupScreenActivity and finishes this screen, instead of just
		// closing it.
		Intent redirectIntent = new Intent(this, StartupScreenActivity.class);
		startActivity(redirectIntent);
		finish();
	}

	/**
	 * This method will be invoked when login button is pressed
	 * 
	 * @param view
	 */
	public void onLoginClick(View view) {
		// The username is trimmed but the password is sent as typed; completeLogin later saves
		// both the same way. The button stays disabled until handler receives a reply.
		if (ConnectivityUtils.isNetworkAvailable(this)) {
			progressDialog.show();
			login.setEnabled(false);
			makeLoginCall = new MakeLoginCall(this, handler, userNameEditText
					.getText().toString().trim(), passwordEditText.getText()
					.toString());
			makeLoginCall.execute();

		} else {
			ConnectivityUtils.showNoNetWorkConnectionDialog(this);
		}
	}

	public void onHideKeyboardClick(View v) {
		AppUtils.hideSoftKeyboard(this);
	}
	
	@Override
	public boolean dispatchKeyEvent (KeyEvent event){
		return super.dispatchKeyEvent(event);
	}

	public void onCreateAccountClick(View v) {
		Intent redirectIntent = new Intent(this, CreateAccountActivity.class);
		startActivity(redirectIntent);
	}

	public void onForgotPasswordClick(View v) {

		// Sets bottom gravity on the activity's window, not on the dialog.
		getWindow().setGravity(Gravity.BOTTOM);

		// A new dialog is built on each click, prefilled with the username, with the cursor at the
		// end and the keyboard forced visible.
		forgotPasswordDialog = new Dialog(this, R.style.DialogFullscreen);
		forgotPasswordDialog.setCancelable(true);
		forgotPasswordDialog.setContentView(R.layout.dialog_forgot_password);
		forgotPasswordDialog.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

		EditText editText = (EditText) forgotPasswordDialog.findViewById(R.id.forgot_password_email_edit);
		editText.requestFocus();
		editText.setText(userNameEditText.getText().toString());
		editText.setSelection(editText.getText().length());
		editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if (actionId == EditorInfo.IME_ACTION_GO) {

					String emailEditTextString = ((TextView) forgotPasswordDialog.findViewById(R.id.forgot_password_email_edit))
							.getText().toString();

					// Only a well-formed address is sent; otherwise the invalid-address text is
					// shown and no call is made.
					if (ValidationUtils
							.isEmailAddressValid(emailEditTextString)) {
						onForgotPasswordSubmission(emailEditTextString);
					} else {
						forgotPasswordDialog.findViewById(R.id.forgot_password_email_error_tv)
								.setVisibility(View.VISIBLE);
						((TextView) forgotPasswordDialog.findViewById(R.id.forgot_password_email_error_tv))
								.setText(R.string.email_invalid_error);
					}

					// this is for hiding the virtual keyboard
					InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					inputManager.hideSoftInputFromWindow(getCurrentFocus()
							.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

				}
				return true;
			}

		});

		((View) forgotPasswordDialog.findViewById(R.id.dismiss_btn))
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// Sends whatever is typed, without the format check the GO key applies,
						// and closes the dialog straight away.
						onForgotPasswordSubmission(((TextView) forgotPasswordDialog.findViewById(R.id.forgot_password_email_edit))
										.getText().toString());
						forgotPasswordDialog.dismiss();
					}
				});

		forgotPasswordDialog.findViewById(R.id.dialog_forgot_password_imageview_back).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						forgotPasswordDialog.dismiss();
					}
				});
		final EditText emailEditText = (EditText) forgotPasswordDialog.findViewById(R.id.forgot_password_email_edit);
		emailEditText.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
					emailEditText.setHint("");
					return false;
			}
		});

		emailEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (!hasFocus) {
					emailEditText.setHint(R.string.email_address_hint);
				}
			}
		});
		forgotPasswordDialog.show();
	}

	/**
	 * Starts the reset request with handler as its callback; handler's VALID_EMAIL and
	 * INVALID_EMAIL cases act on forgotPasswordDialog.
	 */
	public void onForgotPasswordSubmission(String emailEditTextString) {
		forgotPasswordCall = new ForgotPasswordCall(this, handler, emailEditTextString);
		forgotPasswordCall.execute();
	}

	public void onForgotUsernameClick(View v) {

		getWindow().setGravity(Gravity.BOTTOM);
		final Dialog dialog = new Dialog(this, R.style.DialogFullscreen);

		dialog.setCancelable(true);
		dialog.setContentView(R.layout.dialog_forgot_username);
		dialog.findViewById(R.id.forgot_username_phone_number)
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// ACTION_DIAL opens the dialer with the customer service number filled in;
						// it does not place the call.
						String uri = "tel:"
								+ getResources().getString(
										R.string.customer_service_number);
						Intent intent = new Intent(Intent.ACTION_DIAL);
						intent.setData(Uri.parse(uri));
						startActivity(intent);
					}
				});

		((View) dialog.findViewById(R.id.dismiss_btn))
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						dialog.dismiss();
					}
				});

		dialog.findViewById(R.id.dialog_forgot_username_imageview_back)
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						dialog.dismiss();
					}
				});
		dialog.show();
	}

	/**
	 * Switches the welcome text to the failure message and shows the error and both recovery
	 * links; nothing here hides them again.
	 */
	protected void displayErrorMessage() {

		welcomeTv.setText(R.string.login_failed);
		loginErrorMsg.setVisibility(View.VISIBLE);
		forgotUsername.setVisibility(View.VISIBLE);

		forgotPassword.setVisibility(View.VISIBLE);
	}

	/**
	 * Reads the credentials back from the fields, not from the login call. commit writes them
	 * synchronously before the next screen starts. sessionid is read later from the same
	 * preferences, but this method does not write it.
	 */
	private void completeLogin(int what) {
		String username = userNameEditText.getText().toString().trim();
		String password = passwordEditText.getText().toString();
		
		SharedPreferences prefs = getSharedPreferences("credentials", Context.MODE_PRIVATE);
 		SharedPreferences.Editor editor = prefs.edit();
 		editor.putString("username", username);
 		editor.putString("pwd", password);
 		editor.commit();
		
		LoginIntentService.startActionFoo(this, username, password);
		
		// The walled-garden code skips the dashboard entirely.
		if(what == LOGIN_WALLED_GARDEN) {
			launchWalledGarden();
		} else {
			launchDashboard(prefs.getString("sessionid", ""));
		}
	}

	private void launchWalledGarden() {
		Intent redirectIntent = new Intent(this, WalledGardenActivity.class);
		startActivity(redirectIntent);
		progressDialog.dismiss();
 		finish();
	}

	/**
	 * Passes the session id as an extra. Migration, when due, starts only after the dashboard has
	 * been started, and the progress dialog is dismissed before this screen finishes.
	 */
	private void launchDashboard(String sessionKey) {

		Intent redirectIntent = new Intent(this, DashboardActivity.class);
		redirectIntent.putExtra("session_id_extra", sessionKey);
		startActivity(redirectIntent);

		if(MigrationPolicy.shouldMigrate(this)){
			DevicesMigrationIntentService.startMigration(this);
		}

		progressDialog.dismiss();
		finish();	
	}

}
