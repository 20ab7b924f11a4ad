/*
 * Presenter for this screen with no logic of its own, made injectable by its no-argument
 * constructor and scoped per activity.
 */
package com.melrotro.viper.screen.billing.paymentconfirmation;

import com.melrotro.viper.mvp.BasePresenter;
import com.melrotro.viper.mvp.PerActivity;

import javax.inject.Inject;

@PerActivity class PaymentConfirmationPresenter extends BasePresenter<PaymentConfirmationView> {
  @Inject PaymentConfirmationPresenter() {}
}
