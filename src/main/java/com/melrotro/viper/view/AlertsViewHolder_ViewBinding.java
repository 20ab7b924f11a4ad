/*
 * Assigns the six view fields of an AlertsViewHolder from its item view, and clears them in
 * unbind, which may run once per binding.
 */
package com.melrotro.viper.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrotro.viper.R;

public class AlertsViewHolder_ViewBinding implements Unbinder {
    private AlertsViewHolder target;

    /**
     * A holder is not a view, so only this two-argument form exists; source is the item view
     * passed to ButterKnife.bind.
     */
    @UiThread
    public AlertsViewHolder_ViewBinding(AlertsViewHolder target, View source) {
        this.target = target;

        // The container is typed as View, so it only has to exist in source; the other lookups
        // must also match their declared class or they throw.
        target.view = Utils.findRequiredView(source, R.id.item_alert_container, "field 'view'");
        target.icon = Utils.findRequiredViewAsType(source, R.id.item_alert_icon_image_view, "field 'icon'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.item_alert_vehicle_name_text_view, "field 'name'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.item_alert_title_text_view, "field 'title'", TextView.class);
        target.subtitle = Utils.findRequiredViewAsType(source, R.id.item_alert_subtitle_text_view, "field 'subtitle'", TextView.class);
        target.mapIcon = Utils.findRequiredViewAsType(source, R.id.item_alert_map_image_view, "field 'mapIcon'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind finds target null and throws.
        AlertsViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.view = null;
        target.icon = null;
        target.name = null;
        target.title = null;
        target.subtitle = null;
        target.mapIcon = null;
    }
}
