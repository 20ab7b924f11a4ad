/*
 * View contract for this screen that adds nothing to BaseView.
 */
package com.melrotro.viper.screen.billing.paymentinformation;

import com.melrotro.viper.mvp.BaseView;

interface PaymentInformationView extends BaseView {
}
