/*
 * Connects a pairing fragment's retry and cancel buttons to pairViperConnect and cancelPairing, on
 * top of the toolbar fields the parent binding sets. Both views are kept so unbind can detach
 * their listeners before the parent clears the toolbar fields.
 */
package com.melrotro.viper.fragment.viperconnect;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlera.android.viper.R;

public final class ViperConnectPairingFragment_ViewBinding extends ViperConnectInstallationFragment_ViewBinding {
  private ViperConnectPairingFragment target;

  private View retryButton;

  private View cancelButton;

  @UiThread
  public ViperConnectPairingFragment_ViewBinding(final ViperConnectPairingFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.retryButton, "method 'pairViperConnect'");
    retryButton = view;
    // DebouncingOnClickListener ignores repeated clicks until it re-enables itself on the main
    // thread, so a fast double tap triggers one pairViperConnect call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pairViperConnect();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancelButton, "method 'cancelPairing'");
    cancelButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelPairing();
      }
    });
  }

  @Override
  public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    retryButton.setOnClickListener(null);
    retryButton = null;
    cancelButton.setOnClickListener(null);
    cancelButton = null;

    super.unbind();
  }
}
