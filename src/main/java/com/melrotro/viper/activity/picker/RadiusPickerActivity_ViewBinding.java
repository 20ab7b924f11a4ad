/*
 * Binds RadiusPickerActivity's recycler view, title text view and radius string array from its
 * views and resources. It also routes the close and save buttons to onCloseClick and onSaveClick
 * through debouncing listeners. The constructor must finish before the activity's onCreate reads
 * those fields. unbind nulls the two view fields on the activity, detaches both listeners and
 * clears its own references; it throws if run twice.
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

public class RadiusPickerActivity_ViewBinding implements Unbinder {
    private RadiusPickerActivity target;

    private View closeButton;
    private View saveButton;

    @UiThread
    public RadiusPickerActivity_ViewBinding(RadiusPickerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RadiusPickerActivity_ViewBinding(final RadiusPickerActivity target, View source) {
        this.target = target;

        View view;
        target.radiusRecyclerView = Utils.findRequiredViewAsType(source, R.id.radius_picker_recycler_view, "field 'radiusRecyclerView'", RecyclerView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.radius_picker_title_text_view, "field 'titleTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.radius_picker_close_button, "method 'onCloseClick'");
        closeButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCloseClick();
            }
        });
        // The save handler is looked up under the power_sport_icon_picker_set_icon_button id,
        // which must therefore exist in this activity's layout.
        view = Utils.findRequiredView(source, R.id.power_sport_icon_picker_set_icon_button, "method 'onSaveClick'");
        saveButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSaveClick();
            }
        });

        Context context = source.getContext();
        Resources resources = context.getResources();
        // The array comes from resources, not the view tree, so it stays set after unbind, which
        // clears only the view fields.
        target.radiusStringArray = resources.getStringArray(R.array.radius_array);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy keeps the activity reachable so its fields can be cleared after
        // this.target is nulled.
        RadiusPickerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.radiusRecyclerView = null;
        target.titleTv = null;

        closeButton.setOnClickListener(null);
        closeButton = null;
        saveButton.setOnClickListener(null);
        saveButton = null;
    }
}
