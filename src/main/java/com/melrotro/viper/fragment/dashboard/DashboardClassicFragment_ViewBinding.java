/*
 * Binds a DashboardClassicFragment's fields to views found under a source view, and wires eight
 * buttons to the fragment's click handlers. The constructor lets the superclass bind its own
 * fields first. For each button it then looks up the required view, casts it to ProgressButton,
 * keeps the view in a private field, and attaches a listener that calls the matching didClick
 * method. unbind undoes this: it clears every target field, detaches each listener through the
 * kept views, then calls the superclass unbind. A binding can be unbound only once, because a
 * second call throws.
 */
package com.melrotro.viper.fragment.dashboard;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrotro.viper.R;
import com.melrotro.viper.view.common.ProgressButton;

public class DashboardClassicFragment_ViewBinding extends DashboardStandardBaseFragment_ViewBinding {
  /**
   * Holds the fragment until unbind, which sets it to null so a repeated unbind can be detected.
   */
  private DashboardClassicFragment target;

  /**
   * Each of these view fields keeps a clicked button's view so unbind can remove its listener
   * after the fragment's own fields are already null.
   */
  private View view2131362230;

  private View view2131362226;

  private View view2131362236;

  private View view2131362235;

  private View view2131362229;

  private View view2131362227;

  private View view2131362218;

  private View view2131362221;

  @UiThread
  public DashboardClassicFragment_ViewBinding(final DashboardClassicFragment target,
      View source) {
    // The superclass binds its fields from the same source before this class binds the buttons
    // specific to this screen.
    super(target, source);

    this.target = target;

    View view;
    // The lookup fails with an exception if the id is missing, and the description names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.fragment_dashboard_smartstart, "field 'smartstartButton' and method 'didClickSmartstart'");
    // The cast fails with an exception if the view found is not a ProgressButton, so the layout
    // must use that type for each of these ids.
    target.smartstartButton = Utils.castView(view, R.id.fragment_dashboard_smartstart, "field 'smartstartButton'", ProgressButton.class);
    view2131362230 = view;
    // The debouncing listener suppresses rapid repeated clicks, so a quick double tap does not
    // call didClickSmartstart twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.didClickSmartstart();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_dashboard_lock, "field 'lockButton' and method 'didClickLock'");
    target.lockButton = Utils.castView(view, R.id.fragment_dashboard_lock, "field 'lockButton'", ProgressButton.class);
    view2131362226 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.didClickLock();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_dashboard_unlock, "field 'unlockButton' and method 'didClickUnlock'");
    target.unlockButton = Utils.castView(view, R.id.fragment_dashboard_unlock, "field 'unlockButton'", ProgressButton.class);
    view2131362236 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.didClickUnlock();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_dashboard_trunk, "field 'trunkButton' and method 'didClickTrunk'");
    target.trunkButton = Utils.castView(view, R.id.fragment_dashboard_trunk, "field 'trunkButton'", ProgressButton.class);
    view2131362235 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.didClickTrunk();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_dashboard_panic, "field 'panicButton' and method 'didClickPanic'");
    target.panicButton = Utils.castView(view, R.id.fragment_dashboard_panic, "field 'panicButton'", ProgressButton.class);
    view2131362229 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.didClickPanic();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_dashboard_map, "field 'mapButton' and method 'didClickMap'");
    target.mapButton = Utils.castView(view, R.id.fragment_dashboard_map, "field 'mapButton'", ProgressButton.class);
    view2131362227 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.didClickMap();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_dashboard_aux1, "field 'aux1Button' and method 'didClickAux1'");
    target.aux1Button = Utils.castView(view, R.id.fragment_dashboard_aux1, "field 'aux1Button'", ProgressButton.class);
    view2131362218 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.didClickAux1();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_dashboard_aux2, "field 'aux2Button' and method 'didClickAux2'");
    target.aux2Button = Utils.castView(view, R.id.fragment_dashboard_aux2, "field 'aux2Button'", ProgressButton.class);
    view2131362221 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.didClickAux2();
      }
    });
    // The aux containers are bound as plain View with no cast and no click listener.
    target.aux1View = Utils.findRequiredView(source, R.id.fragment_dashboard_aux1_view, "field 'aux1View'");
    target.aux2View = Utils.findRequiredView(source, R.id.fragment_dashboard_aux2_view, "field 'aux2View'");
    // findRequiredViewAsType does the lookup and the cast in one step for views that need no
    // listener.
    target.aux1Space = Utils.findRequiredViewAsType(source, R.id.dashboard_classic_fragment_aux_1_space, "field 'aux1Space'", Space.class);
    target.aux2Space = Utils.findRequiredViewAsType(source, R.id.dashboard_classic_fragment_aux_2_space, "field 'aux2Space'", Space.class);
    target.aux1NameTextView = Utils.findRequiredViewAsType(source, R.id.fragment_dashboard_aux1_name, "field 'aux1NameTextView'", TextView.class);
    target.aux2NameTextView = Utils.findRequiredViewAsType(source, R.id.fragment_dashboard_aux2_name, "field 'aux2NameTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local first so the fragment's fields can still be cleared after this.target is
    // set to null.
    DashboardClassicFragment target = this.target;
    // A second unbind lands here because the first call left this.target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartstartButton = null;
    target.lockButton = null;
    target.unlockButton = null;
    target.trunkButton = null;
    target.panicButton = null;
    target.mapButton = null;
    target.aux1Button = null;
    target.aux2Button = null;
    target.aux1View = null;
    target.aux2View = null;
    target.aux1Space = null;
    target.aux2Space = null;
    target.aux1NameTextView = null;
    target.aux2NameTextView = null;

    // Detaching listeners stops the retained views from calling methods on a fragment whose views
    // are gone.
    view2131362230.setOnClickListener(null);
    view2131362230 = null;
    view2131362226.setOnClickListener(null);
    view2131362226 = null;
    view2131362236.setOnClickListener(null);
    view2131362236 = null;
    view2131362235.setOnClickListener(null);
    view2131362235 = null;
    view2131362229.setOnClickListener(null);
    view2131362229 = null;
    view2131362227.setOnClickListener(null);
    view2131362227 = null;
    view2131362218.setOnClickListener(null);
    view2131362218 = null;
    view2131362221.setOnClickListener(null);
    view2131362221 = null;

    // The superclass unbinds last, the reverse of the constructor's order.
    super.unbind();
  }
}
