/*
 * Wires an AlertsSlidingDrawer to its layout by assigning the drawer's handle, vehicle, address,
 * lock-time and GPS-time views and its five alert rows by id. It also attaches click listeners to
 * the directions and share-location text views, which call the drawer's matching methods. The two
 * clickable views are kept in fields so that unbind can detach their listeners. unbind may run
 * once, after which the drawer's fields are null.
 */
package com.melrotro.viper.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrotro.viper.R;

public final class AlertsSlidingDrawer_ViewBinding implements Unbinder {
    private AlertsSlidingDrawer target;

    private View view2131362245;
    private View view2131362559;

    @UiThread
    public AlertsSlidingDrawer_ViewBinding(AlertsSlidingDrawer target) {
        // The drawer is searched within itself.
        this(target, target);
    }

    @UiThread
    public AlertsSlidingDrawer_ViewBinding(final AlertsSlidingDrawer target, View source) {
        this.target = target;

        target.drawerHandle = Utils.findRequiredViewAsType(source, R.id.drawer_handle, "field 'drawerHandle'", ViewGroup.class);
        target.textViewVehicleDescription = Utils.findRequiredViewAsType(source, R.id.vehicle_description_text_view, "field 'textViewVehicleDescription'", TextView.class);
        target.addressTextView = Utils.findRequiredViewAsType(source, R.id.address_text_view, "field 'addressTextView'", TextView.class);
        target.timeLockedLayout = Utils.findRequiredViewAsType(source, R.id.time_locked_layout, "field 'timeLockedLayout'", ViewGroup.class);
        target.timeLockedTv = Utils.findRequiredViewAsType(source, R.id.time_locked_text_view, "field 'timeLockedTv'", TextView.class);
        target.textViewGpsFixTime = Utils.findRequiredViewAsType(source, R.id.gps_fix_time_tv, "field 'textViewGpsFixTime'", TextView.class);
        // The speed row is looked up as SpeedAlertRowView, while the other four rows use
        // AlertRowView, so the layout must declare the matching types or the lookup throws.
        target.batteryAlert = Utils.findRequiredViewAsType(source, R.id.manage_alerts_battery_alert_row, "field 'batteryAlert'", AlertRowView.class);
        target.lockdownAlert = Utils.findRequiredViewAsType(source, R.id.manage_alerts_lockdown_alert_row, "field 'lockdownAlert'", AlertRowView.class);
        target.speedAlert = Utils.findRequiredViewAsType(source, R.id.manage_alerts_speed_alert_row, "field 'speedAlert'", SpeedAlertRowView.class);
        target.smartfenceAlert1Row = Utils.findRequiredViewAsType(source, R.id.manage_alerts_smartfence_alert1_row, "field 'smartfenceAlert1Row'", AlertRowView.class);
        target.smartfenceAlert2Row = Utils.findRequiredViewAsType(source, R.id.manage_alerts_smartfence_alert2_row, "field 'smartfenceAlert2Row'", AlertRowView.class);
        // Click targets are found as plain views because only their listener is needed; the quoted
        // method name appears in the error if the id is missing.
        view2131362245 = Utils.findRequiredView(source, R.id.get_directions_tv, "method 'onGetDirectionTextViewClicked$app_viperRelease'");
        // DebouncingOnClickListener ignores further clicks until the main thread runs a re-enable
        // step that it posts, so a fast double tap reaches the drawer method once.
        view2131362245.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onGetDirectionTextViewClicked$app_viperRelease();
            }
        });
        view2131362559 = Utils.findRequiredView(source, R.id.share_location_tv, "method 'onShareLocationTextViewClicked$app_viperRelease'");
        view2131362559.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onShareLocationTextViewClicked$app_viperRelease();
            }
        });
    }

    @Override
    public void unbind() {
        AlertsSlidingDrawer target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a repeat call throw instead of running twice.
        this.target = null;

        target.drawerHandle = null;
        target.textViewVehicleDescription = null;
        target.addressTextView = null;
        target.timeLockedLayout = null;
        target.timeLockedTv = null;
        target.textViewGpsFixTime = null;
        target.batteryAlert = null;
        target.lockdownAlert = null;
        target.speedAlert = null;
        target.smartfenceAlert1Row = null;
        target.smartfenceAlert2Row = null;

        // Removing the listeners detaches the anonymous classes, which hold the drawer through the
        // captured target, from the views.
        view2131362245.setOnClickListener(null);
        view2131362245 = null;
        view2131362559.setOnClickListener(null);
        view2131362559 = null;
    }
}
