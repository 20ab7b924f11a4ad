/*
 * ButterKnife binding that adds one debounced click handler to the parent binding: the nextButton
 * view found in source calls ObdInstructionsMainFragment.nextButtonClick. unbind removes it before
 * letting the parent clear its own views.
 */
package com.melrotro.viper.fragment.viperconnect;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlera.android.viper.R;

public final class ObdInstructionsMainFragment_ViewBinding extends ViperConnectInstallationFragment_ViewBinding {
  private ObdInstructionsMainFragment target;

  private View nextButtonView;

  @UiThread
  public ObdInstructionsMainFragment_ViewBinding(final ObdInstructionsMainFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.nextButton, "method 'nextButtonClick'");
    nextButtonView = view;
    // The debouncing listener suppresses a second click that arrives before the first has been
    // handled, so a quick double tap reaches nextButtonClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Cleared after the target so neither the binding holds the view nor the view's listener holds
    // the fragment.
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;

    super.unbind();
  }
}
