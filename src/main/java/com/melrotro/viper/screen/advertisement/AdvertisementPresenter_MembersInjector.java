/*
 * Sets the advertisementManager field on an existing AdvertisementPresenter. injectMembers gets a
 * manager from the provider on each call and delegates to the static injectAdvertisementManager,
 * which only assigns the field. AdvertisementPresenter_Factory calls that static method directly
 * after construction, so a presenter gets its manager the same way whether the factory builds it
 * or it is injected later.
 */
package com.melrotro.viper.screen.advertisement;

import com.melrotro.viper.manager.AdvertisementManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdvertisementPresenter_MembersInjector implements MembersInjector<AdvertisementPresenter> {
  private final Provider<AdvertisementManager> advertisementManagerProvider;

  public AdvertisementPresenter_MembersInjector(
      Provider<AdvertisementManager> advertisementManagerProvider) {
    this.advertisementManagerProvider = advertisementManagerProvider;
  }

  public static MembersInjector<AdvertisementPresenter> create(
      Provider<AdvertisementManager> advertisementManagerProvider) {
    return new AdvertisementPresenter_MembersInjector(advertisementManagerProvider);
  }

  @Override
  public void injectMembers(AdvertisementPresenter instance) {
    injectAdvertisementManager(instance, advertisementManagerProvider.get());
  }

  public static void injectAdvertisementManager(AdvertisementPresenter instance,
      AdvertisementManager advertisementManager) {
    instance.advertisementManager = advertisementManager;
  }
}
