/*
 * Binds the icon picker activity's RecyclerView and title TextView to views in its layout, and
 * clears both fields on unbind. Build it after the layout is set, and unbind it only once.
 */
package com.melrotro.viper.screen.picker.icon;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrotro.viper.R;

public final class PowerSportIconPickerActivity_ViewBinding implements Unbinder {
  private PowerSportIconPickerActivity target;

  @UiThread
  public PowerSportIconPickerActivity_ViewBinding(PowerSportIconPickerActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PowerSportIconPickerActivity_ViewBinding(PowerSportIconPickerActivity target,
                                                  View source) {
    this.target = target;

    // Throws if either id is missing under source or the view is not of the requested class. The
    // quoted text names the field in the error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.power_sport_icon_picker_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.power_sport_icon_picker_title_text_view, "field 'titleTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    PowerSportIconPickerActivity target = this.target;
    // A second unbind throws instead of re-clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.titleTextView = null;
  }
}
