/*
 * Fills PaymentConfirmationActivity's presenter field from a Provider. The constructor or create
 * stores the provider, and injectMembers takes one presenter from it on each call and passes it to
 * injectPresenter to assign.
 */
package com.melrotro.viper.screen.billing.paymentconfirmation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentConfirmationActivity_MembersInjector implements MembersInjector<PaymentConfirmationActivity> {
  private final Provider<PaymentConfirmationPresenter> presenterProvider;

  public PaymentConfirmationActivity_MembersInjector(Provider<PaymentConfirmationPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PaymentConfirmationActivity> create(Provider<PaymentConfirmationPresenter> presenterProvider) {
    return new PaymentConfirmationActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PaymentConfirmationActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * The parameter is an Object that gets cast, so a value of the wrong type fails here with
   * ClassCastException rather than at compile time.
   */
  public static void injectPresenter(PaymentConfirmationActivity instance, Object presenter) {
    instance.presenter = (PaymentConfirmationPresenter) presenter;
  }
}
