/*
 * Fills a Bluetooth settings screen from the vehicle found by the deviceId extra, then handles its
 * taps. Module rows open other screens through Henson intents. Legacy toggles send commands
 * through the command executor and change the vehicle only in memory. The main toggle changes the
 * vehicle's Bluetooth flag and saves it. Removal is a chain of dialogs with the presenter: the
 * confirmation is shown here, and the presenter is asked for a range check. The remaining
 * view-interface methods show progress, errors or the next screen. The vehicle is written back by
 * setVehicleBluetoothEnabled and by finishActivity.
 */
package com.melrotro.viper.screen.settings.vehicle;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.OnClick;

import com.f2prateek.dart.InjectExtra;
import com.melrotro.viper.ColorProvider;
import com.melrotro.viper.R;
import com.melrotro.viper.activity.InjectableActivity;
import com.melrotro.viper.activity.WhiteListType;
import com.melrotro.viper.activity.vehicle.settings.bluetooth.BluetoothCommandExecutor;
import com.melrotro.viper.activity.vehicle.settings.bluetooth.BluetoothDialogHelper;
import com.melrotro.viper.activity.vehicle.settings.bluetooth.SmartKeyCommand;
import com.melrotro.viper.manager.GlobalBluetoothManager;
import com.melrotro.viper.manager.LoginManager;
import com.melrotro.viper.manager.NgmmCommandManager;
import com.melrotro.viper.manager.VehicleManager;
import com.melrotro.viper.model.object.Vehicle;
import com.melrotro.viper.model.store.VehicleStore;
import com.melrotro.viper.mvp.BaseActivity;
import com.melrotro.viper.navigation.Henson;
import com.melrotro.viper.repository.preferences.GlobalSettingsChangedPreferenceRepository;
import com.melrotro.viper.view.AlertRowView;
import com.melrotro.viper.view.ProgressToggleButton;

import javax.inject.Inject;

/**
 * Bluetooth settings of one vehicle: the vehicle's Bluetooth on or off, its module's name, and
 * unlinking or removing it; for a DS4 (NGMM) module, pairing another phone and the authorized
 * phones; for a legacy module, its smart key, sleep mode and smart lock.
 */
public class BluetoothVehicleSettingsActivity extends BaseActivity<BluetoothVehicleSettingsView, BluetoothVehicleSettingsPresenter>
        implements BluetoothVehicleSettingsView, InjectableActivity {

    /**
     * Required: the ExtraInjector throws IllegalStateException when the intent lacks it. It is the
     * key for every vehicle lookup on this screen.
     */
    @InjectExtra String deviceId;

    /**
     * Set to true whenever the vehicle's Bluetooth flag is changed and saved here.
     */
    @Inject GlobalSettingsChangedPreferenceRepository globalSettingsChangedPreferenceRepository;
    @Inject BluetoothCommandExecutor bluetoothCommandExecutor;
    @Inject NgmmCommandManager ngmmCommandManager;
    @Inject VehicleManager vehicleManager;
    @Inject GlobalBluetoothManager globalBluetoothManager;
    @Inject LoginManager loginManager;
    /**
     * createPresenter hands back this injected instance rather than building a new one.
     */
    @Inject BluetoothVehicleSettingsPresenter presenter;
    @Inject ColorProvider colorProvider;

    /**
     * Each of the two layouts is shown only when the vehicle is of its kind of module. Both sets
     * of rows are wired regardless.
     */
    LinearLayout ngmmSettingsLinearLayout;
    LinearLayout legacyBluetoothSettingsLinearLayout;
    Toolbar toolbar;
    TextView toolbarTitle;
    ToggleButton bluetoothToggleButton;
    TextView deviceNameTextView;
    TextView unlinkTextView;
    AlertRowView pairANewPhoneButton;
    AlertRowView authorizedPhonesButton;
    AlertRowView smartKeyRowView;
    AlertRowView sleepModeRowView;
    AlertRowView smartLockRowView;
    Drawable backArrowDrawable;
    Drawable blueCheckDrawable;

    /**
     * Loaded once in onCreate. The legacy toggles change its flags in memory, and finishActivity
     * or setVehicleBluetoothEnabled persist them with save.
     */
    private Vehicle vehicle;
    /**
     * The one progress dialog on screen, or null when none is shown. showProgress replaces it and
     * hideRemoveVehicleDialog clears it.
     */
    private ProgressDialog progressDialog;

    @Override
    protected int getContentView() {
        return R.layout.activity_bluetooth_vehicle_settings;
    }

    @NonNull
    @Override
    public BluetoothVehicleSettingsPresenter createPresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses deviceId, so this lookup has to follow super.onCreate, after which the injected
        // fields are read.
        vehicle = VehicleStore.getDeviceById(deviceId);

        toolbarTitle.setText(vehicle.getName());
        toolbar.setNavigationIcon(backArrowDrawable);
        toolbar.setNavigationOnClickListener(view -> finishActivity());

        deviceNameTextView.setText(vehicle.getBluetoothName());
        // A linked module offers "unlink" and any other offers "remove". showUnlinkVehicleDialog
        // makes the same choice for its message.
        unlinkTextView.setText(vehicle.isBluetoothVehicleLinked() ? R.string.unlink : R.string.title_remove);
        unlinkTextView.setOnClickListener(view -> getPresenter().onUnlinkDeviceClicked());
        bluetoothToggleButton.setChecked(vehicle.isBluetoothEnabled());

        // Visibility is the only difference between module kinds here; setupNgmmRows and
        // setupLegacyRows both run for every vehicle.
        ngmmSettingsLinearLayout.setVisibility(vehicle.isNgmmDevice() ? View.VISIBLE : View.GONE);
        legacyBluetoothSettingsLinearLayout.setVisibility(vehicle.isLegacyBluetoothDevice() ? View.VISIBLE : View.GONE);
        setupNgmmRows();
        setupLegacyRows();
    }

    private void setupNgmmRows() {
        pairANewPhoneButton.setToggleButtonVisibility(false);
        // The pairing screen receives the module's Bluetooth address, while the trusted-devices
        // list below is keyed by the device id.
        pairANewPhoneButton.setOnClickListener(view -> startActivity(Henson.with(this)
                .gotoPairNewPhoneActivity()
                .bluetoothAddress(vehicle.getBluetoothAddress())
                .build()));
        authorizedPhonesButton.setToggleButtonVisibility(false);
        authorizedPhonesButton.setOnClickListener(view -> startActivity(Henson.with(this)
                .gotoWhiteListActivity()
                .whiteListType(WhiteListType.MANAGE_TRUSTED_DEVICES)
                .vehicleDeviceId(vehicle.getDeviceId())
                .build()));
    }

    private void setupLegacyRows() {
        smartKeyRowView.setOnClickListener(view -> startActivity(Henson.with(this)
                .gotoSmartKeyActivity()
                .deviceId(vehicle.getDeviceId())
                .build()));

        // No initial state is set here; onResume, which also runs after onCreate, reads it from
        // the vehicle.
        ProgressToggleButton smartKeyToggle = smartKeyRowView.getProgressToggleButton();
        smartKeyToggle.setOnClickListener(view -> {
            // The wanted state is the opposite of what the toggle shows at the tap. The toggle and
            // the vehicle flag change only when sendLegacyCommand returns true, so a failed send
            // leaves both as they were.
            boolean enable = !smartKeyToggle.isChecked();
            if (sendLegacyCommand(enable ? SmartKeyCommand.SMART_KEY_ENABLE : SmartKeyCommand.SMART_KEY_DISABLE)) {
                smartKeyToggle.setState(enable);
                vehicle.setIsSmartKeySet(enable);
            }
        });

        ProgressToggleButton smartLockToggle = smartLockRowView.getProgressToggleButton();
        // Unlike the smart key, smart lock and sleep mode take their state once, when the screen
        // is created.
        smartLockToggle.setState(vehicle.isSmartLockSet());
        smartLockToggle.setOnClickListener(view -> {
            boolean enable = !smartLockToggle.isChecked();
            if (sendLegacyCommand(enable ? SmartKeyCommand.SMART_LOCK_ENABLE : SmartKeyCommand.SMART_LOCK_DISABLE)) {
                smartLockToggle.setState(enable);
                vehicle.setIsSmartLockSet(enable);
            }
        });

        ProgressToggleButton sleepModeToggle = sleepModeRowView.getProgressToggleButton();
        sleepModeToggle.setState(vehicle.isSleepModeSet());
        sleepModeToggle.setOnClickListener(view -> {
            // A tap on a toggle that is already set does nothing. Sleep can only be turned on from
            // here, and only after confirming; declining sets the toggle back to off.
            if (!sleepModeToggle.isChecked()) {
                BluetoothDialogHelper.showSleepModeConfirmationDialog(this, (dialog, which) -> {
                    if (sendLegacyCommand(SmartKeyCommand.SLEEP)) {
                        sleepModeToggle.setState(true);
                        vehicle.setIsSleepModeSet(true);
                    }
                }, (dialog, which) -> sleepModeToggle.setState(false));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The smart-key set-up screen, opened from here, turns the smart key on meanwhile.
        smartKeyRowView.getProgressToggleButton().setState(vehicle.isSmartKeySet());
    }

    private boolean sendLegacyCommand(SmartKeyCommand command) {
        // Passes this activity along with the command. The boolean result is what gates every
        // toggle update above.
        return bluetoothCommandExecutor.sendLegacyBluetoothCommand(this, command, vehicle);
    }

    @OnClick(R.id.bluetooth_vehicle_settings_bluetooth_toggle_button)
    void onToggleBluetooth() {
        // App-wide Bluetooth is checked first, so neither vehicle change is possible while it is
        // off.
        if (!globalBluetoothManager.isAppBluetoothEnabled()) {
            // A ToggleButton has already flipped by the time its click handler runs. Putting back
            // the vehicle's stored state undoes the tap.
            bluetoothToggleButton.setChecked(vehicle.isBluetoothEnabled());
            BluetoothDialogHelper.getAppBluetoothDisabledDialog(this, globalBluetoothManager).show();
        } else if (bluetoothToggleButton.isChecked()) {
            // Checked after the tap means the user turned it on; this is applied at once, without
            // confirmation.
            setVehicleBluetoothEnabled(true);
        } else {
            // Turning it off waits for the user's confirmation; cancelling keeps it on.
            bluetoothToggleButton.setChecked(true);
            // The toggle turns off and the change is saved only from the dialog's confirm
            // callback.
            BluetoothDialogHelper.showDisableBluetoothConfirmationDialog(this, (dialog, which) -> {
                bluetoothToggleButton.setChecked(false);
                setVehicleBluetoothEnabled(false);
            });
        }
    }

    private void setVehicleBluetoothEnabled(boolean enabled) {
        // Saved at once rather than on leaving, and the global settings-changed flag is raised
        // with it.
        vehicle.setBluetoothEnabled(enabled);
        vehicle.save();
        globalSettingsChangedPreferenceRepository.editSettingsChanged(true);
    }

    @Override
    public void finishActivity() {
        // Persists the flags the legacy toggles set in memory before the screen closes; the
        // toolbar's back arrow comes through here.
        vehicle.save();
        finish();
    }

    @Override
    public void showUnlinkVehicleDialog() {
        String message = getString(vehicle.isBluetoothVehicleLinked() ?
                R.string.unlink_bluetooth_vehicle_confirmation : R.string.remove_bluetooth_vehicle_confirmation);
        // Confirming replaces any progress dialog with a range-check one and asks the presenter to
        // check the connection. Its cancel button goes to the presenter as well.
        BluetoothDialogHelper.showUnlinkRemoveConfirmation(this, message, (dialog, which) -> {
            showProgress(R.string.bluetooth_range_check, view -> getPresenter().onBluetoothConnectionProgressCanceled());
            getPresenter().checkBluetoothConnection(vehicle);
        });
    }

    @Override
    public void showUnlinkVehicleProgress() {
        // A second stage with its own cancel callback; showProgress dismisses the range-check
        // dialog before showing this one.
        showProgress(R.string.status_loading, view -> getPresenter().onRemoveVehicleProgressCanceled());
    }

    private void showProgress(int message, View.OnClickListener onCancel) {
        // Dismisses any previous dialog first, so only one progress dialog is ever referenced and
        // shown.
        hideRemoveVehicleDialog();
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(message));
        // Back or an outside touch can't close it; the only way out is the cancel button, which
        // forwards to onCancel with a null view.
        progressDialog.setCancelable(false);
        progressDialog.setButton(ProgressDialog.BUTTON_NEGATIVE, getString(android.R.string.cancel),
                (dialog, which) -> onCancel.onClick(null));
        progressDialog.show();
    }

    @Override
    public void hideRemoveVehicleDialog() {
        // Safe to call repeatedly: after the first dismissal the field is null and later calls do
        // nothing.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * The module can't be reached: the user may still remove the vehicle from this phone only.
     */
    @Override
    public void showBluetoothUnavailable(Vehicle vehicle) {
        // Acts on the vehicle passed in, not on the field. "Yes" asks the presenter to unlink with
        // true as the second argument.
        new AlertDialog.Builder(this)
                .setMessage(R.string.bluetooth_not_available_for_removal)
                .setPositiveButton(R.string.yes, (dialog, which) -> getPresenter().unlinkDevices(vehicle, true))
                .setNegativeButton(R.string.no, (dialog, which) -> dialog.dismiss())
                .show();
    }

    @Override
    public void showErrorUnlinkVehicleDialog(boolean isUnlink) {
        new AlertDialog.Builder(this)
                .setMessage(isUnlink ? R.string.error_unlinking_vehicle : R.string.error_removing_current_vehicle_white_list)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                .show();
    }

    @Override
    public void navigateToDashboard(boolean isUnlink) {
        Intent intent = Henson.with(this).gotoDashboardActivity().build();
        // CLEAR_TOP brings an existing dashboard forward and closes the activities above it.
        // finish also closes this screen if it is not among them.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void navigateToRegistration() {
        // finish runs right after navigate, so this screen does not stay on the back stack.
        navigate(henson -> henson.gotoRegistrationCompleteActivity().build(), true);
        finish();
    }
}
