/*
 * Binds the toolbar field and puts a debounced click listener on the link view that calls
 * linkVehicles on the activity. unbind clears the toolbar field, removes that listener and drops
 * the held view. A second unbind throws because target is already null.
 */
package com.melrotro.viper.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrotro.viper.R;

public final class LinkVehicleActivity_ViewBinding implements Unbinder {
  private LinkVehicleActivity target;

  private View linkVehicleView;

  @UiThread
  public LinkVehicleActivity_ViewBinding(LinkVehicleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LinkVehicleActivity_ViewBinding(final LinkVehicleActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // This id comes from a different package's R class than the toolbar's. The view is kept only
    // so its listener can be removed in unbind.
    view = Utils.findRequiredView(source, com.norlera.android.viper.R.id.linkVehicle, "method 'linkVehicles'");
    linkVehicleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.linkVehicles();
      }
    });
  }

  @Override
  public void unbind() {
    LinkVehicleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;

    linkVehicleView.setOnClickListener(null);
    linkVehicleView = null;
  }
}
