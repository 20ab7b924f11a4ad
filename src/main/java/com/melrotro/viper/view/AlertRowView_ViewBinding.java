/*
 * Assigns AlertRowView's five child-view fields by id and releases them again in unbind.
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

public class AlertRowView_ViewBinding implements Unbinder {
    private AlertRowView target;

    @UiThread
    public AlertRowView_ViewBinding(AlertRowView target) {
        // The row is its own view root, so it is both the target and the view searched.
        this(target, target);
    }

    @UiThread
    public AlertRowView_ViewBinding(AlertRowView target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from source or the view is not of the given type;
        // the quoted field name appears in that error message.
        target.alertIconImageView = Utils.findRequiredViewAsType(source, R.id.alert_row_view_icon_image_view, "field 'alertIconImageView'", ImageView.class);
        target.alertTitleTextView = Utils.findRequiredViewAsType(source, R.id.alert_row_view_title_text_view, "field 'alertTitleTextView'", TextView.class);
        target.alertSubtitleTextView = Utils.findRequiredViewAsType(source, R.id.alert_subtitle_text_view, "field 'alertSubtitleTextView'", TextView.class);
        target.alertToggleBtn = Utils.findRequiredViewAsType(source, R.id.alert_row_view_toggle_button, "field 'alertToggleBtn'", ProgressToggleButton.class);
        target.alertArrowImageView = Utils.findRequiredViewAsType(source, R.id.alert_row_view_arrow_image_view, "field 'alertArrowImageView'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Nulling target first makes a second unbind throw instead of clearing twice; the fields
        // are then nulled so the row no longer holds its child views.
        AlertRowView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.alertIconImageView = null;
        target.alertTitleTextView = null;
        target.alertSubtitleTextView = null;
        target.alertToggleBtn = null;
        target.alertArrowImageView = null;
    }
}
