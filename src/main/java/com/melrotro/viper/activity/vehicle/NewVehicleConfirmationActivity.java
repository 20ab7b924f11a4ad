/*
 * onCreate asks the presenter for the vehicle of deviceId. showVehicle takes the answer, keeps it
 * in vehicle and shows its name, plus its thumbnail when one is present. Skip and Next do nothing
 * until that vehicle has arrived; after that, Skip passes the vehicle to the presenter and Next
 * passes its isViperConnect flag. Each of the three goTo methods navigates with the Henson builder
 * and then finishes this screen.
 */
package com.melrotro.viper.activity.vehicle;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.OnClick;

import com.f2prateek.dart.InjectExtra;
import com.melrotro.viper.R;
import com.melrotro.viper.activity.InjectableActivity;
import com.melrotro.viper.activity.VehicleSettingsActivity;
import com.melrotro.viper.model.object.Vehicle;
import com.melrotro.viper.mvp.BaseActivity;
import com.melrotro.viper.screen.vehicle.NewVehicleConfirmationPresenter;
import com.melrotro.viper.screen.vehicle.NewVehicleConfirmationView;
import com.melrotro.viper.utils.image.Images;

import javax.inject.Inject;

/**
 * Shown once for a vehicle that is new in the account: Next sets it up (vehicle settings, or the
 * choice between a new vehicle and linking it to one already here), Skip only marks it as known.
 */
public class NewVehicleConfirmationActivity extends BaseActivity<NewVehicleConfirmationView, NewVehicleConfirmationPresenter>
        implements NewVehicleConfirmationView, InjectableActivity {

    @InjectExtra String deviceId;

    @Inject NewVehicleConfirmationPresenter confirmationPresenter;

    private Vehicle vehicle;

    @Override
    protected int getContentView() {
        return R.layout.activity_new_vehicle_confirmation;
    }

    @NonNull
    @Override
    public NewVehicleConfirmationPresenter createPresenter() {
        // Hands back the @Inject field rather than a new presenter, so it returns null unless
        // injection has already run.
        return confirmationPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getPresenter().getVehicle(deviceId);
    }

    @Override
    public void showVehicle(@NonNull Vehicle vehicle) {
        this.vehicle = vehicle;
        ((TextView) findViewById(R.id.new_vehicle_confirmation_name_text_view)).setText(vehicle.getName());
        final ImageView thumbnail = findViewById(R.id.new_vehicle_confirmation_thumbnail_image_view);
        if (vehicle.getThumbnail() != null) {
            Images.fitCenterInside(this, vehicle.getThumbnail(), thumbnail);
        }
    }

    @OnClick(R.id.skip)
    public void onSkipClick() {
        if (vehicle != null) {
            getPresenter().setVehicleIsNewToFalseAndSave(vehicle);
        }
    }

    @OnClick(R.id.next)
    public void onNextClick() {
        if (vehicle != null) {
            getPresenter().defineFlow(this, vehicle.isViperConnect());
        }
    }

    @Override
    public void goToVehicleSettings() {
        navigate(henson -> henson.gotoVehicleSettingsActivity()
                .deviceId(deviceId)
                .action(VehicleSettingsActivity.ACTION_NEW_VEHICLE)
                .build());
        // finish() ends this screen after whatever navigate opened, so this screen is not kept
        // behind the next one.
        finish();
    }

    @Override
    public void goToCreateNewVehicle() {
        navigate(henson -> henson.gotoCreateNewVehicleActivity()
                .deviceId(deviceId)
                .build());
        finish();
    }

    @Override
    public void goToDashboard() {
        // NEW_TASK combined with CLEAR_TASK starts the dashboard in a fresh task and clears every
        // activity of the old task.
        navigate(henson -> henson.gotoDashboardActivity().build()
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }
}
