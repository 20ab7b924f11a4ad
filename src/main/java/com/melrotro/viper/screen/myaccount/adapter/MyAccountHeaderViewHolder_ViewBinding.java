/*
 * Connects MyAccountHeaderViewHolder to its inflated layout. It finds the two text views and three
 * buttons in the source view, stores the texts in the holder's fields and routes each button's
 * click to the matching holder method. Required finds make a missing id or wrong type fail at
 * binding time, with a message naming the field or method. unbind may run once; it clears the
 * holder fields and the click listeners and throws on a second call.
 */
package com.melrotro.viper.screen.myaccount.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrotro.viper.R;

public class MyAccountHeaderViewHolder_ViewBinding implements Unbinder {
  private MyAccountHeaderViewHolder target;

  /**
   * The three buttons are kept only so unbind can detach their listeners.
   */
  private View view2131362398;

  private View view2131362397;

  private View view2131362399;

  @UiThread
  public MyAccountHeaderViewHolder_ViewBinding(final MyAccountHeaderViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.fullNameTextView = Utils.findRequiredViewAsType(source, R.id.my_account_full_name_text_view, "field 'fullNameTextView'", TextView.class);
    target.usernameTextView = Utils.findRequiredViewAsType(source, R.id.my_account_username_text_view, "field 'usernameTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_account_manage_account_button, "method 'onManageAccountClicked'");
    view2131362398 = view;
    // DebouncingOnClickListener filters rapid repeat taps, so a quick double tap reaches the
    // holder once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onManageAccountClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_account_logout_button, "method 'onLogoutClicked'");
    view2131362397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogoutClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_account_refresh_button, "method 'onRefreshClicked'");
    view2131362399 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRefreshClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAccountHeaderViewHolder target = this.target;
    // Clearing target first makes a second unbind fail here instead of touching views that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fullNameTextView = null;
    target.usernameTextView = null;

    view2131362398.setOnClickListener(null);
    view2131362398 = null;
    view2131362397.setOnClickListener(null);
    view2131362397 = null;
    view2131362399.setOnClickListener(null);
    view2131362399 = null;
  }
}
