/*
 * Binds the optional loading layout of a BaseViperConnectInstallationFragment and clears it again
 * on unbind, which may run only once.
 */
package com.melrotro.viper.fragment.viperconnect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlera.android.viper.R;

public class BaseViperConnectInstallationFragment_ViewBinding implements Unbinder {
  private BaseViperConnectInstallationFragment target;

  @UiThread
  public BaseViperConnectInstallationFragment_ViewBinding(
      BaseViperConnectInstallationFragment target, View source) {
    this.target = target;

    // The optional lookup leaves loadingLayout null when the layout has no view with this id, so
    // the fragment must null-check it.
    target.loadingLayout = Utils.findOptionalViewAsType(source, R.id.loadingBlockingLayout, "field 'loadingLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseViperConnectInstallationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingLayout = null;
  }
}
