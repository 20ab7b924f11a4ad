/*
 * Creates PromoCodePresenter instances. create hands out one shared, stateless factory, while get
 * and newInstance each build a new presenter on every call.
 */
package com.melrotro.viper.screen.billing.promocode;

import dagger.internal.Factory;

public final class PromoCodePresenter_Factory implements Factory<PromoCodePresenter> {
  private static final PromoCodePresenter_Factory INSTANCE = new PromoCodePresenter_Factory();

  @Override
  public PromoCodePresenter get() {
    return new PromoCodePresenter();
  }

  public static PromoCodePresenter_Factory create() {
    return INSTANCE;
  }

  public static PromoCodePresenter newInstance() {
    return new PromoCodePresenter();
  }
}
