/*
 * Screen for editing a vehicle's name, VIN, year, make, model and thumbnail, with entry points to
 * related settings screens. onCreate turns the action extra into the newVehicle or
 * isViperConnectSetup flag, and those flags steer loading, the visible sections, the toolbar and
 * where saving leads. Each onStart loads the vehicle for the active device id, and updateScreen
 * fills the fields and shows or hides sections. Saving writes the edits to the vehicle and saves
 * it locally, then posts it to the server unless it is Bluetooth-only. Child screens for scanning,
 * cropping, icon picking and linking report back through onActivityResult, which updates this
 * state.
 */
package com.melrotro.viper.activity;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.melrotro.viper.R;
import com.melrotro.viper.api.ApiManager;
import com.melrotro.viper.constants.Dashboard;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.SendAlertCommand;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.powersport.FetchPartialPowerSportStatusUseCase;
import com.melrotro.viper.manager.VehicleManager;
import com.melrotro.viper.model.PowerSportVehicleType;
import com.melrotro.viper.model.ViperConnectInstallType;
import com.melrotro.viper.model.object.InterfaceType;
import com.melrotro.viper.model.object.Vehicle;
import com.melrotro.viper.navigation.Henson;
import com.melrotro.viper.presentation.dialog.ColtErrorDialog;
import com.melrotro.viper.repository.preferences.DashboardPopupPreferenceRepository;
import com.melrotro.viper.repository.preferences.DashboardPreferenceRepository;
import com.melrotro.viper.repository.preferences.GlobalSettingsChangedPreferenceRepository;
import com.melrotro.viper.utils.AppUtils;
import com.melrotro.viper.utils.Permissions;
import com.melrotro.viper.utils.TextFilters;
import com.melrotro.viper.utils.image.Images;
import com.melrotro.viper.view.AutoResizeEditText;
import com.melrotro.viper.widget.WidgetHelper;
import com.pkmmte.view.CircularImageView;

import icepick.State;

import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class VehicleSettingsActivity extends AbstractSmartstartActivity implements InjectableActivity {
    /**
     * Used by the LengthFilter set in onCreate to cut VIN input at 18 characters.
     */
    private static final int VEHICLE_VIN_MAX_LENGTH = 18;
    /**
     * Values of the action extra. handleAction maps 1 to newVehicle and 2 to isViperConnectSetup;
     * the default 0 or any other value sets neither flag.
     */
    public static final int ACTION_NEW_VEHICLE = 1;
    public static final int ACTION_VIPER_CONNECT = 2;
    private static final int ACTION_NONE = 0;
    /**
     * Separate codes for the camera permission, so onRequestPermissionsResult can resume either
     * the scanner or the image crop screen once the user grants access.
     */
    private static final int PERMISSION_REQUEST_CAMERA_FOR_SCAN = 10;
    private static final int PERMISSION_REQUEST_CAMERA_FOR_VEHICLE_IMAGE = 20;

    @BindView(com.norlera.android.viper.R.id.toolbar_default_viper) Toolbar toolbar;
    @BindView(com.norlera.android.viper.R.id.toolbar_progress) ProgressBar toolbarProgress;
    @BindView(com.norlera.android.viper.R.id.toolbar_title) TextView toolbarTitle;
    @BindView(R.id.vehicle_settings_activity_name_edit_text) EditText vehicleNameEditText;
    @BindView(R.id.vehicle_settings_activity_model_edit_text) EditText vehicleModelEditText;
    @BindView(R.id.vehicle_settings_activity_make_edit_text) EditText vehicleMakeEditText;
    @BindView(R.id.vehicle_settings_activity_year_edit_text) EditText vehicleYearEditText;
    @BindView(R.id.saveButton) Button saveButton;
    @BindView(R.id.vehicle_settings_activity_circular_image_view) CircularImageView vehicleThumbnailImageView;
    @BindView(R.id.vehicle_settings_activity_aux_buttons_text_view) TextView auxButton;
    @BindView(R.id.vehicle_settings_activity_notifications_text_view) TextView notificationsButton;
    @BindView(R.id.vehicle_settings_activity_bluetooth_text_view) TextView bluetoothButton;
    @BindView(R.id.vehicle_settings_select_icon_container) LinearLayout selectIconLinearLayout;
    @BindView(R.id.vehicle_settings_water_mode_container) LinearLayout waterModeLinearLayout;
    @BindView(R.id.vehicle_settings_aux_container) LinearLayout auxLinearLayout;
    @BindView(R.id.vehicle_settings_bluetooth_container) LinearLayout bluetoothLinearLayout;
    @BindView(R.id.vehicle_settings_notifications_container) LinearLayout notificationsLinearLayout;
    @BindView(R.id.vehicle_settings_activity_vehicle_vin_edit_text) AutoResizeEditText vehicleVinEditText;
    @BindView(R.id.vehicle_settings_activity_scan_button) Button scanButton;
    @BindView(R.id.vehicle_settings_link_text_view) TextView linkButton;
    @BindView(R.id.link_container) LinearLayout linkContainer;
    @BindView(R.id.viper_connect_text_view) TextView viperConnectButton;
    @BindView(R.id.viper_connect_container) LinearLayout viperConnectContainer;
    @Inject FetchPartialPowerSportStatusUseCase fetchPartialPowerSportStatusUseCase;
    @Inject GlobalSettingsChangedPreferenceRepository globalSettingsChangedPreferenceRepository;
    @Inject SendAlertCommand sendAlertCommand;
    @Inject ApiManager apiManager;
    @Inject VehicleManager vehicleManager;
    @Inject DashboardPopupPreferenceRepository dashboardPopupPreferenceRepository;
    @Inject DashboardPreferenceRepository dashboardPreferenceRepository;
    @Inject ColtErrorDialog coltErrorDialog;
    /**
     * Filled from intent extras by the extra injector; a missing action extra leaves action at
     * ACTION_NONE.
     */
    @Nullable String deviceId;
    @Nullable int action = ACTION_NONE;
    /**
     * The Icepick saver writes these fields to the saved-state bundle and reads them back. The
     * five text fields stay null until onSaveInstanceState copies the edit texts into them, and
     * updateFields shows any non-null one in place of the vehicle's own value.
     */
    @State String vehicleName;
    @State String vehicleVin;
    @State String vehicleYear;
    @State String vehicleMake;
    @State String vehicleModel;
    /**
     * Set from the link screen's result. When non-empty, it replaces deviceId as the vehicle to
     * load and the id to return.
     */
    @State String linkedDeviceId;
    @State Uri currentPhotoPath;
    @State boolean newVehicle;
    @State boolean isViperConnectSetup;
    /**
     * Null until a load delivers a vehicle; the click handlers that read it assume that has
     * happened.
     */
    private Vehicle vehicle;
    /**
     * Holds only the BLE status request started by onLinkButtonClick; onStop unsubscribes it.
     */
    private Subscription disposable;
    /**
     * Non-null only while a dialog from showProgressDialog is showing; dismissProgressDialog
     * closes it and resets this to null.
     */
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        final InputFilter vinFilter = TextFilters.getAlphaNumericFilter();
        // The filters run in order: letters are upper-cased, the text is cut to 18 characters,
        // then the alphanumeric filter from TextFilters applies. For example, a pasted lowercase
        // VIN ends up upper-case.
        vehicleVinEditText.setFilters(new InputFilter[] { new InputFilter.AllCaps(), new InputFilter.LengthFilter(VEHICLE_VIN_MAX_LENGTH), vinFilter });
        // Must run before setupToolbar, because the toolbar reads isViperConnectSetup to decide
        // whether to show a back arrow.
        handleAction();
        setupToolbar();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloads on every start, so changes made in child settings screens appear when the user
        // returns; a linked device id takes priority over the intent one.
        loadVehicle(getActiveDeviceId());
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Still null unless the link button has started a BLE status request.
        if (disposable != null) {
            disposable.unsubscribe();
        }
    }

    private void loadVehicle(final String deviceId) {
        // A null or empty id skips loading entirely, leaving the progress bar hidden and vehicle
        // unchanged.
        if (!TextUtils.isEmpty(deviceId)) {
            showLoadingProgress();
            // During ViperConnect setup the vehicle comes from getVehicle, otherwise from
            // loadDevice. Both deliver on the main thread to the same three handlers.
            if (isViperConnectSetup) {
                addSubscription(
                    vehicleManager.getVehicle(deviceId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::updateScreen, this::handleOnError, this::handleOnComplete));
            } else {
                addSubscription(
                    vehicleManager.loadDevice(deviceId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::updateScreen, this::handleOnError, this::handleOnComplete));
            }
        }
    }

    /**
     * Runs for each emitted vehicle: it stores it, refills the fields and sets which sections
     * show. Outside setup, it also checks whether there are unlinked vehicles to offer for
     * linking.
     */
    private void updateScreen(final Vehicle vehicle) {
        this.vehicle = vehicle;
        updateFields();
        setupButtons();
        if (!isViperConnectSetup) {
            setupBluetoothLinkOption();
        }
        // Closes any progress dialog still showing; the toolbar spinner is hidden separately by
        // the completion or error handler.
        dismissProgressDialog();
    }

    private void handleOnError(final Throwable throwable) {
        // A failed load closes the screen, because there is no vehicle to edit.
        Timber.e(throwable, "Could not load vehicle settings");
        hideLoadingProgress();
        finish();
    }

    private void handleOnComplete() {
        hideLoadingProgress();
        // If the stream completes before any vehicle was delivered, the screen finishes rather
        // than showing empty fields.
        if (vehicle == null) {
            finish();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Copies the typed text into the @State fields before the superclass call, so the fields
        // that the Icepick saver reads hold the current edits.
        vehicleName = vehicleNameEditText.getText().toString();
        vehicleVin = vehicleVinEditText.getText().toString();
        vehicleYear = vehicleYearEditText.getText().toString();
        vehicleMake = vehicleMakeEditText.getText().toString();
        vehicleModel = vehicleModelEditText.getText().toString();
        super.onSaveInstanceState(outState);
    }

    private void setupBluetoothLinkOption() {
        // With no vehicle, the link row is hidden. Otherwise its label waits for the
        // unlinked-vehicle list; a lookup error is only logged, and the row stays as it was.
        if (vehicle != null) {
            addSubscription(
                vehicleManager.getUnlinkedVehiclesForVehicle(vehicle)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::showUnlinkedVehicleOption, Timber::e));
        } else {
            linkContainer.setVisibility(View.GONE);
        }
    }

    private void showUnlinkedVehicleOption(final List<Vehicle> unlinkedVehicles) {
        // No candidates hides the link row. Otherwise the label offers a cell device for
        // Bluetooth-only vehicles and a Bluetooth device for all others.
        if (unlinkedVehicles.isEmpty()) {
            linkContainer.setVisibility(View.GONE);
        } else if (vehicle.isBluetoothVehicleOnly()) {
            linkButton.setText(R.string.settings_link_cell_device);
        } else {
            linkButton.setText(R.string.settings_link_bluetooth_device);
        }
    }

    @OnClick(R.id.vehicle_settings_link_text_view)
    public void onLinkButtonClick() {
        // A non-standalone ViperConnect vehicle with no known pair name needs a server lookup
        // first. Any other vehicle navigates at once, using its stored pair name or an empty
        // filter when that is null.
        if (vehicle.isViperConnect()
            && !vehicle.isViperConnectStandAlone()
            && TextUtils.isEmpty(vehicle.getViperConnectPairedTo())) {

            showLoadingProgress();
            disposable =
                apiManager.bleStatusByDeviceId(vehicle.getDeviceId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe( response -> {
                        final String pairName;
                        // The fetched pair name is stored on the vehicle and saved, so a non-empty
                        // name lets the next click skip the lookup. With no results, the filter is
                        // empty and nothing is saved.
                        if (response.getResults() != null) {
                            pairName = response.getResults().getPairName();
                            vehicle.setViperConnectPairedTo(pairName);
                            vehicle.save();
                        } else {
                            pairName = "";
                        }
                        navigateToLinkVehicle(pairName);
                        hideLoadingProgress();
                        },
                        error -> {
                            hideLoadingProgress();
                            // On failure, the user stays on this screen with an error dialog and
                            // no navigation happens.
                            new AlertDialog.Builder(this)
                                    .setTitle(R.string.error)
                                    .setMessage(R.string.unable_to_load_device_settings_try_again)
                                    .setPositiveButton(R.string.ok, (dialog, which) -> dialog.dismiss())
                                    .show();
                        });
        } else {
            final String ds4NameFilter = vehicle.getViperConnectPairedTo();
            navigateToLinkVehicle(ds4NameFilter == null ? "" : ds4NameFilter);
        }
    }

    private void navigateToLinkVehicle(final String ds4Filter) {
        // Opened under LINK_VEHICLES, so onActivityResult reads the chosen device id from the
        // result into linkedDeviceId.
        startActivityForResult(
            Henson.with(this)
                .gotoLinkVehicleActivity()
                .deviceId(vehicle.getDeviceId())
                .newVehicle(newVehicle)
                .isViperConnect(vehicle.
                        isViperConnect())
                .ds4NameFilter(ds4Filter)
                .build(),
            RequestCode.LINK_VEHICLES.ordinal());
    }

    @OnClick(R.id.saveButton)
    public void onSaveClick(View view) {
        // Asks for navigation back on success; handleUpdateSuccess sends both setup flows to the
        // dashboard instead.
        updateVehicle(true);
    }

    private void updateVehicle(final boolean navigateBackOnSuccess) {
        // Each edit text overwrites the matching vehicle field as typed, so an empty field stores
        // an empty string.
        vehicle.setName(vehicleNameEditText.getText().toString());
        vehicle.setVin(vehicleVinEditText.getText().toString());
        vehicle.setYear(vehicleYearEditText.getText().toString());
        vehicle.setMake(vehicleMakeEditText.getText().toString());
        vehicle.setModel(vehicleModelEditText.getText().toString());
        if (newVehicle) {
            // Clears the new-in-account mark once a new vehicle has been saved through this
            // screen.
            vehicle.setIsNewInAccount(false);
        }
        // Saves locally before any network call, so the local copy keeps the edits even if the
        // server update fails.
        saveVehicle();
        // Bluetooth-only vehicles skip the server update and leave at once through the back path.
        if (vehicle.isBluetoothVehicleOnly()) {
            onBackPressed();
        } else {
            showProgressDialog(R.string.status_saving);
            // On success, handleUpdateSuccess receives the navigation flag; on any error,
            // handleUpdateError leaves the edits in place for another try.
            addSubscription(
                apiManager.postUpdateAsset(vehicle)
                    .subscribe(() -> handleUpdateSuccess(navigateBackOnSuccess), throwable -> handleUpdateError()));
        }
    }

    private void saveVehicle() {
        // Persists the vehicle and passes it to vehicleManager.updateSelectedVehicle. The widget
        // is refreshed only when this vehicle's device id equals the manager's selected one.
        vehicle.save();
        vehicleManager.updateSelectedVehicle(vehicle);
        if (vehicle.getDeviceId().equals(vehicleManager.getSelectedVehicleDeviceId())) {
            WidgetHelper.updateWidget(this);
        }
    }

    private void handleUpdateError() {
        // Keeps the user on the screen with the edits still entered, so Save can be pressed again.
        dismissProgressDialog();
        new AlertDialog.Builder(this)
            .setMessage(R.string.error_updating_vehicle)
            .setPositiveButton(R.string.error_dismiss_ok, (dialog, which) -> dialog.dismiss())
            .create()
            .show();
    }

    private void handleUpdateSuccess(final boolean navigateBackOnSuccess) {
        dismissProgressDialog();
        // Both setup flows finish on a fresh dashboard task instead of going back.
        if (newVehicle || isViperConnectSetup) {
            // A standalone ViperConnect setup with no dashboard chosen yet gets the map dashboard
            // as its default. It also marks the map help screen as shown and sets the dashboard
            // popup preference to true.
            if (isViperConnectSetup
                    && dashboardPreferenceRepository.getDashboardPreference() == Dashboard.NONE
                    && vehicle.getViperConnectInstallType() == ViperConnectInstallType.STANDALONE) {
                dashboardPreferenceRepository.editDashboardPreference(Dashboard.MAP);
                dashboardPreferenceRepository.editMapDashboardHelpScreenShown(true);
                dashboardPopupPreferenceRepository.editDashboardPopupPreference(true);
            }
            // NEW_TASK together with CLEAR_TASK clears the existing task, removing this screen and
            // the ones under it from the back stack.
            startActivity(
                Henson.with(this)
                    .gotoDashboardActivity()
                    .build()
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
            );
        } else if (navigateBackOnSuccess) {
           onNavigateBack();
        }
    }

    // The linked device takes precedence over the one passed in the intent
    private String getActiveDeviceId() {
        // For example, with deviceId "A" and linkedDeviceId null or empty, "A" is used; once
        // linking returns "B", "B" is used.
        return TextUtils.isEmpty(linkedDeviceId) ? deviceId : linkedDeviceId;
    }

    private void onNavigateBack() {
        if (isViperConnectSetup) {  // Do not call finish() when first setting up ViperConnect
            return;
        }
        final Intent returnIntent = new Intent();
        // The caller receives the active device id under car_settings.vehicle_id, which is the
        // linked one after linking.
        returnIntent.putExtra("car_settings.vehicle_id", getActiveDeviceId());
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }

    @OnClick(R.id.vehicle_settings_activity_scan_button)
    public void onScanClick() {
        // Without the camera permission, the scanner starts from onRequestPermissionsResult once
        // access is granted.
        if (Permissions.hasPermission(this, Manifest.permission.CAMERA)) {
            startBarcodeActivity();
        } else {
            ActivityCompat.requestPermissions(this, new String[] {Manifest.permission.CAMERA}, PERMISSION_REQUEST_CAMERA_FOR_SCAN);
        }
    }

    private void startBarcodeActivity() {
        // Uses BarCodeActivity as the capture screen with an empty prompt; the scan comes back
        // through onActivityResult.
        final IntentIntegrator scanner = new IntentIntegrator(this);
        scanner.setCaptureActivity(BarCodeActivity.class);
        scanner.setPrompt("");
        scanner.initiateScan();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Every result is first offered to the scan parser. A non-empty scan becomes vehicleVin,
        // which updateFields shows in place of the stored VIN on the next screen update.
        final IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
        if (result != null) {
            final String scanResult = result.getContents();
            if (!TextUtils.isEmpty(scanResult)) {
                vehicleVin = scanResult;
            }
        }

        // Result code 333 on the image request is handled before the RESULT_OK check. It clears
        // the photo path, so saveImage resets the thumbnail to the placeholder.
        if (requestCode == RequestCode.GET_FILE.ordinal() && resultCode == 333) {
            currentPhotoPath = null;
            saveImage();
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        if (requestCode == RequestCode.GET_FILE.ordinal()) {
            // A result without a data URI leaves the thumbnail unchanged.
            currentPhotoPath = intent.getData();
            if (currentPhotoPath != null) {
                saveImage();
            }
        } else if (requestCode == RequestCode.POWER_SPORT_ICON.ordinal()) {
            // The picker returns the chosen type wrapped by Parceler under EXTRA_ICON; it is
            // unwrapped, set on the vehicle and saved at once.
            final PowerSportVehicleType type = Parcels.unwrap(intent.getParcelableExtra("EXTRA_ICON"));
            Timber.d("New PowerSport icon: [%s].", type);
            vehicle.setVehicleTypeId(type);
            saveVehicle();
        } else if (requestCode == RequestCode.LINK_VEHICLES.ordinal() && intent != null) {
            // This may be null or empty, in which case getActiveDeviceId falls back to deviceId.
            // Linking a standalone ViperConnect to a device marks global settings as changed.
            linkedDeviceId = intent.getStringExtra(Intent.EXTRA_RETURN_RESULT);
            if (vehicle.isViperConnectStandAlone() && !TextUtils.isEmpty(linkedDeviceId)) {
                globalSettingsChangedPreferenceRepository.editSettingsChanged(true);
            }
        } else if (requestCode == RequestCode.CONNECT_DS4_VIPER_CONNECT.ordinal()) {
            // Reloads the vehicle by its own device id and marks global settings as changed.
            loadVehicle(vehicle.getDeviceId());
            globalSettingsChangedPreferenceRepository.editSettingsChanged(true);
        }
    }

    private void saveImage() {
        // A null or empty URI resets the view to the placeholder image and stores an empty
        // thumbnail string.
        if (currentPhotoPath == null || TextUtils.isEmpty(currentPhotoPath.toString())) {
            vehicleThumbnailImageView.setImageResource(R.drawable.img_place_holder_thumb);
            vehicle.setThumbnail("");
            saveVehicle();
        } else {
            Images.invalidate(currentPhotoPath);
            Images.fitCenterInside(this, currentPhotoPath, vehicleThumbnailImageView);
            // The URI string becomes the stored thumbnail, which updateFields loads on later
            // screen updates.
            vehicle.setThumbnail(currentPhotoPath.toString());
            saveVehicle();
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through onNavigateBack, so during ViperConnect setup the back key does
        // nothing.
        onNavigateBack();
    }

    private void setupToolbar() {
        toolbarTitle.setText(R.string.customizeVehicle);
        // Setup mode shows no back arrow, which matches the back key doing nothing there.
        if (!isViperConnectSetup) {
            toolbar.setNavigationIcon(R.drawable.ic_action_back_branded);
            toolbar.setNavigationOnClickListener(v -> onNavigateBack());
        }
    }

    private void handleAction() {
        // Only values 1 and 2 set a flag; 0 or any other value leaves both flags false.
        switch(action) {
            case ACTION_NEW_VEHICLE:
                newVehicle = true;
                break;
            case ACTION_VIPER_CONNECT:
                isViperConnectSetup = true;
                break;
            default:
                // Do nothing
                break;
        }
    }

    private void updateFields() {
        toolbarTitle.setText(R.string.customizeVehicle);
        // Each field prefers restored state over the vehicle's value. After recreation,
        // vehicleName holds the typed text and is shown; on a first load it is null, so the stored
        // name is shown.
        vehicleNameEditText.setText(vehicleName == null ? vehicle.getName() : vehicleName);
        vehicleVinEditText.setText(vehicleVin == null ? vehicle.getVin() : vehicleVin);
        vehicleYearEditText.setText(vehicleYear == null ? vehicle.getYear() : vehicleYear);
        vehicleMakeEditText.setText(vehicleMake == null ? vehicle.getMake() : vehicleMake);
        vehicleModelEditText.setText(vehicleModel == null ? vehicle.getModel() : vehicleModel);
        // A null thumbnail leaves whatever image the view already shows.
        if (vehicle.getThumbnail() != null) {
            Images.fitCenterInside(this, vehicle.getThumbnail(), vehicleThumbnailImageView);
        }
    }

    @Override
    public int getContentView() {
        return R.layout.activity_vehicle_settings;
    }

    private void showLoadingProgress() {
        toolbarProgress.setVisibility(View.VISIBLE);
    }

    private void hideLoadingProgress() {
        // INVISIBLE keeps the spinner's space in the toolbar, unlike GONE.
        toolbarProgress.setVisibility(View.INVISIBLE);
    }

    private void showProgressDialog(@StringRes final int resId) {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(resId));
        // Not cancelable, so it stays until the update finishes and dismissProgressDialog closes
        // it.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    private void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    private void setupButtons() {
        // Setup mode hides every secondary section and relabels the save button as finish.
        if (isViperConnectSetup) {
            saveButton.setText(R.string.finish);
            selectIconLinearLayout.setVisibility(View.GONE);
            waterModeLinearLayout.setVisibility(View.GONE);
            auxLinearLayout.setVisibility(View.GONE);
            bluetoothLinearLayout.setVisibility(View.GONE);
            notificationsLinearLayout.setVisibility(View.GONE);
            linkContainer.setVisibility(View.GONE);
            viperConnectContainer.setVisibility(View.GONE);
        } else {
            // These three buttons are disabled, not hidden, when their feature does not apply.
            auxButton.setEnabled(canEnableAuxButton());
            bluetoothButton.setEnabled(vehicle.isBluetoothCommunicationEnabled());
            notificationsButton.setEnabled(!vehicle.isBluetoothVehicleOnly());
            // PowerSport vehicles swap the aux and Bluetooth rows for the icon and water-mode
            // rows. For other vehicles, those rows keep their layout visibility.
            if (vehicle.isPowerSport()) {
                auxLinearLayout.setVisibility(View.GONE);
                bluetoothLinearLayout.setVisibility(View.GONE);
                selectIconLinearLayout.setVisibility(View.VISIBLE);
                waterModeLinearLayout.setVisibility(View.VISIBLE);
            }
            if (vehicle.isViperConnect()) {
                viperConnectContainer.setVisibility(View.VISIBLE);
            } else {
                viperConnectContainer.setVisibility(View.GONE);
            }
        }
    }

    private boolean canEnableAuxButton() {
        final InterfaceType interfaceType = vehicle.getInterfaceType2();
        // Aux is enabled for any non-standalone vehicle that is Bluetooth-only or whose interface
        // type is neither UNKNOWN nor PAGER. For example, a PAGER vehicle that is not
        // Bluetooth-only gets the button disabled.
        return !vehicle.isViperConnectStandAlone()
            && (vehicle.isBluetoothVehicleOnly()
            || !(interfaceType == InterfaceType.UNKNOWN || interfaceType == InterfaceType.PAGER));
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode,
                                           @NonNull final String[] permissions,
                                           @NonNull final int[] grantResults) {
        if (requestCode == PERMISSION_REQUEST_CAMERA_FOR_SCAN ||
            requestCode == PERMISSION_REQUEST_CAMERA_FOR_VEHICLE_IMAGE) {
            // An empty grantResults array, as when the request is interrupted, is treated as a
            // denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Kick off the scanner or the image crop screen
                if (requestCode == PERMISSION_REQUEST_CAMERA_FOR_SCAN) {
                    startBarcodeActivity();
                } else {
                    goToImageCropActivity();
               }
            } else {
                // When the system would no longer show a rationale, as after "don't ask again", a
                // toast says camera features are disabled; otherwise the denial passes silently.
                final boolean shouldShowRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA);
                if(!shouldShowRationale) {
                    Toast.makeText(this, R.string.toast_permission_camera_features_disabled, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @OnClick(R.id.vehicle_settings_activity_aux_buttons_text_view)
    public void onAuxButtonsClick() {
            startActivity(Henson.with(this)
                .gotoAuxSettingsActivity()
                .deviceId(getActiveDeviceId())
                .build());
    }

    @OnClick(R.id.vehicle_settings_activity_notifications_text_view)
    public void onNotificationsButtonClick() {
        final Intent intent = Henson.with(this)
            .gotoNotificationsSettingsActivity()
            .build();
        // The device id goes in as a plain device_id_extra extra rather than through the builder.
        intent.putExtra("device_id_extra", vehicle.getDeviceId());
        startActivity(intent);
    }

    @OnClick(R.id.vehicle_settings_select_icon_container)
    public void onSelectIconClicked() {
        // Returns under POWER_SPORT_ICON with the chosen type, which onActivityResult applies and
        // saves.
        startActivityForResult(
            Henson.with(this)
                .gotoPowerSportIconPickerActivity()
                .deviceId(vehicle.getDeviceId())
                .powerSportVehicleType(vehicle.getVehicleTypeId())
                .title(vehicle.getName())
                .build(),
            RequestCode.POWER_SPORT_ICON.ordinal());
    }

    @OnClick(R.id.vehicle_settings_water_mode_container)
    public void onWaterModeClicked() {
        startActivity(Henson.with(this)
            .gotoWaterModeSettingActivity()
            .deviceId(vehicle.getDeviceId())
            .title(vehicle.getName())
            .build());
    }

    @OnClick(R.id.vehicle_settings_activity_bluetooth_text_view)
    public void onBluetoothButtonClick() {
            startActivity(Henson.with(this)
                .gotoBluetoothVehicleSettingsActivity()
                .deviceId(vehicle.getDeviceId())
                .build());
    }

    @OnClick(R.id.vehicle_settings_activity_circular_image_view)
    public void onEditVehicleImageClick() {
        // Camera access is needed before the crop screen opens; if it is granted later,
        // onRequestPermissionsResult opens it.
        if (Permissions.hasPermission(this, Manifest.permission.CAMERA)) {

           goToImageCropActivity();

        } else {
            ActivityCompat.requestPermissions(this,
                new String[] {Manifest.permission.CAMERA},
                PERMISSION_REQUEST_CAMERA_FOR_VEHICLE_IMAGE);
        }
    }

    private void goToImageCropActivity() {
        // hasExistingPicture is true for any non-null thumbnail, including the empty string that
        // saveImage stores on reset.
        startActivityForResult(Henson.with(this)
            .gotoImageCropActivity()
            .fileName(vehicle.getImageFileName())
            .hasExistingPicture(vehicle.getThumbnail() != null)
            .build(), RequestCode.GET_FILE.ordinal());
    }

    /**
     * Hides the soft keyboard when the bound view is tapped.
     */
    @OnClick(2131362733)
    public void onHideKeyboardClick(View view) {
        AppUtils.hideSoftKeyboard(this);
    }

    @OnClick(R.id.viper_connect_text_view)
    public void viperConnectClick() {
        startActivity(Henson.with(this)
            .gotoViperConnectMenuActivity()
            .deviceId(vehicle.getDeviceId())
            .build());
    }
}
