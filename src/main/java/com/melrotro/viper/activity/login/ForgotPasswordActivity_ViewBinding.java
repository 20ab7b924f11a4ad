/*
 * Wires ForgotPasswordActivity's send-request button and back arrow to click handlers, and its
 * email field to an editor-action handler. Each bound view is kept in a field so unbind can detach
 * its listener. Construction needs the layout holding these ids to be in place, since each lookup
 * throws when an id is absent, and unbind may run only once afterwards.
 */
package com.melrotro.viper.activity.login;

import android.support.annotation.UiThread;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrotro.viper.R;

public final class ForgotPasswordActivity_ViewBinding implements Unbinder {
  private ForgotPasswordActivity target;

  /**
   * These views are kept only so unbind can remove the listeners set on them.
   */
  private View view813;

  private View view812;

  private View view814;

  @UiThread
  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgotPasswordActivity_ViewBinding(final ForgotPasswordActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.forgot_password_send_request_button, "method 'onSendRequestClick'");
    view813 = view;
    // DebouncingOnClickListener ignores clicks that arrive right after an accepted one, so a quick
    // double tap calls onSendRequestClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendRequestClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_forgot_password_imageview_back, "method 'onBackArrowClick'");
    view812 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackArrowClick();
      }
    });
    view = Utils.findRequiredView(source, com.norlera.android.viper.R.id.emailEditText, "method 'onEmailEditorAction'");
    view814 = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // The handler's boolean result is passed straight back, so the activity decides whether
        // the editor action counts as consumed.
        return target.onEmailEditorAction(p0, p1, p2);
      }
    });
  }

  @Override
  public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view813.setOnClickListener(null);
    view813 = null;
    view812.setOnClickListener(null);
    view812 = null;
    ((TextView) view814).setOnEditorActionListener(null);
    view814 = null;
  }
}
