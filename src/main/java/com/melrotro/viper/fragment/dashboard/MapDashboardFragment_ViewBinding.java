/*
 * Binds a MapDashboardFragment to its inflated layout. The constructor finds each required child
 * view by id in the source view, casts it into the matching fragment field, and attaches click
 * listeners that forward to the fragment's handler methods. It extends
 * DashboardBaseFragment_ViewBinding, whose constructor runs first to bind the inherited fields.
 * Every view that carries a listener is also kept in a field here so unbind can detach it. unbind
 * nulls each field it set, clears the listeners, then calls the superclass unbind; a second call
 * throws.
 */
package com.melrotro.viper.fragment.dashboard;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.ViewFlipper;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrotro.viper.R;
import com.melrotro.viper.view.ProgressToggleButton;
import com.melrotro.viper.view.common.ProgressButton;

public class MapDashboardFragment_ViewBinding extends DashboardBaseFragment_ViewBinding {
  /**
   * Non-null from construction until unbind; unbind treats null as the sign that the bindings were
   * already cleared.
   */
  private MapDashboardFragment target;

  /**
   * These views are held only so their click listeners can be removed in unbind, while the
   * fragment fields hold the same views cast to their widget types.
   */
  private View smartstartView;
  private View lockView;
  private View unlockView;
  private View trunkView;
  private View panicView;
  private View aux1View;
  private View aux2View;
  private View starterView;
  private View toggleBarView;

  @UiThread
  public MapDashboardFragment_ViewBinding(final MapDashboardFragment target, View source) {
    // The base binding runs first, so fields declared on the base fragment are bound before this
    // class's own.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and the description string names
    // the field and method so the message shows what could not be bound.
    view = Utils.findRequiredView(source, R.id.fragment_dashboard_smartstart, "field 'smartstartButton' and method 'didClickSmartstart'");
    // castView throws if the view found is not a ProgressButton, so a layout change to another
    // widget type fails here rather than later.
    target.smartstartButton = Utils.castView(view, R.id.fragment_dashboard_smartstart, "field 'smartstartButton'", ProgressButton.class);
    smartstartView = view;
    // The debouncing listener forwards one click and ignores further clicks until it re-enables
    // itself on a later main-thread pass, so a quick double tap does not send the command twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.didClickSmartstart();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_dashboard_lock, "field 'lockButton' and method 'didClickLock'");
    target.lockButton = Utils.castView(view, R.id.fragment_dashboard_lock, "field 'lockButton'", ProgressButton.class);
    lockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.didClickLock();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_dashboard_unlock, "field 'unlockButton' and method 'didClickUnlock'");
    target.unlockButton = Utils.castView(view, R.id.fragment_dashboard_unlock, "field 'unlockButton'", ProgressButton.class);
    unlockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.didClickUnlock();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_dashboard_trunk, "field 'trunkButton' and method 'didClickTrunk'");
    target.trunkButton = Utils.castView(view, R.id.fragment_dashboard_trunk, "field 'trunkButton'", ProgressButton.class);
    trunkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.didClickTrunk();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_dashboard_panic, "field 'panicButton' and method 'didClickPanic'");
    target.panicButton = Utils.castView(view, R.id.fragment_dashboard_panic, "field 'panicButton'", ProgressButton.class);
    panicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.didClickPanic();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_dashboard_aux1, "field 'aux1Button' and method 'didClickAux1'");
    target.aux1Button = Utils.castView(view, R.id.fragment_dashboard_aux1, "field 'aux1Button'", ProgressButton.class);
    aux1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.didClickAux1();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_dashboard_aux2, "field 'aux2Button' and method 'didClickAux2'");
    target.aux2Button = Utils.castView(view, R.id.fragment_dashboard_aux2, "field 'aux2Button'", ProgressButton.class);
    aux2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.didClickAux2();
      }
    });
    // The description names only the handler, yet the view is still cast into
    // enableDisableStarter, and as a ProgressToggleButton rather than a ProgressButton.
    view = Utils.findRequiredView(source, R.id.fragment_dashboard_starter, "method 'didClickEnableStarter'");
    target.enableDisableStarter = Utils.castView(view, R.id.fragment_dashboard_starter, "field 'enableDisableStarter'", ProgressToggleButton.class);
    starterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.didClickEnableStarter();
      }
    });
    // Views from here on have no click handler, so findRequiredViewAsType does the lookup and cast
    // in one call and nothing is kept in this object.
    target.smartStartSpace = Utils.findRequiredViewAsType(source, R.id.fragment_dashboard_smartstart_space, "field 'smartStartSpace'", Space.class);
    target.aux1Space = Utils.findRequiredViewAsType(source, R.id.dashboard_classic_fragment_aux_1_space, "field 'aux1Space'", Space.class);
    target.aux2Space = Utils.findRequiredViewAsType(source, R.id.dashboard_classic_fragment_aux_2_space, "field 'aux2Space'", Space.class);
    target.dashboardBottomPanel = Utils.findRequiredViewAsType(source, R.id.fragment_dashboard_bottom_panel_view, "field 'dashboardBottomPanel'", RelativeLayout.class);
    target.vehicleCommandsContainer = Utils.findRequiredViewAsType(source, R.id.vehicle_commands_container, "field 'vehicleCommandsContainer'", ViewFlipper.class);
    target.commandStatusContainer = Utils.findRequiredViewAsType(source, R.id.command_status_linear_layout, "field 'commandStatusContainer'", LinearLayout.class);
    target.bottomSheetToggleIcon = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_toggle_icon, "field 'bottomSheetToggleIcon'", ImageView.class);
    target.dashboardContainer = Utils.findRequiredViewAsType(source, R.id.dashboard_container, "field 'dashboardContainer'", RelativeLayout.class);
    target.commandStatusTextContainer = Utils.findRequiredViewAsType(source, R.id.command_status_text_linear_layout, "field 'commandStatusTextContainer'", LinearLayout.class);
    target.dashboardStatusLayout = Utils.findRequiredViewAsType(source, R.id.dashboard_status_layout, "field 'dashboardStatusLayout'", LinearLayout.class);
    // Bound as a plain View with no cast, so any widget type in the layout is accepted.
    target.bottomSheetEmptySpace = Utils.findRequiredView(source, R.id.vehicle_map_dashboard_bottom_sheet_empty_space, "field 'bottomSheetEmptySpace'");
    // The toggle bar has a handler but no fragment field, so this object keeps the only reference
    // needed to detach its listener.
    toggleBarView = Utils.findRequiredView(source, R.id.toggle_bar_container, "method 'toggleDashboardBottomPanel'");
    toggleBarView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleDashboardBottomPanel();
      }
    });
  }

  @Override
  public void unbind() {
    MapDashboardFragment target = this.target;
    // unbind can run only once, because the reference is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartstartButton = null;
    target.lockButton = null;
    target.unlockButton = null;
    target.trunkButton = null;
    target.panicButton = null;
    target.aux1Button = null;
    target.aux2Button = null;
    target.enableDisableStarter = null;
    target.smartStartSpace = null;
    target.aux1Space = null;
    target.aux2Space = null;
    target.dashboardBottomPanel = null;
    target.vehicleCommandsContainer = null;
    target.commandStatusContainer = null;
    target.bottomSheetToggleIcon = null;
    target.dashboardContainer = null;
    target.commandStatusTextContainer = null;
    target.dashboardStatusLayout = null;
    target.bottomSheetEmptySpace = null;

    // Removing the listeners matters because each anonymous listener captures target and would
    // otherwise keep the fragment reachable from its views.
    smartstartView.setOnClickListener(null);
    smartstartView = null;
    lockView.setOnClickListener(null);
    lockView = null;
    unlockView.setOnClickListener(null);
    unlockView = null;
    trunkView.setOnClickListener(null);
    trunkView = null;
    panicView.setOnClickListener(null);
    panicView = null;
    aux1View.setOnClickListener(null);
    aux1View = null;
    aux2View.setOnClickListener(null);
    aux2View = null;
    starterView.setOnClickListener(null);
    starterView = null;
    toggleBarView.setOnClickListener(null);
    toggleBarView = null;

    // The base fields are cleared last, through the superclass's own single-use unbind.
    super.unbind();
  }
}
