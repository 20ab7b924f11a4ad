package com.melrotro.viper.activity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.CaptureActivity;
import com.journeyapps.barcodescanner.CompoundBarcodeView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.melrotro.viper.R;

/**
 * The scanner screen that IntentIntegrator opens (VIN and air id bar codes): zxing's capture
 * screen with this app's layout and a button to leave it without a result.
 */
public class BarCodeActivity extends CaptureActivity {

    @BindView(R.id.zxing_barcode_scanner) CompoundBarcodeView barcodeScannerView;
    @BindView(R.id.zxing_barcode_surface) BarcodeView barcodeView;

    /**
     * Called by CaptureActivity.onCreate for the scanner view it drives.
     */
    @Override
    protected DecoratedBarcodeView initializeContent() {
        setContentView(R.layout.activity_bar_code);
        ButterKnife.bind(this);
        return barcodeScannerView;
    }

    @OnClick(R.id.barcode_activity_finish_button)
    public void onClickFinish() {
        finish();
    }
}
