/*
 * Connects the day picker's close and set-days buttons to DayPickerActivity.onCancelClick and
 * onSetClick under ButterKnife's Unbinder contract. Construction finds both buttons under the root
 * view and installs debouncing listeners that forward clicks to the activity. unbind detaches them
 * and clears the references, and it throws if called a second time.
 */
package com.melrotro.viper.activity.picker;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrotro.viper.R;

public final class DayPickerActivity_ViewBinding implements Unbinder {
    private DayPickerActivity target;

    private View closeButton;
    private View setDaysButton;

    @UiThread
    public DayPickerActivity_ViewBinding(DayPickerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DayPickerActivity_ViewBinding(final DayPickerActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout, so a renamed button id
        // fails at bind time rather than on click.
        view = Utils.findRequiredView(source, R.id.dayPickerCloseButton, "method 'onCancelClick'");
        closeButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.dayPickerSetDaysButton, "method 'onSetClick'");
        setDaysButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSetClick();
            }
        });
    }

    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        closeButton.setOnClickListener(null);
        closeButton = null;
        setDaysButton.setOnClickListener(null);
        setDaysButton = null;
    }
}
