/*
 * Butter Knife binding for AcknowledgmentsActivity. A constructor looks up the toolbar and its
 * title view under a root view and writes them onto the activity; unbind later sets those same two
 * fields back to null.
 */
package com.melrotro.viper.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlera.android.viper.R;

/**
 * Binds the toolbar and its title onto the activity's lateinit fields. unbind() may run once.
 */
public final class AcknowledgmentsActivity_ViewBinding implements Unbinder {
  private AcknowledgmentsActivity target;

  @UiThread
  public AcknowledgmentsActivity_ViewBinding(AcknowledgmentsActivity target) {
    // Without an explicit root, lookups search the whole window through its decor view, so the
    // activity's content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AcknowledgmentsActivity_ViewBinding(AcknowledgmentsActivity target, View source) {
    this.target = target;

    // The quoted description names the field in the error raised when the view is missing or has
    // another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_default_viper, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    AcknowledgmentsActivity target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
  }
}
