/*
 * The home navigation drawer is a scrolling panel. Its header shows the current vehicle's name and
 * picture, its footer shows an email, and its five menu rows and its header and footer links
 * report taps through a Callback. Construction inflates view_home_drawer, and onFinishInflate
 * binds the fields and gives each menu row its icon and label. Callers pass a Callback to
 * configure before any tap arrives. They call bind with the vehicle and email to fill the header
 * and footer, and call it again whenever these change.
 */
package com.melrotro.viper.view.home;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melrotro.viper.R;
import com.melrotro.viper.model.object.Vehicle;
import com.melrotro.viper.utils.image.Images;
import com.squareup.picasso.RequestCreator;

public class HomeDrawerView extends ScrollView {

    private Callback callback;

    @BindView(R.id.view_home_drawer_header_vehicle_name_textview) TextView headerVehicleTextView;
    @BindView(R.id.view_home_drawer_header_imageview) ImageView headerImageView;
    @BindView(R.id.view_home_drawer_footer_email_textview) TextView footerEmailTextView;
    @BindView(R.id.view_home_drawer_menu_smartschedule) HomeDrawerMenuView smartscheduleMenuView;
    @BindView(R.id.view_home_drawer_menu_motorclub) HomeDrawerMenuView motorclubMenuView;
    @BindView(R.id.view_home_drawer_menu_settings) HomeDrawerMenuView settingsMenuView;
    @BindView(R.id.view_home_drawer_menu_products) HomeDrawerMenuView productsMenuView;
    @BindView(R.id.view_home_drawer_menu_help) HomeDrawerMenuView helpMenuView;

    public HomeDrawerView(Context context) {
        super(context);
        init();
    }

    public HomeDrawerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HomeDrawerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public HomeDrawerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        // Fill viewport stretches the content to at least the drawer's height when the content is
        // shorter.
        setFillViewport(true);
        setVerticalScrollBarEnabled(false);
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.background_sliding_menu_body));

        LayoutInflater.from(getContext()).inflate(R.layout.view_home_drawer, this, true);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        
        // Binding waits for onFinishInflate so the menu rows from view_home_drawer exist; the rows
        // can only be configured after this.
        ButterKnife.bind(this);

        smartscheduleMenuView.configure(HomeDrawerMenuViewType.SMART_SCHEDULE);
        motorclubMenuView.configure(HomeDrawerMenuViewType.MOTOR_CLUB);
        settingsMenuView.configure(HomeDrawerMenuViewType.SETTINGS);
        helpMenuView.configure(HomeDrawerMenuViewType.HELP);
        productsMenuView.configure(HomeDrawerMenuViewType.PRODUCTS);
    }

    public void configure(Callback callback) {
        // Every click handler below calls this callback directly, so configure must run before the
        // drawer can be tapped.
        this.callback = callback;
    }

    public void bind(Vehicle vehicle, String email) {
        // A null vehicle clears the name, because setText(null) shows empty text.
        headerVehicleTextView.setText(vehicle != null ? vehicle.getName() : null);
        footerEmailTextView.setText(email);

        RequestCreator creator;

        // For example, a vehicle with no thumbnail loads the placeholder drawable, and a null
        // vehicle loads the same placeholder.
        if (vehicle != null) {
            creator = vehicle.getThumbnail() != null
                    ? Images.fitCenterInsideRequest(getContext(), vehicle.getThumbnail())
                    : Images.fitCenterInsideRequest(getContext(), R.drawable.img_place_holder);

            // Smart schedule is hidden when isViperConnectStandAlone is true; with a null vehicle
            // the row keeps whatever visibility an earlier bind set.
            smartscheduleMenuView.setVisibility(vehicle.isViperConnectStandAlone() ? GONE : VISIBLE);
        } else {
            creator = Images.fitCenterInsideRequest(getContext(), R.drawable.img_place_holder);
        }

        // Picasso loads the image asynchronously and replaces any earlier request still pending on
        // headerImageView.
        creator.into(headerImageView);
    }

    /**
     * The header and footer links are bound only for clicks and have no fields in this class.
     */
    @OnClick(R.id.view_home_drawer_header_dashboard_textview)
    void didClickHeaderDashboard() {
        callback.didClickHeaderDashboard();
    }

    @OnClick(R.id.view_home_drawer_header_activity_textview)
    void didClickHeaderActivity() {
        callback.didClickHeaderActivity();
    }

    @OnClick(R.id.view_home_drawer_header_map_textview)
    void didClickHeaderMap() {
        callback.didClickHeaderMap();
    }

    @OnClick(R.id.view_home_drawer_menu_smartschedule)
    void didClickMenuSmartschedule() {
        callback.didClickMenuSmartSchedule();
    }

    @OnClick(R.id.view_home_drawer_menu_motorclub)
    void didClickMenuMotorclub() {
        callback.didClickMenuMotorClub();
    }

    @OnClick(R.id.view_home_drawer_menu_settings)
    void didClickMenuSettings() {
        callback.didClickMenuSettings();
    }

    @OnClick(R.id.view_home_drawer_menu_help)
    void didClickMenuHelp() {
        callback.didClickMenuHelp();
    }

    @OnClick(R.id.view_home_drawer_footer_account_textview)
    void didClickAccount() {
        callback.didClickAccount();
    }

    @OnClick(R.id.view_home_drawer_menu_products)
    void didClickMenuProducts() {
        callback.didClickMenuProducts();
    }

    /**
     * Gets one call per tapped link; the drawer itself does no navigation.
     */
    public interface Callback {
        void didClickHeaderDashboard();
        void didClickHeaderActivity();
        void didClickHeaderMap();
        void didClickMenuSmartSchedule();
        void didClickMenuMotorClub();
        void didClickMenuSettings();
        void didClickMenuProducts();
        void didClickMenuHelp();
        void didClickAccount();
    }
}
