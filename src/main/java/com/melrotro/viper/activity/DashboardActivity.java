/*
 * Runs the main dashboard screen, which takes one of two shapes: a map layout with a map fragment
 * above a command fragment, or a standard layout with a classic or modern command fragment.
 * getContentView picks the vehicle and the dashboard type before the layout is inflated, and
 * isMapDashboard reads both, so the vehicle must be set before almost every method here runs. On
 * map dashboards the activity also keeps an alert-count badge in step with a subscription held
 * from onResume to onPause. The map fragment is created only once location permission is held, and
 * after a permission result it is set up later, in onPostResume.
 */
package com.melrotro.viper.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.melrotro.viper.R;
import com.melrotro.viper.fragment.dashboard.DashboardBaseFragment;
import com.melrotro.viper.fragment.dashboard.DashboardClassicFragment;
import com.melrotro.viper.fragment.dashboard.DashboardModernFragment;
import com.melrotro.viper.fragment.dashboard.DashboardStandardBaseFragment;
import com.melrotro.viper.fragment.dashboard.EmptyCommandControlsDashboardFragment;
import com.melrotro.viper.fragment.dashboard.MapDashboardFragment;
import com.melrotro.viper.fragment.dashboard.map.DashboardGpsMapFragment;
import com.melrotro.viper.fragment.dashboard.map.DashboardMapBaseFragment;
import com.melrotro.viper.fragment.dashboard.map.DashboardNonGpsMapFragment;
import com.melrotro.viper.fragment.dashboard.map.DashboardViperConnectMapFragment;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.GetAlertsForVehiclesCounterUseCase;
import com.melrotro.viper.manager.GlobalBluetoothManager;
import com.melrotro.viper.manager.SessionManager;
import com.melrotro.viper.manager.SettingsManager;
import com.melrotro.viper.manager.VehicleManager;
import com.melrotro.viper.navigation.Henson;
import com.melrotro.viper.notification.NotificationCounter;
import com.melrotro.viper.repository.preferences.DashboardPreferenceRepository;
import com.melrotro.viper.utils.AppUtils;

import javax.inject.Inject;

import rx.Subscription;

import timber.log.Timber;

/**
 * This class refers to the main dashboard
 */
public class DashboardActivity extends DashboardBaseActivity
        implements OnCommandLayoutChangedListener, InjectableActivity {

    @Inject
    DashboardPreferenceRepository dashboardPreferenceRepository;

    @Inject
    SessionManager sessionManager;

    @Inject
    VehicleManager vehicleManager;

    @Inject
    GlobalBluetoothManager globalBluetoothManager;

    @Inject
    SettingsManager settingsManager;

    @Inject
    GetAlertsForVehiclesCounterUseCase getAlertsForVehiclesCounterUseCase;

    @Nullable @BindView(R.id.dashboard_map_container) FrameLayout contentFrame;
    @Nullable @BindView(R.id.dashboard_alerts_image_button) ImageButton alertsButton;
    @Nullable @BindView(R.id.dashboard_alerts_badge_counter) TextView alertsBadgeCounter;
    @Nullable @BindView(R.id.dashboard_bluetooth_image_view) ImageView bluetoothIcon;

    /**
     * Live only between onResume and onPause on map dashboards; it stays null on standard
     * dashboards.
     */
    private Subscription alertsSubscription;
    /**
     * Either STANDARD or MAP as returned by selectedDashboard, or null until the first lookup.
     */
    private DashboardType dashboard;
    /**
     * Shared by the map and standard paths; on map dashboards it is created once and reused, and
     * it is restored from the fragment manager after recreation.
     */
    private DashboardBaseFragment dashboardFragment;
    private DashboardMapBaseFragment mapFragment;
    /**
     * Set by a permission result and consumed once in onPostResume.
     */
    private boolean needToSetUpMapFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no vehicle picked, the activity stops here and does none of the dashboard setup,
        // since every branch below reads the vehicle.
        if (vehicle == null) {
            return;
        }

        // Opened from a notification: clear the flag and update the notification counter
        if (this.getIntent().hasExtra("extra_notification_triggered")) {
            this.getIntent().removeExtra("extra_notification_triggered");
            NotificationCounter.notificationRemoved(getApplicationContext());
        }

        // On map dashboards any map fragment is set up; otherwise a map fragment left from an
        // earlier state is removed.
        dashboard = selectedDashboard();
        if (isMapDashboard()) {
            mapDashboardOnCreate(savedInstanceState);
        } else {
            removeMap();
        }

        setupResources();
    }

    private void mapDashboardOnCreate(Bundle savedInstanceState) {
        // After recreation the command fragment already sits in its container, so reusing it keeps
        // getMapDashboardFragment from building a second one.
        if (savedInstanceState != null && getSupportFragmentManager().findFragmentById(R.id.dashboard_command_container) != null) {
            dashboardFragment = (MapDashboardFragment) getSupportFragmentManager().findFragmentById(R.id.dashboard_command_container);
        }

        initializeMap();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isMapDashboard()) {
            requestAlertsUpdates();
        }
    }

    /**
     * Each resume starts a new subscription; onPause unsubscribes it. Errors are only logged.
     */
    private void requestAlertsUpdates() {
        alertsSubscription = getAlertsForVehiclesCounterUseCase.execute()
                .subscribe(counter -> handleAlertsCounter(counter), Timber::e);
    }

    /**
     * The count is always written to the badge, but the badge shows only when it is positive: 3
     * shows "3", while 0 hides the badge.
     */
    private void handleAlertsCounter(long counter) {
        if (alertsBadgeCounter != null) {
            alertsBadgeCounter.setText(String.valueOf(counter));
            alertsBadgeCounter.setVisibility(counter > 0 ? View.VISIBLE : View.GONE);
        }
    }


    @Override
    protected void onPostResume() {
        super.onPostResume();
        if (!isMapDashboard()) {
            return;
        }

        if (AppUtils.hasLocationPermissions(this)) {
            // The flag is cleared before setup, so a permission result builds the map fragment
            // only once, and only after the activity has resumed instead of inside the permission
            // callback.
            if (needToSetUpMapFragment) {
                needToSetUpMapFragment = false;
                setupMapFragment();
            }

            // Runs on every post-resume while permission is held, so the update listener is
            // attached again after each pause.
            mapDashboardOnResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (alertsSubscription != null) {
            alertsSubscription.unsubscribe();
        }
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull final String[] permissions, @NonNull final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (isMapDashboard()) {
            mapDashboardOnRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Chooses the dashboard type and the vehicle (from the last logged-in account and the selected
     * device) before deciding on the layout, because isMapDashboard needs both.
     */
    @Override
    public int getContentView() {
        if (dashboard == null) {
            dashboard = selectedDashboard();
        }

        vehicle = vehicleManager.pickVehicle(sessionManager.getLastUserLoggedInAccountId(), vehicleManager.getSelectedVehicleDeviceId());
        if (isMapDashboard()) {
            return R.layout.map_dashboard_viewpager;
        }

        return super.getContentView();
    }


    private void mapDashboardOnResume() {
        // Only for vehicles without GPS, and only once both fragments exist: vehicle updates from
        // the command fragment are passed on to the map.
        if (!vehicle.hasGPS() && dashboardFragment != null && mapFragment != null) {
            ((MapDashboardFragment)dashboardFragment).setVehicleUpdateListener(mapFragment::updateVehicle);
        }
    }

    /**
     * The request code and the grant results are ignored; onPostResume checks the permission
     * itself before it builds anything.
     */
    private void mapDashboardOnRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The map fragment is set up later, in onPostResume.
        needToSetUpMapFragment = true;
    }

    /**
     * An existing map fragment in the container is reused; a new one is built only when none is
     * there and location permission is already held.
     */
    private void initializeMap() {
        if (getMapFragment() != null) {
            mapFragment = getMapFragment();
        } else if (AppUtils.hasLocationPermissions(this)) {
            setupMapFragment();
        }
    }

    private void setupMapFragment() {
        // A stand-alone Viper Connect vehicle with no linked Bluetooth vehicle gets its own map;
        // otherwise the map depends on GPS. The GPS branch binds the command fragment's
        // updateVehicle right away, so dashboardFragment must already be a MapDashboardFragment at
        // this point.
        if (vehicle.isViperConnectStandAlone() && !vehicle.isBluetoothVehicleLinked()) {
            mapFragment = new DashboardViperConnectMapFragment();
        } else if (vehicle.hasGPS()) {
            mapFragment = DashboardGpsMapFragment.newInstance(((MapDashboardFragment)dashboardFragment)::updateVehicle);
        } else {
            mapFragment = new DashboardNonGpsMapFragment();
        }

        replaceMapFragment(mapFragment);
    }

    private DashboardMapBaseFragment getMapFragment() {
        return (DashboardMapBaseFragment) getSupportFragmentManager().findFragmentById(R.id.dashboard_map_container);
    }

    private void replaceMapFragment(DashboardMapBaseFragment map) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.dashboard_map_container, map, DashboardMapBaseFragment.class.getSimpleName())
                .commit();
    }

    /**
     * Does nothing when the map container is empty.
     */
    private void removeMap() {
        if (getMapFragment() == null) {
            return;
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.remove(getSupportFragmentManager().findFragmentById(R.id.dashboard_map_container));
        transaction.commit();
    }

    private void setupResources() {
        if (isMapDashboard()) {
            setupMapDashboardResources();
        }
    }

    /**
     * Power-sport vehicles hide the Bluetooth icon; for others a tap goes to onBluetoothIconClick.
     * Both views can be absent from the layout, hence the null checks.
     */
    private void setupMapDashboardResources() {
        if (bluetoothIcon != null && vehicle.isPowerSport()){
            bluetoothIcon.setVisibility(View.GONE);
        } else if (bluetoothIcon != null) {
            bluetoothIcon.setOnClickListener(this::onBluetoothIconClick);
        }

        if (alertsButton != null) {
            alertsButton.setOnClickListener(view -> onMapDashboardAlertIconClicked(view));
        }
    }

    @Override
    protected View getLayout() {
        return findViewById(isMapDashboard() ? R.id.dashboard_command_container : R.id.dashboard_view_pager);
    }

    @Override
    protected DashboardBaseFragment getDashboardFragment() {
        if (isMapDashboard())  {
            return getMapDashboardFragment();
        } else {
            return getStandardDashboardFragment();
        }
    }

    /**
     * Created at most once per activity instance: an empty command-controls fragment for the
     * unlinked stand-alone case, otherwise the map command fragment.
     */
    private DashboardBaseFragment getMapDashboardFragment() {
        if (dashboardFragment == null) {
            dashboardFragment = (vehicle.isViperConnectStandAlone() && !vehicle.isBluetoothVehicleLinked())
                    ? new EmptyCommandControlsDashboardFragment()
                    : new MapDashboardFragment();
        }
        return dashboardFragment;
    }

    /**
     * Unlike the map path, this builds a new fragment on every call: MODERN gets the modern
     * fragment and any other preference gets the classic one.
     */
    private DashboardBaseFragment getStandardDashboardFragment() {
        switch (dashboardPreferenceRepository.getDashboardPreference()) {
            case MODERN:
                dashboardFragment = new DashboardModernFragment();
                break;
            default:
                dashboardFragment = new DashboardClassicFragment();
                break;

        }
        return dashboardFragment;
    }

    private void onMapDashboardAlertIconClicked(View view) {
        startActivity(Henson.with(this)
                .gotoAlertsActivity()
                .deviceId(vehicle.getDeviceId())
                .build());
    }

    @Override
    protected int getDashboardContentFrame() {
        if (isMapDashboard()) {
            return R.id.dashboard_command_container;
        }
        return R.id.content_frame;
    }

    /**
     * Any one of three conditions selects the map layout, so a power-sport or unlinked stand-alone
     * vehicle gets it even when the stored preference is STANDARD.
     */
    private boolean isMapDashboard() {
        return DashboardType.MAP.equals(dashboard) || vehicle.isPowerSport() || (vehicle.isViperConnectStandAlone() && !vehicle.isBluetoothVehicleLinked());
    }

    @Override
    public void setBluetoothIcon(boolean bluetoothOn) {
        if (isMapDashboard()) {
            setMapDashboardBluetoothIcon(bluetoothOn);
        } else {
            setStandardDashboardBluetoothIcon(bluetoothOn);
        }
    }

    public void enableBluetooth() {
        globalBluetoothManager.setGlobalBluetoothEnabled(true);
    }

    /**
     * The fragment is read back from content_frame when none is held. Only standard dashboard
     * fragments get the new state, and only then is the global Bluetooth setting changed.
     */
    private void setStandardDashboardBluetoothIcon(boolean bluetoothOn) {
        if (dashboardFragment == null) {
            dashboardFragment = (DashboardBaseFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
        }

        if (dashboardFragment instanceof DashboardStandardBaseFragment) {
            ((DashboardStandardBaseFragment)dashboardFragment).setBluetoothState(bluetoothOn);
            globalBluetoothManager.setGlobalBluetoothEnabled(bluetoothOn);
        }
    }

    /**
     * On map dashboards this changes only the icon and leaves the global Bluetooth setting alone.
     */
    private void setMapDashboardBluetoothIcon(boolean bluetoothOn) {
        int iconResource = bluetoothOn ? R.drawable.ic_bluetooth_dark_on : R.drawable.ic_bluetooth_dark_off;
        if (bluetoothIcon != null) {
            bluetoothIcon.setImageResource(iconResource);
        }
    }

    /**
     * Full screen width with zero height and weight 1 lets the map frame fill the vertical space
     * the command layout leaves free.
     */
    public void refreshMapFragmentHeight() {
        int width = getResources().getDisplayMetrics().widthPixels;
        if (contentFrame != null) {
            contentFrame.setLayoutParams(new LinearLayout.LayoutParams(width, 0, 1));
        }
    }

    @Override
    public void onBottomLayoutChanged() {
        // Since selectedDashboard yields only STANDARD or MAP, this matches isMapDashboard once
        // the type is known; a null type also triggers the refresh.
        if (!DashboardType.STANDARD.equals(dashboard) || vehicle.isPowerSport() || (vehicle.isViperConnectStandAlone() && !vehicle.isBluetoothVehicleLinked())) {
            refreshMapFragmentHeight();
        }
    }

    /**
     * MODERN and any preference without its own case map to STANDARD; SECURITY and MAP both map to
     * MAP.
     */
    private DashboardType selectedDashboard() {
        switch (dashboardPreferenceRepository.getDashboardPreference()) {
            case MODERN:
            default:
                return DashboardType.STANDARD;
            case SECURITY:
            case MAP:
                return DashboardType.MAP;
        }
    }
}
