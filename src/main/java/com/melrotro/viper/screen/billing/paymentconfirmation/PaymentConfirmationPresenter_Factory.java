/*
 * Supplies presenters to the injector. create hands out one shared factory, while get and
 * newInstance each build a new presenter on every call.
 */
package com.melrotro.viper.screen.billing.paymentconfirmation;

import dagger.internal.Factory;

public final class PaymentConfirmationPresenter_Factory implements Factory<PaymentConfirmationPresenter> {
  /**
   * The factory holds no state, so one instance serves all callers.
   */
  private static final PaymentConfirmationPresenter_Factory INSTANCE = new PaymentConfirmationPresenter_Factory();

  @Override
  public PaymentConfirmationPresenter get() {
    return new PaymentConfirmationPresenter();
  }

  public static PaymentConfirmationPresenter_Factory create() {
    return INSTANCE;
  }

  public static PaymentConfirmationPresenter newInstance() {
    return new PaymentConfirmationPresenter();
  }
}
