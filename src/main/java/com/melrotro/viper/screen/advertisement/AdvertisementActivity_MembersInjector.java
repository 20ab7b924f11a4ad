/*
 * Fills the advertisementPresenter field of an AdvertisementActivity. injectMembers asks the
 * provider for a presenter on each call and hands it to the static injectAdvertisementPresenter,
 * which only assigns the field. That static method can also be called directly with a presenter
 * already in hand.
 */
package com.melrotro.viper.screen.advertisement;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdvertisementActivity_MembersInjector implements MembersInjector<AdvertisementActivity> {
  private final Provider<AdvertisementPresenter> advertisementPresenterProvider;

  public AdvertisementActivity_MembersInjector(
      Provider<AdvertisementPresenter> advertisementPresenterProvider) {
    this.advertisementPresenterProvider = advertisementPresenterProvider;
  }

  public static MembersInjector<AdvertisementActivity> create(
      Provider<AdvertisementPresenter> advertisementPresenterProvider) {
    return new AdvertisementActivity_MembersInjector(advertisementPresenterProvider);
  }

  @Override
  public void injectMembers(AdvertisementActivity instance) {
    injectAdvertisementPresenter(instance, advertisementPresenterProvider.get());
  }

  public static void injectAdvertisementPresenter(AdvertisementActivity instance,
      AdvertisementPresenter advertisementPresenter) {
    instance.advertisementPresenter = advertisementPresenter;
  }
}
