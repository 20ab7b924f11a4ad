/*
 * Supplies presenters to the injector. create hands out one shared factory, while get and
 * newInstance each build a new presenter on every call.
 */
package com.melrotro.viper.screen.billing.paymentinformation;

import dagger.internal.Factory;

public final class PaymentInformationPresenter_Factory implements Factory<PaymentInformationPresenter> {
  /**
   * The factory holds no state, so one instance serves all callers.
   */
  private static final PaymentInformationPresenter_Factory INSTANCE = new PaymentInformationPresenter_Factory();

  @Override
  public PaymentInformationPresenter get() {
    return new PaymentInformationPresenter();
  }

  public static PaymentInformationPresenter_Factory create() {
    return INSTANCE;
  }

  public static PaymentInformationPresenter newInstance() {
    return new PaymentInformationPresenter();
  }
}
