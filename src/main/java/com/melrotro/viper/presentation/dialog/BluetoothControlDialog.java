/*
 * Bottom dialog that lets the user switch the app-wide bluetooth setting and start adding a
 * bluetooth vehicle. On creation and on each toggle click it rewrites the description: empty when
 * app bluetooth is off, the vehicle's bluetooth name when the vehicle already uses bluetooth,
 * otherwise a generic hint. Toggle clicks are saved through GlobalBluetoothManager and pushed to
 * the subscriber of observeBluetoothToggleChanges, and onStop completes that stream. Subscribing
 * must happen before the first click, since the click handler pushes to the stored subscriber.
 */
package com.melrotro.viper.presentation.dialog;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melrotro.viper.R;
import com.melrotro.viper.activity.AddBluetoothVehicleSelectDeviceActivity;
import com.melrotro.viper.activity.RequestCode;
import com.melrotro.viper.activity.vehicle.settings.bluetooth.BluetoothDialogHelper;
import com.melrotro.viper.manager.GlobalBluetoothManager;
import com.melrotro.viper.model.object.Vehicle;
import com.melrotro.viper.utils.bluetooth.BluetoothUtilsKt;
import com.melrotro.viper.view.DialogBottom;

import rx.Observable;
import rx.Subscriber;

/**
 * A dialog used to manage the app's bluetooth state and to add a bluetooth vehicle.
 */

public class BluetoothControlDialog extends DialogBottom {
    private final Vehicle vehicle;
    private final Activity activity;
    private final GlobalBluetoothManager globalBluetoothManager;

    @BindView(R.id.bluetooth_control_description_text_view)
    TextView bluetoothDescriptionTextView;

    @BindView(R.id.bluetooth_control_bluetooth_toggle_button)
    ToggleButton bluetoothToggleButton;

    /**
     * Set when observeBluetoothToggleChanges is subscribed; a later subscription replaces the
     * earlier one, so only the latest subscriber gets events.
     */
    private Subscriber<? super Boolean> bluetoothToggleChangeSubscriber;

    public BluetoothControlDialog(Activity activity, Vehicle vehicle, GlobalBluetoothManager globalBluetoothManager) {
        super(activity);
        this.activity = activity;
        this.vehicle = vehicle;
        this.globalBluetoothManager = globalBluetoothManager;
        init();
    }

    private void init() {
        setCancelable(true);
        setContentView(R.layout.dialog_bluetooth_control);
        // Binding must follow setContentView so the views exist; the text and toggle lines below
        // depend on it.
        ButterKnife.bind(this);

        boolean appBluetoothEnabled = globalBluetoothManager.isAppBluetoothEnabled();

        // Cleared first so no old text stays when app bluetooth is off.
        bluetoothDescriptionTextView.setText("");

        if (appBluetoothEnabled) {
            if (vehicle.isBluetoothCommunicationEnabled()) {
                bluetoothDescriptionTextView.setText(vehicle.getBluetoothName());
            } else {
                bluetoothDescriptionTextView.setText(R.string.title_bluetooth_description);
            }
        }

        bluetoothToggleButton.setChecked(appBluetoothEnabled);
    }

    @OnClick(R.id.bluetooth_control_bluetooth_toggle_button)
    protected void onBluetoothToggleClick() {
        boolean bluetoothEnabled = bluetoothToggleButton.isChecked();
        // The toggle has already flipped its checked state when the click arrives, so isChecked is
        // the new value that gets saved.
        globalBluetoothManager.setGlobalBluetoothEnabled(bluetoothEnabled);
        bluetoothDescriptionTextView.setText("");
        if (bluetoothEnabled) {
            if (vehicle.isBluetoothCommunicationEnabled()) {
                bluetoothDescriptionTextView.setText(vehicle.getBluetoothName());
            } else {
                bluetoothDescriptionTextView.setText(R.string.title_bluetooth_description);
            }
        }
        bluetoothToggleChangeSubscriber.onNext(bluetoothEnabled);
    }


    @OnClick(R.id.bluetooth_control_add_vehicle_button)
    void onAddVehicleClick() {
        // With the phone's bluetooth off, the enable prompt is shown instead of navigating, using
        // the TURN_BLUETOOTH_ON ordinal as its request code.
        if (BluetoothUtilsKt.isPhoneBluetoothOff()) {
            BluetoothDialogHelper.getBluetoothDisabledDialog(activity, RequestCode.TURN_BLUETOOTH_ON.ordinal()).show();
        } else {
            navigateToAddBluetoothVehicleSelectDevice();
        }
    }

    private void navigateToAddBluetoothVehicleSelectDevice() {
        Intent intent = new Intent(activity, AddBluetoothVehicleSelectDeviceActivity.class);
        // Carries the current vehicle's device id to the next screen.
        intent.putExtra("device_id_extra", vehicle.getDeviceId());
        activity.startActivity(intent);
    }

    /**
     * Emits the toggle state each time the user clicks the bluetooth toggle; completes when the dialog is dismissed.
     */
    public Observable<Boolean> observeBluetoothToggleChanges() {
        return Observable.create(subscriber -> {
            // Only stores the subscriber; nothing is emitted until the next toggle click.
            bluetoothToggleChangeSubscriber = subscriber;
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Guarded because the dialog may stop without anyone having subscribed.
        if (bluetoothToggleChangeSubscriber != null) {
            bluetoothToggleChangeSubscriber.onCompleted();
        }
    }
}
