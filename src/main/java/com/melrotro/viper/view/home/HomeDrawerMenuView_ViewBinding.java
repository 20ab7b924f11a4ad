/*
 * Connects a HomeDrawerMenuView to its label and icon. The constructor finds both views under
 * source and stores them in the target, failing if either is missing or has another type. unbind
 * clears them once and throws if the bindings are already cleared.
 */
package com.melrotro.viper.view.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrotro.viper.R;

public class HomeDrawerMenuView_ViewBinding implements Unbinder {
  private HomeDrawerMenuView target;

  @UiThread
  public HomeDrawerMenuView_ViewBinding(HomeDrawerMenuView target) {
    // With one argument the row is its own source, so its children are looked up inside the row.
    this(target, target);
  }

  @UiThread
  public HomeDrawerMenuView_ViewBinding(HomeDrawerMenuView target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.view_home_drawer_menu_text_view, "field 'textView'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.view_home_drawer_menu_image_view, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeDrawerMenuView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.imageView = null;
  }
}
