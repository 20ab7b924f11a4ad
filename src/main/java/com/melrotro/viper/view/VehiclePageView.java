package com.melrotro.viper.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melrotro.viper.R;
import com.melrotro.viper.model.object.Vehicle;
import com.melrotro.viper.utils.image.Images;
import com.pkmmte.view.CircularImageView;

/**
 * Shows one vehicle as a page with its thumbnail and name, and keeps its own selected flag to
 * switch between the highlight bar and the unselected overlay.
 */
public class VehiclePageView extends RelativeLayout {

    private final CircularImageView imageViewThumbCircle;
    private final TextView vehicleNameTextView;
    private final View vehicleHighlightBar;
    private final View viewUnselected;

    /**
     * Separate from the View's own selected state: setSelected below does not call super, so the
     * framework state never changes.
     */
    private boolean isSelected = false;
    private String deviceId = "";
    private String vehicleName = "";

    /**
     * Instantiates a new VehiclePageView.
     *
     * @param context the context
     * @param attrs   the attributes
     */
    public VehiclePageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaching to this view makes the layout's children its own children, so the findViewById
        // calls below find them.
        inflater.inflate(R.layout.layout_view_vehicle_page, this, true);

        imageViewThumbCircle = (CircularImageView) findViewById(
                R.id.layout_view_vehicle_page_thumbail_iv);
        vehicleNameTextView = (TextView) findViewById(R.id.layout_view_vehicle_page_name_text);
        vehicleHighlightBar = findViewById(R.id.layout_view_vehicle_page_highlight_view);
        viewUnselected = findViewById(R.id.layout_view_vehicle_page_view_unselected);

    }

    /**
     * Instantiates a new VehiclePageView.
     *
     * @param context the context
     */
    public VehiclePageView(Context context) {
        this(context, null);
    }

    /**
     * Set vehicle info
     * This sets the vehicle name text view and the thumbnail image view.
     */
    public void setVehicleInfo(final Vehicle vehicle) {
        // Kept so callers can tell which vehicle a page shows without holding the Vehicle.
        deviceId = vehicle.getDeviceId();
        vehicleName = vehicle.getName();
        vehicleNameTextView.setText(vehicleName);

        // With no thumbnail the image view is left as it was, so a view given a second vehicle
        // keeps the earlier image.
        if (vehicle.getThumbnail() != null) {
            Images.fitCenterInside(getContext(), vehicle.getThumbnail(), imageViewThumbCircle);
        }
    }

    /**
     * Gets the device id.
     *
     * @return the device id
     */
    public String getDeviceId() {
        return deviceId;
    }

    /**
     * Gets the vehicle name.
     *
     * @return the vehicle name
     */
    public String getVehicleName() {
        return vehicleName;
    }

    /* (non-Javadoc)
     * @see android.view.View#isSelected()
     */
    @Override
    public boolean isSelected() {
        return isSelected;
    }

    /* (non-Javadoc)
     * @see android.view.View#setSelected(boolean)
     */
    @Override
    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
        if (this.isSelected) {
            vehicleHighlightBar.setVisibility(VISIBLE);
            viewUnselected.setVisibility(GONE);
        } else {
            // INVISIBLE rather than GONE keeps the bar's space, so the layout does not shift when
            // the selection changes.
            vehicleHighlightBar.setVisibility(INVISIBLE);
            viewUnselected.setVisibility(VISIBLE);
        }
    }

}
