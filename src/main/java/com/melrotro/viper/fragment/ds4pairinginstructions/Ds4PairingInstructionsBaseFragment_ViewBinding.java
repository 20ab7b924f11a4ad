/*
 * Wires the next button of Ds4PairingInstructionsBaseFragment to its nextButtonClick method with
 * ButterKnife, after the installation fragment binding has bound its views. The listener is kept
 * in a field so unbind can detach it before releasing the parent's bindings.
 */
package com.melrotro.viper.fragment.ds4pairinginstructions;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlera.android.viper.R;
import com.melrotro.viper.fragment.viperconnect.ViperConnectInstallationFragment_ViewBinding;

public class Ds4PairingInstructionsBaseFragment_ViewBinding extends ViperConnectInstallationFragment_ViewBinding {
  private Ds4PairingInstructionsBaseFragment target;

  private View nextButtonView;

  @UiThread
  public Ds4PairingInstructionsBaseFragment_ViewBinding(final Ds4PairingInstructionsBaseFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // Fails if the layout has no view with id nextButton.
    view = Utils.findRequiredView(source, R.id.nextButton, "method 'nextButtonClick'");
    nextButtonView = view;
    // The debouncing listener ignores further clicks that come in before the last one has been
    // handled, so nextButtonClick is not run twice for a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.nextButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listener drops the listener's reference to the fragment, so the button no
    // longer calls back after unbinding.
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;

    super.unbind();
  }
}
