/*
 * Routes clicks on the cancel button of a ConnectToDs4Fragment's layout to handleCancelClick
 * through a debouncing listener, so rapid taps produce one call. On unbind it detaches that
 * listener and drops the view reference before the superclass binding is released.
 */
package com.melrotro.viper.fragment.viperconnect;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlera.android.viper.R;

public final class ConnectToDs4Fragment_ViewBinding extends ViperConnectInstallationFragment_ViewBinding {
  private ConnectToDs4Fragment target;

  private View view7f0a00c6;

  @UiThread
  public ConnectToDs4Fragment_ViewBinding(final ConnectToDs4Fragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cancelButton, "method 'handleCancelClick'");
    view7f0a00c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.handleCancelClick();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because the first call sets target to null.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view7f0a00c6.setOnClickListener(null);
    view7f0a00c6 = null;

    super.unbind();
  }
}
