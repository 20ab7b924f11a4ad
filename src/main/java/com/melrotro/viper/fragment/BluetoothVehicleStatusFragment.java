/*
 * Shows the last command sent to a Bluetooth vehicle and, only for pager vehicles, a status
 * section. onCreateView reads a device id from the fragment arguments and looks up the vehicle in
 * VehicleStore. It then fills the last command text and sets the status section's visibility, and
 * both steps tolerate a missing vehicle.
 */
package com.melrotro.viper.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melrotro.viper.R;
import com.melrotro.viper.model.LastCommand;
import com.melrotro.viper.model.object.InterfaceType;
import com.melrotro.viper.model.object.Vehicle;
import com.melrotro.viper.model.store.VehicleStore;
import com.melrotro.viper.utils.LastCommandText;

public class BluetoothVehicleStatusFragment extends Fragment {
    private Vehicle vehicle;

    private View statusHeader;

    private TextView lastCommandTv;

    private View statusContent;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_vehicle_status_last_command, container, false);
        ButterKnife.bind(this, view);

        // Get the bundle arguments.
        String deviceId = getArguments().getString("device_id_extra");
        // May yield null when no vehicle matches the id; every later use checks vehicle before
        // dereferencing it.
        vehicle = VehicleStore.getDeviceById(deviceId);

        lastCommandTv = (TextView) view.findViewById(R.id.last_command_text);
        if (vehicle != null)
            lastCommandTv.setText(vehicle.getActionType());

        statusHeader =  view.findViewById(R.id.status_header);
        statusContent =  view.findViewById(R.id.status_content);

        setupLastCommand();
        setupPagerStatus();

        return view;
    }

    private void setupLastCommand() {
        if (vehicle == null) return;

        LastCommand lastCommand = LastCommand.fromVehicle(vehicle);
        String commandText = LastCommandText.forVehicleStatus(getContext(), vehicle, lastCommand);

        lastCommandTv.setText(commandText);
    }

    private void setupPagerStatus() {
        // The status is shown only when the vehicle exists and its second interface type is PAGER;
        // for example, a null vehicle gives hideStatus true, so both header and content become
        // GONE.
        boolean hideStatus = !(vehicle != null && InterfaceType.PAGER == vehicle.getInterfaceType2());
        statusHeader.setVisibility(!hideStatus ? View.VISIBLE : View.GONE);
        statusContent.setVisibility(!hideStatus ? View.VISIBLE : View.GONE);
    }
}
