/*
 * Binds the activity's toolbar field to the view with the toolbar id, and clears that field on
 * unbind.
 */
package com.melrotro.viper.screen.pairing;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrotro.viper.R;

public final class PairingViperConnectActivity_ViewBinding implements Unbinder {
  private PairingViperConnectActivity target;

  @UiThread
  public PairingViperConnectActivity_ViewBinding(PairingViperConnectActivity target) {
    // This form searches the activity's whole decor view, so the activity's layout must already be
    // set or the required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PairingViperConnectActivity_ViewBinding(PairingViperConnectActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    PairingViperConnectActivity target = this.target;
    // A second unbind throws instead of clearing an already-cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
