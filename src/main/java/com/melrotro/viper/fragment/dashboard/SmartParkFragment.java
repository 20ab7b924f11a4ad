/*
 * Shows a toggle for whether one vehicle is marked parked and writes each change to that vehicle.
 * onCreateView reads the device id from the arguments and binds the toggle. onViewCreated then
 * loads the vehicle from VehicleStore and sets the toggle to match. Each toggle change sets or
 * clears the parked flag and time, saves the vehicle, and then notifies the parent fragment, which
 * must implement SmartParkFragmentListener.
 */
package com.melrotro.viper.fragment.dashboard;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.Unbinder;

import com.melrotro.viper.R;
import com.melrotro.viper.fragment.BaseFragment;
import com.melrotro.viper.model.object.Vehicle;
import com.melrotro.viper.model.store.VehicleStore;
import com.melrotro.viper.utils.Functions2;

import icepick.State;

public class SmartParkFragment extends BaseFragment {

    @BindView(R.id.smart_park_toggle_button) ToggleButton smartParkToggleButton;

    @State protected String deviceId;

    private Vehicle vehicle;

    private Unbinder unbinder;

    private SmartParkFragmentListener smartParkFragmentListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The listener is the parent fragment, so a parent that does not implement the interface
        // fails here with a message naming it; a null parent casts without error and leaves the
        // listener null.
        onAttachToParentFragment(getParentFragment());
    }

    /*
    * This method registers the listener and assigns it when the fragment is being attached.
    * */
    public void onAttachToParentFragment(Fragment fragment) {
        try {
            smartParkFragmentListener = (SmartParkFragmentListener)fragment;
        }
        catch (ClassCastException e) {
            throw new ClassCastException(fragment.toString() + " must implement SmartParkFragmentListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The argument overwrites deviceId every time the view is created, including any value
        // Icepick restored, and getArguments must be non-null.
        deviceId = getArguments().getString("device_id_extra");
        View view = inflater.inflate(R.layout.view_vehicle_smart_park, container, false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        Functions2.doWhenSet(unbinder, Unbinder::unbind);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped on detach and assigned again by the next onCreate.
        smartParkFragmentListener = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setVehicleDetails needs the toggle that was bound in onCreateView, so it runs only after
        // the view exists.
        setVehicleDetails();
    }

    @OnCheckedChanged(R.id.smart_park_toggle_button)
    void onSmartParkToggleChanged(boolean checked) {
        // This also runs when setVehicleDetails checks the toggle: for a parked vehicle setParked
        // returns at once without saving, but the listener below is still called.
        if (checked)
            setParked();
        else
            clearParked();

        smartParkFragmentListener.onSmartParkButtonClick();
    }

    private void setParked() {
        // The guard makes repeated calls harmless, with no save when there is no vehicle or it is
        // already parked.
        if (vehicle == null || vehicle.isParked())
            return;

        vehicle.setIsParked(true);
        vehicle.setParkedTime();
        vehicle.save();
    }

    private void clearParked() {
        if (vehicle == null || !vehicle.isParked())
            return;

        vehicle.setIsParked(false);
        vehicle.clearParkedTime();
        vehicle.save();
    }

    public void setVehicleDetails() {
        vehicle = VehicleStore.getDeviceById(deviceId);
        // With no vehicle for deviceId the toggle is left unchecked.
        smartParkToggleButton.setChecked(vehicle != null && vehicle.isParked());
    }

    public interface SmartParkFragmentListener {
        void onSmartParkButtonClick();
    }
}
