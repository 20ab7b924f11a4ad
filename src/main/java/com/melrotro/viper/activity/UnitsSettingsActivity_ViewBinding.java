/*
 * Binds UnitsSettingsActivity's toolbar, toolbar title and two DoubleToggleButtonBackgroundDark
 * toggles to views under a root view, and loads one string resource into the activity. Calling
 * unbind later clears the view fields.
 */
package com.melrotro.viper.activity;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlera.android.viper.R;
import com.melrotro.viper.view.togglebutton.DoubleToggleButtonBackgroundDark;

public class UnitsSettingsActivity_ViewBinding implements Unbinder {
    private UnitsSettingsActivity target;

    /**
     * Uses the window's decor view as the root, so the lookups cover the whole window, toolbar
     * included.
     */
    @UiThread
    public UnitsSettingsActivity_ViewBinding(UnitsSettingsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UnitsSettingsActivity_ViewBinding(UnitsSettingsActivity target, View source) {
        this.target = target;

        // Toolbar ids come from the com.norlera.android.viper R class and the rest from
        // com.melrotro.viper.R. Each required lookup throws, naming the field, if the view is
        // absent or is of another type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_default_viper, "field 'toolbar'", Toolbar.class);
        target.toolbarTitleTextView = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitleTextView'", TextView.class);
        target.doubleToggleButtonTemperature = Utils.findRequiredViewAsType(source, com.melrotro.viper.R.id.activity_units_settings_toggle_button_temperature, "field 'doubleToggleButtonTemperature'", DoubleToggleButtonBackgroundDark.class);
        target.doubleToggleButtonMeasurementSystem = Utils.findRequiredViewAsType(source, com.melrotro.viper.R.id.activity_units_settings_toggle_button_measurement_system, "field 'doubleToggleButtonMeasurementSystem'", DoubleToggleButtonBackgroundDark.class);

        Context context = source.getContext();
        target.appSettingsTitle = context.getResources().getString(com.melrotro.viper.R.string.app_settings_title);
    }

    @Override
    @CallSuper
    public void unbind() {
        UnitsSettingsActivity target = this.target;
        // Nulling target first makes a second unbind throw here. Only the four view fields are
        // reset; appSettingsTitle keeps its string.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.toolbarTitleTextView = null;
        target.doubleToggleButtonTemperature = null;
        target.doubleToggleButtonMeasurementSystem = null;
    }
}
