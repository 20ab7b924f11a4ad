/*
 * A compound view that inflates the vehicle info layout and fills it from a Vehicle: name, plan,
 * id, an expiry line and an optional thumbnail. It also wires the car settings text to open
 * CarSettingsActivity for that vehicle's device id. The two-argument setVehicleInfo can hide the
 * divider first, then delegates to the one-argument version.
 */
package com.melrotro.viper.view;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melrotro.viper.R;
import com.melrotro.viper.activity.CarSettingsActivity;
import com.melrotro.viper.model.object.Vehicle;

public class VehicleInfoView extends RelativeLayout {

    TextView vehicleNameTv;
    TextView vehiclePlanTv;
    TextView vehicleAiridTv;
    TextView vehicleExpirationDateTv;
    TextView carSettingsTv;
    private ImageView mImageViewThumbCircle;
    private View mViewDivider;

    public VehicleInfoView(Context context) {
        // Delegates with null attributes, so both constructors inflate the same layout.
        this(context, null);
    }

    public VehicleInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mLayoutInflater.inflate(R.layout.layout_view_vehicle_info, this, true);

        vehicleNameTv = findViewById(R.id.layout_view_vehicle_info_name_text);
        vehiclePlanTv = findViewById(R.id.layout_view_vehicle_info_plan_text);
        vehicleAiridTv = findViewById(R.id.layout_view_vehicle_info_airid_text);
        vehicleExpirationDateTv = findViewById(R.id.layout_view_vehicle_info_expiration_text);
        mImageViewThumbCircle = findViewById(R.id.layout_view_vehicle_info_thumbail_iv);
        carSettingsTv = findViewById(R.id.layout_view_vehicle_info_button_car_settings);
        mViewDivider    = findViewById(R.id.layout_view_vehicle_info_divider);
    }

    public void setVehicleInfo(final Vehicle vehicle){
        vehicleNameTv.setText(vehicle.getCarName());
        vehiclePlanTv.setText(vehicle.getPlanName());
        vehicleAiridTv.setText(vehicle.getAirId());
        Resources res = getResources();
        String expirationDate = vehicle.getExpirationDate();
        // The exact string "Expired" shows the localized expired text. Any other value, null
        // included, goes into the else branch as a date.
        if ("Expired".equals(expirationDate)){
            vehicleExpirationDateTv.setText(res.getString(R.string.active_expired));
        }
        else vehicleExpirationDateTv.setText(res.getString(R.string.active_until) + " " + expirationDate);

        // Each call replaces the click listener, so the settings screen opens for the vehicle set
        // most recently.
        carSettingsTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent carSettingsActivity = new Intent(getContext(), CarSettingsActivity.class);
                // The target activity reads the device id under the key "device_id_extra".
                carSettingsActivity.putExtra("device_id_extra", vehicle.getDeviceId());
                getContext().startActivity(carSettingsActivity);
            }
        });

        // A null thumbnail leaves the current image unchanged, so a view that is filled again
        // keeps the previous image.
        if (vehicle.getThumbnail() != null)
            mImageViewThumbCircle.setImageURI(vehicle.getThumbnail());
    }

    public void setVehicleInfo(final Vehicle vehicle, boolean hideLasDivider){
        // Only hides the divider. Passing false never makes it visible again.
        if (hideLasDivider)
            mViewDivider.setVisibility(GONE);
        setVehicleInfo(vehicle);
    }
}
