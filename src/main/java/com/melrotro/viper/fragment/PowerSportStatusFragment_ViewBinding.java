/*
 * Binds the three power-sport text views of a PowerSportStatusFragment from its layout, after
 * AbstractStatusFragment_ViewBinding has done its own binding, and clears them again on unbind.
 */
package com.melrotro.viper.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.melrotro.viper.R;

public class PowerSportStatusFragment_ViewBinding extends AbstractStatusFragment_ViewBinding {
  private PowerSportStatusFragment target;

  @UiThread
  public PowerSportStatusFragment_ViewBinding(PowerSportStatusFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a TextView; the quoted
    // text names the field in that error.
    target.starterTextView = Utils.findRequiredViewAsType(source, R.id.power_sport_status_starter_text, "field 'starterTextView'", TextView.class);
    target.powerSaveTextView = Utils.findRequiredViewAsType(source, R.id.power_sport_status_power_save_text, "field 'powerSaveTextView'", TextView.class);
    target.statusLastUpdateTextView = Utils.findRequiredViewAsType(source, R.id.last_get_status_timestamp_text_view, "field 'statusLastUpdateTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    PowerSportStatusFragment target = this.target;
    // Nulling target first makes a second unbind fail fast; super.unbind runs last, so the parent
    // clears its bindings after this level's fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.starterTextView = null;
    target.powerSaveTextView = null;
    target.statusLastUpdateTextView = null;

    super.unbind();
  }
}
