/*
 * Connects three status text views of a DashboardBaseFragment to views found in the given source
 * view. unbind clears them again, and it may be called only once per binding.
 */
package com.melrotro.viper.fragment.dashboard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrotro.viper.R;

public class DashboardBaseFragment_ViewBinding implements Unbinder {
  private DashboardBaseFragment target;

  @UiThread
  public DashboardBaseFragment_ViewBinding(DashboardBaseFragment target, View source) {
    this.target = target;

    // findOptionalViewAsType leaves the field null when the layout has no view with that id, so
    // layouts without these status views still bind, and code using these fields has to allow
    // null.
    target.commandStatusTextView = Utils.findOptionalViewAsType(source, R.id.dashboard_command_status_text_view, "field 'commandStatusTextView'", TextView.class);
    target.pollingStatusTextView = Utils.findOptionalViewAsType(source, R.id.dashboard_polling_status_text_view, "field 'pollingStatusTextView'", TextView.class);
    target.runtimeCountdownTextView = Utils.findOptionalViewAsType(source, R.id.dashboard_runtime_countdown, "field 'runtimeCountdownTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DashboardBaseFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of silently clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commandStatusTextView = null;
    target.pollingStatusTextView = null;
    target.runtimeCountdownTextView = null;
  }
}
