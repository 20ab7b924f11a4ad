/*
 * Promo code screen that gives BaseToolbarActivity its layout, toolbar title and presenter. The
 * presenter is not built here. createPresenter returns whatever the injector stored in the field,
 * so injection must happen before the presenter is asked for; until then the method returns null
 * despite its annotation.
 */
package com.melrotro.viper.screen.billing.promocode;

import android.support.annotation.NonNull;

import com.melrotro.viper.R;
import com.melrotro.viper.activity.InjectableActivity;
import com.melrotro.viper.screen.BaseToolbarActivity;

import javax.inject.Inject;

public class PromoCodeActivity extends BaseToolbarActivity<PromoCodeView, PromoCodePresenter>
        implements PromoCodeView, InjectableActivity {

    @Inject
    PromoCodePresenter presenter;

    @Override
    @NonNull
    public PromoCodePresenter createPresenter() {
        return presenter;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_promo_code;
    }

    @Override
    protected int getToolbarTitle() {
        return R.string.promo_code_title;
    }
}
