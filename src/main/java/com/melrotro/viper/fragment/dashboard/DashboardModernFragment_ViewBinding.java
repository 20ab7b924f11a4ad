/*
 * Binds DashboardModernFragment's views from an inflated layout. The constructor first lets the
 * superclass binding do its own lookups, then finds seven required views in source and assigns
 * them to the target's fields. It also wires the lock and unlock buttons to didClickLock and
 * didClickUnlock through debouncing listeners. unbind reverses all of this: it clears the fields,
 * detaches the two listeners and then delegates to the superclass, and it throws if called a
 * second time.
 */
package com.melrotro.viper.fragment.dashboard;

import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.melrotro.viper.R;
import com.melrotro.viper.view.common.ProgressButton;
import com.melrotro.viper.view.common.SwipeContainerView;
import com.melrotro.viper.view.dashboard.DashboardBottomPanelView;
import com.melrotro.viper.view.dashboard.DashboardSmartstartProgressOverlayView;

public class DashboardModernFragment_ViewBinding extends DashboardStandardBaseFragment_ViewBinding {
  /**
   * Set in the constructor and cleared by unbind. A null value means the bindings were already
   * released.
   */
  private DashboardModernFragment target;

  /**
   * Keeps the lock button's view so unbind can remove its listener after target.lockButton has
   * been cleared. The next field does the same for the unlock button.
   */
  private View view2131362226;

  private View view2131362236;

  @UiThread
  public DashboardModernFragment_ViewBinding(final DashboardModernFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Butter Knife's findRequired lookups fail when the id is absent from source. The quoted
    // description names the field, and the method where there is one, for that failure message.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.fragment_dashboard_modern_root, "field 'rootView'", CoordinatorLayout.class);
    target.smartStartContainerView = Utils.findRequiredViewAsType(source, R.id.fragment_dashboard_smartstart_container, "field 'smartStartContainerView'", SwipeContainerView.class);
    // The lock view is looked up once and then used three times: cast into the field, kept for
    // unbind, and given a click listener.
    view = Utils.findRequiredView(source, R.id.fragment_dashboard_lock, "field 'lockButton' and method 'didClickLock'");
    target.lockButton = Utils.castView(view, R.id.fragment_dashboard_lock, "field 'lockButton'", ProgressButton.class);
    view2131362226 = view;
    // Butter Knife's debouncing listener drops a repeated click that arrives before the previous
    // one has finished, so a quick double tap does not send two lock commands.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.didClickLock();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_dashboard_unlock, "field 'unlockButton' and method 'didClickUnlock'");
    target.unlockButton = Utils.castView(view, R.id.fragment_dashboard_unlock, "field 'unlockButton'", ProgressButton.class);
    view2131362236 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.didClickUnlock();
      }
    });
    target.smartstartProgressOverlayView = Utils.findRequiredViewAsType(source, R.id.fragment_dashboard_smartstart_progress_overlay, "field 'smartstartProgressOverlayView'", DashboardSmartstartProgressOverlayView.class);
    target.bottomPanelView = Utils.findRequiredViewAsType(source, R.id.fragment_dashboard_bottom_panel_view, "field 'bottomPanelView'", DashboardBottomPanelView.class);
    target.shimmerFrameLayout = Utils.findRequiredViewAsType(source, R.id.shimmer_view_container, "field 'shimmerFrameLayout'", ShimmerFrameLayout.class);
  }

  @Override
  public void unbind() {
    DashboardModernFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is detached before anything else, so a later unbind call hits the guard above.
    this.target = null;

    target.rootView = null;
    target.smartStartContainerView = null;
    target.lockButton = null;
    target.unlockButton = null;
    target.smartstartProgressOverlayView = null;
    target.bottomPanelView = null;
    target.shimmerFrameLayout = null;

    // The listener is removed through the stored view because the fragment's field was already set
    // to null above.
    view2131362226.setOnClickListener(null);
    view2131362226 = null;
    view2131362236.setOnClickListener(null);
    view2131362236 = null;

    // The superclass bindings are released last, after this class's own fields.
    super.unbind();
  }
}
