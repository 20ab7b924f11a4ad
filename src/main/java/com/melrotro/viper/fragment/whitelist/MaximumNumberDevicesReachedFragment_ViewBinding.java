/*
 * Extends the base whitelist binding with a done-button click handler for a
 * MaximumNumberDevicesReachedFragment. super binds the shared fields first. The done button view
 * is then looked up again and given a debounced listener that calls doneButtonClick. unbind
 * removes that listener before letting the base clear the fields.
 */
package com.melrotro.viper.fragment.whitelist;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrotro.viper.R;

public final class MaximumNumberDevicesReachedFragment_ViewBinding extends com.melrotro.viper.fragment.whitelist.BaseWhiteListFragment_ViewBinding {
  private MaximumNumberDevicesReachedFragment target;

  private View doneButtonView;

  @UiThread
  public MaximumNumberDevicesReachedFragment_ViewBinding(final MaximumNumberDevicesReachedFragment target,
      View source) {
    super(target, source);
    this.target = target;

    View view;
    // The view is kept in a field only so unbind can detach the listener later.
    view = Utils.findRequiredView(source, R.id.doneButton, "method 'doneButtonClick'");
    doneButtonView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so one quick double tap runs doneButtonClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.doneButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    MaximumNumberDevicesReachedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    doneButtonView.setOnClickListener(null);
    doneButtonView = null;

    // The base unbind runs last, after this class's own null check, so a second unbind throws here
    // before reaching the base.
    super.unbind();
  }
}
