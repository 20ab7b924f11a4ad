/*
 * Binds the install-result screen's next button to its fragment, on top of the toolbar fields the
 * parent binding sets. Debounced clicks are sent to nextButtonClick. unbind detaches this level's
 * listener and view before the parent clears its own fields.
 */
package com.melrotro.viper.fragment.viperconnect;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlera.android.viper.R;

public final class ViperConnectInstallResultFragment_ViewBinding extends ViperConnectInstallationFragment_ViewBinding {
  private ViperConnectInstallResultFragment target;

  private View nextButton;

  @UiThread
  public ViperConnectInstallResultFragment_ViewBinding(final ViperConnectInstallResultFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.nextButton, "method 'nextButtonClick'");
    nextButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    // A null target means unbind already ran, so a second call fails loudly instead of clearing
    // everything twice.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    nextButton.setOnClickListener(null);
    nextButton = null;

    super.unbind();
  }
}
