/*
 * Lets the user pick a paired Bluetooth device and then either register it as a new Bluetooth
 * vehicle or link it to an existing vehicle of the logged-in account, with an optional photo and,
 * for NGMM devices, a phone name. onCreate builds the device rows and the list of linkable
 * vehicles. A row click stores the chosen name and address in fields that the save path reads
 * later. Saving runs an Rx chain off the main thread, then on the main thread updates the
 * Bluetooth service state, sends the name to UpdateDCSServer, may reconnect and navigates onward,
 * with progressDialog shared across these steps.
 */
package com.melrotro.viper.bluetooth;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.DataSetObserver;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.activeandroid.Model;
import com.f2prateek.dart.InjectExtra;
import com.jaredrummler.android.device.DeviceName;
import com.melrotro.viper.ColorProvider;
import com.melrotro.viper.R;
import com.melrotro.viper.activity.AbstractSmartstartActivity;
import com.melrotro.viper.activity.InjectableActivity;
import com.melrotro.viper.activity.RequestCode;
import com.melrotro.viper.constants.Dashboard;
import com.melrotro.viper.manager.BluetoothManager;
import com.melrotro.viper.manager.GlobalBluetoothManager;
import com.melrotro.viper.manager.NgmmCommandManager;
import com.melrotro.viper.manager.SessionManager;
import com.melrotro.viper.manager.VehicleManager;
import com.melrotro.viper.model.object.Vehicle;
import com.melrotro.viper.model.store.VehicleStore;
import com.melrotro.viper.navigation.Henson;
import com.melrotro.viper.presentation.dialog.ApplicationErrorDialog;
import com.melrotro.viper.presentation.dialog.ApplicationQuestionDialog;
import com.melrotro.viper.repository.preferences.DashboardPreferenceRepository;
import com.melrotro.viper.rx.RetryWithDelay;
import com.melrotro.viper.service.UpdateDCSServer;
import com.melrotro.viper.utils.AppUtils;
import com.melrotro.viper.utils.Dates;
import com.melrotro.viper.utils.Permissions;
import com.melrotro.viper.utils.image.ImagePicker;
import com.melrotro.viper.utils.image.Images;
import com.melrotro.viper.view.VehicleSelectionView;

import icepick.State;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import javax.inject.Inject;

import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class AddBluetoothVehicleActivity extends AbstractSmartstartActivity implements InjectableActivity {

    /**
     * Passed to requestPermissions and matched in onRequestPermissionsResult, where a grant starts
     * the image picker.
     */
    private static final int PERMISSION_REQUEST_CAMERA_FOR_VEHICLE_IMAGE = 20;

    /**
     * Filled from the launch intent by Dart. It picks BT_DEVICES or LEGACY_BT_DEVICES when listing
     * devices, becomes the Ds4 flag of the vehicle built for linking, and decides whether a linked
     * vehicle gets the phone name.
     */
    @InjectExtra boolean isAddingNewNgmmVehicle;

    @Inject BluetoothManager bluetoothManager;
    @Inject VehicleManager vehicleManager;
    @Inject SessionManager sessionManager;
    @Inject GlobalBluetoothManager globalBluetoothManager;
    @Inject NgmmCommandManager ngmmCommandManager;
    @Inject ColorProvider colorProvider;
    @Inject DashboardPreferenceRepository dashboardPreferenceRepository;

    @BindView(R.id.add_bluetooth_vehicle_paired_devices_linear_layout)
    LinearLayout pairedDevicesLinearLayout;
    @BindView(R.id.add_bluetooth_vehicle_link_to_existing_vehicle_toggle_button)
    ToggleButton existingVehicleToggle;
    @BindView(R.id.add_bluetooth_vehicle_existing_vehicles_linear_layout)
    LinearLayout existingVehiclesLayout;
    @BindView(R.id.add_bluetooth_vehicle_existing_vehicle_linear_layout)
    LinearLayout existingVehicleToggleLayout;
    @BindView(R.id.add_bluetooth_vehicle_vehicle_name_edit_text)
    EditText vehicleNameEdit;
    @BindView(R.id.add_bluetooth_vehicle_telephone_name_edit_text)
    EditText telephoneNameEditText;
    @BindView(R.id.drawer_menu_header_vehicle_image_view)
    ImageView vehicleImageView;
    @BindView(R.id.add_bluetooth_vehicle_standalone_settings_linear_layout)
    LinearLayout bluetoothOnlyLayout;
    @BindView(R.id.add_bluetooth_vehicle_telephone_name_linear_layout)
    LinearLayout telephoneNameLinearLayout;
    @BindView(R.id.add_bluetooth_vehicle_list_view)
    ListView vehicleList;
    @BindView(R.id.add_bluetooth_vehicle_paired_devices_title_text_view)
    TextView titlePairedDevices;

    @BindView(R.id.add_bluetooth_vehicle_save_button)
    Button saveButton;

    /**
     * Restored by Icepick after recreation, so the camera output URI set when the picker starts is
     * still there when onActivityResult arrives. For gallery picks it is replaced by the returned
     * URI.
     */
    @State
    Uri vehicleImageURI;

    /**
     * Both selection fields are written only by OnDeviceClickListener.onClick and stay null until
     * a device row is clicked. registerNewVehicle, getBluetoothVehicle and
     * connectToBluetoothVehicle read them.
     */
    private String selectedBluetoothDeviceName;
    private String selectedBluetoothDeviceAddress;
    /**
     * Backs the DeviceListAdapter, so a checked position in vehicleList indexes this same list in
     * onSaveVehicleClick.
     */
    private List<Vehicle> cellularVehicles;
    private ProgressDialog progressDialog;
    private AlertDialog alertDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Requested before super.onCreate, because Android accepts window features only before the
        // content view is set.
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
        super.onCreate(savedInstanceState);
        // Nothing in this class sets RESULT_OK, so every exit reports RESULT_CANCELED.
        setResult(Activity.RESULT_CANCELED);
        // The device list is built first. With a single device its auto-click shows the link
        // toggle, and setupVehicleList can then hide it again when no vehicle can be linked. In
        // the reverse order, the click would re-show the toggle with nothing to link.
        setupPairedDeviceList();
        setupVehicleList();
    }

    private void setupTelephoneName() {
        // Looks up this phone's market name and prefills the telephone-name field when the lookup
        // calls back.
        DeviceName.with(this).request((deviceInfo, error) -> telephoneNameEditText.setText(deviceInfo.marketName));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dialogs still showing when the activity is destroyed are dismissed so their windows are
        // not left attached.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }

    private void setupVehicleList() {
        cellularVehicles = getLinkableVehicleList();

        // No vehicle to link: hide the link toggle and offer only "Add Vehicle"
        if (cellularVehicles.isEmpty()) {
            existingVehicleToggleLayout.setVisibility(View.GONE);
            saveButton.setText(R.string.add_vehicle);
        } else {
            vehicleList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            DeviceListAdapter adapter = new DeviceListAdapter(cellularVehicles);
            vehicleList.setAdapter(adapter);
        }

        // Runs in both branches, so the list is sized by AppUtils to the rows it holds, including
        // none.
        AppUtils.setListViewHeightBasedOnChildren(vehicleList);
    }

    @NonNull
    private List<Vehicle> getLinkableVehicleList() {
        // Removes Bluetooth-only and power-sport vehicles through the iterator, so the returned
        // list is edited in place without a concurrent-modification error. For example, a car, a
        // Bluetooth-only vehicle and a power-sport vehicle leave only the car.
        List<Vehicle> devicesAll = VehicleStore.getDevicesAll(sessionManager.getLastUserLoggedInAccountId());
        Iterator<Vehicle> it = devicesAll.iterator();
        while (it.hasNext()) {
            Vehicle next = it.next();
            if (next.isBluetoothVehicleOnly() || next.isPowerSport()) {
                it.remove();
            }
        }
        return devicesAll;
    }

    private void setupPairedDeviceList() {
        // Clearing first lets the "none paired" retry row rebuild the list instead of appending
        // duplicate rows.
        pairedDevicesLinearLayout.removeAllViews();
        Map<String, String> devicesMap = getEligibleDevices();

        if (devicesMap.isEmpty()) {

            // Placeholder row in the layout's default colour, since 0 skips the colour change.
            // Clicking it rescans by calling this method again.
            addDeviceNameToList(getString(R.string.none_paired), 0, view -> {
                setupPairedDeviceList();
            });

        } else {
            titlePairedDevices.setVisibility(View.VISIBLE);
            // The phone-name prefill is requested only when at least one device is eligible.
            setupTelephoneName();

            // The map is keyed by device name, so two devices with the same name show as one row,
            // with whichever address the map holds.
            for (String deviceName : devicesMap.keySet()) {
                String address = devicesMap.get(deviceName);
                addDeviceNameToList(deviceName, 0, new OnDeviceClickListener(deviceName, address, isAddingNewNgmmVehicle));
            }

            // With exactly one device, row 0 is clicked at once so it is preselected, and no "pair
            // another device" row is added. With two or more devices, that row is appended after
            // the devices.
            if (devicesMap.size() == 1) {
                pairedDevicesLinearLayout.getChildAt(0).callOnClick();
            } else {
                addDeviceNameToList(getString(R.string.pair_another_device), R.color.selector_link, view -> {
                    Intent intent = Henson.with(this)
                            .gotoAddBluetoothVehicleSelectDeviceActivity()
                            .build();
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                });
            }
        }
    }

    private Map<String, String> getEligibleDevices() {
        // NGMM flows list BT_DEVICES, other flows list LEGACY_BT_DEVICES, and both ask only for
        // devices not yet linked.
        BluetoothManager.Filter filter = isAddingNewNgmmVehicle
                ? BluetoothManager.Filter.BT_DEVICES
                : BluetoothManager.Filter.LEGACY_BT_DEVICES;
        return bluetoothManager.getUnlinkedBluetoothDevices(getApplicationContext(), filter);
    }

    /**
     * A colorRes of 0 keeps the row layout's own text colour. The view is inflated unattached and
     * added only after its listener is set.
     */
    private void addDeviceNameToList(String name, @ColorRes int colorRes, View.OnClickListener onClickListener) {
        TextView deviceNameText = (TextView) LayoutInflater.from(this).inflate(R.layout.device_name,
                pairedDevicesLinearLayout, false);
        deviceNameText.setText(name);
        if (colorRes != 0) {
            deviceNameText.setTextColor(ContextCompat.getColor(this, colorRes));
        }
        deviceNameText.setOnClickListener(onClickListener);
        pairedDevicesLinearLayout.addView(deviceNameText);
    }

    @OnClick(R.id.add_bluetooth_vehicle_link_to_existing_vehicle_toggle_button)
    public void onLinkToExistingVehicleToggleClick() {
        // Checked means linking: the name and photo panel is hidden, the vehicle list is shown and
        // the button reads "link vehicle". Unchecked reverses all three.
        if (existingVehicleToggle.isChecked()) {
            hideKeyboard();
            bluetoothOnlyLayout.setVisibility(View.GONE);
            existingVehiclesLayout.setVisibility(View.VISIBLE);
            saveButton.setText(R.string.link_vehicle);
        } else {
            bluetoothOnlyLayout.setVisibility(View.VISIBLE);
            existingVehiclesLayout.setVisibility(View.GONE);
            saveButton.setText(R.string.add_vehicle);
        }
    }

    private void hideKeyboard() {
        // With no focused view no keyboard can be open, so nothing is hidden.
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @OnClick(R.id.add_bluetooth_vehicle_exit_image_view)
    public void onBackArrowButtonClick() {
        finish();
    }

    private void selectDeviceOnListAndDeselectOthers(TextView deviceName) {
        deviceName.setTextColor(ContextCompat.getColor(this, R.color.blue_bluetooth));

        final int blueBluetoothColor = ContextCompat.getColor(this, R.color.blue_bluetooth);

        // Only rows currently blue are reset to white with no check mark, so rows in other
        // colours, such as the "pair another device" link row, keep their look. Rows are compared
        // as views, so the clicked row itself is skipped.
        for (int i = 0; i < pairedDevicesLinearLayout.getChildCount(); i++) {
            TextView currentTextView = (TextView) pairedDevicesLinearLayout.getChildAt(i);
            if (!deviceName.equals(currentTextView)) {
                if (currentTextView.getCurrentTextColor() == blueBluetoothColor) {
                    currentTextView.setTextColor(colorProvider.whiteText());
                    currentTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
            }
        }

        deviceName.setTextColor(blueBluetoothColor);
        deviceName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check_blue, 0);
    }

    @OnClick({R.id.add_bluetooth_vehicle_avatar_container, R.id.drawer_menu_header_vehicle_image_view, R.id.add_bluetooth_edit_camera})
    public void onEditVehicleImageClick() {
        // With camera permission the picker starts at once, and the URI it returns is kept for
        // onActivityResult. Otherwise permission is requested first.
        if (Permissions.hasPermission(this, Manifest.permission.CAMERA)) {
            vehicleImageURI = ImagePicker.startImagePicker(this, Dates.getCurrentTimestamp(), false);
        } else {
            requestCameraPermission();
        }
    }

    private void requestCameraPermission() {
        // Should we show an explanation?
        if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                Manifest.permission.CAMERA)) {

            Toast.makeText(this, R.string.toast_camera_permission_previously_denied_redirect_settings,
                    Toast.LENGTH_SHORT).show();

        } else {
            // No explanation needed, we can request the permission.
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA},
                    PERMISSION_REQUEST_CAMERA_FOR_VEHICLE_IMAGE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String permissions[], @NonNull int[] grantResults) {

        if (requestCode == PERMISSION_REQUEST_CAMERA_FOR_VEHICLE_IMAGE) {
            // An empty result array, which Android returns when the request is interrupted, counts
            // as denied.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                vehicleImageURI = ImagePicker.startImagePicker(this, Dates.getCurrentTimestamp(), false);
            } else {
                Toast.makeText(this, R.string.toast_permission_camera_features_disabled, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed picks return early and leave the previous image in place.
        if (resultCode != RESULT_OK) {
            return;
        }

        // Request codes are RequestCode ordinals. A camera result uses the vehicleImageURI set
        // when the picker started, not the returned data.
        if (requestCode == RequestCode.CAMERA.ordinal()) {
            Timber.d("Camera current photo path: [%s].", this.vehicleImageURI.toString());
            saveImage();
        } else if (requestCode == RequestCode.GALLERY.ordinal()) {
            this.vehicleImageURI = data.getData();
            Timber.d("Gallery current photo path: [%s].", this.vehicleImageURI.toString());

            // On KitKat and later the read grant on the gallery URI is kept, so the URI stored as
            // the vehicle image stays readable later.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                getContentResolver().takePersistableUriPermission(vehicleImageURI, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }

            saveImage();
        }
    }

    private void saveImage() {
        // An empty URI string leaves the image view unchanged.
        if (TextUtils.isEmpty(vehicleImageURI.toString())) {
            return;
        }

        Images.invalidate(vehicleImageURI);
        Images.fitCenterInside(this, vehicleImageURI, vehicleImageView);
    }

    @OnClick(R.id.add_bluetooth_vehicle_save_button)
    public void onSaveVehicleClick() {
        // Checked against all of the account's vehicles before saving, Bluetooth-only ones
        // included, unlike the filtered link list.
        boolean isFirstVehicle = VehicleStore.getDevicesAll(sessionManager.getLastUserLoggedInAccountId()).isEmpty();
        boolean nameFieldEmpty = TextUtils.isEmpty(vehicleNameEdit.getText().toString());
        boolean hasLinkToExistingVehicle = existingVehicleToggle.isChecked();
        boolean registeringNewVehicle = !hasLinkToExistingVehicle;
        boolean noVehicleSelected = vehicleList.getCheckedItemPosition() < 0;

        // Checks run in order. An empty name fails when registering a new vehicle or adding the
        // first vehicle. Otherwise linking with no checked row fails. For example, toggle on with
        // row 2 checked skips both errors and goes on to link cellularVehicles[2].
        if (nameFieldEmpty && (isFirstVehicle || registeringNewVehicle)) {
            alertDialog = ApplicationErrorDialog.create(this, R.string.blank_name_vehicle_error);
            alertDialog.show();
        } else if (hasLinkToExistingVehicle && noVehicleSelected) {
            alertDialog = ApplicationErrorDialog.create(this, R.string.error_linking_vehicle);
            alertDialog.show();
        } else {
            // Indeterminate and not cancellable. The success and error paths below dismiss it.
            progressDialog = ProgressDialog.show(this, "", getString(R.string.status_loading), true, false);
            if (registeringNewVehicle) {
                registerNewVehicle(isFirstVehicle);
            } else {
                // Valid because the adapter wraps cellularVehicles, and the branch above has
                // already rejected a position below 0.
                final Vehicle linkableVehicle = cellularVehicles.get(vehicleList.getCheckedItemPosition());
                if (linkableVehicle.isBluetoothVehicleLinked()) {
                    // Replacing an existing Bluetooth link needs confirmation. The progress
                    // dialog is dismissed before asking, so declining leaves the screen usable.
                    progressDialog.dismiss();
                    ApplicationQuestionDialog.show(this, getString(R.string.replace_bluetooth_link_question, linkableVehicle.getName()),
                            (dialogInterface, i) -> {
                                progressDialog.dismiss();
                                linkDeviceToExistingVehicle(linkableVehicle, isFirstVehicle);
                            }, null);
                } else {
                    linkDeviceToExistingVehicle(linkableVehicle, isFirstVehicle);
                }
            }
        }
    }

    private void saveLinkedDevice(Vehicle linkedVehicle) {
        // Sends the name to UpdateDCSServer, then records the vehicle's Bluetooth name as linked
        // in bluetoothManager.
        saveToDCSServer(linkedVehicle);
        bluetoothManager.saveLinkedBluetoothDevice(getApplicationContext(), linkedVehicle.getBluetoothName());
    }

    private void navigateToNextScreen(boolean isFirstVehicle) {
        // A first vehicle opens Welcome when the dashboard preference is NONE and Dashboard
        // otherwise, in a new task with CLEAR_TOP. Later vehicles return to Settings.
        if (isFirstVehicle) {
            Intent intent = Dashboard.NONE.equals(dashboardPreferenceRepository.getDashboardPreference()) ?
                    Henson.with(this).gotoWelcomeActivity().build()
                    : Henson.with(this).gotoDashboardActivity().build();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else {
            Intent intent = Henson.with(this)
                    .gotoSettingsActivity()
                    .build();
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        // Dismissed before finish, so the dialog does not outlive the activity.
        progressDialog.dismiss();
        finish();
    }

    private void saveTelephoneNameToNgmmDevice(Vehicle vehicle, boolean isFirstVehicle) {
        // Renames this phone on the NGMM device's trusted list, using RetryWithDelay set up with
        // 3, 1000 ms and TimeoutException. Success and failure both navigate onward, so a failed
        // rename does not stop the flow.
        addSubscription(
                ngmmCommandManager.renameSelfTrustedDevice(vehicle.getBluetoothAddress(), telephoneNameEditText.getText().toString())
                        .retryWhen(new RetryWithDelay<>(3, 1000L, TimeoutException.class))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                trustedDevices -> {
                                    navigateToNextScreen(isFirstVehicle);
                                    Timber.d("Trusted device [%s].", trustedDevices.toString());
                                    progressDialog.dismiss();
                                },
                                throwable -> {
                                    navigateToNextScreen(isFirstVehicle);
                                    Timber.e(throwable, "Error while saving telephone name.");
                                    progressDialog.dismiss();
                                }
                        )
        );
    }

    private void registerNewVehicle(boolean isFirstVehicle) {
        // The flatMap's side effects run before observeOn, on whatever thread the creation emits
        // on. They update the service flag, send the name to UpdateDCSServer and may reconnect,
        // then pass the same vehicle on unchanged.
        addSubscription(
                vehicleManager.createBluetoothVehicle(
                        vehicleNameEdit.getText().toString(),
                        selectedBluetoothDeviceName,
                        selectedBluetoothDeviceAddress,
                        vehicleImageURI,
                        isAddingNewNgmmVehicle
                ).flatMap(vehicle -> {
                    globalBluetoothManager.updateShouldStartRemoteBluetoothService(sessionManager.getLastUserLoggedInAccountId());
                    saveToDCSServer(vehicle);
                    connectToBluetoothVehicle(vehicle);
                    return Single.just(vehicle);
                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                vehicle -> {
                                    // NGMM vehicles get the phone name sent before navigating, and
                                    // other vehicles navigate at once. On error only the progress
                                    // dialog is closed, so the user stays on this screen and can
                                    // save again.
                                    if (vehicle.isNgmmDevice()) {
                                        saveTelephoneNameToNgmmDevice(vehicle, isFirstVehicle);
                                    } else {
                                        navigateToNextScreen(isFirstVehicle);
                                    }
                                },
                                throwable -> {
                                    Timber.e(throwable, "Exception creating a new BT vehicle");
                                    progressDialog.dismiss();
                                }
                        ));
    }

    private void linkDeviceToExistingVehicle(final Vehicle linkableVehicle, boolean isFirstVehicle) {
        // Clears the stored link for the target vehicle's current Bluetooth name before the new
        // device is linked to it.
        bluetoothManager.removeLinkedBluetoothDevice(getApplicationContext(), linkableVehicle.getBluetoothName());
        // Read before the Rx chain starts, so executeNextStep sees whether a link existed before
        // this one.
        boolean bluetoothVehicleLinked = linkableVehicle.isBluetoothVehicleLinked();
        addSubscription(
                vehicleManager.linkCellularVehicleWithBluetoothVehicle(linkableVehicle, getBluetoothVehicle())
                        .doOnSuccess(Model::save)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                linkedVehicle -> {
                                    globalBluetoothManager.updateShouldStartRemoteBluetoothService(sessionManager.getLastUserLoggedInAccountId());
                                    saveLinkedDevice(linkedVehicle);
                                    connectToBluetoothVehicle(linkedVehicle);
                                    executeNextStep(linkedVehicle, bluetoothVehicleLinked, isFirstVehicle);
                                },
                                throwable -> {
                                    Timber.e(throwable, "Error linking bluetooth vehicle");
                                    progressDialog.dismiss();
                                }));
    }

    private Vehicle getBluetoothVehicle() {
        // A fresh, unsaved vehicle that carries only the selected device's Bluetooth data and
        // flags. It is marked not Bluetooth-only, enabled and linked, and gets a thumbnail only
        // when a photo was picked.
        Vehicle bluetoothVehicle = new Vehicle();
        bluetoothVehicle.setBluetoothName(selectedBluetoothDeviceName);
        bluetoothVehicle.setBluetoothAddress(selectedBluetoothDeviceAddress);
        bluetoothVehicle.setDs4Device(isAddingNewNgmmVehicle);
        bluetoothVehicle.setBluetoothVehicleOnly(false);
        bluetoothVehicle.setBluetoothEnabled(true);
        bluetoothVehicle.setBluetoothVehicleLinked(true);
        if (vehicleImageURI != null) {
            bluetoothVehicle.setThumbnail(vehicleImageURI.toString());
        }
        return bluetoothVehicle;
    }

    private void executeNextStep(Vehicle linkedVehicle, boolean bluetoothVehicleLinked, boolean isFirstVehicle) {

        // Replacing an existing link goes straight to Settings, skipping the phone-name step and
        // the first-vehicle routing.
        if (bluetoothVehicleLinked) {
            Intent intent = Henson.with(this).gotoSettingsActivity().build();
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        } else {
            if (isAddingNewNgmmVehicle) {
                saveTelephoneNameToNgmmDevice(linkedVehicle, isFirstVehicle);
            } else {
                navigateToNextScreen(isFirstVehicle);
            }
        }
    }

    private void connectToBluetoothVehicle(Vehicle linkedVehicle) {
        // Does nothing unless the remote Bluetooth service should run. Even then it acts only when
        // this vehicle is the one currently selected: it stores the new address, stops the
        // service, sets the vehicle and reconnects to the chosen device.
        if (!globalBluetoothManager.shouldStartRemoteBluetoothService()) {
            return;
        }
        if (vehicleManager.getSelectedVehicleDeviceId().equals(linkedVehicle.getDeviceId())) {
            bluetoothManager.updateSelectedVehicleAddress(selectedBluetoothDeviceAddress);
            try {
                GlobalBluetoothManager.getRemoteBluetoothService().stop();
                GlobalBluetoothManager.setVehicle(linkedVehicle);
                globalBluetoothManager.reconnectLegacyBluetooth(selectedBluetoothDeviceAddress);
            } catch (Exception ex) {
                Timber.e(ex, "Error while stopping global bluetooth service.");
            }
        }
    }

    private void saveToDCSServer(@NonNull Vehicle newVehicle) {
        // The log shows the VIN, but the request to UpdateDCSServer is keyed by the Bluetooth
        // name.
        Timber.i("Calling DCS server to edit vehicle with VIN [%s]", newVehicle.getVin());
        UpdateDCSServer.addRequestIntent(this, newVehicle.getBluetoothName());
    }

    @Override
    public int getContentView() {
        // Layout resource handed to AbstractSmartstartActivity through getContentView.
        return R.layout.activity_add_bluetooth_vehicle;
    }

    /**
     * One listener per device row, holding that row's name and address for when the row is
     * clicked.
     */
    private final class OnDeviceClickListener implements View.OnClickListener {

        private String deviceName;
        private String deviceAddress;
        private boolean isDs4;

        private OnDeviceClickListener(String deviceName, String deviceAddress, boolean isDs4) {
            this.deviceName = deviceName;
            this.deviceAddress = deviceAddress;
            this.isDs4 = isDs4;
        }

        @Override
        public void onClick(View view) {

            // Reveals the link toggle and the save button on the first selection. setupVehicleList
            // may hide the toggle again when nothing can be linked.
            existingVehicleToggleLayout.setVisibility(View.VISIBLE);
            saveButton.setVisibility(View.VISIBLE);

            selectDeviceOnListAndDeselectOthers((TextView) view);
            // The selection goes into activity fields read at save time, and the vehicle name is
            // prefilled with the device name.
            selectedBluetoothDeviceName = deviceName;
            selectedBluetoothDeviceAddress = deviceAddress;
            AddBluetoothVehicleActivity.this.vehicleNameEdit.setText(deviceName);

            saveButton.setVisibility(View.VISIBLE);

            // Shows whichever panel matches the current toggle, so a later selection keeps the
            // user's chosen mode.
            if (existingVehicleToggle.isChecked()) {
                existingVehiclesLayout.setVisibility(View.VISIBLE);
            } else {
                bluetoothOnlyLayout.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Fixed-list adapter over cellularVehicles, which is assigned only in setupVehicleList.
     * Data-set observers are not registered.
     */
    private final class DeviceListAdapter implements ListAdapter {

        private List<Vehicle> vehicles;

        private DeviceListAdapter(List<Vehicle> vehicles) {
            this.vehicles = vehicles;
        }

        @Override
        public int getCount() {
            return vehicles.size();
        }

        @Override
        public Object getItem(final int position) {
            return vehicles.get(position);
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            // Builds a new row view on every call without reusing the old one. Clicking the row
            // checks its position, which onSaveVehicleClick reads.
            VehicleSelectionView vehicleSelectionView = new VehicleSelectionView(AddBluetoothVehicleActivity.this);
            Vehicle vehicle = (Vehicle) getItem(i);
            vehicleSelectionView.setVehicleInfo(vehicle);

            View.OnClickListener listener = view1 -> vehicleList.setItemChecked(i, true);

            vehicleSelectionView.setOnClickListener(listener);

            return vehicleSelectionView;
        }

        @Override
        public int getItemViewType(int i) {
            return 1;
        }

        @Override
        public int getViewTypeCount() {
            return 1;
        }

        @Override
        public boolean isEmpty() {
            return false;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return true;
        }

        @Override
        public boolean isEnabled(int i) {
            return true;
        }

        @Override
        public void registerDataSetObserver(DataSetObserver dataSetObserver) {
            //no-op
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver dataSetObserver) {
            //no-op
        }

    }

}
