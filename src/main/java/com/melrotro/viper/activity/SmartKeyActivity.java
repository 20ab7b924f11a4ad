/*
 * Reads the vehicle by the deviceId extra in onCreate, shows the first step, and listens to the
 * executor's response stream for the activity's whole life. Tapping unlock switches the pictures
 * to the second step, has the executor register with this activity, and sends RANGE_UNLOCK for the
 * vehicle. An OK response saves the smart-key flag and reveals the success texts. Errors are shown
 * in a dialog and the stream is resubscribed, so a later response is still handled.
 */
package com.melrotro.viper.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.f2prateek.dart.InjectExtra;
import com.melrotro.viper.activity.vehicle.settings.bluetooth.BluetoothCommandExecutor;
import com.melrotro.viper.activity.vehicle.settings.bluetooth.SmartKeyCommand;
import com.melrotro.viper.activity.vehicle.settings.bluetooth.SmartKeyResponse;
import com.melrotro.viper.model.object.Vehicle;
import com.melrotro.viper.model.store.VehicleStore;
import com.melrotro.viper.utils.BrandUtils;
import com.norlera.android.viper.R;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

/**
 * Sets up the smart key (passive entry) of a vehicle's legacy Bluetooth module in two steps: the
 * user walks away from the vehicle with the phone (first step), then taps unlock, which tells the
 * module to unlock at that range; the module's "OK" turns the vehicle's smart key on.
 */
public class SmartKeyActivity extends AbstractSmartstartActivity implements InjectableActivity {

    /**
     * Used once in onCreate to load the vehicle from VehicleStore.
     */
    @InjectExtra String deviceId;

    @Inject BluetoothCommandExecutor bluetoothCommandExecutor;

    @BindView(R.id.toolbar_default_viper) Toolbar toolbar;
    @BindView(R.id.toolbar_title) TextView toolbarTitle;
    @BindView(com.melrotro.viper.R.id.smart_key_title_text_view) TextView titleTextView;
    @BindView(com.melrotro.viper.R.id.smart_key_second_step_description_text_view) TextView secondStepDescriptionTextView;
    @BindView(com.melrotro.viper.R.id.smart_key_success_message_text_view) TextView setupTitleTextView;
    @BindView(com.melrotro.viper.R.id.smart_key_reset_text_view) TextView setupSubtitleTextView;
    @BindView(com.melrotro.viper.R.id.smart_key_distance_text_view) TextView spaceTextView;
    @BindView(com.melrotro.viper.R.id.smart_key_unlock_image_view) ImageView unlockImageView;
    @BindView(com.melrotro.viper.R.id.smart_key_lock_image_view) ImageView lockImageView;
    @BindView(com.melrotro.viper.R.id.smart_key_person_image_view) ImageView personImageView;
    Drawable backArrowDrawable;
    Drawable alertDrawable;

    /**
     * One instance names the toolbar, is the target of the command, and is the object saved with
     * the smart-key flag on OK.
     */
    private Vehicle vehicle;

    @Override
    protected int getContentView() {
        return com.melrotro.viper.R.layout.activity_smart_key;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        vehicle = VehicleStore.getDeviceById(deviceId);

        toolbarTitle.setText(vehicle.getName());
        toolbar.setNavigationIcon(backArrowDrawable);
        toolbar.setNavigationOnClickListener(view -> finish());

        titleTextView.setText(BrandUtils.getBrandedString(this, com.melrotro.viper.R.string.setup_smartkey_title));
        secondStepDescriptionTextView.setText(BrandUtils.getBrandedString(this, com.melrotro.viper.R.string.setup_smartkey_prompt2));
        showFirstStep();

        // observeOn comes before doOnError, so the error dialog is built on the main thread. retry
        // resubscribes after each error, so the error never reaches subscribe and the screen keeps
        // listening.
        addSubscription(bluetoothCommandExecutor.getBluetoothResponses()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(this::onModuleError)
                .retry()
                .subscribe(this::onModuleResponse));
    }

    @Override
    protected void onDestroy() {
        // This undoes the registration made in onUnlockClick before the activity goes away.
        bluetoothCommandExecutor.unregisterReceiver(this);
        super.onDestroy();
    }

    @OnClick(com.melrotro.viper.R.id.smart_key_unlock_button)
    void onUnlockClick() {
        showSecondStep();
        // Answers are heard from here on: one to a command sent before (e.g. smart lock) isn't the set-up's.
        bluetoothCommandExecutor.registerReceiver(this);
        // The command goes out after registering, so the module's answer is received.
        bluetoothCommandExecutor.sendLegacyBluetoothCommand(this, SmartKeyCommand.RANGE_UNLOCK, vehicle);
    }

    private void onModuleResponse(SmartKeyResponse response) {
        // Any response other than OK is ignored, and the screen stays on the second step.
        if (response == SmartKeyResponse.OK) {
            // Saved before the texts change, so the flag persists even if the screen is left right
            // away.
            vehicle.setIsSmartKeySet(true);
            vehicle.save();
            setupTitleTextView.setVisibility(View.VISIBLE);
            setupSubtitleTextView.setVisibility(View.VISIBLE);
        }
    }

    private void onModuleError(Throwable error) {
        Timber.e(error, "The module refused the smart key setup.");
        new AlertDialog.Builder(this)
                .setIcon(alertDrawable)
                .setMessage(com.melrotro.viper.R.string.alert_error_message_bluetooth_smart_key_unknown_error)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                .show();
    }

    private void showFirstStep() {
        personImageView.setVisibility(View.VISIBLE);
        spaceTextView.setVisibility(View.VISIBLE);

        // INVISIBLE keeps the success texts' space in the layout, so revealing them on OK doesn't
        // shift the step views.
        setupTitleTextView.setVisibility(View.INVISIBLE);
        setupSubtitleTextView.setVisibility(View.INVISIBLE);
        unlockImageView.setVisibility(View.GONE);
        lockImageView.setVisibility(View.GONE);
    }

    private void showSecondStep() {
        personImageView.setVisibility(View.GONE);
        // The distance text becomes INVISIBLE, not GONE, so the layout keeps its place; the
        // success texts stay hidden until OK.
        spaceTextView.setVisibility(View.INVISIBLE);

        unlockImageView.setVisibility(View.VISIBLE);
        lockImageView.setVisibility(View.VISIBLE);
    }
}
