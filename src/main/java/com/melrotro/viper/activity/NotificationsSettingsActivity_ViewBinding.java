/*
 * Connects the settings activity's view fields and click handlers to the views in its layout, and
 * removes them again on unbind. The constructor looks up each view under the given root and casts
 * it to the field's type. For the two toggles, the carrier field and the save link, it also sets a
 * debouncing listener that calls the matching activity method. Each clickable view is kept in a
 * view field so that unbind can detach its listener. unbind nulls the target and every bound view
 * field and can run only once.
 */
package com.melrotro.viper.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlera.android.viper.R;

public class NotificationsSettingsActivity_ViewBinding implements Unbinder {

    /**
     * Set to null in unbind; a null value marks the bindings as already released.
     */
    private NotificationsSettingsActivity target;

    /**
     * Holds the SMS toggle only so that unbind can remove its click listener; the three fields
     * below do the same for the email toggle, the carrier field and the save link.
     */
    private View view2131362656;

    private View view2131362174;

    private View view2131361997;

    private View view2131362415;

    @UiThread
    public NotificationsSettingsActivity_ViewBinding(NotificationsSettingsActivity target) {
        // Uses the window's decor view as the root, so each id is searched across the whole
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NotificationsSettingsActivity_ViewBinding(final NotificationsSettingsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has the wrong type, so a
        // layout mismatch fails here rather than as a later null.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_default_viper, "field 'toolbar'", Toolbar.class);
        target.textToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'textToolbarTitle'", TextView.class);
        // Fetched once as a plain View so that one reference serves as the field, the listener
        // host and the handle kept for unbind.
        view = Utils.findRequiredView(source, com.melrotro.viper.R.id.text_notifications_toggle_btn, "field 'smsToggle' and method 'onSmsToggleClick'");
        target.smsToggle = Utils.castView(view, com.melrotro.viper.R.id.text_notifications_toggle_btn, "field 'smsToggle'", ToggleButton.class);
        view2131362656 = view;
        // The debouncing listener ignores rapid repeat clicks, so a quick double tap runs
        // onSmsToggleClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSmsToggleClick();
            }
        });
        view = Utils.findRequiredView(source, com.melrotro.viper.R.id.email_notifications_toggle_btn, "field 'emailToggle' and method 'onEmailToggleClick'");
        target.emailToggle = Utils.castView(view, com.melrotro.viper.R.id.email_notifications_toggle_btn, "field 'emailToggle'", ToggleButton.class);
        view2131362174 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEmailToggleClick();
            }
        });
        target.smsNumberTv = Utils.findRequiredViewAsType(source, com.melrotro.viper.R.id.sms_number_text_view, "field 'smsNumberTv'", TextView.class);
        target.carrierTv = Utils.findRequiredViewAsType(source, com.melrotro.viper.R.id.carrier_text_view, "field 'carrierTv'", TextView.class);
        target.emailTv = Utils.findRequiredViewAsType(source, com.melrotro.viper.R.id.email_address_tv, "field 'emailTv'", TextView.class);
        target.smsNumberEditText = Utils.findRequiredViewAsType(source, com.melrotro.viper.R.id.sms_number_edit_text, "field 'smsNumberEditText'", EditText.class);
        target.emailEditText = Utils.findRequiredViewAsType(source, com.melrotro.viper.R.id.create_account_activity_email_edit_text, "field 'emailEditText'", EditText.class);
        view = Utils.findRequiredView(source, com.melrotro.viper.R.id.carrier_edit_text, "field 'carrierEditText' and method 'onCarrierClick'");
        target.carrierEditText = Utils.castView(view, com.melrotro.viper.R.id.carrier_edit_text, "field 'carrierEditText'", TextView.class);
        view2131361997 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCarrierClick();
            }
        });
        // The save link has no field; it is bound only for its click, which passes the clicked
        // view on to onSaveClick.
        view = Utils.findRequiredView(source, com.melrotro.viper.R.id.notification_settings_toolbar_save_link, "method 'onSaveClick'");
        view2131362415 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSaveClick(p0);
            }
        });

        // Read from the root view's context resources. unbind does not clear it.
        target.loadingMessage = source.getContext().getResources().getString(com.melrotro.viper.R.string.status_loading);
    }

    @Override
    @CallSuper
    public void unbind() {
        NotificationsSettingsActivity target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.textToolbarTitle = null;
        target.smsToggle = null;
        target.emailToggle = null;
        target.smsNumberTv = null;
        target.carrierTv = null;
        target.emailTv = null;
        target.smsNumberEditText = null;
        target.emailEditText = null;
        target.carrierEditText = null;

        // Removing the listeners stops the views from keeping handler objects that call into the
        // released activity.
        view2131362656.setOnClickListener(null);
        view2131362656 = null;
        view2131362174.setOnClickListener(null);
        view2131362174 = null;
        view2131361997.setOnClickListener(null);
        view2131361997 = null;
        view2131362415.setOnClickListener(null);
        view2131362415 = null;

    }

}
