/*
 * Shows one vehicle row in the account list: its name, Air ID, Bluetooth name, current plan,
 * expiration date, next plan or purchase button, and thumbnail. bindElement stores the vehicle and
 * then runs the setup steps in a fixed order. The plan, date, next-plan and image steps read the
 * stored field rather than a parameter. The purchase text view sends the bound vehicle to the
 * listener supplied by the adapter.
 */
package com.melrotro.viper.screen.myaccount.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.OnClick;

import com.melrotro.viper.R;
import com.melrotro.viper.model.object.Vehicle;
import com.melrotro.viper.utils.Dates;
import com.melrotro.viper.utils.image.Images;

class MyAccountVehicleViewHolder extends MyAccountItemViewHolder<Vehicle> {

    @BindView(R.id.view_vehicle_info_divider_view) View dividerView;
    @BindView(R.id.view_vehicle_info_air_id_text_view) TextView vehicleAirIdTextView;
    @BindView(R.id.view_vehicle_info_bluetooth_text_view) TextView vehicleBluetoothTextView;
    @BindView(R.id.view_vehicle_info_circle_image_view) ImageView circleImageView;
    @BindView(R.id.view_vehicle_info_purchase_service_plan_text_view)
    TextView purchaseServicePlanTextView;
    @BindView(R.id.view_vehicle_info_expiration_date_text_view)
    TextView vehicleExpirationDateTextView;
    @BindView(R.id.view_vehicle_info_expiration_date_title_text_view)
    TextView vehicleExpirationDateTitleTextView;
    @BindView(R.id.view_vehicle_info_name_text_view) TextView vehicleNameTextView;
    @BindView(R.id.view_vehicle_info_plan_label_text_view) TextView vehiclePlanLabelTextView;
    @BindView(R.id.view_vehicle_info_plan_text_view) TextView vehiclePlanTextView;
    @BindView(R.id.view_vehicle_info_container_linear_layout)
    LinearLayout vehicleInfoLinearLayout;
    @BindView(R.id.view_vehicle_info_next_plan_text_view) TextView vehicleNextPlanTextView;
    @BindView(R.id.view_vehicle_info_next_plan_title_text_view)
    TextView vehicleNextPlanTitleTextView;
    /**
     * Placeholder shown when a vehicle has no thumbnail.
     */
    @BindDrawable(R.drawable.img_place_holder_thumb) Drawable defaultVehicleDrawable;

    /**
     * Taken from the item view and used for strings, dimensions and image loading.
     */
    private final Context context;
    private OnVehicleItemClickListener onVehicleItemClickListener;

    private Vehicle vehicle;

    public MyAccountVehicleViewHolder(View view,
            OnVehicleItemClickListener onVehicleItemClickListener) {
        super(view);

        context = view.getContext();
        this.onVehicleItemClickListener = onVehicleItemClickListener;
    }

    public static MyAccountVehicleViewHolder newInstance(ViewGroup parent,
            OnVehicleItemClickListener onClickListener) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.view_vehicle_info, parent, false);

        return new MyAccountVehicleViewHolder(view, onClickListener);
    }

    /**
     * Sends the vehicle stored by the last bindElement; before any bind this is null.
     */
    @OnClick(R.id.view_vehicle_info_purchase_service_plan_text_view)
    protected void onPurchaseServicePlanClicked() {
        onVehicleItemClickListener.onClick(vehicle);
    }

    @Override
    public void bindElement(Vehicle element) {
        // Must come first, because the later setup methods read this field instead of element.
        vehicle = element;

        vehicleNameTextView.setText(element.getName());

        setupAirId(element.getAirId());
        setupBluetoothName(element.getBluetoothName());
        setupCurrentPlan();
        setupExpirationDate();
        setupNextPlanAndPurchaseButton();
        setupImage();
    }

    /**
     * A null or empty Air ID shows the shared empty-field placeholder string instead.
     */
    void setupAirId(String airId) {
        vehicleAirIdTextView.setText(TextUtils.isEmpty(airId) ? context.getString(
                R.string.my_account_vehicle_empty_field) : airId);
    }

    /**
     * Uses the same placeholder rule as the Air ID.
     */
    void setupBluetoothName(String bluetoothName) {
        vehicleBluetoothTextView.setText(TextUtils.isEmpty(bluetoothName) ? context.getString(
                R.string.my_account_vehicle_empty_field) : bluetoothName);
    }

    void hideDivider() {
        dividerView.setVisibility(View.GONE);
    }

    /**
     * Both plan views are made visible before the checks, so a holder reused from a Bluetooth-only
     * vehicle shows them again. The checks run in order and the first match wins: Bluetooth-only
     * hides the plan, then free trial, expired and not activated each set their text, and anything
     * else gets the filtered plan name. A vehicle that is both on a free trial and expired shows
     * the free-trial text.
     */
    void setupCurrentPlan() {
        vehiclePlanLabelTextView.setVisibility(View.VISIBLE);
        vehiclePlanTextView.setVisibility(View.VISIBLE);
        if (vehicle.isBluetoothVehicleOnly()) {
            hideServicePlan();
        } else if (vehicle.getIsFreeTrial()) {
            vehiclePlanTextView.setText(context.getString(R.string.my_account_vehicle_free_trial));
        } else if (vehicle.isExpired()) {
            vehiclePlanTextView.setText(context.getString(R.string.my_account_vehicle_active_expired));
        } else if (!vehicle.isPlanActive()){
            vehiclePlanTextView.setText(context.getString(R.string.my_account_vehicle_not_activated));
        } else {
            vehiclePlanTextView.setText(vehicle.getFilteredPlanName());
        }
    }

    /**
     * Sets only bottom padding, from a dimension resource; left, top and right become zero.
     */
    private void setBottomViewPadding() {
        vehicleInfoLinearLayout.setPadding(0, 0, 0, context.getResources().
                getDimensionPixelOffset(R.dimen.my_account_vehicle_padding_bottom));
    }

    /**
     * Both expiration views share one visibility, and the shown date string comes from
     * Dates.getLocalDateForUser.
     */
    private void setupExpirationDate() {
        if (!vehicle.hasExpirationDate()) {
            hideExpirationDate();
        } else {
            vehicleExpirationDateTextView.setVisibility(View.VISIBLE);
            vehicleExpirationDateTitleTextView.setVisibility(View.VISIBLE);
            vehicleExpirationDateTextView.setText(Dates.getLocalDateForUser(vehicle.getExpirationDate()));
        }
    }

    /**
     * A vehicle that can buy a new plan gets the purchase button and nothing else from this
     * method. Otherwise the container gets bottom padding and the next-plan pair shows the
     * filtered next-plan name.
     */
    private void setupNextPlanAndPurchaseButton() {
        if (vehicle.canPurchaseNewPlan()) {
            purchaseServicePlanTextView.setVisibility(View.VISIBLE);
        } else {
            setBottomViewPadding();
            // A null or empty next plan hides the next-plan views.
            if (!TextUtils.isEmpty(vehicle.getNextPlan())) {
                showNextPlan();
                vehicleNextPlanTextView.setText(vehicle.getFilteredNextPlanName());
            } else {
                vehicleNextPlanTitleTextView.setVisibility(View.GONE);
                vehicleNextPlanTextView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A non-null thumbnail is loaded by Images.fitCenterInside. Without one the placeholder
     * drawable is set, so a reused holder does not keep the previous vehicle's image when this
     * vehicle has none.
     */
    private void setupImage() {
        if (vehicle.getThumbnail() != null) {
            Images.fitCenterInside(context, vehicle.getThumbnail(), circleImageView);
        } else {
            circleImageView.setImageDrawable(defaultVehicleDrawable);
        }
    }

    private void hideExpirationDate() {
        vehicleExpirationDateTextView.setVisibility(View.GONE);
        vehicleExpirationDateTitleTextView.setVisibility(View.GONE);
    }

    private void hideServicePlan() {
        vehiclePlanLabelTextView.setVisibility(View.GONE);
        vehiclePlanTextView.setVisibility(View.GONE);
    }

    private void showNextPlan() {
        vehicleNextPlanTitleTextView.setVisibility(View.VISIBLE);
        vehicleNextPlanTextView.setVisibility(View.VISIBLE);
    }

}
