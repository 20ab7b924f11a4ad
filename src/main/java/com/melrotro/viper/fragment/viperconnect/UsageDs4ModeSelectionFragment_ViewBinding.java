/*
 * ButterKnife binding that adds three debounced click handlers to the parent binding's work.
 * pairToExistingDeviceButton calls pairToExistingDeviceButtonClick, while both
 * pairToNewDeviceButton and continueButton call pairToNewDeviceButtonClick. unbind detaches all
 * three listeners, clears the references, then unbinds the parent, and fails if called twice.
 */
package com.melrotro.viper.fragment.viperconnect;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrotro.viper.R;

public final class UsageDs4ModeSelectionFragment_ViewBinding extends ViperConnectInstallationFragment_ViewBinding {
  private UsageDs4ModeSelectionFragment target;

  /**
   * Held only so unbind can remove its listener; the fragment receives no field for any of these
   * views.
   */
  private View pairToExistingDeviceButtonView;

  private View pairToNewDeviceButtonView;

  private View continueButtonView;

  @UiThread
  public UsageDs4ModeSelectionFragment_ViewBinding(final UsageDs4ModeSelectionFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.pairToExistingDeviceButton, "method 'pairToExistingDeviceButtonClick'");
    pairToExistingDeviceButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pairToExistingDeviceButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.pairToNewDeviceButton, "method 'pairToNewDeviceButtonClick'");
    pairToNewDeviceButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pairToNewDeviceButtonClick();
      }
    });
    // Two separate listeners lead to the same fragment method, so a tap on either view has the
    // same effect.
    view = Utils.findRequiredView(source, R.id.continueButton, "method 'pairToNewDeviceButtonClick'");
    continueButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pairToNewDeviceButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Listeners are removed because each one captures the fragment, which would otherwise stay
    // reachable from the views.
    pairToExistingDeviceButtonView.setOnClickListener(null);
    pairToExistingDeviceButtonView = null;
    pairToNewDeviceButtonView.setOnClickListener(null);
    pairToNewDeviceButtonView = null;
    continueButtonView.setOnClickListener(null);
    continueButtonView = null;

    super.unbind();
  }
}
