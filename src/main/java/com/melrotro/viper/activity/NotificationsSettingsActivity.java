/*
 * Lets the user view and change the SMS and email alert settings for one vehicle, looked up by the
 * "device_id_extra" intent string. onCreate shows a blocking progress dialog, starts loading the
 * carrier list and fetches the saved alert, which configureUi writes into the toggles and fields.
 * The toggle handlers show or hide the matching inputs. onSaveClick reads those inputs, runs
 * validateSettings and sends the values, with the stored alertId, to SettingsManager. The fields
 * deviceType and alertId are set by earlier calls and read at save time, so saving depends on the
 * load and toggle steps having run first. Carrier choice goes through a separate picker activity,
 * and the pick comes back through onActivityResult.
 */
package com.melrotro.viper.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.melrotro.viper.R;
import com.melrotro.viper.api.ApiManager;
import com.melrotro.viper.api.json.response.dccs.item.GetAssetAlertItem;
import com.melrotro.viper.api.json.response.dccs.result.GetAssetAlertsResult;
import com.melrotro.viper.manager.SettingsManager;
import com.melrotro.viper.model.object.Vehicle;
import com.melrotro.viper.model.store.VehicleStore;
import com.melrotro.viper.navigation.Henson;
import com.melrotro.viper.utils.AppUtils;
import com.melrotro.viper.utils.ValidationUtils;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class NotificationsSettingsActivity extends AbstractSmartstartActivity implements InjectableActivity {

    /**
     * Regex for a run of spaces, parentheses, plus signs and hyphens, stripped from the SMS number
     * before it is validated; for example "(555) 123-4567" becomes "5551234567".
     */
    private static final String PHONE_NUMBER_STRIP_CHARS = "[ ()+\\-]+";

    @Inject
    SettingsManager settingsManager;

    @Inject
    ApiManager apiManager;

    @BindView(com.norlera.android.viper.R.id.toolbar_title)
    TextView textToolbarTitle;

    @BindView(com.norlera.android.viper.R.id.toolbar_default_viper)
    Toolbar toolbar;

    @BindView(R.id.text_notifications_toggle_btn)
    ToggleButton smsToggle;

    @BindView(R.id.email_notifications_toggle_btn)
    ToggleButton emailToggle;

    @BindView(R.id.sms_number_text_view)
    TextView smsNumberTv;

    @BindView(R.id.carrier_text_view)
    TextView carrierTv;

    @BindView(R.id.email_address_tv)
    TextView emailTv;

    @BindView(R.id.sms_number_edit_text)
    EditText smsNumberEditText;

    @BindView(R.id.create_account_activity_email_edit_text)
    EditText emailEditText;

    @BindView(R.id.carrier_edit_text)
    TextView carrierEditText;

    @BindString(R.string.status_loading)
    String loadingMessage;

    /**
     * Id of the saved alert, taken from the first returned item. It stays null when the server
     * returns no alerts and is passed as is to createOrUpdateNotificationSettings.
     */
    private String alertId;
    /**
     * One dialog is shared by the initial load and every save. Each of those only hides it
     * afterwards; it is dismissed only in onDestroy.
     */
    private ProgressDialog progressDialog;
    private Vehicle vehicle;
    /**
     * Set from the vehicle's external type only when onSmsToggleClick runs with the toggle on.
     * validateSettings reads it to choose which SMS rules apply.
     */
    private String deviceType;
    /**
     * Starts as the resource array and may be replaced by the API result; the picker receives
     * whichever list is current when it opens.
     */
    private String[] carrierList;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A vehicle must exist for this id, because the following lines and the later save read it
        // without a null check.
        vehicle = VehicleStore.getDeviceById(getIntent().getStringExtra("device_id_extra"));

        // The bound views are used right after super.onCreate, so binding must already be complete
        // by then.
        textToolbarTitle.setText(vehicle.getName());
        toolbar.setNavigationIcon(R.drawable.ic_action_back_branded);
        toolbar.setNavigationOnClickListener(view -> finish());

        // Inserts separators while the user types; onSaveClick strips them again with
        // PHONE_NUMBER_STRIP_CHARS.
        smsNumberEditText.addTextChangedListener(new PhoneNumberFormattingTextWatcher());

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(loadingMessage);
        progressDialog.setCanceledOnTouchOutside(false);
        // Stays visible until updateNotificationSettings hides it, which happens on a successful,
        // unsuccessful or failed response.
        progressDialog.show();

        String assetId = vehicle.getAssetId();

        // The carrier and settings requests are subscribed independently, so neither waits for the
        // other.
        getCarriersList();

        updateNotificationSettings(assetId);
    }

    @Override
    protected void onDestroy() {
        // Dismissing here, before the window goes away, keeps the dialog's window from leaking,
        // since the load and save paths only hide it.
        progressDialog.dismiss();
        super.onDestroy();
    }

    /**
     * Assigns the resource list at once so the picker always has data, then swaps in the API list
     * when the call succeeds. An unsuccessful response keeps the default, and an error is only
     * logged.
     */
    private void getCarriersList() {
        // set default carrier list
        carrierList = getResources().getStringArray(R.array.carriers);

        // get updated carrier list from api
        addSubscription(apiManager.getSmsCarriers().subscribe(carriersResponse -> {
            if (carriersResponse.isSuccessful()) {
                List<String> carrierListResult = carriersResponse.getResults().getCarriers();
                // Passing an array sized to the list gives a String[] of exactly the result's
                // length.
                carrierList = carrierListResult.toArray(new String[carrierListResult.size()]);
            }
        }, throwable -> Timber.e(throwable, "Error Get Sms Carriers")));
    }

    /**
     * Updates UI with previously saved notification settings
     */
    private void updateNotificationSettings(final String assetId) {
        addSubscription(apiManager.getNotificationSettings(assetId).subscribe(alertSettings -> {

            // Hidden before the result is checked, so every outcome, including the error path
            // below, clears it.
            progressDialog.hide();

            if (alertSettings.isSuccessful()) {
                configureUi(alertSettings.getResults());
            } else {
                AppUtils.showRequestFailureToast(NotificationsSettingsActivity.this);
            }
        }, throwable -> {
            Timber.e(throwable, "Error Update Notification Settings");
            progressDialog.hide();
            AppUtils.showRequestFailureToast(NotificationsSettingsActivity.this);
        }));
    }

    /**
     * Only the first alert in the result is used. A null result or an empty list leaves the
     * toggles as the layout set them and leaves alertId null.
     */
    private void configureUi(GetAssetAlertsResult getAssetAlertsResult) {
        if (getAssetAlertsResult != null && !getAssetAlertsResult.getAlerts().isEmpty()) {

            final GetAssetAlertItem getAssetAlertItem = getAssetAlertsResult.getAlerts().get(0);

            alertId = getAssetAlertItem.getId();
            String carrier = getAssetAlertItem.getCarrier();
            String smsNumber = getAssetAlertItem.getMobileNumber();
            String email = getAssetAlertItem.getEmail();

            if(!TextUtils.isEmpty(smsNumber)) {
                // setChecked does not fire the click listener, so onSmsToggleClick is called by
                // hand to update visibility and set deviceType. When the saved number is empty,
                // the SMS toggle is left untouched.
                smsToggle.setChecked(true);
                onSmsToggleClick();

                smsNumberEditText.setText(smsNumber);
                carrierEditText.setText(carrier);
            }

            // A null email and an empty email both lead to the same state: toggle off, field
            // hidden and cleared. Any other value turns the toggle on and fills the field.
            if (email == null) {
                emailToggle.setChecked(false);
                onEmailToggleClick();
                emailEditText.setText("");
            } else {
                if(!TextUtils.isEmpty(email)) {
                    emailToggle.setChecked(true);
                    onEmailToggleClick();
                    emailEditText.setText(email);
                } else {
                    emailToggle.setChecked(false);
                    onEmailToggleClick();
                    emailEditText.setText("");
                }
            }
        }
    }

    @OnClick(R.id.text_notifications_toggle_btn)
    public void onSmsToggleClick() {
        // "colt" devices (matched ignoring case) show both the number and carrier inputs, and any
        // other type shows only the number input. Turning the toggle off hides all four views.
        if (smsToggle.isChecked()) {
            deviceType = vehicle.getExternalType();

            if (smsToggle.isChecked() & "colt".equalsIgnoreCase(deviceType)) {
                smsNumberTv.setVisibility(View.VISIBLE);
                smsNumberEditText.setVisibility(View.VISIBLE);
                carrierTv.setVisibility(View.VISIBLE);
                carrierEditText.setVisibility(View.VISIBLE);

                Timber.i("Colt type");
            } else {
                smsNumberTv.setVisibility(View.VISIBLE);
                smsNumberEditText.setVisibility(View.VISIBLE);
                carrierTv.setVisibility(View.GONE);
                carrierEditText.setVisibility(View.GONE);

                Timber.i("DMG type");
            }
        } else {
            smsNumberTv.setVisibility(View.GONE);
            smsNumberEditText.setVisibility(View.GONE);
            carrierTv.setVisibility(View.GONE);
            carrierEditText.setVisibility(View.GONE);

            Timber.i("Toggle OFF");
        }
    }

    @OnClick(R.id.email_notifications_toggle_btn)
    public void onEmailToggleClick() {
        if (emailToggle.isChecked()) {
            emailTv.setVisibility(View.VISIBLE);
            emailEditText.setVisibility(View.VISIBLE);
        } else {
            emailTv.setVisibility(View.GONE);
            emailEditText.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.notification_settings_toolbar_save_link)
    public void onSaveClick(View view) {
        // Shown before validation and hidden again either when the form is invalid or when the
        // request finishes.
        progressDialog.show();

        // A disabled channel is sent as empty strings rather than the text still sitting in its
        // fields.
        String smsNumber = "";
        String carrier = "";

        if (smsToggle.isChecked()) {
            // Removes the separators added by the formatting watcher, so "(555) 123-4567" is sent
            // as "5551234567"; the carrier text is sent exactly as displayed.
            smsNumber = smsNumberEditText.getText().toString().replaceAll(PHONE_NUMBER_STRIP_CHARS, "");
            carrier = carrierEditText.getText().toString();
        }
        String email = "";
        if (emailToggle.isChecked()) {
            // Only surrounding whitespace is trimmed from the email before validation.
            email = emailEditText.getText().toString().trim();
        }

        if (validateSettings(carrier, smsNumber, email)) {
            // On completion the confirmation dialog is shown and the screen stays open. An error
            // only hides the progress dialog and shows the failure toast.
            addSubscription(settingsManager.createOrUpdateNotificationSettings(alertId,
                    vehicle.getAssetId(), carrier, smsNumber, email).subscribe(() -> {
                        displaySuccessDialog();
                        progressDialog.hide();
                    }, throwable -> {
                        progressDialog.hide();
                        AppUtils.showRequestFailureToast(NotificationsSettingsActivity.this);
                    }));

        } else {
            progressDialog.hide();
        }
    }

    /**
     * Checks SMS first and checks email only if SMS passed, so at most one error dialog appears
     * per save. For "dmp" devices only the number is checked; for any other type, including a null
     * deviceType, the carrier must be non-empty before the number is checked. Example: SMS on,
     * type "colt", empty carrier gives the carrier error, skips the email check and returns false.
     */
    private boolean validateSettings(String carrier, String smsNumber, String email) {
        boolean areSettingsValid = true;

        if (smsToggle.isChecked()) {
            if ("dmp".equalsIgnoreCase(deviceType)) {
                if (isPhoneNumberInvalid(smsNumber)) {
                    displayErrors(R.string.notification_update_settings_number_required);

                    areSettingsValid = false;
                }
            } else {
                if (isPhoneNumberCarrierInvalid(carrier)) {
                    displayErrors(R.string.notification_update_settings_carrier_required);

                    areSettingsValid = false;
                } else if (isPhoneNumberInvalid(smsNumber)) {
                    displayErrors(R.string.notification_update_settings_number_required);

                    areSettingsValid = false;
                }
            }
        }

        if (areSettingsValid & emailToggle.isChecked()) {
            if (isEmailInvalid(email)) {
                displayErrors(R.string.notification_update_settings_email_required);

                areSettingsValid = false;
            }
        }

        return areSettingsValid;
    }

    private boolean isPhoneNumberInvalid(String smsNumber) {
        // Invalid when the shared validator rejects the number or it has fewer than 10 characters
        // after stripping; "5551234567" has exactly 10, so it passes the length rule.
        return !ValidationUtils.isPhoneNumberValid(smsNumber) || smsNumber.length() < 10;
    }

    private boolean isPhoneNumberCarrierInvalid(String carrier) {
        return TextUtils.isEmpty(carrier);
    }

    private boolean isEmailInvalid(String email) {
        return !ValidationUtils.isEmailAddressValid(email);
    }

    private void displaySuccessDialog() {
        // Success dialog whose single button only closes it; the settings form stays open for
        // further edits.
        new AlertDialog.Builder(this).setTitle(R.string.notification_settings_confirmation_ok)
                                                    .setMessage(R.string.notification_settings_create_or_update_success)
                                                    .setPositiveButton(R.string.error_dismiss_ok,
                                                            (dialog, id) -> dialog.dismiss())
                                                    .setIcon(android.R.drawable.ic_menu_save)
                                                    .show();
    }

    /**
     * The OK button has no listener, so pressing it only closes the dialog and leaves the entered
     * values in place.
     */
    private void displayErrors(int errorRes) {
        new AlertDialog.Builder(this).setTitle(R.string.notification_settings_error_title)
                                                    .setMessage(errorRes)
                                                    .setPositiveButton(android.R.string.ok, null)
                                                    .setIcon(android.R.drawable.ic_dialog_alert)
                                                    .show();
    }

    @OnClick(R.id.carrier_edit_text)
    public void onCarrierClick() {
        // Opens the carrier picker with the current list and the currently shown carrier. The
        // request code is the CARRIER constant's ordinal, which onActivityResult checks for.
        startActivityForResult(Henson.with(this).gotoCarrierPickerActivity()
                .carrierList(carrierList)
                .selectedCarrier(carrierEditText.getText().toString())
                .build(), RequestCode.CARRIER.ordinal());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a RESULT_OK reply to the carrier request updates the field, using the picker's
        // "carrier" extra; a cancelled pick keeps the previous text.
        if (resultCode == Activity.RESULT_OK && requestCode == RequestCode.CARRIER.ordinal()) {
            carrierEditText.setText(data.getStringExtra("carrier"));
        }
    }

    @Override
    public int getContentView() {
        return R.layout.activity_notifications_settings;
    }
}
