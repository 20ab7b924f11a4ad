/*
 * A selectable list item that shows a vehicle's name and thumbnail and reflects a checked state.
 * The constructor inflates the layout into this view, then binds the named children through
 * VehicleSelectionView_ViewBinding. setVehicleInfo fills in the content. setChecked and toggle
 * change the one stored flag and restyle the name and check mark together. Implementing Checkable
 * lets a container that checks Checkable children drive the selection.
 */
package com.melrotro.viper.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrotro.viper.R;
import com.melrotro.viper.model.object.Vehicle;
import com.melrotro.viper.utils.image.Images;

public class VehicleSelectionView extends RelativeLayout implements Checkable {

    @BindView(R.id.view_vehicle_selection_thumbnail_image_view)
    ImageView vehicleImageView;

    @BindView(R.id.view_vehicle_selection_name_text_view)
    TextView vehicleNameTextView;

    @BindView(R.id.view_vehicle_selection_check_image_view)
    ImageView checkImageView;

    /**
     * Starts false, but no styling is applied until setChecked is first called, so the check
     * mark's first visibility comes from the layout.
     */
    private boolean isChecked;

    /**
     * Instantiates a new Vehicle selection view.
     *
     * @param context the context
     */
    public VehicleSelectionView(Context context) {
        // Null attributes mean no XML styling is read.
        this(context, null);
    }

    /**
     * Instantiates a new Vehicle selection view.
     *
     * @param context the context
     * @param attrs   the attributes
     */
    public VehicleSelectionView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The inflated views are attached as children of this view; this must happen before
        // binding, which looks them up by id.
        inflater.inflate(R.layout.layout_view_vehicle_selection, this, true);
        ButterKnife.bind(this);
    }

    /**
     * Sets vehicle info.
     *
     * @param vehicle the vehicle
     */
    public void setVehicleInfo(final Vehicle vehicle) {

        vehicleNameTextView.setText(vehicle.getName());

        // With no thumbnail, the image view keeps whatever it showed before.
        if (vehicle.getThumbnail() != null) {
            Images.fitCenterInside(getContext(), vehicle.getThumbnail(), vehicleImageView);
        }

        if (vehicle.isBluetoothVehicleLinked() || vehicle.isBluetoothVehicleOnly()) {
            // A zero resource id in each position leaves no left, top, right or bottom drawable,
            // so the name text shows no icon.
            vehicleNameTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else {
            // Same call as the other branch: the text again gets no compound drawables.
            vehicleNameTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    @Override
    public void setChecked(boolean checked) {
        isChecked = checked;
        // When checked, the name turns blue and the check mark shows. When unchecked, the name
        // takes the other colour and the check mark is removed from layout.
        if (isChecked) {
            vehicleNameTextView.setTextColor(
                    ContextCompat.getColor(getContext(), R.color.blue_bluetooth));
            checkImageView.setVisibility(VISIBLE);
        } else {
            vehicleNameTextView.setTextColor(
                    ContextCompat.getColor(getContext(), R.color.zxing_custom_result_view));
            checkImageView.setVisibility(GONE);
        }
    }

    @Override
    public boolean isChecked() {
        return isChecked;
    }

    @Override
    public void toggle() {
        // Goes through setChecked so the colour and check mark follow the flag.
        setChecked(!isChecked);
    }
}
