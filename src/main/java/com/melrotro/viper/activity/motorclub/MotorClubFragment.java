/*
 * Shows the motor club status for one device. onCreateView inflates the layout, hides the shared
 * toolbar and reads the device id from the arguments. On every onStart the fragment reloads the
 * device on an IO thread and, back on the main thread, swaps a single status layout into the
 * FrameLayout stub. The layout is chosen from the vehicle's status string, except that some
 * power-sport configurations are forced to the guest layout and relabelled not eligible. A
 * progress bar sits in the same stub while loading and is hidden on emission, error or completion.
 */
package com.melrotro.viper.activity.motorclub;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melrotro.viper.R;
import com.melrotro.viper.fragment.BaseFragment;
import com.melrotro.viper.fragment.FragmentInjectable;
import com.melrotro.viper.manager.VehicleManager;
import com.melrotro.viper.model.object.Vehicle;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class MotorClubFragment extends BaseFragment implements FragmentInjectable {

    /**
     * Config ids that make a power-sport vehicle ineligible. A vehicle that is not power-sport is
     * eligible whatever its config id.
     */
    private static final Set<String> NOT_ELIGIBLE_CONFIG_IDS = new HashSet<>();
    static {
        NOT_ELIGIBLE_CONFIG_IDS.add("5155");
        NOT_ELIGIBLE_CONFIG_IDS.add("5156");
    }

    /**
     * Maps status strings to status layouts. Empty, a single space and "0" all mean not linked.
     * Any status missing from the map falls back to the guest layout in updateLayout.
     */
    private static final Map<String, Integer> motorClubMap;

    static {
        motorClubMap = new HashMap<>();

        int notLinked = R.layout.fragment_motor_club_guest;
        motorClubMap.put("", notLinked);
        motorClubMap.put(" ", notLinked);
        motorClubMap.put("0", notLinked);
        motorClubMap.put("1", R.layout.fragment_motor_club_eligible);
        motorClubMap.put("2", R.layout.fragment_motor_club_pending);
        motorClubMap.put("3", R.layout.fragment_motor_club_updating);
        motorClubMap.put("4", R.layout.fragment_motor_club_expired);
        motorClubMap.put("5", R.layout.fragment_motor_club_registered);
    }

    @Inject
    VehicleManager vehicleManager;

    @BindView(R.id.activity_motor_club_status_layout)
    FrameLayout motorClubLayoutStub;

    View rootView;

    private String deviceId;
    private ProgressBar progressBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the view is returned and the container adds it itself.
        rootView = inflater.inflate(R.layout.activity_viper_motor_club, container, false);
        ButterKnife.bind(this, rootView);

        rootView.findViewById(com.norlera.android.viper.R.id.toolbar_default_viper).setVisibility(View.GONE);

        // Defaults to an empty id when the key is absent. getArguments() must still be non-null,
        // so the fragment needs an arguments bundle.
        deviceId = getArguments().getString("device_id_extra", "");

        return rootView;
    }

    @OnClick(R.id.call_roadside_assistance_button)
    void onRoadsideAssistanceClicked() {
        ((MotorClubViperActivity) getActivity()).callRoadsideAssistance();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Because this runs on each start, returning to the fragment fetches the status again.
        updateClubStatus();
    }

    private void updateClubStatus() {
        showLoadingView();

        // Loading on the io scheduler and observing on the main thread keeps every view change on
        // the UI thread.
        addSubscription(vehicleManager.loadDevice(deviceId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleVehicle, this::handleOnError, this::handleOnComplete));
    }

    private void handleVehicle(Vehicle vehicle) {
        updateLayout(vehicle);
        hideLoadingView();
    }

    private void handleOnError(Throwable t) {
        Timber.e(t, "Error retrieving MotorClub vehicle");
        hideLoadingView();
    }

    private void handleOnComplete() {
        hideLoadingView();
    }

    private void showLoadingView() {
        // The bar is created lazily and centred in the stub. The parent check stops it from being
        // added a second time when it is still attached.
        if (progressBar == null) {
            progressBar = new ProgressBar(getActivity());
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            progressBar.setLayoutParams(params);
        }
        progressBar.setVisibility(View.VISIBLE);
        if (progressBar.getParent() == null) {
            motorClubLayoutStub.addView(progressBar);
        }
    }

    private void hideLoadingView() {
        if (progressBar != null) {
            // Once this is nulled, the next showLoadingView builds a new bar instead of reusing
            // this one.
            progressBar.setVisibility(View.INVISIBLE);
            progressBar = null;
        }
    }

    private void updateLayout(Vehicle vehicle) {
        String motorClubStatus = vehicle.getMotorClubStatus();

        // Example: a power-sport vehicle with config id "5155" is ineligible. The same id on a
        // vehicle that is not power-sport leaves it eligible.
        boolean isVehicleEligible = !(vehicle.isPowerSport() && NOT_ELIGIBLE_CONFIG_IDS.contains(vehicle.getConfigId()));

        // Ineligible vehicles look up "0" and get the guest layout whatever their status. For an
        // eligible vehicle, status "4" gives the expired layout, while a null or unknown status
        // returns null and drops to the guest layout below.
        Integer layoutId = motorClubMap.get(isVehicleEligible ? motorClubStatus : "0");
        if (layoutId == null) {
            layoutId = R.layout.fragment_motor_club_guest;
        }

        // Clearing first removes the previous status layout and the progress bar, so the new
        // layout is the only child.
        motorClubLayoutStub.removeAllViews();

        View view = getActivity().getLayoutInflater().inflate(layoutId, motorClubLayoutStub, false);
        motorClubLayoutStub.addView(view);

        // Searched from rootView after the add, so it finds the text view only if the chosen
        // layout or the outer layout contains it. A null result just skips the name.
        TextView vehicleTextView = (TextView) rootView.findViewById(R.id.activity_motor_club_vehicle_text);

        if (vehicleTextView != null) {
            vehicleTextView.setText(vehicle.getName());
        }
        // This lookup has no null check, so whichever layout is shown must contain a status view.
        if (!isVehicleEligible) {
            ((TextView) rootView.findViewById(R.id.status)).setText(R.string.motor_club_not_eligible_status);
        }
    }
}
