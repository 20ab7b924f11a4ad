/*
 * Connects a DashboardBottomPanelView to the views inflated from its layout and routes clicks on
 * five command buttons to its handler methods. The constructor looks up each required view by id
 * and casts the buttons to ProgressButton. It gives each button a debouncing click listener that
 * calls the matching didClick method, keeping the button view so that listener can be removed
 * later. unbind clears the target's view fields, detaches the five listeners and fails if called a
 * second time.
 */
package com.melrotro.viper.view.dashboard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrotro.viper.R;
import com.melrotro.viper.view.common.ProgressButton;

public class DashboardBottomPanelView_ViewBinding implements Unbinder {
  private DashboardBottomPanelView target;

  /**
   * These five fields let unbind detach the click listeners after the target's own fields are
   * nulled.
   */
  private View trunkView;

  private View panicView;

  private View mapView;

  private View aux1View;

  private View aux2View;

  @UiThread
  public DashboardBottomPanelView_ViewBinding(DashboardBottomPanelView target) {
    // Searches the panel itself, which holds the inflated layout.
    this(target, target);
  }

  @UiThread
  public DashboardBottomPanelView_ViewBinding(final DashboardBottomPanelView target, View source) {
    this.target = target;

    View view;
    target.contentView = Utils.findRequiredView(source, R.id.view_dashboard_bottom_panel_content, "field 'contentView'");
    target.toggleButton = Utils.findRequiredViewAsType(source, R.id.view_dashboard_bottom_panel_toggle, "field 'toggleButton'", ImageView.class);
    // Found as a plain View first, then cast, so a missing id produces an error naming both the
    // field and the click method.
    view = Utils.findRequiredView(source, R.id.view_dashboard_bottom_panel_trunk, "field 'trunkButton' and method 'didClickTrunk'");
    target.trunkButton = Utils.castView(view, R.id.view_dashboard_bottom_panel_trunk, "field 'trunkButton'", ProgressButton.class);
    trunkView = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding to the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.didClickTrunk();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_dashboard_bottom_panel_panic, "field 'panicButton' and method 'didClickPanic'");
    target.panicButton = Utils.castView(view, R.id.view_dashboard_bottom_panel_panic, "field 'panicButton'", ProgressButton.class);
    panicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.didClickPanic();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_dashboard_bottom_panel_map, "field 'mapButton' and method 'didClickMap'");
    target.mapButton = Utils.castView(view, R.id.view_dashboard_bottom_panel_map, "field 'mapButton'", ProgressButton.class);
    mapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.didClickMap();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_dashboard_bottom_panel_aux1, "field 'aux1Button' and method 'didClickAux1'");
    target.aux1Button = Utils.castView(view, R.id.view_dashboard_bottom_panel_aux1, "field 'aux1Button'", ProgressButton.class);
    aux1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.didClickAux1();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_dashboard_bottom_panel_aux2, "field 'aux2Button' and method 'didClickAux2'");
    target.aux2Button = Utils.castView(view, R.id.view_dashboard_bottom_panel_aux2, "field 'aux2Button'", ProgressButton.class);
    aux2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.didClickAux2();
      }
    });
    // These three views get no listener and are only stored on the target.
    target.auxSeparatorView = Utils.findRequiredView(source, R.id.view_dashboard_bottom_panel_aux_separator_view, "field 'auxSeparatorView'");
    target.timeLockedView = Utils.findRequiredView(source, R.id.view_dashboard_bottom_panel_time_locked_view, "field 'timeLockedView'");
    target.timeLockedTextView = Utils.findRequiredViewAsType(source, R.id.view_dashboard_bottom_panel_time_locked, "field 'timeLockedTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DashboardBottomPanelView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeated call fails at the check above.
    this.target = null;

    target.contentView = null;
    target.toggleButton = null;
    target.trunkButton = null;
    target.panicButton = null;
    target.mapButton = null;
    target.aux1Button = null;
    target.aux2Button = null;
    target.auxSeparatorView = null;
    target.timeLockedView = null;
    target.timeLockedTextView = null;

    // Removing each listener drops the anonymous class's reference to the target before the stored
    // view is released.
    trunkView.setOnClickListener(null);
    trunkView = null;
    panicView.setOnClickListener(null);
    panicView = null;
    mapView.setOnClickListener(null);
    mapView = null;
    aux1View.setOnClickListener(null);
    aux1View = null;
    aux2View.setOnClickListener(null);
    aux2View = null;
  }
}
