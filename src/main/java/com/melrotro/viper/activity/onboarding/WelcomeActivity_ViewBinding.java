/*
 * Connects the get-started button of the welcome layout to WelcomeActivity.onAgreeClick through a
 * debounced listener. The button is kept so that unbind can later remove that listener.
 */
package com.melrotro.viper.activity.onboarding;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrotro.viper.R;

public final class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity target;

  private View view2131362796;

  @UiThread
  public WelcomeActivity_ViewBinding(WelcomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelcomeActivity_ViewBinding(final WelcomeActivity target, View source) {
    this.target = target;

    View view;
    // The button's id and the handler name differ. The quoted text names only the handler, in the
    // error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.welcomeGetStartedButton, "method 'onAgreeClick'");
    view2131362796 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAgreeClick();
      }
    });
  }

  @Override
  public void unbind() {
    WelcomeActivity target = this.target;
    // unbind works once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131362796.setOnClickListener(null);
    view2131362796 = null;
  }
}
