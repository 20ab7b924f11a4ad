/*
 * Marker view contract for the promo code screen, adding nothing to BaseView.
 */
package com.melrotro.viper.screen.billing.promocode;

import com.melrotro.viper.mvp.BaseView;

interface PromoCodeView extends BaseView {
}
