/*
 * ButterKnife binding that extends the parent binding with two debounced click handlers on
 * UsageFragment's layout: standAloneButton calls standAloneButtonClick and pairedButton calls
 * pairedButtonClick. unbind undoes both before calling the parent's unbind.
 */
package com.melrotro.viper.fragment.viperconnect;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrotro.viper.R;

public final class UsageFragment_ViewBinding extends ViperConnectInstallationFragment_ViewBinding {
  private UsageFragment target;

  private View standAloneButtonView;

  private View pairedButtonView;

  @UiThread
  public UsageFragment_ViewBinding(final UsageFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Fails with an exception naming standAloneButtonClick if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.standAloneButton, "method 'standAloneButtonClick'");
    standAloneButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.standAloneButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.pairedButton, "method 'pairedButtonClick'");
    pairedButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pairedButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    // A null target marks a finished unbind, so repeating the call throws rather than touching the
    // already cleared views.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    standAloneButtonView.setOnClickListener(null);
    standAloneButtonView = null;
    pairedButtonView.setOnClickListener(null);
    pairedButtonView = null;

    super.unbind();
  }
}
