/*
 * Binds the valet and timestamp text views of an Esp2VehicleStatusFragment on top of the parent
 * binding, and clears them in unbind before the parent's fields.
 */
package com.melrotro.viper.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.melrotro.viper.R;

public class Esp2VehicleStatusFragment_ViewBinding extends AbstractStatusFragment_ViewBinding {
  private Esp2VehicleStatusFragment target;

  @UiThread
  public Esp2VehicleStatusFragment_ViewBinding(Esp2VehicleStatusFragment target, View source) {
    super(target, source);

    this.target = target;

    target.valetTv = Utils.findRequiredViewAsType(source, R.id.valet_text, "field 'valetTv'", TextView.class);
    target.statusLastUpdateTextView = Utils.findRequiredViewAsType(source, R.id.last_get_status_timestamp_text_view, "field 'statusLastUpdateTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    Esp2VehicleStatusFragment target = this.target;
    // Unbinding twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.valetTv = null;
    target.statusLastUpdateTextView = null;

    super.unbind();
  }
}
