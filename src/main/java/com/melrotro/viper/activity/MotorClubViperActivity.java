/*
 * Shows the motor club screen for the current device: a fragment picks a layout from the vehicle's
 * motor club status and inflates it into a stub. Tapping register opens MotorClubRegisterActivity
 * with request code 12, and when that screen closes onActivityResult rebuilds the fragment so the
 * status it saved is shown. Other handlers open the phone dialer with a preset number or show a
 * not-implemented dialog.
 */
package com.melrotro.viper.activity;

import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import com.melrotro.viper.R;
import com.melrotro.viper.activity.viper.ViperActivity;
import com.melrotro.viper.model.object.Vehicle;
import com.melrotro.viper.model.store.VehicleStore;
import com.melrotro.viper.utils.AppUtils;
import com.melrotro.viper.utils.BrandUtils;

import java.util.HashMap;
import java.util.Map;

public class MotorClubViperActivity extends ViperActivity {

    //Non-Emergency Roadside Assistance Phone Number
    public static final String ROADSIDE_NUMBER_GUEST = "tel:8005550100";

    /**
     * Static with a public no-argument constructor so the framework can recreate it; the device id
     * therefore travels in the arguments bundle rather than a constructor.
     */
    public static class MotorClubFragment extends Fragment {

        public MotorClubFragment() {
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.activity_viper_motor_club, container, false);
            View rootToolbar = rootView.findViewById(R.id.toolbar_default_viper);
            // The inflated layout brings its own toolbar, which is hidden because the activity
            // sets up its own toolbar.
            rootToolbar.setVisibility(View.GONE);

            // A missing argument becomes "", which is passed to VehicleStore as is.
            String deviceId = getArguments().getString("device_id_extra", "");
            Vehicle vehicle = VehicleStore.getDeviceById(deviceId);
            String motorClubStatus = vehicle.getMotorClubStatus();


            // Example: status "2" yields the pending layout; a status with no entry, such as "9",
            // falls through to the ineligible layout below.
            Integer layoutId = motorClubMap.get(motorClubStatus);

            if(layoutId == null) {
                layoutId = R.layout.fragment_motor_club_ineligible;
            }

            int layoutIdInt = layoutId.intValue();

            ViewStub stub = (ViewStub) rootView.findViewById(R.id.activity_motor_club_layout_stub);
            stub.setLayoutResource(layoutIdInt);
            // A ViewStub can be inflated only once; each fragment instance does it once, and
            // swapOutFragment makes a new instance for every refresh.
            stub.inflate();


            TextView vehicleText = (TextView) rootView.findViewById(R.id.activity_motor_club_vehicle_text);

            // Not every status layout contains this text view, so it can be absent after
            // inflation.
            if(vehicleText != null) {
                vehicleText.setText(vehicle.getCarName());
            }


            return rootView;
        }
    }

    /**
     * Keys are status strings as stored on Vehicle; the empty string selects the guest layout.
     */
    private static final Map<String, Integer> motorClubMap = new HashMap<String, Integer>();
    static {
        motorClubMap.put("", new Integer(R.layout.fragment_motor_club_guest));
        motorClubMap.put("0", new Integer(R.layout.fragment_motor_club_ineligible));
        motorClubMap.put("1", new Integer(R.layout.fragment_motor_club_eligible));
        motorClubMap.put("2", new Integer(R.layout.fragment_motor_club_pending));
        motorClubMap.put("3", new Integer(R.layout.fragment_motor_club_updating));
        motorClubMap.put("4", new Integer(R.layout.fragment_motor_club_expired));
        motorClubMap.put("5", new Integer(R.layout.fragment_motor_club_registered));
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        //Refresh fragment when returning from request 12
        if(requestCode == 12) {
            swapOutFragment();

        }


    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
        // On recreation the fragment manager restores the fragment itself, so a new one is made
        // only on first creation.
        if (savedInstanceState == null) {
            swapOutFragment();
        }

        // The built-in title is blanked and the logo removed so only the branded text view title
        // shows.
        mToolbar.setTitle("");

        TextView toolbarTitle = (TextView)mToolbar.findViewById(R.id.toolbar_default_viper_textview_title);

        String toolbarTitleText = BrandUtils.getBrandedString(this, R.string.motor_club).toUpperCase();
        toolbarTitle.setText(toolbarTitleText);
        mToolbar.setLogo(null);
	}
	
	/**
	 * Replacing the fragment instead of updating it makes the new instance read the status from
	 * VehicleStore again in onCreateView.
	 */
	protected void swapOutFragment() {

        Fragment fragment = new MotorClubFragment();
        Bundle args = new Bundle();
        args.putString("device_id_extra", mCurrentDeviceId);
        fragment.setArguments(args);
        getFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commit();
    }


    public void onRegisterMotorClubClick(View view) {
        Intent myIntent = new Intent(this, MotorClubRegisterActivity.class);
        myIntent.putExtra("device_id_extra", mCurrentDeviceId);

        startActivityForResult(myIntent, 12);
    }

    public void onRenewServicePlanClick(View view) {

        AppUtils.showNotImplementedDialog(this);
    }


    /**
     * ACTION_DIAL only fills the number into the dialer; the user still places the call, so no
     * call permission is needed.
     */
    public void onCallRoadsideAssistanceClick(View view) {

        Intent callIntent = new Intent(Intent.ACTION_DIAL);
        callIntent.setData(Uri.parse(ROADSIDE_NUMBER_GUEST));
        startActivity(callIntent);

    }

    /**
     * Same dialer pattern as above, prefilled with the emergency number.
     */
    public void onEmergencyCallClick(View view) {
        Intent callIntent = new Intent(Intent.ACTION_DIAL);
        callIntent.setData(Uri.parse("tel:911"));
        startActivity(callIntent);
    }
}
