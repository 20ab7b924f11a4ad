package com.melrotro.viper.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.f2prateek.dart.InjectExtra;
import com.melrotro.viper.R;
import com.melrotro.viper.manager.RssiManager;
import com.melrotro.viper.manager.SessionManager;
import com.melrotro.viper.manager.VehicleManager;
import com.melrotro.viper.model.object.Vehicle;
import com.melrotro.viper.model.store.VehicleStore;
import com.melrotro.viper.view.VehiclePageView;
import com.melrotro.viper.view.widget.RssiIndicator;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Screen for one vehicle of the account, picked from a row of vehicle pages under the toolbar.
 * Starts on the vehicle of the deviceId extra; picking another page makes it the current vehicle
 * and has the subclass swap its content for it. The toolbar shows the vehicle's name and signal
 * level.
 */
public abstract class HorizontalScrollViewActivity extends AbstractSmartstartActivity implements InjectableActivity {

    @Inject
    SessionManager sessionManager;

    @Inject
    VehicleManager vehicleManager;

    @Inject
    RssiManager rssiManager;

    @BindView(R.id.dashboard_viewpager_toolbar)
    protected Toolbar toolbar;

    @BindView(com.norlera.android.viper.R.id.toolbar_title)
    protected TextView toolbarTitle;

    @BindView(R.id.toolbar_vehicle_name)
    protected TextView toolbarVehicleName;

    @BindView(R.id.horizontal_linear_layout_view)
    protected LinearLayout vehicleLinearLayout;

    @BindView(R.id.rssi_indicator)
    protected RssiIndicator rssiIndicator;

    @InjectExtra
    protected String deviceId;

    @Nullable
    protected Vehicle currentVehicle;

    /**
     * When set, only the vehicles with a smart schedule are offered.
     */
    private boolean fromSmartSchedule;

    private Subscription rssiSubscription;

    /**
     * Shows the current vehicle's content; called on start and on every change of vehicle.
     */
    protected abstract void swapOutFragment();

    @Override
    protected int getContentView() {
        return R.layout.activity_horizontal_scroll_view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupVehiclePages();
        updateDeviceId(deviceId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The filter reads deviceId on each entry, so it follows later changes of vehicle.
        rssiSubscription = rssiManager.getRssiObservable()
                .filter(entry -> entry.deviceId.equals(deviceId))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entry -> rssiIndicator.setLevel(entry.level));
    }

    @Override
    protected void onPause() {
        if (rssiSubscription != null) {
            rssiSubscription.unsubscribe();
            rssiSubscription = null;
        }
        super.onPause();
    }

    protected void setFromSmartSchedule(boolean fromSmartSchedule) {
        this.fromSmartSchedule = fromSmartSchedule;
    }

    private void setupVehiclePages() {
        vehicleLinearLayout.removeAllViews();
        for (Vehicle vehicle : VehicleStore.getDevicesAll(sessionManager.getLastUserLoggedInAccountId())) {
            if (fromSmartSchedule && !vehicle.hasSmartSchedule()) {
                continue;
            }
            final VehiclePageView page = new VehiclePageView(this);
            page.setVehicleInfo(vehicle);
            page.setOnClickListener(this::onVehiclePageClick);
            vehicleLinearLayout.addView(page);
        }
    }

    private void onVehiclePageClick(View page) {
        final String pageDeviceId = ((VehiclePageView) page).getDeviceId();
        if (!pageDeviceId.equals(deviceId)) {
            updateDeviceId(pageDeviceId);
        }
    }

    /**
     * Makes the vehicle of the given id the current one: selects its page, shows its name and
     * signal level and swaps the content.
     */
    protected void updateDeviceId(String newDeviceId) {
        deviceId = newDeviceId;
        currentVehicle = VehicleStore.getDeviceById(newDeviceId);
        for (int i = 0; i < vehicleLinearLayout.getChildCount(); i++) {
            final VehiclePageView page = (VehiclePageView) vehicleLinearLayout.getChildAt(i);
            page.setSelected(newDeviceId.equals(page.getDeviceId()));
        }
        toolbarVehicleName.setText(currentVehicle != null ? currentVehicle.getName() : "");
        rssiIndicator.setLevel(rssiManager.getRssiLevel(newDeviceId));
        swapOutFragment();
    }

    @Nullable
    protected VehiclePageView findVehiclePageView(String pageDeviceId) {
        for (int i = 0; i < vehicleLinearLayout.getChildCount(); i++) {
            final VehiclePageView page = (VehiclePageView) vehicleLinearLayout.getChildAt(i);
            if (pageDeviceId.equals(page.getDeviceId())) {
                return page;
            }
        }
        return null;
    }
}
