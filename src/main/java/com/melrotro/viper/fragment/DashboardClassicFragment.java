/*
 * Shows the classic vehicle dashboard and passes each button press to the host activity, which
 * acts through the DashboardCommands interface. onViewCreated reads the background resource and
 * device id from the fragment arguments, then looks up the Vehicle in VehicleStore. It wires each
 * button to a named command ("remote", "disarm", "arm", "trunk", "panic") or to a dedicated
 * callback, and shows the aux rows only when the vehicle enables them. onResume refreshes the
 * temperature and location text each time the fragment returns to the foreground. The host
 * activity must implement both DashboardCommands and
 * DashboardFragment.OnFragmentInteractionListener, because both are cast from it.
 */
package com.melrotro.viper.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrotro.viper.R;
import com.melrotro.viper.interfaces.DashboardCommands;
import com.melrotro.viper.model.object.Vehicle;
import com.melrotro.viper.model.store.VehicleStore;
import com.melrotro.viper.shared.SharedUtils;
import com.melrotro.viper.utils.AppUtils;
import com.melrotro.viper.view.ProgressButton;

public class DashboardClassicFragment extends Fragment {
	private final static String TAG = "DClassicFragment";

	/**
	 * This value is replaced in onViewCreated by the "device_id_extra" argument. Bundle.getString
	 * returns null when that key is absent.
	 */
	private String deviceId = "";
	/**
	 * Stays null when VehicleStore has no match for deviceId. Every use below checks for null
	 * first.
	 */
	private Vehicle vehicle = null;

	private ProgressButton smartStartBtn;

	private View tempBtn;
	private TextView locationTv;

	private ProgressButton unlockBtn;
	private ProgressButton lockBtn;
	private ProgressButton trunkBtn;
	private ProgressButton mapBtn;
	private ProgressButton panicBtn;
	private ImageButton alertsBtn;

	private ProgressButton aux1Btn;
	private TextView aux1Name;

	private ProgressButton aux2Btn;
	private TextView aux2Name;

	/**
	 * Set in onAttach and cleared in onDetach, so it is non-null only while the fragment is
	 * attached.
	 */
	private DashboardFragment.OnFragmentInteractionListener mListener;

	private ViewGroup aux1Layout, aux2Layout;

	/**
	 * The host activity, cast in onCreate. Every button press goes through it.
	 */
	private DashboardCommands dashboardCommands;

	/**
	 * The Bundle starts empty. The caller must still put "backgroud_resource" (spelled exactly so)
	 * and "device_id_extra" into getArguments() before the view is created, because onViewCreated
	 * reads both.
	 */
	public static DashboardClassicFragment newInstance() {
		DashboardClassicFragment fragment = new DashboardClassicFragment();
		Bundle args = new Bundle();
		fragment.setArguments(args);
		return fragment;
	}

	public DashboardClassicFragment() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// onAttach runs before onCreate, so getActivity() is already set here. The cast throws
		// ClassCastException if the activity does not implement DashboardCommands.
		dashboardCommands = (DashboardCommands) getActivity();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_dashboard_classic, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// set the background according to the config
		view.setBackgroundResource(getArguments().getInt("backgroud_resource"));

		// get the device id and look up the vehicle
		deviceId = getArguments().getString("device_id_extra");
		vehicle = VehicleStore.getDeviceById(deviceId);

		smartStartBtn = (ProgressButton) view.findViewById(R.id.smartstart_btn);

        // If this device has a small screen, adjust the layout to make the 'smart start' button
        // smaller.
        DisplayMetrics dm = this.getResources().getDisplayMetrics();
        int heightPixels = dm.heightPixels;
        int widthPixels = dm.widthPixels;
        // Only an exact 800x480 portrait match shrinks the button. A landscape 480x800 screen, or
        // a screen of 854x480, keeps the default size.
        if (heightPixels == 800 && widthPixels == 480) {
            int smartSize = this.getResources().getDimensionPixelSize(R.dimen.smart_start_small_size);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(smartSize, smartSize);
            params.gravity = Gravity.CENTER_HORIZONTAL;
            smartStartBtn.setLayoutParams(params);
            smartStartBtn.adjustIconSizeForSmallView();
        }

        smartStartBtn.setPrincipalStyle();
        smartStartBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	// The pressed button is passed along with the command name, so the handler knows
            	// which ProgressButton started the request.
            	dashboardCommands.sendDashboardCommand("remote", smartStartBtn);
            }
        });

        alertsBtn = (ImageButton) view.findViewById(R.id.alerts_btn);
        alertsBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dashboardCommands.alertsCommandOnClick();
			}
		});
        
        tempBtn = view.findViewById(R.id.temp_btn);
        tempBtn.setOnClickListener(new View.OnClickListener() {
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
		trunkBtn.setLightStyle();
		trunkBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The "trunk" command is sent only from the listener given to the confirmation
				// dialog, so a single tap never opens the trunk.
				SharedUtils.showConfirmationDialog(getActivity(), R.string.open_trunk_title, R.string.open_trunk_prompt,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dashboardCommands.sendDashboardCommand("trunk", trunkBtn);
							}
						}, null);
			}
		});
		
		mapBtn = (ProgressButton) view.findViewById(R.id.map_btn);
		mapBtn.setLightStyle();
		mapBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dashboardCommands.mapCommandOnClick();
			}
		});
		
		panicBtn = (ProgressButton) view.findViewById(R.id.panic_btn);
		panicBtn.setLightStyle();
		panicBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dashboardCommands.sendDashboardCommand("panic", panicBtn);
			}
		});	
		
		aux1Btn = (ProgressButton) view.findViewById(R.id.aux1_btn);
		aux1Btn.setLightStyle();
		aux1Btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dashboardCommands.aux1CommandOnClick(aux1Btn);
			}
		});
		aux1Name = (TextView)view.findViewById(R.id.aux1_name_tv);
		// getAux1Name() must not return null, because isEmpty() is called on it directly. When the
		// name is empty, the layout's default label stays.
		if(vehicle != null && !vehicle.getAux1Name().isEmpty()){
			aux1Name.setText(vehicle.getAux1Name());
		}
		
		aux2Btn = (ProgressButton) view.findViewById(R.id.aux2_btn);
		aux2Btn.setLightStyle();
		aux2Btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dashboardCommands.aux2CommandOnClick(aux2Btn);
			}
		});
		aux2Name = (TextView)view.findViewById(R.id.aux2_name_tv);
		if(vehicle != null && !vehicle.getAux2Name().isEmpty()){
			aux2Name.setText(vehicle.getAux2Name());
		}

		// Both default to false, so when no vehicle was found both aux rows stay hidden.
		boolean displayAux1 = false;
		boolean displayAux2 = false;
		// safety net in case no vehicle was found
		if(vehicle != null){
			displayAux1 = vehicle.isAux1Enabled();
			displayAux2 = vehicle.isAux2Enabled();
		}
		
		aux1Layout = (ViewGroup) view.findViewById(R.id.aux1_layout);
		if(displayAux1){
			aux1Layout.setVisibility(View.VISIBLE);
		}else{
			// GONE rather than INVISIBLE, so a hidden aux row also gives up its space in the
			// layout.
			aux1Layout.setVisibility(View.GONE);
		}
		
		aux2Layout = (ViewGroup) view.findViewById(R.id.aux2_layout);
		if(displayAux2){
			aux2Layout.setVisibility(View.VISIBLE);
		}else{
			aux2Layout.setVisibility(View.GONE);
		}

		locationTv = (TextView) view.findViewById(R.id.container_dashboard_header_location);
	}

	@Override
	public void onResume() {
		super.onResume();
		// The temperature is reset to the default string on every resume, before the location text
		// is updated.
		dashboardCommands.setTemperature(getString(R.string.default_temperature));
		
		// show the location name only if location is enabled
		if(AppUtils.isLocationEnabled(getActivity())) {
			Log.d(TAG, "location is enabled, get the current temperature");
			
			String location = dashboardCommands.getLocationName();
			
			// A null name from the host falls back to the same "location empty" text that is shown
			// when location is disabled.
			if(location == null){
				locationTv.setText(getString(R.string.location_empty));
			} else {
				locationTv.setText(location);
			}
		}else{
			Log.d(TAG, "location is disabled");
			locationTv.setText(getString(R.string.location_empty));
		}
	}

	/**
	 * Forwards the uri only while a listener is attached. After onDetach the call does nothing.
	 */
	public void onButtonPressed(Uri uri) {
		if (mListener != null) {
			mListener.onFragmentInteraction(uri);
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			mListener = (DashboardFragment.OnFragmentInteractionListener) activity;
		} catch (ClassCastException e) {
			// The rethrown exception carries a message naming the activity, so a wrongly
			// configured host fails at attach time instead of at the first callback.
			throw new ClassCastException(activity.toString() + " must implement OnFragmentInteractionListener");
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		mListener = null;
	}

}
