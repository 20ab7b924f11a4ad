/*
 * ButterKnife binding for InstallConfirmationFragment that, on top of the parent binding, wires
 * the view with id continueButton to the fragment's nextButtonClick method through a debouncing
 * listener and detaches it again in unbind.
 */
package com.melrotro.viper.fragment.viperconnect;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrotro.viper.R;

public final class InstallConfirmationFragment_ViewBinding extends ViperConnectInstallationFragment_ViewBinding {
  private InstallConfirmationFragment target;

  private View continueButtonView;

  @UiThread
  public InstallConfirmationFragment_ViewBinding(final InstallConfirmationFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // Only a click handler is bound for this view; the binding assigns no fragment field for it.
    view = Utils.findRequiredView(source, R.id.continueButton, "method 'nextButtonClick'");
    continueButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind call fails here instead of dereferencing listener views that are already
    // null.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    continueButtonView.setOnClickListener(null);
    continueButtonView = null;

    super.unbind();
  }
}
