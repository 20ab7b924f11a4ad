/*
 * Binds TemperaturePickerActivity to its layout. The constructor looks up the recycler view and
 * the over/under toggle. It attaches debounced click listeners that route the save and close
 * buttons to onSaveClick and onCloseClick. It also copies the Celsius and Fahrenheit string arrays
 * and the over/under labels from resources onto the activity. unbind may run at most once after
 * construction; it clears the view fields and listeners but leaves the copied resource values on
 * the activity.
 */
package com.melrotro.viper.activity.picker;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrotro.viper.R;

public class TemperaturePickerActivity_ViewBinding implements Unbinder {
  private TemperaturePickerActivity target;

  private View view2131296862;

  private View view2131296863;

  @UiThread
  public TemperaturePickerActivity_ViewBinding(TemperaturePickerActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TemperaturePickerActivity_ViewBinding(final TemperaturePickerActivity target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.temperature_picker_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tempOverUnderToggleBtn = Utils.findRequiredViewAsType(source, R.id.dialog_temperature_over_under, "field 'tempOverUnderToggleBtn'", ToggleButton.class);
    view = Utils.findRequiredView(source, R.id.temperature_picker_save_button, "method 'onSaveClick'");
    view2131296863 = view;
    // The debouncing listener ignores clicks that arrive too soon after one it has just handled,
    // so a quick double tap calls onSaveClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.temperature_picker_close_button, "method 'onCloseClick'");
    view2131296862 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });

    // Resource values are read through the source view's context, so they follow that context's
    // configuration, such as its locale.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.celsiusStringArray = res.getStringArray(R.array.spinner_temperature_celsius);
    target.fahrenheitStringArray = res.getStringArray(R.array.spinner_temperature_fahrenheit);
    target.over = res.getString(R.string.temperature_over);
    target.under = res.getString(R.string.temperature_under);
  }

  @Override
  @CallSuper
  public void unbind() {
    TemperaturePickerActivity target = this.target;
    // A second unbind fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tempOverUnderToggleBtn = null;

    // Removing the listeners drops the anonymous listener objects, which hold a reference to the
    // activity.
    view2131296863.setOnClickListener(null);
    view2131296863 = null;
    view2131296862.setOnClickListener(null);
    view2131296862 = null;
  }
}
