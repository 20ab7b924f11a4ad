/*
 * Supplies presenters to the injector. create hands out one shared factory, while get and
 * newInstance each build a new presenter.
 */
package com.melrotro.viper.screen.billing.paymentreview;

import dagger.internal.Factory;

public final class PaymentReviewPresenter_Factory implements Factory<PaymentReviewPresenter> {
  /**
   * The factory holds no state, so one instance serves all callers.
   */
  private static final PaymentReviewPresenter_Factory INSTANCE = new PaymentReviewPresenter_Factory();

  @Override
  public PaymentReviewPresenter get() {
    return new PaymentReviewPresenter();
  }

  public static PaymentReviewPresenter_Factory create() {
    return INSTANCE;
  }

  public static PaymentReviewPresenter newInstance() {
    return new PaymentReviewPresenter();
  }
}
