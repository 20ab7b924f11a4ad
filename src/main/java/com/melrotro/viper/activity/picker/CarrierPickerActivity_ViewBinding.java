/*
 * Wires the carrier picker screen's close and save buttons to CarrierPickerActivity.onCloseClick
 * and onSaveClick under ButterKnife's Unbinder contract. The constructor finds each button under
 * the given root view and attaches a debouncing click listener that forwards to the activity.
 * unbind later detaches both listeners and drops every reference, and it may run only once per
 * binding.
 */
package com.melrotro.viper.activity.picker;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrotro.viper.R;

public final class CarrierPickerActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected and rejected.
     */
    private CarrierPickerActivity target;

    private View closeButton;
    private View saveButton;

    @UiThread
    public CarrierPickerActivity_ViewBinding(CarrierPickerActivity target) {
        // Uses the window's decor view as the search root, so both buttons must be somewhere in
        // the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CarrierPickerActivity_ViewBinding(final CarrierPickerActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.carrierPickerCloseButton, "method 'onCloseClick'");
        closeButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCloseClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.carrierPickerSaveButton, "method 'onSaveClick'");
        saveButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSaveClick();
            }
        });
    }

    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        closeButton.setOnClickListener(null);
        closeButton = null;
        saveButton.setOnClickListener(null);
        saveButton = null;
    }
}
