/*
 * Shows the name, address and last GPS fix time of one vehicle. onCreateView reads the device id
 * from the fragment arguments and binds the three text views. onViewCreated then looks up the
 * vehicle in VehicleStore and fills each text view whose value is present.
 */
package com.melrotro.viper.fragment.dashboard;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.melrotro.viper.R;
import com.melrotro.viper.fragment.BaseFragment;
import com.melrotro.viper.model.object.Vehicle;
import com.melrotro.viper.model.store.VehicleStore;
import com.melrotro.viper.utils.Dates;
import com.melrotro.viper.utils.Functions2;

import icepick.State;

public class VehicleLocalisationDetailFragment extends BaseFragment {

    @BindView(R.id.vehicle_description_text_view) TextView vehicleNameTextView;
    @BindView(R.id.address_text_view) TextView vehicleAddressTextView;
    @BindView(R.id.gps_fix_time_tv) TextView gpsFixTimeTextView;

    @State protected String deviceId;

    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Read from the arguments on every view creation, replacing any value Icepick restored.
        deviceId = getArguments().getString("device_id_extra");
        View view = inflater.inflate(R.layout.view_vehicle_parked_details, container, false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        Functions2.doWhenSet(unbinder, Unbinder::unbind);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setVehicleDetails();
    }

    public void setVehicleDetails() {
        // The vehicle is used without a null check, so one must exist in VehicleStore for
        // deviceId.
        Vehicle vehicle = VehicleStore.getDeviceById(deviceId);

        String vehicleAddress = vehicle.getAddress();

        // Null or empty values leave the layout's existing text in place rather than blanking the
        // view.
        if (!TextUtils.isEmpty(vehicleAddress))
            vehicleAddressTextView.setText(vehicleAddress);

        if (!TextUtils.isEmpty(vehicle.getName()))
            vehicleNameTextView.setText(vehicle.getName());

        if (vehicle.getTimeOfFix() != null)
            gpsFixTimeTextView.setText(Dates.getFixTime(vehicle.getTimeOfFix()));
    }
}
