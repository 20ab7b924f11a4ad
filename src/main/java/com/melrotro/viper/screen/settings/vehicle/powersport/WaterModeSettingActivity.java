/*
 * Shows one water-mode toggle for a power-sport vehicle and switches it. A tap is handed to the
 * presenter, and onWaterModeProgressButtonClicked, part of the view interface, does the work. That
 * method fetches a partial status off the main thread, refuses a sleeping vehicle, then sends the
 * enable or disable command. On an OK answer the vehicle flag is saved and the toggle follows it;
 * any other outcome restores the toggle from the unchanged flag and shows an error dialog. Every
 * request lives in one subscription set, which onDestroy clears.
 */
package com.melrotro.viper.screen.settings.vehicle.powersport;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.f2prateek.dart.InjectExtra;
import com.melrotro.viper.R;
import com.melrotro.viper.activity.InjectableActivity;
import com.melrotro.viper.api.json.response.ColtStatus;
import com.melrotro.viper.fragment.dashboard.PowerSportDeviceIsSleepingException;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.SendAlertCommand;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.powersport.FetchPartialPowerSportStatusUseCase;
import com.melrotro.viper.manager.command.AlertCommand;
import com.melrotro.viper.model.object.Vehicle;
import com.melrotro.viper.model.store.VehicleStore;
import com.melrotro.viper.mvp.BaseActivity;
import com.melrotro.viper.presentation.dialog.ColtErrorDialog;
import com.melrotro.viper.view.AlertRowView;
import com.melrotro.viper.view.ProgressToggleButton;

import javax.inject.Inject;

import butterknife.BindView;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Water mode of a power-sport vehicle: one toggle row. A tap wakes-checks the vehicle, sends the
 * enable or disable command and keeps the new state on the vehicle.
 */
public class WaterModeSettingActivity extends BaseActivity<WaterModeSettingView, WaterModeSettingPresenter>
        implements WaterModeSettingView, InjectableActivity {

    @InjectExtra String deviceId;
    /**
     * Required like deviceId; shown as the toolbar title.
     */
    @InjectExtra String title;

    @Inject WaterModeSettingPresenter waterModeSettingPresenter;
    @Inject ColtErrorDialog coltErrorDialog;
    @Inject FetchPartialPowerSportStatusUseCase fetchPartialPowerSportStatusUseCase;
    @Inject SendAlertCommand sendAlertCommand;

    @BindView(com.norlera.android.viper.R.id.toolbar_default_viper) Toolbar toolbar;
    @BindView(com.norlera.android.viper.R.id.toolbar_title) TextView titleTextView;
    @BindView(R.id.water_mode_setting_row) AlertRowView waterModeAlertRowView;

    private Vehicle vehicle;
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    protected int getContentView() {
        return R.layout.activity_water_mode_setting;
    }

    @NonNull
    @Override
    public WaterModeSettingPresenter createPresenter() {
        return waterModeSettingPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        vehicle = VehicleStore.getDeviceById(deviceId);
        titleTextView.setText(title);
        toolbar.setNavigationIcon(R.drawable.ic_action_back_branded);
        toolbar.setNavigationOnClickListener(view -> finish());

        final ProgressToggleButton toggle = waterModeAlertRowView.getProgressToggleButton();
        // Starts from the saved flag on the vehicle, which is also what every later outcome falls
        // back to.
        toggle.setState(vehicle.isWaterModeEnabled());
        toggle.setOnClickListener(view -> getPresenter().onWaterModeProgressButtonClicked());
    }

    @Override
    public void onWaterModeProgressButtonClicked() {
        final ProgressToggleButton toggle = waterModeAlertRowView.getProgressToggleButton();
        // Derived from the stored flag, not from the toggle. For example, a stored false gives
        // enable = true and ENABLE_POWER_SPORT_WATER_MODE.
        final boolean enable = !vehicle.isWaterModeEnabled();
        final AlertCommand command = enable
                ? AlertCommand.ENABLE_POWER_SPORT_WATER_MODE
                : AlertCommand.DISABLE_POWER_SPORT_WATER_MODE;
        // The toggle animates until one of the two subscribe callbacks sets its state.
        toggle.startAnimation();
        subscriptions.add(fetchPartialPowerSportStatusUseCase
                .prepare(vehicle)
                .observable()
                .flatMap(status -> {
                    // A sleeping vehicle ends the chain with an exception before any command is
                    // sent. The error callback then restores the toggle and builds the dialog from
                    // that exception.
                    if (status.isAsleep()) {
                        throw new PowerSportDeviceIsSleepingException();
                    }
                    return sendAlertCommand.prepare(command, vehicle).observable();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(status -> {
                    // Only an OK status commits: the flag is changed and saved before the toggle
                    // shows it.
                    if (status == ColtStatus.OK) {
                        vehicle.setWaterModeEnabled(enable);
                        vehicle.save();
                        toggle.setState(enable);
                    } else {
                        // The vehicle was left unchanged, so its flag is the pre-tap state.
                        toggle.setState(vehicle.isWaterModeEnabled());
                        showError(coltErrorDialog.create(this, status, vehicle, null));
                    }
                }, throwable -> {
                    toggle.setState(vehicle.isWaterModeEnabled());
                    showError(coltErrorDialog.create(this, throwable, vehicle, null));
                }));
    }

    /**
     * Skips a null dialog, so create's result can be passed in directly.
     */
    private void showError(AlertDialog dialog) {
        if (dialog != null) {
            dialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        // Unsubscribes any pending request so its callbacks don't touch the views of a destroyed
        // activity.
        subscriptions.clear();
        super.onDestroy();
    }
}
