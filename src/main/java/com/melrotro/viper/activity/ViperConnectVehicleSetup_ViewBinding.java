/*
 * Binds the toolbar and title views of ViperConnectVehicleSetup and routes clicks on two option
 * views to onStandAloneClick and onNgmmDeviceClick. The two clickable views are kept so unbind can
 * detach their listeners. unbind nulls the view fields and listeners, and a second call throws.
 */
package com.melrotro.viper.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlera.android.viper.R;

public class ViperConnectVehicleSetup_ViewBinding implements Unbinder {
  private ViperConnectVehicleSetup target;

  private View view2131362788;

  private View view2131362786;

  @UiThread
  public ViperConnectVehicleSetup_ViewBinding(ViperConnectVehicleSetup target) {
    // Uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ViperConnectVehicleSetup_ViewBinding(final ViperConnectVehicleSetup target, View source) {
    this.target = target;

    View view;
    // The toolbar and its title are looked up through one R class. The two clickable views use the
    // other R class named in full below.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_default_viper, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // A required view: binding fails if the layout lacks it.
    view = Utils.findRequiredView(source, com.melrotro.viper.R.id.viper_connect_stand_alone_gps, "method 'onStandAloneClick'");
    view2131362788 = view;
    // The debouncing listener ignores a rapid repeat tap, so the activity does not receive a
    // double launch from one quick double press.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStandAloneClick();
      }
    });
    view = Utils.findRequiredView(source, com.melrotro.viper.R.id.viper_connect_control_ds4, "method 'onNgmmDeviceClick'");
    view2131362786 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNgmmDeviceClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ViperConnectVehicleSetup target = this.target;
    // A second unbind fails here, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;

    // The listeners are detached so the views no longer call into the activity after unbinding.
    view2131362788.setOnClickListener(null);
    view2131362788 = null;
    view2131362786.setOnClickListener(null);
    view2131362786 = null;
  }
}
