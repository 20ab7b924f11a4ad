/*
 * Connects the skip and next views of NewVehicleConfirmationActivity to its onSkipClick and
 * onNextClick methods through debounced click listeners. It keeps each view so that unbind can
 * detach its listener. No fields on the activity are set, so unbind clears only the listeners and
 * its own target reference.
 */
package com.melrotro.viper.activity.vehicle;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlera.android.viper.R;

public final class NewVehicleConfirmationActivity_ViewBinding implements Unbinder {
    private NewVehicleConfirmationActivity target;

    private View view2131296619;
    private View view2131296541;

    @UiThread
    public NewVehicleConfirmationActivity_ViewBinding(NewVehicleConfirmationActivity target) {
        // Uses the decor view as the search root, so the content view must be set before this runs
        // or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewVehicleConfirmationActivity_ViewBinding(final NewVehicleConfirmationActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.skip, "method 'onSkipClick'");
        view2131296619 = view;
        // Debouncing drops clicks that arrive too soon after a handled one, so a double tap cannot
        // skip twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSkipClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.next, "method 'onNextClick'");
        view2131296541 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNextClick();
            }
        });
    }

    @Override
    public void unbind() {
        // target doubles as the bound marker: null means unbind already ran, and a repeat call
        // throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        // Clearing the listeners releases the anonymous objects that capture the activity.
        view2131296619.setOnClickListener(null);
        view2131296619 = null;
        view2131296541.setOnClickListener(null);
        view2131296541 = null;
    }
}
