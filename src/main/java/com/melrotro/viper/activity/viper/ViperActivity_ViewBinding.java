/*
 * Binds the activity's layout views into its fields with ButterKnife and connects the vehicle-name
 * click to the activity. unbind undoes both. The two-argument constructor does every lookup
 * against the given root view. The one-argument form uses the window's decor view, so it must run
 * after the content view is set. Each required lookup throws if the view is absent or has the
 * wrong type, so a layout that drops one of these views fails here, at binding time.
 */
package com.melrotro.viper.activity.viper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrotro.viper.R;
import com.melrotro.viper.view.home.HomeDrawerView;
import com.melrotro.viper.view.widget.RssiIndicator;

public class ViperActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private ViperActivity target;

  /**
   * Holds the vehicle-name view only so unbind can detach its click listener.
   */
  private View view2131362681;

  @UiThread
  public ViperActivity_ViewBinding(ViperActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ViperActivity_ViewBinding(final ViperActivity target, View source) {
    this.target = target;

    View view;
    target.viewContainer = Utils.findRequiredView(source, R.id.dashboard_view_pager, "field 'viewContainer'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.dashboard_viewpager_toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, com.norlera.android.viper.R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.brandLogoImageView = Utils.findRequiredViewAsType(source, R.id.toolbar_with_brand_logo_image_view, "field 'brandLogoImageView'", ImageView.class);
    // The view is fetched once as a plain View, so the same instance both fills the typed field
    // through castView and receives the click listener.
    view = Utils.findRequiredView(source, R.id.toolbar_vehicle_name, "field 'toolbarVehicleNameStatusTextView' and method 'onVehicleNameClick'");
    target.toolbarVehicleNameStatusTextView = Utils.castView(view, R.id.toolbar_vehicle_name, "field 'toolbarVehicleNameStatusTextView'", TextView.class);
    view2131362681 = view;
    // ButterKnife's debouncing listener ignores repeat clicks that arrive before the main thread
    // re-enables it, so a fast double tap calls onVehicleNameClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVehicleNameClick();
      }
    });
    target.rssiIndicator = Utils.findRequiredViewAsType(source, R.id.toolbar_rssi_indicator, "field 'rssiIndicator'", RssiIndicator.class);
    target.drawerView = Utils.findRequiredViewAsType(source, R.id.dashboard_viewpager_home_drawer_view, "field 'drawerView'", HomeDrawerView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViperActivity target = this.target;
    // A second call to unbind throws here instead of nulling fields on an activity that has
    // already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewContainer = null;
    target.toolbar = null;
    target.toolbarTitle = null;
    target.brandLogoImageView = null;
    target.toolbarVehicleNameStatusTextView = null;
    target.rssiIndicator = null;
    target.drawerView = null;
    target.drawerLayout = null;

    // The listener is removed because the anonymous listener captures the activity, and the view
    // would otherwise keep a reference to it.
    view2131362681.setOnClickListener(null);
    view2131362681 = null;
  }
}
