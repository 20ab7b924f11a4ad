/*
 * Binds DiagnosticsActivity's toolbar and title views and loads its back-arrow drawable at
 * construction; unbind later clears the view fields. Views are looked up under the given source
 * view, and a missing id or wrong view type makes Utils.findRequiredViewAsType throw, naming the
 * quoted field in its message.
 */
package com.melrotro.viper.activity.diagnostics;

import android.content.Context;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrotro.viper.R;

public final class DiagnosticsActivity_ViewBinding implements Unbinder {
  private DiagnosticsActivity target;

  @UiThread
  public DiagnosticsActivity_ViewBinding(DiagnosticsActivity target) {
    // The window's decor view is the root, so the ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiagnosticsActivity_ViewBinding(DiagnosticsActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, com.norlera.android.viper.R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    Context context = source.getContext();
    target.backArrow = ContextCompat.getDrawable(context, R.drawable.ic_action_back_branded);
  }

  @Override
  public void unbind() {
    DiagnosticsActivity target = this.target;
    // A second unbind call fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
  }
}
