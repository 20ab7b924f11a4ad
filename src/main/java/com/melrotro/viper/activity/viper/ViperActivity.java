/*
 * Base screen for the app's vehicle activities: it picks the current vehicle, sets up a toolbar
 * and a navigation drawer, and routes drawer taps to other screens. onCreate picks the vehicle
 * first and returns early, without toolbar or drawer setup, when none is found; drawerToggle is
 * created only in setupDrawer, and onPostCreate, onConfigurationChanged and onOptionsItemSelected
 * then use it. onStart checks for a newly added vehicle and, when none arrived, for an
 * advertisement. onResume refreshes the brand logo and subscribes to signal-strength updates, and
 * onPause cancels them. Results from the vehicle chooser and account screens switch the selected
 * vehicle or restart the dashboard.
 */
package com.melrotro.viper.activity.viper;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrotro.viper.R;
import com.melrotro.viper.activity.AbstractSmartstartActivity;
import com.melrotro.viper.activity.DashboardActivity;
import com.melrotro.viper.activity.InjectableActivity;
import com.melrotro.viper.activity.MapsActivity;
import com.melrotro.viper.activity.RequestCode;
import com.melrotro.viper.activity.SettingsActivity;
import com.melrotro.viper.activity.motorclub.MotorClubViperActivity;
import com.melrotro.viper.manager.AdvertisementManager;
import com.melrotro.viper.manager.BluetoothManager;
import com.melrotro.viper.manager.GlobalBluetoothManager;
import com.melrotro.viper.manager.RssiManager;
import com.melrotro.viper.manager.SessionManager;
import com.melrotro.viper.manager.VehicleManager;
import com.melrotro.viper.model.Region;
import com.melrotro.viper.model.SmartStartUrlProvider;
import com.melrotro.viper.model.object.Vehicle;
import com.melrotro.viper.model.store.VehicleStore;
import com.melrotro.viper.navigation.Henson;
import com.melrotro.viper.screen.help.HelpActivity;
import com.melrotro.viper.utils.BrandInterface;
import com.melrotro.viper.utils.BrandUtils;
import com.melrotro.viper.utils.PixelDensity;
import com.melrotro.viper.view.home.HomeDrawerView;
import com.melrotro.viper.view.widget.RssiIndicator;

import icepick.Icepick;
import icepick.State;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public abstract class ViperActivity extends AbstractSmartstartActivity implements InjectableActivity {

    /**
     * Intent extra key for a device id: onActivityResult reads it from the chooser's result, and
     * refreshDashboard writes it into the dashboard intent.
     */
    public static final String DEVICE_ID_EXTRA = "device_id_extra";
    /**
     * Boolean extra on the launching intent; when true, onCreate opens the vehicle chooser once,
     * as decided by shouldRedirectToVehicleSelection.
     */
    public static final String REDIRECT_TO_VEHICLE_STATUS_EXTRA = "redirect_to_vehicle_status_extra";

    /**
     * Set by the members injector; they must be set before onCreate reaches its vehicle lookup,
     * because it reads vehicleManager and sessionManager straight away.
     */
    @Inject VehicleManager vehicleManager;
    @Inject RssiManager rssiManager;
    @Inject AdvertisementManager advertisementManager;
    @Inject GlobalBluetoothManager globalBluetoothManager;
    @Inject BluetoothManager bluetoothManager;
    @Inject SessionManager sessionManager;

    /**
     * Views bound by ButterKnife from the layout named in getContentView.
     */
    @BindView(R.id.dashboard_viewpager_toolbar)
    protected Toolbar toolbar;

    @BindView(com.norlera.android.viper.R.id.toolbar_title)
    protected TextView toolbarTitle;

    @BindView(R.id.toolbar_vehicle_name)
    protected TextView toolbarVehicleNameStatusTextView;

    @BindView(R.id.toolbar_rssi_indicator)
    protected RssiIndicator rssiIndicator;

    @BindView(R.id.toolbar_with_brand_logo_image_view)
    protected ImageView brandLogoImageView;

    @BindView(R.id.drawer_layout)
    protected DrawerLayout drawerLayout;

    @BindView(R.id.dashboard_viewpager_home_drawer_view)
    protected HomeDrawerView drawerView;

    @BindView(R.id.dashboard_view_pager)
    protected View viewContainer;

    /**
     * Live signal-strength subscription, created in onResume and cancelled and cleared in onPause,
     * so at most one is active while the screen is resumed.
     */
    private Subscription rssiSubscription;
    /**
     * Vehicle currently shown; it is null only when pickVehicle found none, and then the activity
     * is already finishing. Drawer and result handlers expect it to be non-null.
     */
    protected Vehicle vehicle;
    protected Region region;
    private ActionBarDrawerToggle drawerToggle;
    /**
     * All vehicles of the logged-in account, loaded in setupDrawer and scanned by
     * hasSmartScheduleVehicle.
     */
    private List<Vehicle> allVehicles;
    /**
     * Set when a new vehicle is delivered, and read and reset on completion, so the advertisement
     * check runs only when no new vehicle arrived in that pass.
     */
    private volatile boolean hasNewVehicle = false;
    /**
     * Whether the redirect extra of the current intent was already acted on. Icepick saves it so
     * that a recreated activity does not open the chooser again, and onNewIntent resets it to
     * false.
     */
    @State Boolean consumedIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Default set before the restore step. restoreInstanceState leaves it unchanged when
        // savedInstanceState is null, so a fresh launch starts as not consumed and a recreated
        // activity takes the saved value.
        consumedIntent = Boolean.FALSE;
        Icepick.restoreInstanceState(this, savedInstanceState);

        // Prefer the vehicle the user selected last; pickVehicle asks vehicleManager to resolve it
        // for the logged-in account.
        String lastSelectedDeviceId = vehicleManager.getSelectedVehicleDeviceId();
        pickVehicle(lastSelectedDeviceId);
        // With no vehicle, pickVehicle has already opened registration-complete and called
        // finish(), so toolbar and drawer setup are skipped.
        if (vehicle == null) {
            return;
        }

        // The intent is marked consumed before the chooser opens, so a later recreation does not
        // redirect a second time.
        if (shouldRedirectToVehicleSelection()) {
            consumedIntent = Boolean.TRUE;
            onVehicleNameClick();
        }

        setupToolbar();
        setupDrawer();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so the new-vehicle and advertisement checks repeat each time the
        // screen comes back to the foreground.
        shouldShowNewVehicleInAccount();
    }

    /**
     * Stores the resolved vehicle in the vehicle field. On null it sends the user to the
     * registration-complete screen and finishes this one, which onCreate and updateSelectedVehicle
     * both rely on.
     */
    protected void pickVehicle(String desiredDeviceId) {
        vehicle = vehicleManager.pickVehicle(sessionManager.getLastUserLoggedInAccountId(), desiredDeviceId);
        if (vehicle == null) {
            navigateToRegistrationComplete();
        }
    }

    /**
     * Returns true only when the intent has extras, the redirect extra is true and consumedIntent
     * is exactly false; a null consumedIntent also gives false. Example: extra true and
     * consumedIntent FALSE gives true; once onCreate sets it to TRUE, a recreation with the same
     * intent gives false.
     */
    private boolean shouldRedirectToVehicleSelection() {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null || !getIntent().getBooleanExtra(REDIRECT_TO_VEHICLE_STATUS_EXTRA, false)
                || consumedIntent == null || consumedIntent) {
            return false;
        }
        return true;
    }

    private void shouldShowNewVehicleInAccount() {
        // Results arrive on the main thread. Each new vehicle opens its confirmation screen, and
        // completion decides whether to check for an advertisement. An error is only logged, and
        // since it ends the stream, handleOnComplete is not called for that pass.
        addSubscription(vehicleManager.getNewlyAddedVehicle(sessionManager.getLastUserLoggedInAccountId())
                .subscribeOn(Schedulers.io()) //load off the main thread
                .observeOn(AndroidSchedulers.mainThread()) //deliver results on the main UI thread
                .subscribe(this::handleNewVehicle, Timber::e, this::handleOnComplete));
    }

    private void handleNewVehicle(Vehicle vehicle) {
        // Recorded so that handleOnComplete skips the advertisement check for this pass.
        hasNewVehicle = true;
        startActivity(Henson.with(ViperActivity.this).gotoNewVehicleConfirmationActivity().deviceId(vehicle.getDeviceId()).build());
    }

    private void handleOnComplete() {
        if (!hasNewVehicle) {
            shouldShowNewAdvertisement();
        }
        // Cleared so the next onStart pass is not skipped because of this pass's vehicle.
        hasNewVehicle = false;
    }

    /**
     * Runs only after a new-vehicle pass completes with no emissions. An error is logged and opens
     * nothing.
     */
    private void shouldShowNewAdvertisement() {
        addSubscription(advertisementManager.hasAdvertisement()
                .subscribeOn(Schedulers.io()) //load off the main thread
                .observeOn(AndroidSchedulers.mainThread()) //deliver results on the main UI thread
                .subscribe(this::handleNewAdvertisement, Timber::e));
    }

    private void handleNewAdvertisement(boolean hasAdvertisement) {
        if (hasAdvertisement) {
            startActivity(Henson.with(ViperActivity.this).gotoAdvertisementActivity().build());
        }
    }

    /**
     * Opens the vehicle chooser for a result; onActivityResult reads DEVICE_ID_EXTRA from it under
     * CHOOSE_DEVICE. onCreate also calls this directly when the redirect extra is set.
     */
    @OnClick(R.id.toolbar_vehicle_name)
    public void onVehicleNameClick() {
        startActivityForResult(Henson.with(this).gotoVehicleStatusActivity().deviceId(vehicle.getDeviceId()).build(), RequestCode.CHOOSE_DEVICE.ordinal());
    }

    protected void setupToolbar() {
        // The title is blank so the action bar shows no default label; the vehicle name goes into
        // its own text view through refreshToolbarVehicle.
        toolbar.setTitle("");
        refreshToolbarVehicle();
        setSupportActionBar(toolbar);
        // getSupportActionBar can return null, so the home-button setup is guarded.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
    }

    protected void setupDrawer() {
        // The toggle keeps the toolbar's drawer icon in step with the drawer. Each open or close
        // invalidates the options menu, so the menu is rebuilt for the new drawer state.
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.drawer_open, R.string.drawer_close) {
            @Override
            public void onDrawerOpened(View view) {
                super.onDrawerOpened(view);
                supportInvalidateOptionsMenu();
            }

            @Override
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
                supportInvalidateOptionsMenu();
            }
        };
        drawerToggle.syncState();
        drawerToggle.setDrawerIndicatorEnabled(true);
        drawerLayout.addDrawerListener(drawerToggle);
        // Reloads the vehicle from VehicleStore by its id, so the drawer binds the stored record
        // rather than the object pickVehicle returned.
        vehicle = VehicleStore.getDeviceById(vehicle.getDeviceId());
        allVehicles = VehicleStore.getDevicesAll(sessionManager.getLastUserLoggedInAccountId());
        setupDrawerContent();
    }

    /**
     * Used whenever no vehicle is selected. finish() removes this screen, so Back does not return
     * to it.
     */
    protected void navigateToRegistrationComplete() {
        startActivity(Henson.with(this).gotoRegistrationCompleteActivity().build());
        finish();
    }

    protected void refreshToolbarVehicle() {
        // Leaves the current label untouched when no vehicle is set.
        if(vehicle == null) {return;}
        String vehicleName = vehicle.getName();
        toolbarVehicleNameStatusTextView.setText(vehicleName);
    }

    /**
     * Restarts the dashboard for the current vehicle. CLEAR_TOP removes any activities above an
     * existing dashboard in the task, and finish() closes this screen even when it is the
     * dashboard itself.
     */
    private void refreshDashboard() {
        Intent dashboardActivity = Henson.with(ViperActivity.this).gotoDashboardActivity().build();
        dashboardActivity.putExtra(DEVICE_ID_EXTRA, vehicle.getDeviceId());
        dashboardActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(dashboardActivity);
        finish();
    }

    private void setupDrawerContent() {
        drawerView.bind(vehicle, sessionManager.getUsername());
        // Callbacks for the drawer items. Most items just close the drawer when this activity
        // already is the target screen.
        drawerView.configure(new HomeDrawerView.Callback() {

            @Override
            public void didClickHeaderDashboard() {
                // Already on the dashboard, so the drawer is only closed instead of restarting the
                // screen.
                if (ViperActivity.this instanceof DashboardActivity) {
                    drawerLayout.closeDrawers();
                    return;
                }
                ViperActivity.this.refreshDashboard();
            }

            @Override
            public void didClickHeaderActivity() {
                startActivity(Henson.with(ViperActivity.this).gotoAlertsActivity().deviceId(vehicle.getDeviceId()).build());
            }

            @Override
            public void didClickHeaderMap() {
                if (ViperActivity.this instanceof MapsActivity) {
                    drawerLayout.closeDrawers();
                } else {
                    final boolean hasGps = vehicle.hasGPS();
                    final Intent mapsIntent = Henson.with(ViperActivity.this).gotoMapsActivity().build();
                    mapsIntent.putExtra("is_non_gps", hasGps);
                    startActivity(mapsIntent);
                    drawerLayout.closeDrawers();
                }
            }

            @Override
            public void didClickMenuSmartSchedule() {
                // Enabled when any vehicle in the account supports smart schedule, not only the
                // current one; otherwise a dialog with a single OK button shows the disabled
                // message.
                if (hasSmartScheduleVehicle()) {
                    startActivity(Henson.with(ViperActivity.this)
                            .gotoSmartScheduleActivity()
                            .deviceId(vehicle.getDeviceId())
                            .build());
                } else {
                    AlertDialog alertDialog = new AlertDialog.Builder(ViperActivity.this)
                            .setMessage(R.string.menu_alert_message_smartschedule_disabled)
                            .setPositiveButton(android.R.string.ok, null)
                            .create();
                    alertDialog.show();
                }
            }

            @Override
            public void didClickMenuMotorClub() {
                // The drawer is closed first, so it shuts even when no new screen opens.
                drawerLayout.closeDrawers();
                if (ViperActivity.this instanceof MotorClubViperActivity) {
                    return;
                }
                // REORDER_TO_FRONT brings an existing instance of the target forward instead of
                // stacking another copy.
                startActivity(Henson.with(ViperActivity.this)
                        .gotoMotorClubViperActivity()
                        .build()
                        .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
            }

            @Override
            public void didClickMenuSettings() {
                drawerLayout.closeDrawers();
                if (ViperActivity.this instanceof SettingsActivity) {
                    return;
                }
                Intent settingsActivity = Henson.with(ViperActivity.this)
                        .gotoSettingsActivity()
                        .build()
                        .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                // Same reorder rule as the motor club item, but started for a result under the
                // SETTINGS request code.
                startActivityForResult(settingsActivity, RequestCode.SETTINGS.ordinal());
            }

            @Override
            public void didClickMenuHelp() {
                drawerLayout.closeDrawers();
                if (ViperActivity.this instanceof HelpActivity) {
                    return;
                }
                startActivity(Henson.with(ViperActivity.this)
                        .gotoHelpActivity()
                        .build()
                        .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
            }

            @Override
            public void didClickAccount() {
                // The result is handled in the ACCOUNT_SETTINGS branch of onActivityResult, which
                // reads the selected device again.
                startActivityForResult(Henson.with(ViperActivity.this).gotoMyAccountActivity().build(), RequestCode.ACCOUNT_SETTINGS.ordinal());
            }

            @Override
            public void didClickMenuProducts() {
                drawerLayout.closeDrawers();
                // Defaults to US. A vehicle with a non-empty config id picks its region through
                // fromConfigId, and the region selects the products URL.
                Region region = Region.US;
                if (vehicle != null && !TextUtils.isEmpty(vehicle.getConfigId())) {
                    region = Region.Companion.fromConfigId(vehicle.getConfigId());
                }
                navigateToWebView(R.string.menu_products, SmartStartUrlProvider.productUrl(region));
            }
        });
    }

    private void navigateToWebView(int titleId, String url) {
        startActivity(Henson.with(this).gotoWebViewActivity().titleId(titleId).url(url).build());
    }

    /**
     * Linear scan that returns true at the first account vehicle with smart schedule and false for
     * an empty list. setupDrawer must have loaded allVehicles first.
     */
    public boolean hasSmartScheduleVehicle() {
        for (Vehicle vehicle : allVehicles) {
            if (vehicle.hasSmartSchedule()) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A chooser result with no data leaves the selection unchanged.
        if (requestCode == RequestCode.CHOOSE_DEVICE.ordinal() && data != null) {
            String deviceId = data.getStringExtra(DEVICE_ID_EXTRA);
            updateSelectedVehicle(deviceId);
        } else if (requestCode == RequestCode.ACCOUNT_SETTINGS.ordinal()) {
            String selectedDeviceId = vehicleManager.getSelectedVehicleDeviceId();

            if (TextUtils.isEmpty(selectedDeviceId)) {
                navigateToRegistrationComplete();
            } else if (!selectedDeviceId.equals(vehicle.getDeviceId())) {
                refreshDashboard();
            }
        }
    }

    /**
     * Switches to the chosen device. pickVehicle resolves it, then the selection is saved, the
     * Bluetooth links move to the new vehicle, and the toolbar and drawer are bound again. If
     * nothing resolves, pickVehicle has already finished this screen.
     */
    private void updateSelectedVehicle(@Nullable final String desiredDeviceId) {
        pickVehicle(desiredDeviceId);

        if (vehicle != null) {
            Timber.d("Selected vehicle is now [%s].", vehicle);
            vehicleManager.updateSelectedVehicle(vehicle);
            // The legacy global Bluetooth service is restarted only for a non-empty address, when
            // isNgmmDevice is false and the manager says the service should run. The old
            // connection stops before the vehicle and address are swapped.
            if (vehicle.getBluetoothAddress() != null) {
                if (!vehicle.getBluetoothAddress().isEmpty()
                        && !vehicle.isNgmmDevice()
                        && globalBluetoothManager.shouldStartRemoteBluetoothService()) {
                    // A failure in stop, swap or reconnect is logged, and the rest of the switch
                    // still runs.
                    try {
                        GlobalBluetoothManager.getRemoteBluetoothService().stop();
                        GlobalBluetoothManager.setVehicle(vehicle);
                        globalBluetoothManager.reconnectLegacyBluetooth(vehicle.getBluetoothAddress());
                    } catch (Exception e) {
                        Timber.e(e, "Error while stopping global bluetooth service.");
                    }
                }
            } else {
                Timber.d("Bluetooth address is null.");
            }
            // Separate from the branch above: the per-vehicle Bluetooth manager gets the address
            // whenever Bluetooth communication is enabled.
            if (vehicle.isBluetoothCommunicationEnabled()) {
                bluetoothManager.updateSelectedVehicleAddress(vehicle.getBluetoothAddress());
            }
            refreshToolbarVehicle();
            refreshHomeDrawerVehicle(vehicle);
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first; only the next press leaves the screen.
        if (drawerLayout.isDrawerOpen(drawerView)) {
            drawerLayout.closeDrawers();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops signal updates while paused; clearing the field lets onResume create a fresh
        // subscription.
        if (rssiSubscription != null) {
            rssiSubscription.unsubscribe();
            rssiSubscription = null;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new intent, and resetting consumedIntent marks its
        // redirect extra as not yet acted on.
        setIntent(intent);
        consumedIntent = Boolean.FALSE;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the logo follows the brand that is selected when the screen
        // returns.
        setToolbarLogo();
        setRssiSignalLevel();
    }

    public void setToolbarLogo() {
        BrandInterface selected = BrandUtils.getSelectedBrand(this);
        brandLogoImageView.setImageResource(selected.getDrawableResourceId());
        // The brand's height goes through PixelDensity.pixelToPixelIndependent before it becomes
        // the view's layout height.
        brandLogoImageView.getLayoutParams().height = (int) PixelDensity.INSTANCE.pixelToPixelIndependent(this, selected.getHeight());
    }

    private void setRssiSignalLevel() {
        if (vehicle == null) return;
        // Captured in a local so the filter keeps matching the device shown at resume time, even
        // if the vehicle field changes later.
        final String currDeviceId = vehicle.getDeviceId();
        // Shows the cached level at once, then follows live updates; the filter drops readings for
        // other device ids.
        rssiIndicator.setLevel(rssiManager.getRssiLevel(currDeviceId));

        rssiSubscription = rssiManager.getRssiObservable()
                .filter(r -> currDeviceId.equals(r.deviceId))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> rssiIndicator.setLevel(r.level));
    }

    protected void refreshHomeDrawerVehicle(@NonNull Vehicle vehicle) {
        drawerView.bind(vehicle, sessionManager.getUsername());
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Synced again after the activity's state is restored, so the indicator matches whether
        // the drawer came back open or closed.
        drawerToggle.syncState();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        drawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle consumes home-button taps to open or close the drawer; other items go to the
        // superclass.
        if (drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Looks the vehicle up by id. An id missing from VehicleStore is logged, and the drawer keeps
     * its current binding.
     */
    protected void refreshHomeDrawerVehicle(String deviceId) {
        Vehicle vehicle = VehicleStore.getDeviceById(deviceId);
        if (vehicle == null) {
            Timber.e("Vehicle [%s] not found in database, aborting home drawer vehicle.", deviceId);
            return;
        }
        refreshHomeDrawerVehicle(vehicle);
    }

    public Vehicle getVehicle() {
        return vehicle;
    }

    @Override
    public int getContentView() {
        return R.layout.dashboard_view_pager;
    }
}
