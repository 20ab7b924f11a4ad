/*
 * View contract for this screen that adds nothing to BaseView.
 */
package com.melrotro.viper.screen.billing.paymentreview;

import com.melrotro.viper.mvp.BaseView;

interface PaymentReviewView extends BaseView {
}
