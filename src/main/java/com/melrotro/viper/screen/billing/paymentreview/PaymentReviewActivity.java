/*
 * Screen activity that plugs an injected presenter and a fixed layout into the shared BaseActivity
 * flow, serving as its own view.
 */
package com.melrotro.viper.screen.billing.paymentreview;

import android.support.annotation.NonNull;

import com.melrotro.viper.R;
import com.melrotro.viper.activity.InjectableActivity;
import com.melrotro.viper.mvp.BaseActivity;

import javax.inject.Inject;

public class PaymentReviewActivity extends BaseActivity<PaymentReviewView,PaymentReviewPresenter> implements PaymentReviewView, InjectableActivity {
  @Inject PaymentReviewPresenter presenter;

  /**
   * Returns the injected field as is, so injection must run before BaseActivity asks for the
   * presenter.
   */
  @NonNull @Override public PaymentReviewPresenter createPresenter() {
    return presenter;
  }

  @Override protected int getContentView() {
    return R.layout.activity_payment_review;
  }
}
