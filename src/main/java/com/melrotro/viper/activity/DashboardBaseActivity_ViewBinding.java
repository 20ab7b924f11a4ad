/*
 * Wires the activity's required drawer layout to its onDrawerTouch handler through a touch
 * listener, after the parent binding class has set up its own views. unbind undoes this in reverse
 * order: it clears its own listener and view reference first, then hands off to the parent's
 * unbind.
 */
package com.melrotro.viper.activity;

import android.annotation.SuppressLint;
import android.support.annotation.UiThread;
import android.view.MotionEvent;
import android.view.View;

import butterknife.internal.Utils;

import com.melrotro.viper.R;
import com.melrotro.viper.activity.viper.ViperActivity_ViewBinding;

public class DashboardBaseActivity_ViewBinding extends ViperActivity_ViewBinding {
  private DashboardBaseActivity target;

  private View drawerLayoutView;

  @UiThread
  public DashboardBaseActivity_ViewBinding(DashboardBaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public DashboardBaseActivity_ViewBinding(final DashboardBaseActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.drawer_layout, "method 'onDrawerTouch'");
    drawerLayoutView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touchedView, MotionEvent event) {
        return target.onDrawerTouch(touchedView, event);
      }
    });
  }

  @Override
  public void unbind() {
    // Target is nulled on the first call, so a second unbind throws. The listener is removed
    // before super.unbind so the parent's bindings are released last.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    drawerLayoutView.setOnTouchListener(null);
    drawerLayoutView = null;

    super.unbind();
  }
}
