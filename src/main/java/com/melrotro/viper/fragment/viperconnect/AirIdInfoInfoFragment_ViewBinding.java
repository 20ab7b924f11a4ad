/*
 * Wires two buttons in the fragment's layout to fragment methods, each through a debouncing
 * listener: the scan button calls scanQRCodeClicked and the manual-entry button calls
 * enterManuallyClicked. The found views are kept in fields so unbind can detach the listeners and
 * drop the references before the superclass binding is released.
 */
package com.melrotro.viper.fragment.viperconnect;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrotro.viper.R;

public final class AirIdInfoInfoFragment_ViewBinding extends ViperConnectInstallationFragment_ViewBinding {
  private AirIdInfoInfoFragment target;

  private View view7f0a02db;

  private View view7f0a0187;

  @UiThread
  public AirIdInfoInfoFragment_ViewBinding(final AirIdInfoInfoFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the description string names
    // the bound method in that error.
    view = Utils.findRequiredView(source, R.id.scanQrCodeButton, "method 'scanQRCodeClicked'");
    view7f0a02db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.scanQRCodeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.enterManuallyButton, "method 'enterManuallyClicked'");
    view7f0a0187 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.enterManuallyClicked();
      }
    });
  }

  @Override
  public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view7f0a02db.setOnClickListener(null);
    view7f0a02db = null;
    view7f0a0187.setOnClickListener(null);
    view7f0a0187 = null;

    super.unbind();
  }
}
