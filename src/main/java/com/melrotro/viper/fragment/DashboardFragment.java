/*
 * Shows the remote-control dashboard for one vehicle, chosen by the "device_id_extra" argument and
 * looked up in VehicleStore when the view is created. Each button forwards its action to the host
 * activity through DashboardCommands, which is cast from the activity in onCreate, so the host
 * must implement that interface and also OnFragmentInteractionListener, which is checked in
 * onAttach. The arguments Bundle must be set before the view is created, since onViewCreated reads
 * the background resource and the device id from it. The sliding drawer reports to this fragment,
 * which swaps the toggle icon and refreshes the parked-time panel when a scroll starts and when
 * the drawer opens.
 */
package com.melrotro.viper.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.melrotro.viper.R;
import com.melrotro.viper.interfaces.DashboardCommands;
import com.melrotro.viper.model.object.Vehicle;
import com.melrotro.viper.model.store.VehicleStore;
import com.melrotro.viper.shared.SharedUtils;
import com.melrotro.viper.utils.AppUtils;
import com.melrotro.viper.utils.OnFlingListener;
import com.melrotro.viper.utils.TimeExtensionKt;
import com.melrotro.viper.view.ProgressButton;

/**
 * Registers itself as the scroll, open and close listener of the single SlidingDrawer found in
 * onViewCreated, so the three listener methods at the end are driven by that drawer.
 */
public class DashboardFragment extends Fragment implements SlidingDrawer.OnDrawerScrollListener,
        SlidingDrawer.OnDrawerOpenListener, SlidingDrawer.OnDrawerCloseListener {

    /**
     * Set in onAttach and cleared in onDetach; while it is null, onButtonPressed does nothing.
     */
    private OnFragmentInteractionListener mListener;

    private View mViewTemp;
    private ImageView mImageViewToggle;
    private TextView locationTv;
    /**
     * Most of these buttons are handed to the host together with their command, so the host
     * receives the button that started the action; the smart-start button is the exception and
     * sends null instead.
     */
    private ProgressButton unlockBtn, lockBtn, trunkBtn, mapBtn, panicBtn, aux1Btn, aux2Btn;
    private ImageButton alertsBtn;

    private TextView timeTv;
    private ViewGroup meterRunningLayout;

    private DashboardCommands dashboardCommands;

    /**
     * Both are filled in onViewCreated; vehicle stays null when the store returns nothing for the
     * id, and the code then hides both aux buttons and the parked panel.
     */
    private String deviceId = "";
    private Vehicle vehicle = null;

    /**
     * SHIMMER VIEW
     */
    private ShimmerFrameLayout shimmerFrameLayout;

    private View smartStartBtn;

    private static final String TAG = "SlidingDrawer";

    public DashboardFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Throws ClassCastException here if the host activity does not implement
        // DashboardCommands; every button handler relies on this field being set before
        // onViewCreated wires the buttons.
        dashboardCommands = (DashboardCommands) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_dashboard, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        // The key must be spelled exactly as the caller stored it; if no arguments Bundle was set,
        // getArguments() returns null and this call fails.
        view.setBackgroundResource(getArguments().getInt("backgroud_resource"));

        shimmerFrameLayout =
                (ShimmerFrameLayout) view.findViewById(R.id.shimmer_view_container);
        // The shimmer is fully configured before it is started, so the first sweep already uses
        // the 270-degree clockwise angle, the linear mask and the 1000 ms duration.
        shimmerFrameLayout.setAngle(ShimmerFrameLayout.MaskAngle.CW_270);
        shimmerFrameLayout.setBaseAlpha(0.1f);
        shimmerFrameLayout.setDuration(1000);
        shimmerFrameLayout.setDropoff(0.1f);
        shimmerFrameLayout.setIntensity(0.6f);
        shimmerFrameLayout.setMaskShape(ShimmerFrameLayout.MaskShape.LINEAR);
        shimmerFrameLayout.startShimmerAnimation();

        deviceId = getArguments().getString("device_id_extra");
        vehicle = VehicleStore.getDeviceById(deviceId);

        SlidingDrawer slidingDrawer = (SlidingDrawer) view.findViewById(R.id.sliding_drawer);
        slidingDrawer.setOnDrawerScrollListener(this);
        slidingDrawer.setOnDrawerOpenListener(this);
        slidingDrawer.setOnDrawerCloseListener(this);

        smartStartBtn = view.findViewById(R.id.fragment_dashboard_button_smartstart);
        // A tap and an upward fling both send the "remote" command, with null in the place where
        // other buttons pass themselves.
        smartStartBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dashboardCommands.sendDashboardCommand("remote", null);
            }
        });
        smartStartBtn.setOnTouchListener(new OnFlingListener(getActivity()){
            @Override
            public void onFlingUp() {
                dashboardCommands.sendDashboardCommand("remote", null);
            }
        });

        alertsBtn = (ImageButton)view.findViewById(R.id.alerts_btn);
        alertsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dashboardCommands.alertsCommandOnClick();
            }
        });

        mViewTemp = view.findViewById(R.id.temp_btn);
        mViewTemp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        unlockBtn = (ProgressButton) view.findViewById(R.id.unlock_btn);
        unlockBtn.setLightStyle();
        unlockBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dashboardCommands.sendDashboardCommand("disarm", unlockBtn);
            }
        });

        lockBtn = (ProgressButton) view.findViewById(R.id.lock_btn);
        lockBtn.setLightStyle();
        lockBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dashboardCommands.sendDashboardCommand("arm", lockBtn);
            }
        });

        trunkBtn = (ProgressButton) view.findViewById(R.id.trunk_btn);
        trunkBtn.setDarkStyle();
        trunkBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trunk command is sent only from the dialog's confirming listener; null is
                // given as the second listener, so no command is tied to the other choice.
                SharedUtils.showConfirmationDialog(getActivity(),
                        R.string.open_trunk_title, R.string.open_trunk_prompt,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dashboardCommands.sendDashboardCommand("trunk", trunkBtn);
                            }
                        },
                        null);
            }
        });

        mapBtn = (ProgressButton) view.findViewById(R.id.map_btn);
        mapBtn.setDarkStyle();
        mapBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dashboardCommands.mapCommandOnClick();
            }
        });

        panicBtn = (ProgressButton) view.findViewById(R.id.panic_btn);
        panicBtn.setDarkStyle();
        panicBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dashboardCommands.sendDashboardCommand("panic", panicBtn);
            }
        });

        // Both flags default to false, so without a vehicle both aux buttons are set to GONE and
        // take no space in the layout.
        boolean displayAux1 = false;
        boolean displayAux2 = false;
        if (vehicle != null) {
            displayAux1 = vehicle.isAux1Enabled();
            displayAux2 = vehicle.isAux2Enabled();
        }

        aux1Btn = (ProgressButton) view.findViewById(R.id.aux1_btn);
        aux1Btn.setDarkStyle();
        aux1Btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dashboardCommands.aux1CommandOnClick(aux1Btn);
            }
        });
        if (displayAux1) {
            aux1Btn.setVisibility(View.VISIBLE);
        } else {
            aux1Btn.setVisibility(View.GONE);
        }

        aux2Btn = (ProgressButton) view.findViewById(R.id.aux2_btn);
        aux2Btn.setDarkStyle();
        aux2Btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dashboardCommands.aux2CommandOnClick(aux2Btn);
            }
        });
        if (displayAux2) {
            aux2Btn.setVisibility(View.VISIBLE);
        } else {
            aux2Btn.setVisibility(View.GONE);
        }

        mImageViewToggle = (ImageView) view.findViewById(R.id.container_sliding_footer_dashboard_imageview_toggle);

        locationTv = (TextView) view.findViewById(R.id.container_dashboard_header_location);

        meterRunningLayout = (ViewGroup) view.findViewById(R.id.time_locked_layout);
        timeTv = (TextView) view.findViewById(R.id.time_locked_tv);

        // Must run after timeTv and meterRunningLayout are assigned, because
        // displayMeterRunningLayout writes to both of them.
        displayMeterRunningLayout();
    }

    /**
     * Runs on every return to the foreground, resetting the temperature to its default text before
     * refreshing the location label.
     */
    @Override
    public void onResume() {
        super.onResume();

        // reset the temperature
        dashboardCommands.setTemperature(getString(R.string.default_temperature));

        // Every branch sets the label, so it never keeps text from an earlier resume: a location
        // name is shown only when location is enabled and the activity returns a non-null name,
        // otherwise the location_empty text is shown.
        if (AppUtils.isLocationEnabled(getActivity())) {
            Log.d(TAG, "location is enabled, get the current temperature");
            String location = dashboardCommands.getLocationName();
            if (location == null) {
                locationTv.setText(getString(R.string.location_empty));
            } else {
                locationTv.setText(location);
            }
        } else {
            Log.d(TAG, "location is disabled");
            locationTv.setText(getString(R.string.location_empty));
        }
    }

    /**
     * Called at view creation and again on drawer scroll start and open, so the relative parked
     * time is recomputed only at those moments. The panel is visible only when a vehicle exists
     * and reports itself parked; in every other case it is GONE.
     */
    private void displayMeterRunningLayout() {
        if (vehicle != null && vehicle.isParked()) {
            timeTv.setText(TimeExtensionKt.getRelativeTimeSpanString(vehicle.getParkedTime(), getActivity()));
            meterRunningLayout.setVisibility(View.VISIBLE);
        } else {
            meterRunningLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Forwards to the listener only while the fragment is attached; calls made after onDetach are
     * dropped.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast failure is rethrown with the activity's string form in the message, so the
        // missing interface shows up in the crash.
        try {
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Refreshing here updates the parked time as soon as the drawer starts to move.
     */
    @Override
    public void onScrollStarted() {
        displayMeterRunningLayout();
        Log.i(TAG, "onScrollStarted()");
    }

    @Override
    public void onScrollEnded() {
        Log.i(TAG, "onScrollEnded()");
    }

    /**
     * Switches the toggle to the opened image and refreshes the parked panel; closing only swaps
     * the image back and does not refresh it.
     */
    @Override
    public void onDrawerOpened() {
        mImageViewToggle.setImageResource(R.drawable.ic_toggle_opened);
        displayMeterRunningLayout();
        Log.i(TAG, "onDrawerOpened()");
    }

    @Override
    public void onDrawerClosed() {
        mImageViewToggle.setImageResource(R.drawable.ic_toggle_closed);
        Log.i(TAG, "onDrawerClosed()");
    }
}
