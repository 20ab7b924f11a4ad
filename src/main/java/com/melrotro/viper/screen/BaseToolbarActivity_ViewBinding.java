/*
 * Binds the toolbar and its title text view into a BaseToolbarActivity and later clears them. The
 * one-argument constructor searches the activity's decor view. Both views are required lookups and
 * must have the expected types. unbind works once; a second call throws IllegalStateException.
 */
package com.melrotro.viper.screen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlera.android.viper.R;

public class BaseToolbarActivity_ViewBinding implements Unbinder {
  private BaseToolbarActivity target;

  @UiThread
  public BaseToolbarActivity_ViewBinding(BaseToolbarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseToolbarActivity_ViewBinding(BaseToolbarActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_default_viper, "field 'toolbar'", Toolbar.class);
    target.toolbarTitleTextView = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitleTextView'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    // The target is held in a local so its fields can still be cleared after the binding drops its
    // own reference.
    BaseToolbarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitleTextView = null;
  }
}
