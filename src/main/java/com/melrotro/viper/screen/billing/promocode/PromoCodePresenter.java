/*
 * Empty presenter for the promo code screen, built by constructor injection and marked
 * per-activity.
 */
package com.melrotro.viper.screen.billing.promocode;

import com.melrotro.viper.mvp.BasePresenter;
import com.melrotro.viper.mvp.PerActivity;

import javax.inject.Inject;

@PerActivity
class PromoCodePresenter extends BasePresenter<PromoCodeView> {

    @Inject
    PromoCodePresenter() {
    }
}
