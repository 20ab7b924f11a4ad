/*
 * Fills PromoCodeActivity's presenter field from a provider. injectMembers asks the provider for
 * one presenter per call and stores it through injectPresenter, which writes the package-visible
 * field directly.
 */
package com.melrotro.viper.screen.billing.promocode;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PromoCodeActivity_MembersInjector implements MembersInjector<PromoCodeActivity> {
  private final Provider<PromoCodePresenter> presenterProvider;

  public PromoCodeActivity_MembersInjector(Provider<PromoCodePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PromoCodeActivity> create(
      Provider<PromoCodePresenter> presenterProvider) {
    return new PromoCodeActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PromoCodeActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * The parameter is typed Object and then cast, so passing anything but a PromoCodePresenter
   * throws ClassCastException.
   */
  public static void injectPresenter(PromoCodeActivity instance, Object presenter) {
    instance.presenter = (PromoCodePresenter) presenter;
  }
}
