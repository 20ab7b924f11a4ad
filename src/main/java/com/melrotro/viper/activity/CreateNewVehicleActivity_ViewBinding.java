/*
 * Connects two clickable views in CreateNewVehicleActivity's layout to its createNewVehicle and
 * linkToExistingVehicle methods, and removes those listeners in unbind. No activity fields are set
 * here, and the two views are kept only so that unbind can reach them again.
 */
package com.melrotro.viper.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrotro.viper.R;

public final class CreateNewVehicleActivity_ViewBinding implements Unbinder {
    private CreateNewVehicleActivity target;

    private View view7f0300c4;
    private View view7f0300ff;

    @UiThread
    public CreateNewVehicleActivity_ViewBinding(CreateNewVehicleActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CreateNewVehicleActivity_ViewBinding(final CreateNewVehicleActivity target, View source) {
        this.target = target;

        View view;
        // Both ids must exist in the layout, and if the first lookup throws, neither listener gets
        // attached.
        view = Utils.findRequiredView(source, R.id.createNewVehicle, "method 'createNewVehicle'");
        view7f0300ff = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.createNewVehicle();
            }
        });
        view = Utils.findRequiredView(source, R.id.linkToExistingVehicle, "method 'linkToExistingVehicle'");
        view7f0300c4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.linkToExistingVehicle();
            }
        });
    }

    @Override
    public void unbind() {
        CreateNewVehicleActivity target = this.target;
        // A second unbind throws here, because target was cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Removing the listeners drops their captured reference to the activity.
        view7f0300ff.setOnClickListener(null);
        view7f0300ff = null;
        view7f0300c4.setOnClickListener(null);
        view7f0300c4 = null;
    }
}
