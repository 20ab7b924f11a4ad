/*
 * Lets the user pick a vehicle type from a horizontal list of all PowerSportVehicleType values and
 * returns it to the caller. Taps and buttons go to the presenter. The presenter answers through
 * selectIcon, scrollToIcon, close and closeWithResult, and it also drives the loading indicator
 * and the error dialog. selectedType holds the last choice the presenter confirmed, and it is what
 * the set button sends.
 */
package com.melrotro.viper.screen.picker.icon;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.f2prateek.dart.InjectExtra;
import com.melrotro.viper.R;
import com.melrotro.viper.activity.InjectableActivity;
import com.melrotro.viper.manager.command.VehicleCommand;
import com.melrotro.viper.model.PowerSportVehicleType;
import com.melrotro.viper.model.object.Vehicle;
import com.melrotro.viper.mvp.BaseActivity;
import com.melrotro.viper.presentation.dialog.ColtErrorDialog;
import com.melrotro.viper.repository.preferences.GlobalSettingsChangedPreferenceRepository;
import com.melrotro.viper.screen.picker.icon.adapter.PowerSportIconAdapter;

import java.util.Arrays;

import javax.inject.Inject;

import org.parceler.Parcels;

/**
 * Picks the icon (vehicle type) of a power-sport vehicle. The chosen type goes back to the caller
 * as the Parcels-wrapped "EXTRA_ICON" extra.
 */
public class PowerSportIconPickerActivity extends BaseActivity<PowerSportIconPickerView, PowerSportIconPickerPresenter>
        implements PowerSportIconPickerView, InjectableActivity {

    public static final String EXTRA_ICON = "EXTRA_ICON";

    @InjectExtra String deviceId;
    @InjectExtra PowerSportVehicleType powerSportVehicleType;
    @InjectExtra String title;

    @Inject PowerSportIconPickerPresenter iconPickerPresenter;
    @Inject ColtErrorDialog coltErrorDialog;
    @Inject GlobalSettingsChangedPreferenceRepository globalSettingsChangedPreferenceRepository;

    RecyclerView recyclerView;
    TextView titleTextView;

    private PowerSportIconAdapter adapter;
    /**
     * Stays null until selectIcon runs, and the set button passes it on as it is.
     */
    private PowerSportVehicleType selectedType;

    @Override
    protected int getContentView() {
        return R.layout.activity_power_sport_icon_picker;
    }

    @NonNull
    @Override
    public PowerSportIconPickerPresenter createPresenter() {
        return iconPickerPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleTextView.setText(title);
        // The list holds values() in declaration order, so an item's adapter position equals its
        // enum ordinal. selectIcon and scrollToIcon rely on this: a type with ordinal 2 is row 2.
        adapter = new PowerSportIconAdapter(R.layout.item_power_sport_icon,
                Arrays.asList(PowerSportVehicleType.values()),
                position -> {
                    getPresenter().onItemClicked(position);
                    // The click callback is a Kotlin function returning Unit, so the Java lambda
                    // must return Unit.INSTANCE.
                    return kotlin.Unit.INSTANCE;
                });
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);

        onClick(R.id.power_sport_icon_picker_close_button, () -> getPresenter().onCloseClicked());
        // selectedType is read on each press, not when the listener is set, so later selections
        // are the ones sent.
        onClick(R.id.power_sport_icon_picker_set_button, () -> getPresenter().onSetIconClicked(selectedType));

        // A null type falls back to CAR. The presenter is then asked to select that type and
        // scroll to it.
        final PowerSportVehicleType initial = powerSportVehicleType != null ? powerSportVehicleType : PowerSportVehicleType.CAR;
        getPresenter().selectItem(initial);
        getPresenter().scrollToItem(initial);
    }

    @Override
    public void close() {
        // The result must be set before finish() for the caller to receive it. This path sends
        // RESULT_CANCELED with no data.
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    @Override
    public void closeWithResult(@NonNull PowerSportVehicleType powerSportVehicleType) {
        // A chosen icon counts as a settings change, and it is recorded before the result is
        // returned.
        globalSettingsChangedPreferenceRepository.editSettingsChanged(true);
        setResult(Activity.RESULT_OK, new Intent().putExtra(EXTRA_ICON, Parcels.wrap(powerSportVehicleType)));
        finish();
    }

    @Override
    public void selectIcon(@NonNull PowerSportVehicleType type) {
        selectedType = type;
        adapter.setSelectedIconAdapterPosition(type.ordinal());
    }

    @Override
    public void scrollToIcon(@NonNull PowerSportVehicleType type) {
        recyclerView.scrollToPosition(type.ordinal());
    }

    @Override
    public void showLoading() {
        findViewById(R.id.power_sport_icon_picker_progress).setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        findViewById(R.id.power_sport_icon_picker_progress).setVisibility(View.GONE);
    }

    @Override
    public void showError(@NonNull Throwable throwable, @NonNull Vehicle vehicle, @NonNull VehicleCommand vehicleCommand) {
        final AlertDialog dialog = coltErrorDialog.create(this, throwable, vehicle, vehicleCommand);
        // The dialog factory may return null, and then no error is shown.
        if (dialog != null) {
            dialog.show();
        }
    }
}
