/*
 * Shows the status of a vehicle inside the horizontal scroll activity and reports back which
 * vehicle was last shown. onCreate records the starting device id, and each swapOutFragment puts a
 * status fragment chosen from the current vehicle's type into the container. The settings button
 * opens the settings screen for a result. A returned vehicle id refreshes that vehicle's page view
 * and switches the screen to it. Closing by the toolbar icon or by back returns the current device
 * id and marks the global settings as changed when it differs from the starting one.
 */
package com.melrotro.viper.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrotro.viper.R;
import com.melrotro.viper.fragment.BluetoothVehicleStatusFragment;
import com.melrotro.viper.fragment.D2dVehicleStatusFragment;
import com.melrotro.viper.fragment.Esp2VehicleStatusFragment;
import com.melrotro.viper.fragment.PowerSportStatusFragment;
import com.melrotro.viper.manager.SessionManager;
import com.melrotro.viper.manager.VehicleManager;
import com.melrotro.viper.model.object.Vehicle;
import com.melrotro.viper.model.store.VehicleStore;
import com.melrotro.viper.navigation.Henson;
import com.melrotro.viper.repository.preferences.GlobalSettingsChangedPreferenceRepository;
import com.melrotro.viper.view.VehiclePageView;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class VehicleStatusActivity extends HorizontalScrollViewActivity
{

    @Inject
    SessionManager sessionManager;

    @Inject
    VehicleManager vehicleManager;

    @Inject
    GlobalSettingsChangedPreferenceRepository globalSettingsChangedPreferenceRepository;

    @BindView(R.id.horizontal_scroll_view_activity_sticky_button)
    Button stickyBottomButton;

    /**
     * Fragment now in the container, or null before the first swap. Its background tasks are
     * stopped before it is replaced and again on destroy.
     */
    private Fragment statusFragment = null;
    /**
     * Device id at creation time. vehicleHasChanged compares against it, so it must stay fixed
     * while deviceId moves.
     */
    private String oldDeviceId;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Read after super.onCreate, so it captures whatever deviceId holds once the base activity
        // has finished its own setup.
        oldDeviceId = deviceId;
        stickyBottomButton.setVisibility(View.VISIBLE);
        setupToolbar();
    }

    @Override
    protected void onStart()
    {
        super.onStart();

        // The lookup runs on the io scheduler and its results arrive on the main thread. Each
        // vehicle emitted opens the new-vehicle confirmation screen with that vehicle's device id,
        // and errors are only logged.
        addSubscription(vehicleManager.getNewlyAddedVehicle(sessionManager.getLastUserLoggedInAccountId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        v -> startActivity(Henson.with(this)
                                .gotoNewVehicleConfirmationActivity()
                                .deviceId(v.getDeviceId())
                                .build()),
                        Timber::e
                ));
    }

    private void setupToolbar()
    {
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.toolbar_background_color));
        toolbar.setTitle("");
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setNavigationIcon(R.drawable.ic_action_close_status);
        // The close icon returns RESULT_OK only if the device id moved away from oldDeviceId,
        // otherwise RESULT_CANCELED. The intent carries the current id in both cases.
        toolbar.setNavigationOnClickListener(view -> {
            Intent intent = createResultIntent();
            setResult(vehicleHasChanged() ? Activity.RESULT_OK : Activity.RESULT_CANCELED, intent);
            finish();
        });
        toolbarTitle.setText(getString(R.string.vehicle_title).toUpperCase());
    }

    /**
     * Used by both exit paths. Besides building the result, it sets the global settings-changed
     * flag whenever the device id differs from the starting one, so the flag is written before
     * finish.
     */
    private Intent createResultIntent()
    {
        Intent intent = new Intent();
        intent.putExtra("device_id_extra", deviceId);
        if (vehicleHasChanged())
        {
            globalSettingsChangedPreferenceRepository.editSettingsChanged(true);
        }
        return intent;
    }

    private boolean vehicleHasChanged()
    {
        // oldDeviceId must be non-null here. A null current deviceId counts as a change.
        return !oldDeviceId.equals(deviceId);
    }

    @Override
    protected void swapOutFragment()
    {
        // Stops the outgoing fragment's tasks first so they do not keep running after replace
        // detaches it.
        if (statusFragment != null)
        {
            killStatusFragmentTasks();
        }
        if (currentVehicle != null)
        {
            // The checks run in order: power sport wins, then a stand-alone unit with no linked
            // Bluetooth vehicle gets the Bluetooth view, and only then does the interface type
            // decide. For example, a non-power-sport vehicle with interface DS4 gets
            // D2dVehicleStatusFragment, and an unlisted type falls back to Bluetooth.
            if (currentVehicle.isPowerSport())
            {
                statusFragment = new PowerSportStatusFragment();
            }
            else if (currentVehicle.isViperConnectStandAlone() && !currentVehicle.isBluetoothVehicleLinked())
            {
                statusFragment = new BluetoothVehicleStatusFragment();
            }
            else
            {
                switch (currentVehicle.getInterfaceType2())
                {
                    case ESP2:
                        statusFragment = new Esp2VehicleStatusFragment();
                        break;
                    case D2D:
                    case DS4:
                        statusFragment = new D2dVehicleStatusFragment();
                        break;
                    default:
                        statusFragment = new BluetoothVehicleStatusFragment();
                        break;
                }
            }
        }
        else
        {
            // With no current vehicle, the Bluetooth status view is shown so the container is
            // never left empty.
            statusFragment = new BluetoothVehicleStatusFragment();
        }

        // Every fragment type receives the current device id under the same key that the result
        // intent uses.
        Bundle args = new Bundle();
        args.putString("device_id_extra", deviceId);
        statusFragment.setArguments(args);

        getSupportFragmentManager()
                .beginTransaction()
                .replace(android.support.design.R.id.container, statusFragment)
                .commit();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Stops only the fragment's own tasks. The fragment itself is left to the fragment
        // manager.
        if (statusFragment != null)
        {
            killStatusFragmentTasks();
        }
    }

    private void killStatusFragmentTasks()
    {
        // Only the ESP2 and D2D fragments expose tasks to stop. Any other fragment type is
        // skipped.
        if (statusFragment instanceof Esp2VehicleStatusFragment)
        {
            ((Esp2VehicleStatusFragment) statusFragment).killStatusFragmentTasks();
        }
        else if (statusFragment instanceof D2dVehicleStatusFragment)
        {
            ((D2dVehicleStatusFragment) statusFragment).killStatusFragmentTasks();
        }
    }

    @OnClick(R.id.horizontal_scroll_view_activity_sticky_button)
    public void onVehicleSettingsButtonClick()
    {
        Timber.d("Vehicle settings button clicked.");

        // The request code is the enum ordinal, and onActivityResult matches it the same way.
        startActivityForResult(Henson.with(this)
                .gotoVehicleSettingsActivity()
                .deviceId(deviceId)
                .build(), RequestCode.VEHICLE_SETTINGS.ordinal());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Only a successful settings result is handled here. Its data is expected to be non-null.
        // A missing or empty vehicle id changes nothing, yet the base class still does not see
        // that result.
        if (requestCode == RequestCode.VEHICLE_SETTINGS.ordinal() && resultCode == RESULT_OK)
        {
            String id = data.getStringExtra("car_settings.vehicle_id");
            if (!TextUtils.isEmpty(id))
            {
                // Update the UI for the correct car
                refreshVehiclePageView(id);

                // Switch to the current car in settings
                updateDeviceId(id);
            }
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed()
    {
        // Back always reports RESULT_OK, unlike the close icon. createResultIntent still sets the
        // settings flag only on a real change.
        setResult(Activity.RESULT_OK, createResultIntent());
        finish();
    }

    /**
     * Reloads the page view of the given vehicle with the data from the store.
     */
    private void refreshVehiclePageView(String id)
    {
        Timber.d("LNK :: Trying to find Vehicle with ID: [ " + id + " ]");

        // Get the pv
        VehiclePageView pv = findVehiclePageView(id);
        // If no page view is shown for this id, nothing is refreshed and nothing is logged.
        if (pv == null)
        {
            return;
        }

        // If the store has no vehicle for the id, the error is logged and the existing page view
        // is kept as it is.
        Vehicle vin = VehicleStore.getDeviceById(id);
        if (vin == null)
        {
            Timber.e("LNK :: Vehicle [%s] not found in database, aborting vehicle page view refresh.", id);
            return;
        }

        Timber.d("LNK :: Found vehicle page view, refreshing it.");
        pv.setVehicleInfo(vin);
    }
}
