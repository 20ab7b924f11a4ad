/*
 * Attaches ForgotUsernameActivity's click handlers. The phone-number text calls
 * onPhoneNumberClick, while both the done button and the back image call onBackClick. Each view is
 * kept in a field so unbind can remove its listener, and a second unbind throws
 * IllegalStateException.
 */
package com.melrotro.viper.activity.login;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrotro.viper.R;

public final class ForgotUsernameActivity_ViewBinding implements Unbinder {
  private ForgotUsernameActivity target;

  private View view824;

  private View view823;

  private View view825;

  @UiThread
  public ForgotUsernameActivity_ViewBinding(ForgotUsernameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgotUsernameActivity_ViewBinding(final ForgotUsernameActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.forgotUsernamePhoneNumberTextView, "method 'onPhoneNumberClick'");
    view824 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhoneNumberClick();
      }
    });
    // The done button and the back image share onBackClick, so a change to that handler affects
    // both controls.
    view = Utils.findRequiredView(source, R.id.forgotUsernameDoneButton, "method 'onBackClick'");
    view823 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.forgotUsernameBackImageView, "method 'onBackClick'");
    view825 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Listeners are cleared before the fields are nulled, since the views may outlive this binding
    // and would otherwise keep calling into the captured activity.
    view824.setOnClickListener(null);
    view824 = null;
    view823.setOnClickListener(null);
    view823 = null;
    view825.setOnClickListener(null);
    view825 = null;
  }
}
