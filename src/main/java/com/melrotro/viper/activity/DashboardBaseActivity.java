/*
 * Base screen for the vehicle dashboards: on creation it handles a smart-schedule push for a given
 * device, shows a help overlay once per dashboard type, asks for fine location, checks that the
 * account has vehicles and attaches the subclass's dashboard fragment. The startFromPush flag set
 * while handling a push is copied into the fragment's arguments by initializeDashboardFragment and
 * then cleared. consumedIntent, saved across recreation by Icepick, keeps the same push extras
 * from being handled twice. On resume it restarts the dashboard when global settings changed, may
 * show a pop-up suggesting the new dashboards, and syncs the Bluetooth icon; subclasses supply the
 * layout, content frame, fragment and icon drawing.
 */
package com.melrotro.viper.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.OnTouch;

import com.f2prateek.dart.InjectExtra;
import com.melrotro.viper.R;
import com.melrotro.viper.activity.viper.ViperActivity;
import com.melrotro.viper.constants.Dashboard;
import com.melrotro.viper.fragment.dashboard.DashboardBaseFragment;
import com.melrotro.viper.manager.GlobalBluetoothManager;
import com.melrotro.viper.manager.LastCommandManager;
import com.melrotro.viper.manager.SessionManager;
import com.melrotro.viper.manager.SettingsManager;
import com.melrotro.viper.manager.VehicleManager;
import com.melrotro.viper.model.object.Vehicle;
import com.melrotro.viper.model.store.VehicleStore;
import com.melrotro.viper.navigation.Henson;
import com.melrotro.viper.notification.model.AlertType;
import com.melrotro.viper.presentation.dialog.BluetoothControlDialog;
import com.melrotro.viper.repository.preferences.DashboardPopupPreferenceRepository;
import com.melrotro.viper.repository.preferences.DashboardPreferenceRepository;
import com.melrotro.viper.repository.preferences.GlobalSettingsChangedPreferenceRepository;
import com.melrotro.viper.utils.AppUtils;
import com.melrotro.viper.utils.ConnectivityUtils;
import com.melrotro.viper.widget.WidgetHelper;

import icepick.Icepick;
import icepick.State;

import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public abstract class DashboardBaseActivity extends ViperActivity {
    private static final String[] PERMISSIONS = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
    /**
     * Request code used by both requestPermissions calls and matched in
     * onRequestPermissionsResult.
     */
    protected static final int REQUEST_PERMISSION = 0;

    /**
     * Filled by the Dart extra injector only when the intent carries the extra, otherwise it stays
     * false; while false, onCreate loads the account's devices to check that the user has any
     * vehicle.
     */
    @Nullable
    @InjectExtra
    Boolean isFromLoginPage = false;

    @Inject
    SettingsManager settingsManager;

    @Inject
    DashboardPreferenceRepository dashboardPreferenceRepository;

    @Inject
    DashboardPopupPreferenceRepository dashboardPopupPreferenceRepository;

    @Inject
    GlobalSettingsChangedPreferenceRepository globalSettingsChangedPreferenceRepository;

    @Inject
    LastCommandManager lastCommandManager;

    @Inject
    VehicleManager vehicleManager;

    @Inject
    SessionManager sessionManager;

    @Inject
    GlobalBluetoothManager globalBluetoothManager;

    /**
     * Rebuilt each time the pop-up is shown; kept in a field so the negative button can dismiss
     * it.
     */
    private AlertDialog dashboardFirstTimeSelectionDialog;

    /**
     * Set when onCreate handles a smart-schedule push; copied to the fragment under
     * EXTRA_START_FROM_PUSH and reset to false once the fragment is attached.
     */
    private boolean startFromPush;

    /**
     * Views that receive touches forwarded from the drawer layout; null means nothing is
     * forwarded.
     */
    private View[] forwardTouchEventsViews;

    // whether the push notification extras of the current intent have already been handled
    @State Boolean consumedIntent;

    public static final String BLUETOOTH_ONLY_EXTRA = "bluetooth_only_extra";

    /**
     * Argument key telling the dashboard fragment it was opened from a push.
     */
    public static final String EXTRA_START_FROM_PUSH = "start_from_push";

    /**
     * Subscription to the latest Bluetooth dialog's toggle changes; replaced on each icon click.
     */
    private Subscription bluetoothToggleSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a vehicle none of the dashboard setup runs; the rest of onCreate and the helpers
        // it calls use vehicle without checking it.
        if (vehicle == null) {
            return;
        }

        // Defaults to not consumed on a fresh start; the restore below overwrites it with the
        // saved value after a recreation, so a push already handled is not handled again when the
        // activity is rebuilt.
        consumedIntent = false;

        if (savedInstanceState != null) {
            Icepick.restoreInstanceState(this, savedInstanceState);
        }

        if (getIntent().getExtras() != null) {
            // A restored null skips handling just as true does.
            if (consumedIntent != null && !consumedIntent) {
                String action = getIntent().getExtras().getString("extra_action", "");
                String deviceId = getIntent().getExtras().getString("extra_device", "");
                // Only a smart-schedule action with a non-blank device id switches the vehicle;
                // any other action, or a blank id, leaves the current vehicle but is still marked
                // consumed below.
                AlertType pushAction = AlertType.Companion.fromPushNotificationAction(action);

                if (AlertType.SMART_SCHEDULE == pushAction && StringUtils.isNotBlank(deviceId)) {
                    pickVehicle(deviceId);
                    startFromPush = true;
                    // update dashboard to the particular vehicle
                    vehicleManager.updateSelectedVehicle(vehicle);
                    // Runs after the vehicle switch, so toolbar and drawer setup see the picked
                    // vehicle.
                    setupToolbar();
                    setupDrawer();
                }

                consumedIntent = true;
            }
        }

        // Comes after push handling because the help flag checked depends on whether the current
        // vehicle is a power-sport one.
        if (shouldShowHelpDialog()) {
            displayHelpDialog();
        }

        if (!AppUtils.hasLocationPermissions(this)) {
            requestLocationPermission();
        }

        WidgetHelper.updateWidget(this);

        // Skipped when arriving straight from login. Devices load on the io scheduler and the
        // result arrives on the main thread, where both handlers may start activities or show
        // dialogs.
        if (!isFromLoginPage) {
            addSubscription(
                    vehicleManager.loadDevices(sessionManager.getLastUserLoggedInAccountId())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    this::redirectUserIfNoVehicles,
                                    this::manageLoginAndFetchVehicleException));
        }

        // Called after push handling so the fragment arguments carry the picked vehicle's device
        // id and the push flag.
        initializeDashboardFragment();

        settingsManager.setOnBoardingDone();

        // Users with only power-sport vehicles are never sent to the dashboard selection screen.
        if (VehicleStore.hasUserOnlyPowerSportVehicles(sessionManager.getLastUserLoggedInAccountId())) {
            return;
        }

        // check selected dashboard, popup for dashboard selection
        if (Dashboard.NONE.equals(dashboardPreferenceRepository.getDashboardPreference())) {
            // Marking the pop-up as seen before opening the selection screen keeps
            // shouldDisplayNewDashboardsPopup false, so onResume does not also show the suggestion
            // pop-up.
            dashboardPopupPreferenceRepository.editDashboardPopupPreference(true);
            startActivity(Henson.with(this)
                    .gotoSelectDashboardActivity()
                    .isTutorial(false)
                    .build());
        }
    }

    /**
     * Power-sport vehicles use their own flag whatever the dashboard preference; otherwise the
     * flag follows the chosen dashboard, with MODERN, NONE and any other value sharing the modern
     * flag. Example: preference MAP with the map flag unset returns true, and once the overlay is
     * tapped saveViewedDashboardHelp sets that flag, so the next call returns false.
     */
    protected boolean shouldShowHelpDialog() {
        if (vehicle.isPowerSport()) {
            return !dashboardPreferenceRepository.getPowerSportDashboardHelpScreenShown();
        }

        switch (dashboardPreferenceRepository.getDashboardPreference()) {
            case CLASSIC:
                return !dashboardPreferenceRepository.getClassicDashboardHelpScreenShown();
            case MAP:
                return !dashboardPreferenceRepository.getMapDashboardHelpScreenShown();
            case SECURITY:
                return !dashboardPreferenceRepository.getSecurityDashboardHelpScreenShown();
            default:
                return !dashboardPreferenceRepository.getModernDashboardHelpScreenShown();
        }
    }

    /**
     * An empty list opens the registration-complete screen without finishing the dashboard; a
     * non-empty list changes nothing.
     */
    private void redirectUserIfNoVehicles(List<Vehicle> vehicleList) {
        if (vehicleList.isEmpty()) {
            startActivity(Henson.with(this)
                    .gotoRegistrationCompleteActivity()
                    .build());
        }
    }

    /**
     * With no network the user only sees the offline dialog and stays here; any other failure
     * sends the user to login.
     */
    private void manageLoginAndFetchVehicleException(Throwable e) {
        if (!ConnectivityUtils.isNetworkAvailable(this)) {
            ConnectivityUtils.showNoNetWorkConnectionDialog(this);
            return;
        }

        // vehicles could not be fetched for the current session, send the user back to login
        Toast.makeText(this, getString(R.string.dashboard_login_failed), Toast.LENGTH_SHORT).show();
        Intent login = Henson
                .with(this)
                .gotoLoginActivity()
                .build();

        // CLEAR_TOP removes the activities above an existing login activity in the task, and
        // finish() drops this dashboard too.
        login.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(login);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode != RESULT_OK) {
            return;
        }

        // Request codes are compared as RequestCode ordinals, so the drawer vehicle is refreshed
        // only for a launch that used RequestCode.SETTINGS.ordinal().
        if (requestCode == RequestCode.SETTINGS.ordinal()) {
            refreshHomeDrawerVehicle(vehicle);
        }
    }

    @Override
    public void onBackPressed() {
        // minimize the app instead of leaving the dashboard
        moveTaskToBack(true);
    }

    /**
     * Only a tap on the frame stores the seen flag; because the dialog is cancelable, dismissing
     * it with back leaves the flag unset and the overlay shows again on the next creation.
     */
    private void displayHelpDialog() {
        final Dialog dialog = new Dialog(this, R.style.DialogFullscreenTransparent);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_dashboard_help);

        FrameLayout frameLayout = (FrameLayout) dialog.findViewById(R.id.dialog_help_frame_layout);
        frameLayout.setBackgroundResource(getHelpOverlayDrawable(dashboardPreferenceRepository.getDashboardPreference()));
        frameLayout.setOnClickListener(v -> {
            saveViewedDashboardHelp();
            dialog.dismiss();
        });

        dialog.show();
    }

    /**
     * Uses the same branching as shouldShowHelpDialog, so the flag written is the one that method
     * reads.
     */
    private void saveViewedDashboardHelp() {
        if (vehicle.isPowerSport()) {
            dashboardPreferenceRepository.editPowerSportDashboardHelpScreenShown(true);
            return;
        }

        switch (dashboardPreferenceRepository.getDashboardPreference()) {
            case CLASSIC:
                dashboardPreferenceRepository.editClassicDashboardHelpScreenShown(true);
                break;
            case MAP:
                dashboardPreferenceRepository.editMapDashboardHelpScreenShown(true);
                break;
            case SECURITY:
                dashboardPreferenceRepository.editSecurityDashboardHelpScreenShown(true);
                break;
            default:
                dashboardPreferenceRepository.editModernDashboardHelpScreenShown(true);
                break;
        }
    }

    /**
     * Power-sport vehicles always get their own image; MODERN gets the newer image, and NONE or
     * any other value falls back to the classic one.
     */
    @DrawableRes
    private int getHelpOverlayDrawable(Dashboard dashboard) {
        if (vehicle.isPowerSport()) {
            return R.drawable.img_branded_help_dash_power_sport;
        }

        switch (dashboard) {
            case CLASSIC:
                return R.drawable.img_branded_help_dash_classic;
            case MAP:
                return R.drawable.img_branded_help_map_dashboard;
            case SECURITY:
                return R.drawable.img_branded_help_security_dashboard;
            case MODERN:
                return R.drawable.img_branded_help_dash_new;
            default:
                return R.drawable.img_branded_help_dash_classic;
        }
    }

    private void requestLocationPermission() {
        // Runtime permissions exist only from Android M, so below that nothing is requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // When the system says a rationale should be shown, the request waits until the user
            // taps the snackbar action on the subclass's layout; otherwise the system prompt opens
            // at once.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                Snackbar.make(getLayout(), "Requesting permissions", Snackbar.LENGTH_INDEFINITE)
                        .setAction(R.string.error_dismiss_ok, view -> ActivityCompat.requestPermissions(this, PERMISSIONS, REQUEST_PERMISSION)).show();
            } else {
                ActivityCompat.requestPermissions(this, PERMISSIONS, REQUEST_PERMISSION);
            }
        }
    }

    /**
     * Attaches the dashboard fragment, passing it the selected vehicle and whether it was started from a push.
     */
    protected void initializeDashboardFragment() {
        // The subclass supplies the fragment on each call; arguments it already has are kept and
        // extended rather than replaced.
        DashboardBaseFragment dashboardBaseFragment = getDashboardFragment();

        Bundle bundle = dashboardBaseFragment.getArguments();

        if (bundle == null) {
            bundle = new Bundle();
        }

        bundle.putString("device_id_extra", vehicle.getDeviceId());
        bundle.putBoolean(EXTRA_START_FROM_PUSH, startFromPush);
        dashboardBaseFragment.setArguments(bundle);

        getSupportFragmentManager()
                .beginTransaction()
                .replace(getDashboardContentFrame(), dashboardBaseFragment)
                .commit();

        // Reset after the commit so a later call does not pass the push flag again; the last
        // command record is cleared whenever a fragment is attached.
        startFromPush = false;
        lastCommandManager.clear();
    }

    /**
     * Positive opens dashboard selection outside tutorial mode; negative dismisses through the
     * field, which create() assigns before either button can be pressed.
     */
    private void initializeDashboardFirstTimeSelectionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder
                .setMessage(R.string.new_dashboard_popup_text)
                .setTitle(R.string.new_dashboard_popup_title)
                .setPositiveButton(R.string.new_dashboard_popup_sure,
                        (dialog, id) ->
                                startActivity(Henson.with(this)
                                        .gotoSelectDashboardActivity()
                                        .isTutorial(false)
                                        .build()))
                .setNegativeButton(R.string.new_dashboard_popup_not_now,
                        (dialog, id) -> dashboardFirstTimeSelectionDialog.dismiss());

        dashboardFirstTimeSelectionDialog = builder.create();
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Later getIntent() calls return the new intent, and its extras count as unhandled; push
        // extras are read only in onCreate.
        setIntent(intent);
        consumedIntent = false;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs first, since a settings change restarts the dashboard in a fresh task; the rest of
        // onResume still runs on this instance afterwards.
        redirectToOtherDashboard();

        if (shouldDisplayNewDashboardsPopup()) {
            // Stored as shown before display, so later resumes skip the pop-up while the
            // preference stays set.
            dashboardPopupPreferenceRepository.editDashboardPopupPreference(true);
            initializeDashboardFirstTimeSelectionDialog();
            dashboardFirstTimeSelectionDialog.show();
        }

        setBluetoothIcon(globalBluetoothManager.isAppBluetoothEnabled());
    }

    /**
     * All three must hold: the account has some non-power-sport vehicle, the pop-up has not been
     * marked shown, and a dashboard other than NONE is chosen; a NONE preference is handled in
     * onCreate instead.
     */
    private boolean shouldDisplayNewDashboardsPopup() {
        return !VehicleStore.hasUserOnlyPowerSportVehicles(sessionManager.getLastUserLoggedInAccountId()) &&
                !dashboardPopupPreferenceRepository.getDashboardPopupPreference() &&
                !Dashboard.NONE.equals(dashboardPreferenceRepository.getDashboardPreference());
    }

    protected void redirectToOtherDashboard() {
        if (globalSettingsChangedPreferenceRepository.getSettingsChanged()) {
            // Cleared before relaunching so the new dashboard does not redirect again; NEW_TASK
            // with CLEAR_TASK empties the task and starts the dashboard as its only activity.
            globalSettingsChangedPreferenceRepository.editSettingsChanged(false);
            Timber.d("redirecting");
            Intent intent = Henson.with(this)
                    .gotoDashboardActivity()
                    .build();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_PERMISSION:
                if (grantResults.length == 1) {
                    int grantResult = grantResults[0];
                }
                break;
        }
    }

    @OnTouch(R.id.drawer_layout)
    public boolean onDrawerTouch(View view, MotionEvent event) {
        // reroute touch events on the drawer layout to the registered views lying under the touch point
        if (forwardTouchEventsViews == null) {
            return false;
        }

        // Each view's bounds are its drawing rect shifted by its on-screen position, so they can
        // be compared with the event's raw screen coordinates.
        int[] location = new int[2];
        Rect rect = new Rect();
        for (View forwardTouchEventsView : forwardTouchEventsViews) {
            forwardTouchEventsView.getDrawingRect(rect);
            forwardTouchEventsView.getLocationOnScreen(location);
            rect.offset(location[0], location[1]);
            if (rect.contains((int) event.getRawX(), (int) event.getRawY())) {
                // The first view under the touch that consumes the event stops the loop; if none
                // does, false leaves the event to the drawer.
                if (forwardTouchEventsView.onTouchEvent(event)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The layout must contain R.id.dashboard_view_pager; an id of 0 clears its background.
     */
    public void updateBackground(int id) {
        View dashboardViewPager = findViewById(R.id.dashboard_view_pager);
        dashboardViewPager.setBackgroundResource(id);
    }

    // common bluetooth control, different child dashboards have different methods for how they manage their
    // bluetooth icon
    public void onBluetoothIconClick(View view) {
        // Each click creates a new dialog and subscription; every emitted value redraws the icon,
        // and the subscription ends itself when the stream completes or fails.
        BluetoothControlDialog dialog = new BluetoothControlDialog(this, vehicle, globalBluetoothManager);
        bluetoothToggleSubscription = dialog.observeBluetoothToggleChanges().subscribe(new Observer<Boolean>() {
            @Override
            public void onCompleted() {
                bluetoothToggleSubscription.unsubscribe();
            }

            @Override
            public void onError(Throwable e) {
                bluetoothToggleSubscription.unsubscribe();
            }

            @Override
            public void onNext(Boolean enabled) {
                setBluetoothIcon(enabled);
            }
        });
        dialog.show();
    }

    /**
     * After this, onDrawerTouch returns false at once.
     */
    public void clearForwardTouchEventViews() {
        forwardTouchEventsViews = null;
    }

    /**
     * Anchor view for the location permission snackbar.
     */
    protected abstract View getLayout();

    /**
     * Container that initializeDashboardFragment replaces with the dashboard fragment.
     */
    @IdRes
    protected abstract int getDashboardContentFrame();

    /**
     * Called on each initializeDashboardFragment; any arguments the fragment already has are
     * reused.
     */
    protected abstract DashboardBaseFragment getDashboardFragment();

    /**
     * Called on every resume and on each toggle reported by the Bluetooth dialog.
     */
    protected abstract void setBluetoothIcon(boolean isBluetoothOn);
}
