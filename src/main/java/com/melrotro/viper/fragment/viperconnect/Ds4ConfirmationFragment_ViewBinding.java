/*
 * Routes clicks on nextButton in a Ds4ConfirmationFragment's layout to handleNextClick through a
 * debouncing listener. unbind detaches the listener, clears the view and target references and
 * then calls the superclass unbind, so it can run only once.
 */
package com.melrotro.viper.fragment.viperconnect;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlera.android.viper.R;

public final class Ds4ConfirmationFragment_ViewBinding extends ViperConnectInstallationFragment_ViewBinding {
  private Ds4ConfirmationFragment target;

  private View view7f0a0267;

  @UiThread
  public Ds4ConfirmationFragment_ViewBinding(final Ds4ConfirmationFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The id is the same as other screens' next buttons, but here it is bound to handleNextClick;
    // findRequiredView throws if the id is missing.
    view = Utils.findRequiredView(source, R.id.nextButton, "method 'handleNextClick'");
    view7f0a0267 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.handleNextClick();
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
