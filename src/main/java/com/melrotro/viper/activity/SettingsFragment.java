/*
 * Shows the signed-in account's vehicles as a list with an add-Bluetooth-vehicle footer, plus
 * three tappable sections that lead to dashboard, app or alert settings through the host activity.
 * onCreateView reads the vehicle list from the store using the session manager's last logged-in
 * account id, so sessionManager must be injected before the view is created. refresh replaces the
 * list contents later, and onDestroy unbinds the views and closes any open dialog. The section
 * handlers cast the host to SettingsActivity, so clicking them in any other host throws.
 */
package com.melrotro.viper.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.melrotro.viper.R;
import com.melrotro.viper.activity.viper.ViperActivity;
import com.melrotro.viper.fragment.BaseFragment;
import com.melrotro.viper.fragment.FragmentInjectable;
import com.melrotro.viper.manager.SessionManager;
import com.melrotro.viper.model.object.Vehicle;
import com.melrotro.viper.model.store.VehicleStore;
import com.melrotro.viper.navigation.Henson;
import com.melrotro.viper.view.VehicleRowView;

import java.util.List;

import javax.inject.Inject;

public class SettingsFragment extends BaseFragment implements FragmentInjectable {

    @Inject
    SessionManager sessionManager;

    /**
     * Created in onCreateView. refresh relies on it, so refresh must not be called before the view
     * exists.
     */
    private ArrayAdapter<Vehicle> adapter;

    private Unbinder unbinder;

    @BindView(R.id.settings_vehicle_list_view)
    ListView vehicleList;

    /**
     * Holds the latest error dialog so onDestroy can dismiss it and its window does not stay open
     * after the fragment goes away.
     */
    private AlertDialog alertDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        adapter = createArrayAdapter(VehicleStore.getDevicesAll(sessionManager.getLastUserLoggedInAccountId()));
        View view = inflater.inflate(R.layout.activity_settings, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Inflated with no parent, so the layout attributes on the footer's root are not resolved
        // against the list.
        View footerView = inflater.inflate(R.layout.container_settings_footer, null);

        TextView addBluetoothDevice = (TextView) footerView.findViewById(R.id.container_settings_footer_textview_add_bluetooth_vehicle);
        addBluetoothDevice.setOnClickListener(v -> {
            startActivity(Henson.with(getActivity()).gotoAddBluetoothVehicleSelectDeviceActivity().build());
        });

        vehicleList.addFooterView(footerView);
        vehicleList.setAdapter(adapter);
        return view;
    }

    private ArrayAdapter<Vehicle> createArrayAdapter(List<Vehicle> vehicles) {

        ArrayAdapter<Vehicle> adapter = new ArrayAdapter<Vehicle>(getActivity(), R.layout.view_vehicle_row, vehicles) {

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Each call builds a new row and ignores convertView; the row shows whichever
                // vehicle sits at this position.
                VehicleRowView rowView = new VehicleRowView(getActivity());
                Vehicle vehicle = getItem(position);
                rowView.setVehicleInfo(vehicle);
                return rowView;
            }

        };

        return adapter;
    }

    public void refresh(List<Vehicle> updatedVehicles) {
        // Clearing and then adding replaces the whole list, so an empty updatedVehicles leaves
        // only the footer visible.
        adapter.clear();
        adapter.addAll(updatedVehicles);
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.dashboard_settings_section)
    void onDashboardRowClicked() {
        ViperActivity viperActivity = (ViperActivity) getActivity();
        // getActivity is null once the fragment is detached, and a null vehicle also ends the
        // click without any message.
        if (viperActivity != null) {
            Vehicle vehicle = viperActivity.getVehicle();

            if (vehicle != null) {
                if (vehicle.isPowerSport()) {
                    // Dashboard selection not available for powersport vehicles
                    showDashboardChangeNotAllowed(viperActivity, R.string.settings_change_power_sport_dashboard_error_message);
                } else if (vehicle.isViperConnectStandAlone() && !vehicle.isBluetoothVehicleLinked()) {
                    // Dashboard selection not available if no viper and not bluetooth linked
                    showDashboardChangeNotAllowed(viperActivity, R.string.settings_change_viper_connect_dashboard_error_message);
                } else {
                    ((SettingsActivity) viperActivity).navigateToSelectDashboard();
                }
            }
        }

    }

    /**
     * The new dialog replaces any earlier reference in the field, so a later onDestroy dismisses
     * the most recent one.
     */
    private void showDashboardChangeNotAllowed(Activity activity, @StringRes int messageId) {
        alertDialog = new AlertDialog.Builder(activity)
                .setMessage(messageId)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    dialog.dismiss();
                })
                .create();

        alertDialog.show();
    }

    @OnClick(R.id.app_settings_section)
    void onAppSettingsRowClicked() {
        ((SettingsActivity) getActivity()).navigateToAppSettings();
    }

    @OnClick(R.id.alerts_section)
    void onManageAlertsRowClicked() {
        ((SettingsActivity) getActivity()).navigateToManageAlerts();
    }

    @Override
    public void onDestroy() {
        unbinder.unbind();

        if (alertDialog != null)
            alertDialog.dismiss();

        super.onDestroy();
    }

}
