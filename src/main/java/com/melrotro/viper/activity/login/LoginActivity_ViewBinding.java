/*
 * Connects LoginActivity's controls to its handlers. The login button, back arrow, register text
 * and the two forgot-credential texts each get a debounced click listener, and the password field
 * gets an editor-action listener. Each bound view is stored in its own field, and unbind removes
 * every listener before dropping the references, after which the binding cannot be reused.
 */
package com.melrotro.viper.activity.login;

import android.support.annotation.UiThread;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlera.android.viper.R;

/**
 * Uses com.norlera.android.viper.R by import; ids from com.melrotro.viper.R are fully qualified below.
 */
public final class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view819;

  private View view822;

  private View view820;

  private View view817;

  private View view818;

  private View view821;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.loginButton, "method 'onLoginClick'");
    view819 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClick();
      }
    });
    // The back arrow is routed to the activity's onBackPressed, so tapping it runs the same method
    // the system back key calls for this activity.
    view = Utils.findRequiredView(source, com.melrotro.viper.R.id.login_back_arrow_image_button, "method 'onBackPressed'");
    view822 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressed();
      }
    });
    view = Utils.findRequiredView(source, com.melrotro.viper.R.id.login_register_text_view, "method 'onCreateAccountClick'");
    view820 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCreateAccountClick();
      }
    });
    view = Utils.findRequiredView(source, com.melrotro.viper.R.id.loginForgotPasswordTextView, "method 'onForgotPasswordClick'");
    view817 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForgotPasswordClick();
      }
    });
    view = Utils.findRequiredView(source, com.melrotro.viper.R.id.loginForgotUsernameTextView, "method 'onForgotUsernameClick'");
    view818 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForgotUsernameClick();
      }
    });
    // The view is cast to TextView for the editor listener, so this id must name a TextView or a
    // subclass such as EditText, or a ClassCastException follows.
    view = Utils.findRequiredView(source, R.id.loginPasswordEditText, "method 'onEditorAction'");
    view821 = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // The activity's boolean is forwarded unchanged; true marks the editor action as handled.
        return target.onEditorAction(p0, p1, p2);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind call fails here because target is already null.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each listener drops the anonymous classes that capture target, so the views no
    // longer hold a reference to the activity.
    view819.setOnClickListener(null);
    view819 = null;
    view822.setOnClickListener(null);
    view822 = null;
    view820.setOnClickListener(null);
    view820 = null;
    view817.setOnClickListener(null);
    view817 = null;
    view818.setOnClickListener(null);
    view818 = null;
    ((TextView) view821).setOnEditorActionListener(null);
    view821 = null;
  }
}
