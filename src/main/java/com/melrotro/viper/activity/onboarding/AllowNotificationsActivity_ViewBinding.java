/*
 * Connects the no and yes buttons of the allow-notifications layout to
 * AllowNotificationsActivity's onNoClick and onYesClick through debounced click listeners. Both
 * buttons are kept in fields so that unbind can remove the listeners. unbind clears the target
 * first and throws if it was already called.
 */
package com.melrotro.viper.activity.onboarding;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrotro.viper.R;

public final class AllowNotificationsActivity_ViewBinding implements Unbinder {
  private AllowNotificationsActivity target;

  /**
   * Holds the no button until unbind clears its listener.
   */
  private View view2131361837;

  /**
   * Holds the yes button until unbind clears its listener.
   */
  private View view2131361838;

  @UiThread
  public AllowNotificationsActivity_ViewBinding(AllowNotificationsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllowNotificationsActivity_ViewBinding(final AllowNotificationsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.activity_allow_notifications_no_button, "method 'onNoClick'");
    view2131361837 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_allow_notifications_yes_button, "method 'onYesClick'");
    view2131361838 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onYesClick();
      }
    });
  }

  @Override
  public void unbind() {
    AllowNotificationsActivity target = this.target;
    // A second unbind throws IllegalStateException instead of dereferencing the views that the
    // first call nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131361837.setOnClickListener(null);
    view2131361837 = null;
    view2131361838.setOnClickListener(null);
    view2131361838 = null;
  }
}
