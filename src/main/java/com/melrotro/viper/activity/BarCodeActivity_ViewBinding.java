/*
 * Connects a BarCodeActivity to its layout. The constructor binds the compound barcode scanner and
 * its inner barcode surface into the activity's fields and makes the finish button call
 * onClickFinish. unbind clears those fields and detaches the listener.
 */
package com.melrotro.viper.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.CompoundBarcodeView;
import com.melrotro.viper.R;

public class BarCodeActivity_ViewBinding implements Unbinder {
  private BarCodeActivity target;

  private View finishButtonView;

  @UiThread
  public BarCodeActivity_ViewBinding(BarCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BarCodeActivity_ViewBinding(final BarCodeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class.
    target.barcodeScannerView = Utils.findRequiredViewAsType(source, R.id.zxing_barcode_scanner, "field 'barcodeScannerView'", CompoundBarcodeView.class);
    target.barcodeView = Utils.findRequiredViewAsType(source, R.id.zxing_barcode_surface, "field 'barcodeView'", BarcodeView.class);
    view = Utils.findRequiredView(source, R.id.barcode_activity_finish_button, "method 'onClickFinish'");
    finishButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFinish();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BarCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barcodeScannerView = null;
    target.barcodeView = null;

    finishButtonView.setOnClickListener(null);
    finishButtonView = null;
  }
}
