/*
 * Binds SpeedPickerActivity's unit text view, recycler view, four speed string arrays and two unit
 * abbreviations. It also routes the close and save buttons to onCloseClick and onSaveClick through
 * debouncing listeners. All fields are assigned in the constructor, ahead of the activity's
 * onCreate, which reads them. unbind clears the two view fields and both listeners and drops its
 * own references, leaving the resource-backed arrays and strings in place; calling it twice
 * throws.
 */
package com.melrotro.viper.activity.picker;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrotro.viper.R;

public class SpeedPickerActivity_ViewBinding implements Unbinder {
    private SpeedPickerActivity target;

    private View closeButton;
    private View saveButton;

    @UiThread
    public SpeedPickerActivity_ViewBinding(SpeedPickerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SpeedPickerActivity_ViewBinding(final SpeedPickerActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails at bind time if the id is missing or the view has the wrong class.
        target.unitTextView = Utils.findRequiredViewAsType(source, R.id.speed_picker_unit_text_view, "field 'unitTextView'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.speed_picker_recycler_view, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.speed_picker_close_button, "method 'onCloseClick'");
        closeButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCloseClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.speed_picker_save_button, "method 'onSaveClick'");
        saveButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSaveClick();
            }
        });

        // All four arrays are loaded whatever the unit or power-sport mode, because onCreate
        // chooses among them only after binding.
        Context context = source.getContext();
        Resources resources = context.getResources();
        target.kilometersPerHourStringArray = resources.getStringArray(R.array.speed_alert_kmph);
        target.kilometersPerHourPowerSportStringArray = resources.getStringArray(R.array.speed_alert_power_sport_kmph);
        target.milesPerHourStringArray = resources.getStringArray(R.array.speed_alert_mph);
        target.milesPerHourPowerSportStringArray = resources.getStringArray(R.array.speed_alert_power_sport_mph);
        target.kilometersPerHourAbbreviation = resources.getString(R.string.kilometers_per_hour_abbreviation);
        target.milesPerHourAbbreviation = resources.getString(R.string.miles_per_hour_abbreviation);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy lets the view fields be cleared after this.target is set to null, which
        // marks the binding as released.
        SpeedPickerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.unitTextView = null;
        target.recyclerView = null;

        closeButton.setOnClickListener(null);
        closeButton = null;
        saveButton.setOnClickListener(null);
        saveButton = null;
    }
}
