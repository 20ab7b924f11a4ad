/*
 * Routes clicks on the next button of a DeviceAvailableFragment's layout to nextButtonClick
 * through a debouncing listener, so rapid double taps produce one call. unbind removes the
 * listener and drops the view reference, then lets the superclass clear its own bindings.
 */
package com.melrotro.viper.fragment.viperconnect;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlera.android.viper.R;

public final class DeviceAvailableFragment_ViewBinding extends ViperConnectInstallationFragment_ViewBinding {
  private DeviceAvailableFragment target;

  private View view7f0a0267;

  @UiThread
  public DeviceAvailableFragment_ViewBinding(final DeviceAvailableFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws if the layout lacks nextButton; the string names the bound method in that error.
    view = Utils.findRequiredView(source, R.id.nextButton, "method 'nextButtonClick'");
    view7f0a0267 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.nextButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view7f0a0267.setOnClickListener(null);
    view7f0a0267 = null;

    super.unbind();
  }
}
