/*
 * Connects VehicleSettingsActivity to its layout. It looks up the toolbar, edit texts, buttons and
 * containers under a root view, stores them in the activity's fields, and attaches click listeners
 * that call the activity's handler methods. Every view that carries a listener is also kept in
 * this object's own fields, so unbind can detach each listener and then null both the activity's
 * fields and its own. The binding holds the activity until unbind runs, and unbind succeeds only
 * once.
 */
package com.melrotro.viper.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlera.android.viper.R;
import com.melrotro.viper.view.AutoResizeEditText;
import com.pkmmte.view.CircularImageView;

public class VehicleSettingsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind, which is how unbind detects a repeat
     * call.
     */
    private VehicleSettingsActivity target;

    /**
     * Each of these eleven fields holds a view whose click listener this binding installed, kept
     * so unbind can remove that listener. Ten of them also back an activity field;
     * containerClickView has no activity field.
     */
    private View thumbnailClickView;
    private View scanClickView;
    private View saveClickView;
    private View bluetoothClickView;
    private View linkClickView;
    private View notificationsClickView;
    private View auxClickView;
    private View selectIconClickView;
    private View waterModeClickView;
    private View viperConnectClickView;
    private View containerClickView;

    /**
     * Roots the lookups at the window's decor view, so any view in the activity's window can be
     * found.
     */
    @UiThread
    public VehicleSettingsActivity_ViewBinding(VehicleSettingsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because the anonymous click listeners capture it and call its handlers. Each
     * required lookup throws if its id is missing from source or the view has the wrong type, so
     * the layout must contain every id used here.
     */
    @UiThread
    public VehicleSettingsActivity_ViewBinding(final VehicleSettingsActivity target, View source) {
        this.target = target;

        // Reused scratch variable. Each clickable view is first found untyped, so the same
        // reference can be cast for the field, saved for unbind and given a listener.
        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_default_viper, "field 'toolbar'", Toolbar.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbarProgress = Utils.findRequiredViewAsType(source, R.id.toolbar_progress, "field 'toolbarProgress'", ProgressBar.class);
        target.vehicleNameEditText = Utils.findRequiredViewAsType(source, com.melrotro.viper.R.id.vehicle_settings_activity_name_edit_text, "field 'vehicleNameEditText'", EditText.class);
        target.vehicleYearEditText = Utils.findRequiredViewAsType(source, com.melrotro.viper.R.id.vehicle_settings_activity_year_edit_text, "field 'vehicleYearEditText'", EditText.class);
        target.vehicleMakeEditText = Utils.findRequiredViewAsType(source, com.melrotro.viper.R.id.vehicle_settings_activity_make_edit_text, "field 'vehicleMakeEditText'", EditText.class);
        target.vehicleModelEditText = Utils.findRequiredViewAsType(source, com.melrotro.viper.R.id.vehicle_settings_activity_model_edit_text, "field 'vehicleModelEditText'", EditText.class);
        // vehicleVinEditText is cast to AutoResizeEditText, so the layout must use that class or a
        // subclass for this id, not a plain EditText.
        target.vehicleVinEditText = Utils.findRequiredViewAsType(source, com.melrotro.viper.R.id.vehicle_settings_activity_vehicle_vin_edit_text, "field 'vehicleVinEditText'", AutoResizeEditText.class);
        // The description names both the field and the handler, so an error from a failed lookup
        // points at both.
        view = Utils.findRequiredView(source, com.melrotro.viper.R.id.vehicle_settings_activity_circular_image_view, "field 'vehicleThumbnailImageView' and method 'onEditVehicleImageClick'");
        target.vehicleThumbnailImageView = Utils.castView(view, com.melrotro.viper.R.id.vehicle_settings_activity_circular_image_view, "field 'vehicleThumbnailImageView'", CircularImageView.class);
        thumbnailClickView = view;
        // DebouncingOnClickListener drops clicks that arrive before its debounce resets, so a
        // quick double tap reaches the handler only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onEditVehicleImageClick();
            }
        });
        view = Utils.findRequiredView(source, com.melrotro.viper.R.id.vehicle_settings_activity_scan_button, "field 'scanButton' and method 'onScanClick'");
        target.scanButton = Utils.castView(view, com.melrotro.viper.R.id.vehicle_settings_activity_scan_button, "field 'scanButton'", Button.class);
        scanClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onScanClick();
            }
        });
        view = Utils.findRequiredView(source, com.melrotro.viper.R.id.saveButton, "field 'saveButton' and method 'onSaveClick'");
        target.saveButton = Utils.castView(view, com.melrotro.viper.R.id.saveButton, "field 'saveButton'", Button.class);
        saveClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // onSaveClick and onHideKeyboardClick are the only handlers passed the clicked
                // view; the others take no argument.
                target.onSaveClick(clickedView);
            }
        });
        // bluetoothButton, linkButton, notificationsButton, auxButton and viperConnectButton are
        // cast to TextView, so despite their names they only need to be TextViews in the layout.
        view = Utils.findRequiredView(source, com.melrotro.viper.R.id.vehicle_settings_activity_bluetooth_text_view, "field 'bluetoothButton' and method 'onBluetoothButtonClick'");
        target.bluetoothButton = Utils.castView(view, com.melrotro.viper.R.id.vehicle_settings_activity_bluetooth_text_view, "field 'bluetoothButton'", TextView.class);
        bluetoothClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onBluetoothButtonClick();
            }
        });
        view = Utils.findRequiredView(source, com.melrotro.viper.R.id.vehicle_settings_link_text_view, "field 'linkButton' and method 'onLinkButtonClick'");
        target.linkButton = Utils.castView(view, com.melrotro.viper.R.id.vehicle_settings_link_text_view, "field 'linkButton'", TextView.class);
        linkClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onLinkButtonClick();
            }
        });
        // linkContainer, like the four containers bound further down, gets a field but no
        // listener, so unbind only nulls it.
        target.linkContainer = Utils.findRequiredViewAsType(source, com.melrotro.viper.R.id.link_container, "field 'linkContainer'", LinearLayout.class);
        view = Utils.findRequiredView(source, com.melrotro.viper.R.id.vehicle_settings_activity_notifications_text_view, "field 'notificationsButton' and method 'onNotificationsButtonClick'");
        target.notificationsButton = Utils.castView(view, com.melrotro.viper.R.id.vehicle_settings_activity_notifications_text_view, "field 'notificationsButton'", TextView.class);
        notificationsClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onNotificationsButtonClick();
            }
        });
        view = Utils.findRequiredView(source, com.melrotro.viper.R.id.vehicle_settings_activity_aux_buttons_text_view, "field 'auxButton' and method 'onAuxButtonsClick'");
        target.auxButton = Utils.castView(view, com.melrotro.viper.R.id.vehicle_settings_activity_aux_buttons_text_view, "field 'auxButton'", TextView.class);
        auxClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onAuxButtonsClick();
            }
        });
        // The select-icon and water-mode rows take the click on the whole LinearLayout container
        // rather than on a text view.
        view = Utils.findRequiredView(source, com.melrotro.viper.R.id.vehicle_settings_select_icon_container, "field 'selectIconLinearLayout' and method 'onSelectIconClicked'");
        target.selectIconLinearLayout = Utils.castView(view, com.melrotro.viper.R.id.vehicle_settings_select_icon_container, "field 'selectIconLinearLayout'", LinearLayout.class);
        selectIconClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onSelectIconClicked();
            }
        });
        view = Utils.findRequiredView(source, com.melrotro.viper.R.id.vehicle_settings_water_mode_container, "field 'waterModeLinearLayout' and method 'onWaterModeClicked'");
        target.waterModeLinearLayout = Utils.castView(view, com.melrotro.viper.R.id.vehicle_settings_water_mode_container, "field 'waterModeLinearLayout'", LinearLayout.class);
        waterModeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onWaterModeClicked();
            }
        });
        target.bluetoothLinearLayout = Utils.findRequiredViewAsType(source, com.melrotro.viper.R.id.vehicle_settings_bluetooth_container, "field 'bluetoothLinearLayout'", LinearLayout.class);
        target.auxLinearLayout = Utils.findRequiredViewAsType(source, com.melrotro.viper.R.id.vehicle_settings_aux_container, "field 'auxLinearLayout'", LinearLayout.class);
        target.notificationsLinearLayout = Utils.findRequiredViewAsType(source, com.melrotro.viper.R.id.vehicle_settings_notifications_container, "field 'notificationsLinearLayout'", LinearLayout.class);
        target.viperConnectContainer = Utils.findRequiredViewAsType(source, com.melrotro.viper.R.id.viper_connect_container, "field 'viperConnectContainer'", LinearLayout.class);
        view = Utils.findRequiredView(source, com.melrotro.viper.R.id.viper_connect_text_view, "field 'viperConnectButton' and method 'viperConnectClick'");
        target.viperConnectButton = Utils.castView(view, com.melrotro.viper.R.id.viper_connect_text_view, "field 'viperConnectButton'", TextView.class);
        viperConnectClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.viperConnectClick();
            }
        });
        // The settings container is bound only for its click, which calls onHideKeyboardClick. It
        // has no field on the activity, so only containerClickView refers to it.
        view = Utils.findRequiredView(source, com.melrotro.viper.R.id.vehicle_settings_container, "method 'onHideKeyboardClick'");
        containerClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onHideKeyboardClick(clickedView);
            }
        });
    }

    /**
     * Nulls target before anything else, so a second call throws IllegalStateException and changes
     * nothing. After a successful call every activity view field is null and must not be used.
     */
    @Override
    @CallSuper
    public void unbind() {
        VehicleSettingsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears all twenty-three activity view fields bound above, including those that also got
        // a listener.
        target.toolbar = null;
        target.toolbarTitle = null;
        target.toolbarProgress = null;
        target.vehicleNameEditText = null;
        target.vehicleYearEditText = null;
        target.vehicleMakeEditText = null;
        target.vehicleModelEditText = null;
        target.vehicleVinEditText = null;
        target.vehicleThumbnailImageView = null;
        target.scanButton = null;
        target.saveButton = null;
        target.bluetoothButton = null;
        target.linkButton = null;
        target.linkContainer = null;
        target.notificationsButton = null;
        target.auxButton = null;
        target.selectIconLinearLayout = null;
        target.waterModeLinearLayout = null;
        target.bluetoothLinearLayout = null;
        target.auxLinearLayout = null;
        target.notificationsLinearLayout = null;
        target.viperConnectContainer = null;
        target.viperConnectButton = null;

        // Each listener is removed before its reference is dropped. This stops the view from
        // holding the listener, and through it the activity, and stops later clicks from reaching
        // a handler on an unbound activity.
        thumbnailClickView.setOnClickListener(null);
        thumbnailClickView = null;
        scanClickView.setOnClickListener(null);
        scanClickView = null;
        saveClickView.setOnClickListener(null);
        saveClickView = null;
        bluetoothClickView.setOnClickListener(null);
        bluetoothClickView = null;
        linkClickView.setOnClickListener(null);
        linkClickView = null;
        notificationsClickView.setOnClickListener(null);
        notificationsClickView = null;
        auxClickView.setOnClickListener(null);
        auxClickView = null;
        selectIconClickView.setOnClickListener(null);
        selectIconClickView = null;
        waterModeClickView.setOnClickListener(null);
        waterModeClickView = null;
        viperConnectClickView.setOnClickListener(null);
        viperConnectClickView = null;
        // This is the last listener removed. After it, the binding holds no view or activity
        // reference and is of no further use.
        containerClickView.setOnClickListener(null);
        containerClickView = null;
    }
}
