/*
 * Connects a D2dVehicleStatusFragment to its inflated view with ButterKnife. The parent binding
 * runs first, then four view fields are looked up, then two debounced click handlers are attached.
 * unbind undoes these steps and may run only once. The constructor is marked to run on the UI
 * thread.
 */
package com.melrotro.viper.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrotro.viper.R;

public class D2dVehicleStatusFragment_ViewBinding extends AbstractStatusFragment_ViewBinding {
  private D2dVehicleStatusFragment target;

  /**
   * Both button views are kept only so unbind can detach their listeners.
   */
  private View view7f090134;

  private View view7f09014b;

  @UiThread
  public D2dVehicleStatusFragment_ViewBinding(final D2dVehicleStatusFragment target, View source) {
    // The parent binds the inherited fields first, and the parent's unbind runs last, so the
    // subclass is set up inside the parent's lifetime.
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, and the quoted field
    // name appears in the message.
    target.securitySystemTriggeredTv = Utils.findRequiredViewAsType(source, R.id.security_system_triggered_text, "field 'securitySystemTriggeredTv'", TextView.class);
    target.doorsOpenTv = Utils.findRequiredViewAsType(source, R.id.doors_open_text, "field 'doorsOpenTv'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.diagnostics_listview, "field 'listView'", ListView.class);
    target.statusLastUpdateTextView = Utils.findRequiredViewAsType(source, R.id.last_get_status_timestamp_text_view, "field 'statusLastUpdateTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.get_diagnostics_btn, "method 'onDiagnosticsClick'");
    view7f090134 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap triggers one diagnostics
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This handler receives the clicked view, while the history handler at 125 takes no
        // argument.
        target.onDiagnosticsClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.get_diagnostics_history_tv, "method 'onDiagnosticsHistoryClick'");
    view7f09014b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDiagnosticsHistoryClick();
      }
    });
  }

  @Override
  public void unbind() {
    D2dVehicleStatusFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.securitySystemTriggeredTv = null;
    target.doorsOpenTv = null;
    target.listView = null;
    target.statusLastUpdateTextView = null;

    // Removing the listeners drops the anonymous classes' hold on target, so the fragment is not
    // kept alive through its old buttons.
    view7f090134.setOnClickListener(null);
    view7f090134 = null;
    view7f09014b.setOnClickListener(null);
    view7f09014b = null;

    // The parent clears its fields after this subclass has cleared its own.
    super.unbind();
  }
}
