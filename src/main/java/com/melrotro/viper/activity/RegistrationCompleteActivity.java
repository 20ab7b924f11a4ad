/*
 * Shows the screen reached after registration, greeting the user and offering ways to continue.
 * onCreate reads the user from UserStore once and returns to login if there is none. Refresh
 * reloads the account's devices, then opens the new-vehicle confirmation or the dashboard. Adding
 * a vehicle needs Bluetooth on, and onActivityResult resumes after the user turns it on. Logout
 * runs LogoutUseCase and restarts at startup in a fresh task.
 */
package com.melrotro.viper.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrotro.viper.R;
import com.melrotro.viper.activity.vehicle.settings.bluetooth.BluetoothDialogHelper;
import com.melrotro.viper.interactor.usecase.user.LogoutUseCase;
import com.melrotro.viper.manager.GlobalBluetoothManager;
import com.melrotro.viper.manager.VehicleManager;
import com.melrotro.viper.model.object.User;
import com.melrotro.viper.model.object.Vehicle;
import com.melrotro.viper.model.store.UserStore;
import com.melrotro.viper.navigation.Henson;
import com.melrotro.viper.utils.AnimationExtensionKt;
import com.melrotro.viper.utils.ConnectivityUtils;
import com.melrotro.viper.utils.bluetooth.BluetoothUtilsKt;
import com.melrotro.viper.widget.WidgetHelper;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class RegistrationCompleteActivity extends AbstractSmartstartActivity implements InjectableActivity {

    private static final String LEARN_ABOUT_LINK = "https://www.vehicle-app.example/";

    public static final String USER_NAME_EXTRA = "user_name_extra";
    public static final String PASSWORD_EXTRA = "password_extra";
    public static final String FIRST_NAME_EXTRA = "first_name_extra";
    public static final String LAST_NAME_EXTRA = "last_name_extra";

    @BindView(R.id.registration_complete_refresh_button)
    ImageButton refreshButton;
    @BindView(R.id.registration_complete_welcome_user_text_view)
    TextView welcomeUserTextView;

    @Inject
    GlobalBluetoothManager globalBluetoothManager;
    @Inject
    VehicleManager vehicleManager;
    @Inject
    LogoutUseCase logoutUseCase;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Final so the refresh lambda can capture it; the lambda keeps this User and does not read
        // the store again.
        final User user = UserStore.getInstance().get();
        
        if (user == null) {
            Toast.makeText(this, R.string.login_failed_try_again, Toast.LENGTH_SHORT).show();
            startActivity(Henson.with(this).gotoLoginActivity().build());
            finish();
            // The return matters because the code below reads the user's account ID and names.
            return;
        }
        // Refresh click listener
        refreshButton.setOnClickListener(view -> {

            // Check for internet via ConnectivityUtils
            if (!ConnectivityUtils.isNetworkAvailable(this)) {
                // Without a network only the dialog shows and the spinner never starts, so there
                // is nothing to stop.
                ConnectivityUtils.showNoNetWorkConnectionDialog(this);
                return;
            }

            AnimationExtensionKt.showInfiniteRotationAnimation(refreshButton);

            addSubscription(vehicleManager.loadDevices(user.getAccountId()).subscribe(newVehicles -> {
                // The spinner is stopped here and on an error; on a non-empty list the screen
                // navigates away instead.
                if (newVehicles.isEmpty()) {
                    Toast.makeText(RegistrationCompleteActivity.this, R.string.none_found,
                            Toast.LENGTH_SHORT).show();
                    refreshButton.setAnimation(null);
                } else {
                    // If no vehicle is flagged new, the dashboard opens instead.
                    Vehicle newlyAddedVehicle = getNewlyAddedVehicleInAccount(newVehicles);

                    if (newlyAddedVehicle != null) {
                        startActivity(Henson.with(RegistrationCompleteActivity.this)
                                .gotoNewVehicleConfirmationActivity()
                                .deviceId(newlyAddedVehicle.getDeviceId())
                                .build());
                    } else {
                        startActivity(Henson.with(RegistrationCompleteActivity.this).gotoDashboardActivity().build());
                    }
                }
            }, throwable -> {
                // Errors are only logged, and the user can press refresh again.
                Timber.e(throwable, "Could not load vehicles");
                refreshButton.setAnimation(null);
            }));
        });

        String welcomeName =
                getResources().getString(R.string.welcome_title) + " " + user.getFirstName() + " " + user.getLastName();

        welcomeUserTextView.setText(welcomeName);
    }

    /**
     * Returns the first vehicle in list order flagged new in the account, or null for an empty
     * list or when none is flagged. For example, old, new A, new B gives new A.
     */
    @Nullable
    private Vehicle getNewlyAddedVehicleInAccount(List<Vehicle> vehicles) {

        for (Vehicle vehicle : vehicles) {
            if (vehicle.isNewInAccount()) {
                return vehicle;
            }
        }

        return null;
    }

    @OnClick(R.id.registration_complete_add_a_vehicle_button)
    public void onAddVehicleClick(View button) {
        // When Bluetooth is off, the dialog gets the TURN_BLUETOOTH_ON ordinal as its request
        // code, and device selection follows in onActivityResult.
        if (BluetoothUtilsKt.isPhoneBluetoothOn()) {
            navigateToAddBluetoothVehicleSelectDevice();
        } else {
            BluetoothDialogHelper.getBluetoothDisabledDialog(this,
                    RequestCode.TURN_BLUETOOTH_ON.ordinal()).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a refusal, leaves the screen as it is, and
        // other request codes are ignored. Both sides use the same ordinal expression, so
        // reordering RequestCode keeps them matched.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        if (requestCode == RequestCode.TURN_BLUETOOTH_ON.ordinal()) {
            navigateToAddBluetoothVehicleSelectDevice();
        }

    }

    private void navigateToAddBluetoothVehicleSelectDevice() {
        startActivity(
                Henson.with(this).gotoAddBluetoothVehicleSelectDeviceActivity().build());
    }

    @OnClick(R.id.registration_complete_learn_about_button)
    public void onLearnAboutClick(View button) {
        Intent learnAboutIntent = new Intent(Intent.ACTION_VIEW);
        // Opened by whatever app handles ACTION_VIEW for this URI.
        learnAboutIntent.setData(Uri.parse(LEARN_ABOUT_LINK));
        startActivity(learnAboutIntent);
    }

    @OnClick(R.id.registration_complete_build_system_button)
    public void onBuildASystemClick(View button) {
        Intent buildASystemIntent = new Intent(Intent.ACTION_VIEW);
        buildASystemIntent.setData(Uri.parse("http://vehicle-app.example/wheretobuy/?b=v"));
        startActivity(buildASystemIntent);
    }

    @OnClick(R.id.registration_complete_roadside_assistance_button)
    public void onRoadsideClick() {
        startActivity(Henson.with(this).gotoMotorClubActivity().build());
    }

    @OnClick(R.id.registration_complete_logout_button)
    public void onLogoutClick() {
        RegistrationCompleteActivity context = this;

        // Runs on the use case's subscriber scheduler and reports on its observer scheduler.
        // Success and failure go to the two methods below.
        addSubscription(logoutUseCase.run()
                .subscribeOn(logoutUseCase.getSubscriberScheduler())
                .observeOn(logoutUseCase.getObserverScheduler())
                .subscribe(context::logoutSucceeded, context::logoutError));
    }

    private void logoutSucceeded() {
        WidgetHelper.updateWidget(this);

        // NEW_TASK with CLEAR_TASK empties the existing task before startup opens, so back cannot
        // return to earlier screens.
        startActivity(Henson.with(this).gotoStartupActivity().build()
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }

    private void logoutError(Throwable throwable) {
        // A failed logout is only logged, and the screen stays as it is.
        Timber.e(throwable, "Could not log user out");
    }

    @Override
    public int getContentView() {
        return R.layout.activity_registration_complete;
    }
}
