/*
 * Finds SoundPickerActivity's list view and assigns it to the activity, then forwards clicks on
 * the close and save buttons to onCloseClick and onSaveClick through debouncing listeners. unbind
 * undoes this: it clears the list view field on the activity, removes both click listeners and
 * drops its own references. A second call throws because target is already null.
 */
package com.melrotro.viper.activity.picker;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrotro.viper.R;

public class SoundPickerActivity_ViewBinding implements Unbinder {
    private SoundPickerActivity target;

    private View closeButton;
    private View saveButton;

    @UiThread
    public SoundPickerActivity_ViewBinding(SoundPickerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SoundPickerActivity_ViewBinding(final SoundPickerActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType both locates the view and checks that it is a ListView, failing
        // at bind time otherwise.
        target.listView = Utils.findRequiredViewAsType(source, R.id.speed_picker_sound_list_view, "field 'listView'", ListView.class);
        view = Utils.findRequiredView(source, R.id.sound_picker_close_button, "method 'onCloseClick'");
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
    }

    @Override
    @CallSuper
    public void unbind() {
        // Read into a local before the field is nulled, so the activity's listView can still be
        // cleared below.
        SoundPickerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listView = null;

        closeButton.setOnClickListener(null);
        closeButton = null;
        saveButton.setOnClickListener(null);
        saveButton = null;
    }
}
