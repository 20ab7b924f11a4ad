/*
 * Creates AdvertisementPresenter objects through the no-argument constructor and then sets their
 * advertisementManager field. get asks the provider for a manager and passes it to
 * AdvertisementPresenter_MembersInjector.injectAdvertisementManager, so a presenter from get is
 * complete. newInstance returns one whose manager is not yet set.
 */
package com.melrotro.viper.screen.advertisement;

import com.melrotro.viper.manager.AdvertisementManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdvertisementPresenter_Factory implements Factory<AdvertisementPresenter> {
  private final Provider<AdvertisementManager> advertisementManagerProvider;

  public AdvertisementPresenter_Factory(
      Provider<AdvertisementManager> advertisementManagerProvider) {
    this.advertisementManagerProvider = advertisementManagerProvider;
  }

  @Override
  public AdvertisementPresenter get() {
    AdvertisementPresenter instance = newInstance();
    AdvertisementPresenter_MembersInjector.injectAdvertisementManager(instance, advertisementManagerProvider.get());
    return instance;
  }

  public static AdvertisementPresenter_Factory create(
      Provider<AdvertisementManager> advertisementManagerProvider) {
    return new AdvertisementPresenter_Factory(advertisementManagerProvider);
  }

  public static AdvertisementPresenter newInstance() {
    return new AdvertisementPresenter();
  }
}
