/*
 * Connects the continue button of the dashboard-selection layout to
 * SelectDashboardActivity.onContinueClick with a debounced listener. The button is kept so that
 * unbind can detach the listener. The button must exist under the source view or binding fails,
 * and unbind may run only once.
 */
package com.melrotro.viper.activity.onboarding;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlera.android.viper.R;

public final class SelectDashboardActivity_ViewBinding implements Unbinder {
  private SelectDashboardActivity target;

  private View view2131362546;

  @UiThread
  public SelectDashboardActivity_ViewBinding(SelectDashboardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectDashboardActivity_ViewBinding(final SelectDashboardActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the handler in the error raised when the button is missing.
    view = Utils.findRequiredView(source, R.id.selectDashboardContinueButton, "method 'onContinueClick'");
    view2131362546 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinueClick();
      }
    });
  }

  @Override
  public void unbind() {
    SelectDashboardActivity target = this.target;
    // Clearing target before touching the view makes a repeated call fail at once rather than
    // reach the nulled button.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131362546.setOnClickListener(null);
    view2131362546 = null;
  }
}
