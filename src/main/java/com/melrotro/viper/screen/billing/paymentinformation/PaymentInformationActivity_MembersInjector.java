/*
 * Fills PaymentInformationActivity's presenter field from a Provider. The constructor or create
 * stores the provider, and injectMembers takes one presenter from it on each call and passes it to
 * injectPresenter to assign.
 */
package com.melrotro.viper.screen.billing.paymentinformation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentInformationActivity_MembersInjector implements MembersInjector<PaymentInformationActivity> {
  private final Provider<PaymentInformationPresenter> presenterProvider;

  public PaymentInformationActivity_MembersInjector(Provider<PaymentInformationPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PaymentInformationActivity> create(Provider<PaymentInformationPresenter> presenterProvider) {
    return new PaymentInformationActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PaymentInformationActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * The parameter is an Object that gets cast, so a value of the wrong type fails here with
   * ClassCastException rather than at compile time.
   */
  public static void injectPresenter(PaymentInformationActivity instance, Object presenter) {
    instance.presenter = (PaymentInformationPresenter) presenter;
  }
}
