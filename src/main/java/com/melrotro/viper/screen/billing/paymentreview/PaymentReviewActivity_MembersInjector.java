/*
 * Fills PaymentReviewActivity's presenter field from a Provider. The constructor or create stores
 * the provider, and injectMembers takes one presenter from it on each call and passes it to
 * injectPresenter to assign.
 */
package com.melrotro.viper.screen.billing.paymentreview;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentReviewActivity_MembersInjector implements MembersInjector<PaymentReviewActivity> {
  private final Provider<PaymentReviewPresenter> presenterProvider;

  public PaymentReviewActivity_MembersInjector(Provider<PaymentReviewPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PaymentReviewActivity> create(Provider<PaymentReviewPresenter> presenterProvider) {
    return new PaymentReviewActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PaymentReviewActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * The parameter is an Object that gets cast, so a value of the wrong type fails here with
   * ClassCastException.
   */
  public static void injectPresenter(PaymentReviewActivity instance, Object presenter) {
    instance.presenter = (PaymentReviewPresenter) presenter;
  }
}
