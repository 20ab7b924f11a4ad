/*
 * Connects an AuxSettingsActivity to its layout. The constructor looks up the toolbar and title
 * views and attaches click listeners to the two aux toggles, which call setupAux1Layout and
 * setupAux2Layout; unbind later reverses all of it. The toggle views are kept in fields only so
 * unbind can detach their listeners.
 */
package com.melrotro.viper.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlera.android.viper.R;

public final class AuxSettingsActivity_ViewBinding implements Unbinder {
  private AuxSettingsActivity target;

  private View aux1ToggleView;

  private View aux2ToggleView;

  @UiThread
  public AuxSettingsActivity_ViewBinding(AuxSettingsActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set before this constructor runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuxSettingsActivity_ViewBinding(final AuxSettingsActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_default_viper, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.aux1Toggle, "method 'setupAux1Layout'");
    aux1ToggleView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so a quick double tap runs setupAux1Layout once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setupAux1Layout();
      }
    });
    view = Utils.findRequiredView(source, R.id.aux2Toggle, "method 'setupAux2Layout'");
    aux2ToggleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setupAux2Layout();
      }
    });
  }

  @Override
  public void unbind() {
    AuxSettingsActivity target = this.target;
    // A second unbind call fails here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;

    aux1ToggleView.setOnClickListener(null);
    aux1ToggleView = null;
    aux2ToggleView.setOnClickListener(null);
    aux2ToggleView = null;
  }
}
