/*
 * View contract for this screen that adds nothing to BaseView.
 */
package com.melrotro.viper.screen.billing.paymentconfirmation;

import com.melrotro.viper.mvp.BaseView;

interface PaymentConfirmationView extends BaseView {
}
