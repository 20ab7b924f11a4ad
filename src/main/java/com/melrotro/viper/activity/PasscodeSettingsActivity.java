/*
 * Runs a state machine over UiState behind a four-field passcode screen, used to set, confirm,
 * change or remove the app lock code, or to enter it when locked. onCreate picks the first state
 * from the app lock and the intent. Clicks and the Done key change uiState and usually then call
 * resetUiForState to restyle the views. A new code is held in passcode until a second entry
 * matches it, and only then is it written to the lock.
 */
package com.melrotro.viper.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;

import com.melrotro.viper.R;
import com.melrotro.viper.application.passcode.ApplicationLockManager;
import com.melrotro.viper.widget.WidgetHelper;

/*
 Lets the user set, change or remove the app passcode, and asks for the passcode when the app is locked.
 */
public class PasscodeSettingsActivity extends AbstractSmartstartActivity {

    // Statics, Constants, And Extras =================================================================================
    public static final String EXTRA_PASSCODE_REQUIRED = "passcodeRequired";
    /**
     * A field counts as filled at exactly this length. A field that reaches two characters does
     * not pass focus on.
     */
    private static final int DIGITS_PER_FIELD = 1;

    @BindView(R.id.activity_passcode_settings_prompt_tv)
    TextView promptTv;
    @BindView(R.id.activity_passcode_settings_toggle_btn)
    ToggleButton passcodeToggleButton;
    @BindView(R.id.passcode_inputs)
    LinearLayout passcodeInputs;
    @BindView(R.id.passcode_header)
    LinearLayout passcodeHeader;
    @BindView(R.id.activity_passcode_settings_link_change_password)
    TextView changePasscodeLink;

    @BindView(R.id.activity_passcode_settings_digit_1)
    EditText digit1;
    @BindView(R.id.activity_passcode_settings_digit_2)
    EditText digit2;
    @BindView(R.id.activity_passcode_settings_digit_3)
    EditText digit3;
    @BindView(R.id.activity_passcode_settings_digit_4)
    EditText digit4;

    @BindView(com.norlera.android.viper.R.id.toolbar_default_viper)
    Toolbar toolbar;
    @BindView(com.norlera.android.viper.R.id.toolbar_title)
    TextView toolbarText;

    // Instance data ==================================================================================================
    private String passcode = "";
    /**
     * Changed by clicks and the Done key. Only resetUiForState turns it into view changes, so
     * setting it without that call leaves the current look in place.
     */
    private UiState uiState;
    private InputMethodManager inputMethodManager;

    // Instance methods ===============================================================================================
    // Lifecycle
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fetched before resetUiForState, because that method can call enableTextInput, which
        // needs this manager.
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        // If the lock has a password, the presence of the extra (its value is never read) selects
        // the login prompt, and its absence selects settings with a code set. If there is no
        // password, settings open with the toggle off.
        if(ApplicationLockManager.getInstance().getCurrentAppLock().isPasswordLocked()) {
            if(getIntent().hasExtra(EXTRA_PASSCODE_REQUIRED))
                uiState = UiState.LOGIN_REQUIRE_PASS_CODE;
            else
                uiState = UiState.PASS_CODE_SET;
        } else {
            uiState = UiState.NO_PASS_CODE_SET;
        }

        resetUiForState();

        toolbar.setNavigationOnClickListener(v -> finish());

        // The click has already flipped the toggle, so isChecked is the new value. Turning it off
        // first asks for the current code. Turning it on starts entry of a new code.
        passcodeToggleButton.setOnClickListener(v -> {
            if(!passcodeToggleButton.isChecked()) {
                uiState = UiState.DISABLE_REQUIRE_PASS_CODE;
            } else {
                uiState = UiState.SETTING_PASS_CODE;
            }
            resetUiForState();
        });

        changePasscodeLink.setOnClickListener(v -> {
            uiState = UiState.CHANGE_REQUIRE_PASS_CODE;
            resetUiForState();
        });

        setupEditTextListeners();
    }

    @Override
    public void onBackPressed() {
        // Back is ignored during the login prompt, and the toolbar shows no navigation icon in
        // that state. A correct code leaves through finish in verifyPasscode.
        if(!(uiState == UiState.LOGIN_REQUIRE_PASS_CODE)) {
            super.onBackPressed();
        }
    }

    /**
     * Each case sets only what it changes, so the result also depends on the previous state. For
     * example, CONFIRMING_PASS_CODE keeps the toggle, inputs and keyboard from SETTING_PASS_CODE
     * and only swaps the prompt and clears the fields.
     */
    private void resetUiForState() {
        switch(uiState) {
            case NO_PASS_CODE_SET: // Keyboard down, inputs hidden, toggle off
                toolbarText.setText(R.string.app_settings_title);
                toolbar.setNavigationIcon(R.drawable.ic_action_back_branded);
                passcodeToggleButton.setEnabled(true);
                passcodeToggleButton.setChecked(false);
                passcodeInputs.setVisibility(View.INVISIBLE);
                enableTextInput(false);
                break;
            case CONFIRMING_PASS_CODE:
                promptTv.setText(R.string.pass_code_prompt_re_enter);
                clearTextInputs();
                digit1.requestFocus();
                break;
            case SETTING_PASS_CODE: // Keyboard up, first focused, text is empty, inputs visible, tooltip normal, toggle (on and disabled)
                // setChecked from code does not fire the toggle's click listener, so these calls
                // cannot start another state change.
                passcodeToggleButton.setChecked(true);
                passcodeToggleButton.setEnabled(false);
                passcodeInputs.setVisibility(View.VISIBLE);
                promptTv.setText(R.string.pass_code_prompt_enter);
                // Undoes the red colour that a failed verifyPasscode leaves behind.
                promptTv.setTextColor(Color.BLACK);
                enableTextInput(true);
                clearTextInputs();
                changePasscodeLink.setVisibility(View.INVISIBLE);
                break;
            case PASS_CODE_SET:
                toolbarText.setText(R.string.app_settings_title);
                toolbar.setNavigationIcon(R.drawable.ic_action_back_branded);
                passcodeToggleButton.setEnabled(true);
                if(!passcodeToggleButton.isChecked()) {
                    passcodeToggleButton.setChecked(true);
                }
                passcodeInputs.setVisibility(View.VISIBLE);
                promptTv.setText(R.string.pass_code_prompt_set);
                // Putting a space in each field triggers the focus watchers, which move focus
                // along the fields. enableTextInput(false) must run after this to clear that focus
                // and hide the keyboard.
                prePopulateTextInputs();
                enableTextInput(false);
                changePasscodeLink.setVisibility(View.VISIBLE);
                break;
            case LOGIN_REQUIRE_PASS_CODE: // Keyboard up, first focused, header hidden
                toolbarText.setText(R.string.pass_code_title);
                toolbar.setNavigationIcon(null);
                passcodeHeader.setVisibility(View.INVISIBLE);
                promptTv.setText(R.string.pass_code_prompt_enter);
                enableTextInput(true);
                changePasscodeLink.setVisibility(View.INVISIBLE);
                break;
            // Both flows check the current code first, and verifyPasscode tells them apart by
            // uiState. The toggle is forced back on because the lock stays until the code is
            // verified.
            case CHANGE_REQUIRE_PASS_CODE:
            case DISABLE_REQUIRE_PASS_CODE: // Keyboard up, first focused, text is blank, toggle (on and disabled)
                if(!passcodeToggleButton.isChecked()) {
                    passcodeToggleButton.setChecked(true);
                }
                passcodeToggleButton.setEnabled(false);
                promptTv.setText(R.string.pass_code_prompt_enter_current);
                clearTextInputs();
                enableTextInput(true);
                changePasscodeLink.setVisibility(View.INVISIBLE);
                break;
            default:
        }
    }

    /**
     * Turning on focuses digit1 and shows the soft keyboard. Turning off clears the focused view
     * and hides the keyboard through its window token. It falls back to digit1 when nothing has
     * focus, so there is always a token.
     */
    private void enableTextInput(boolean on) {
        digit1.setEnabled(on);
        digit2.setEnabled(on);
        digit3.setEnabled(on);
        digit4.setEnabled(on);

        if(on) {
            digit1.requestFocus();
            inputMethodManager.showSoftInput(digit1, 0);
        } else {
            View focusView = getCurrentFocus();
            if(focusView == null) {
                focusView = digit1;
            }
            focusView.clearFocus();

            inputMethodManager.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
        }
    }

    /**
     * Empty text has length 0, so the watchers move no focus here; callers request focus
     * themselves.
     */
    private void clearTextInputs() {
        digit1.setText("");
        digit2.setText("");
        digit3.setText("");
        digit4.setText("");
    }

    private void prePopulateTextInputs() {
        digit1.setText(" ");
        digit2.setText(" ");
        digit3.setText(" ");
        digit4.setText(" ");
    }

    /**
     * Chains the fields 1 to 4 so each filled field passes focus on. Done on digit4 is the single
     * submit point for every state.
     */
    private void setupEditTextListeners() {
        setupFocusNextListener(digit1, digit2);
        setupFocusNextListener(digit2, digit3);
        setupFocusNextListener(digit3, digit4);
        setupFocusNextListener(digit4, null);

        digit4.setOnEditorActionListener((editView, actionId, event) -> {
            // Any other editor action is consumed and does nothing.
            if (actionId != EditorInfo.IME_ACTION_DONE) {
                return true;
            }

            String newPassCode = reassemblePasscode();

            // States that need the current code check it against the lock. SETTING stores the
            // first entry and asks again. CONFIRMING writes to the lock only when both entries are
            // equal, e.g. 1234 then 1234.
            if(uiState == UiState.LOGIN_REQUIRE_PASS_CODE || uiState == UiState.CHANGE_REQUIRE_PASS_CODE || uiState == UiState.DISABLE_REQUIRE_PASS_CODE) {
                verifyPasscode(newPassCode);
            } else if (uiState == UiState.SETTING_PASS_CODE) {
                passcode = newPassCode;
                uiState = UiState.CONFIRMING_PASS_CODE;
                resetUiForState();
            } else if (uiState == UiState.CONFIRMING_PASS_CODE && newPassCode.equals(passcode)) {
                ApplicationLockManager.getInstance().getCurrentAppLock().setPassword(newPassCode);

                // Updated widget if needed
                WidgetHelper.updateWidget(this);

                uiState = UiState.PASS_CODE_SET;
                resetUiForState();

            } else { // it wasn't a match
                // Runs on a confirmation mismatch and for any state not handled above. uiState
                // returns to SETTING_PASS_CODE without resetUiForState, so the mismatch prompt
                // stays visible, and the held first entry is dropped.
                promptTv.setText(R.string.pass_code_prompt_mismatch);
                clearTextInputs();

                uiState = UiState.SETTING_PASS_CODE;
                digit1.requestFocus();

                passcode = "";
            }

            return true;
        });
    }

    /**
     * Joins the fields in order, e.g. 1, 2, 3, 4 gives 1234. Nothing checks length here, so an
     * empty digit3 with 1, 2, 4 gives 124.
     */
    private String reassemblePasscode()  {
        return digit1.getText().toString() + digit2.getText().toString()
                + digit3.getText().toString() + digit4.getText().toString();
    }

    /**
     * Runs after every text change, including setText from code. For digit4 there is no next
     * field, so focus is cleared and requested again.
     */
    private void setupFocusNextListener(TextView currentView, TextView nextStep) {
        currentView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                if(currentView.getText().toString().length() == DIGITS_PER_FIELD) {
                    if(nextStep != null) {
                        nextStep.requestFocus();
                    } else { // We are on digit 4 -- clear focus and focus it again
                        currentView.clearFocus();
                        currentView.requestFocus();
                    }
                }
            }
        });
    }

    /**
     * On failure the prompt turns red, the fields clear and uiState stays, so retries are
     * unlimited. On success, a change goes to new-code entry, a disable passes null to setPassword
     * and shows the off state, and login closes the screen.
     */
    private void verifyPasscode(String possiblePasscode) {
        if(!ApplicationLockManager.getInstance().getCurrentAppLock().verifyPassword(possiblePasscode)) {
            promptTv.setText(R.string.pass_code_prompt_mismatch);
            promptTv.setTextColor(Color.RED);
            clearTextInputs();
            digit1.requestFocus();
        } else {
            if(uiState == UiState.CHANGE_REQUIRE_PASS_CODE) {
                uiState = UiState.SETTING_PASS_CODE;
                resetUiForState();
            } else if (uiState == UiState.DISABLE_REQUIRE_PASS_CODE) {
                passcode = "";
                ApplicationLockManager.getInstance().getCurrentAppLock().setPassword(null);

                // Updated widget if needed
                WidgetHelper.updateWidget(this);

                uiState = UiState.NO_PASS_CODE_SET;
                resetUiForState();
            } else {
                finish();
            }
        }
    }

    // Methods that must be implemented ===============================================================================
    @Override
    public int getContentView() {
        return R.layout.activity_passcode_settings;
    }
}
