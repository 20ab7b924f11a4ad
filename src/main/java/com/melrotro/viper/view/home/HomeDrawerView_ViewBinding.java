/*
 * Wires a HomeDrawerView to its layout. The constructor finds the header, footer and menu views
 * under source and stores the three display views and five menu rows in the target's fields. It
 * also gives each of the nine clickable views a debouncing listener that calls the matching
 * handler on the target. The four header and footer links are kept only here, for their listeners.
 * unbind, allowed once, clears the target's fields and detaches all nine listeners so the views
 * stop referencing the drawer.
 */
package com.melrotro.viper.view.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrotro.viper.R;

public class HomeDrawerView_ViewBinding implements Unbinder {
  private HomeDrawerView target;

  /**
   * Each of these nine fields keeps one clickable view so unbind can remove its listener. They
   * pair with views as the constructor assigns them, not in the order they are declared.
   */
  private View view2131362761;

  private View view2131362760;

  private View view2131362759;

  private View view2131362757;

  private View view2131362755;

  private View view2131362752;

  private View view2131362753;

  private View view2131362762;

  private View view2131362750;

  @UiThread
  public HomeDrawerView_ViewBinding(HomeDrawerView target) {
    // Passing the drawer as its own source means every lookup searches the drawer's children.
    this(target, target);
  }

  /**
   * Marked for the UI thread, since it sets fields and listeners on live views.
   */
  @UiThread
  public HomeDrawerView_ViewBinding(final HomeDrawerView target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field in its message, if the view is missing from
    // view_home_drawer or has another type.
    target.headerVehicleTextView = Utils.findRequiredViewAsType(source, R.id.view_home_drawer_header_vehicle_name_textview, "field 'headerVehicleTextView'", TextView.class);
    target.headerImageView = Utils.findRequiredViewAsType(source, R.id.view_home_drawer_header_imageview, "field 'headerImageView'", ImageView.class);
    target.footerEmailTextView = Utils.findRequiredViewAsType(source, R.id.view_home_drawer_footer_email_textview, "field 'footerEmailTextView'", TextView.class);
    // Each menu row is found once and used twice: it is cast into the typed field and given the
    // click listener.
    view = Utils.findRequiredView(source, R.id.view_home_drawer_menu_smartschedule, "field 'smartscheduleMenuView' and method 'didClickMenuSmartschedule'");
    target.smartscheduleMenuView = Utils.castView(view, R.id.view_home_drawer_menu_smartschedule, "field 'smartscheduleMenuView'", HomeDrawerMenuView.class);
    view2131362762 = view;
    // Taps reach didClickMenuSmartschedule through a debouncing listener that drops rapid repeat
    // taps; the listener captures target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.didClickMenuSmartschedule();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_home_drawer_menu_motorclub, "field 'motorclubMenuView' and method 'didClickMenuMotorclub'");
    target.motorclubMenuView = Utils.castView(view, R.id.view_home_drawer_menu_motorclub, "field 'motorclubMenuView'", HomeDrawerMenuView.class);
    view2131362759 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.didClickMenuMotorclub();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_home_drawer_menu_settings, "field 'settingsMenuView' and method 'didClickMenuSettings'");
    target.settingsMenuView = Utils.castView(view, R.id.view_home_drawer_menu_settings, "field 'settingsMenuView'", HomeDrawerMenuView.class);
    view2131362761 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.didClickMenuSettings();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_home_drawer_menu_products, "field 'productsMenuView' and method 'didClickMenuProducts'");
    target.productsMenuView = Utils.castView(view, R.id.view_home_drawer_menu_products, "field 'productsMenuView'", HomeDrawerMenuView.class);
    view2131362760 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.didClickMenuProducts();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_home_drawer_menu_help, "field 'helpMenuView' and method 'didClickMenuHelp'");
    target.helpMenuView = Utils.castView(view, R.id.view_home_drawer_menu_help, "field 'helpMenuView'", HomeDrawerMenuView.class);
    view2131362757 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.didClickMenuHelp();
      }
    });
    // The header and footer links have no field in the target, so only the view for the listener
    // is remembered here.
    view = Utils.findRequiredView(source, R.id.view_home_drawer_header_dashboard_textview, "method 'didClickHeaderDashboard'");
    view2131362753 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.didClickHeaderDashboard();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_home_drawer_header_activity_textview, "method 'didClickHeaderActivity'");
    view2131362752 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.didClickHeaderActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_home_drawer_header_map_textview, "method 'didClickHeaderMap'");
    view2131362755 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.didClickHeaderMap();
      }
    });
    // The account link sits in the footer but is bound the same way as the header links.
    view = Utils.findRequiredView(source, R.id.view_home_drawer_footer_account_textview, "method 'didClickAccount'");
    view2131362750 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.didClickAccount();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeDrawerView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a second call fails the check above.
    this.target = null;

    target.headerVehicleTextView = null;
    target.headerImageView = null;
    target.footerEmailTextView = null;
    target.smartscheduleMenuView = null;
    target.motorclubMenuView = null;
    target.settingsMenuView = null;
    target.productsMenuView = null;
    target.helpMenuView = null;

    // Removing each listener drops the reference these views hold to the drawer through the
    // anonymous classes, and then the stored view is forgotten.
    view2131362762.setOnClickListener(null);
    view2131362762 = null;
    view2131362759.setOnClickListener(null);
    view2131362759 = null;
    view2131362761.setOnClickListener(null);
    view2131362761 = null;
    view2131362760.setOnClickListener(null);
    view2131362760 = null;
    view2131362757.setOnClickListener(null);
    view2131362757 = null;
    view2131362753.setOnClickListener(null);
    view2131362753 = null;
    view2131362752.setOnClickListener(null);
    view2131362752 = null;
    view2131362755.setOnClickListener(null);
    view2131362755 = null;
    view2131362750.setOnClickListener(null);
    view2131362750 = null;
  }
}
