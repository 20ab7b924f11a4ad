package com.melrotro.viper.view;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrotro.viper.R;
import com.melrotro.viper.activity.RequestCode;
import com.melrotro.viper.model.object.Vehicle;
import com.melrotro.viper.navigation.Henson;
import com.melrotro.viper.utils.image.Images;

/**
 * A list row showing a vehicle's name, connection icons and thumbnail; a click opens the settings
 * screen for that vehicle's device id.
 */
public class VehicleRowView extends RelativeLayout {

    @BindView(R.id.view_vehicle_row_thumbnail_image_view)
    ImageView vehicleImageView;

    @BindView(R.id.view_vehicle_row_name_text_view)
    TextView vehicleNameTextView;

    @BindView(R.id.view_vehicle_icon)
    ImageView vehicleIcon;

    @BindView(R.id.view_vehicle_icon_both)
    ImageView vehicleBothicon;


    /** 
     * Creates a new VehicleRowView.
     * @param context the context
     *
     */
    @SuppressWarnings("unused")
    public VehicleRowView(Context context) {
        super(context);
        // Every constructor must call init, or the bound fields stay null and setVehicleInfo
        // throws.
        init();
    }

    /**
     * Instantiates a new Vehicle row view.
     *
     * @param context  the context
     * @param attrs    the attributes
     * @param defStyle the defStyle
     */
    @SuppressWarnings("unused")
    public VehicleRowView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Instantiates a new Vehicle row view.
     *
     * @param context  the context
     * @param attrs    the attributes
     */
    public VehicleRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Instantiates a new Vehicle row view.
     *
     * @param context the context
     */
    public VehicleRowView(Activity context) {
        // The click handler casts the context to Activity, so this constructor ensures a row can
        // open the settings screen.
        this(context,null);
    }

    /**
     * Instantiates a new Vehicle row view.
     *
     * @param context  the context
     * @param attrs    the attributes
     * @param defStyle the defStyle
     */
    @SuppressWarnings("unused")
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public VehicleRowView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs,defStyle, defStyleRes);
        init();
    }
    /**
     * Initializes the view by inflating the layout then using ButterKnife to automatically
     * perform view binding for views in the layout.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_vehicle_row, this, true);
        // Binding must follow inflation, because it looks up the views in the inflated layout and
        // throws if a required one is missing.
        ButterKnife.bind(this);
    }

    /**
     * Sets vehicle info.
     *
     * @param vehicle the vehicle
     */
    public void setVehicleInfo(final Vehicle vehicle) {

        vehicleNameTextView.setText(vehicle.getName());

        // Set icon image view resource
        vehicleBothicon.setImageDrawable(null);
        if (vehicle.isBluetoothEnabled() && !vehicle.isBluetoothVehicleOnly()) {
            vehicleIcon.setImageResource(R.drawable.ic_celltower);
            vehicleBothicon.setImageResource(R.drawable.ic_bluetooth_vehicle);
        } else if (vehicle.isBluetoothVehicleOnly()) {
            vehicleIcon.setImageResource(R.drawable.ic_bluetooth_vehicle);
        } else {
            vehicleIcon.setImageResource(R.drawable.ic_celltower);
        }

        final Uri thumbnail = vehicle.getThumbnail();

        if (thumbnail != null) {
            Images.fitCenterInside(getContext(), thumbnail, vehicleImageView);
        }

        // Set on every call so the click uses the vehicle given last.
        setOnClickListener(v -> {
            Intent vehicleIntent = Henson.with(getContext())
                    .gotoVehicleSettingsActivity()
                    .deviceId(vehicle.getDeviceId())
                    .build();
            // The request code is the enum's ordinal, so the result handler must compare against
            // the same ordinal.
            getActivity().startActivityForResult(vehicleIntent, RequestCode.VEHICLE_SETTINGS.ordinal());
        });
    }

    /**
     * Throws ClassCastException if the row was built with a context that is not an Activity.
     */
    private Activity getActivity() {
        return (Activity) getContext();
    }
}
