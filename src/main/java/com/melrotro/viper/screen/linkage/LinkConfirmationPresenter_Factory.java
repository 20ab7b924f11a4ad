/*
 * Builds LinkConfirmationPresenter for Dagger. get() creates a new presenter with its no-argument
 * constructor, then sets the vehicle and command manager fields through the members injector's
 * static helpers. Each get() returns a new presenter and asks each provider again, so whether
 * presenters share managers depends on how those providers are scoped.
 */
package com.melrotro.viper.screen.linkage;

import com.melrotro.viper.manager.NgmmCommandManager;
import com.melrotro.viper.manager.VehicleManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LinkConfirmationPresenter_Factory implements Factory<LinkConfirmationPresenter> {

  private final Provider<VehicleManager> vehicleManagerProvider;
  private final Provider<NgmmCommandManager> ngmmCommandManagerProvider;

  public LinkConfirmationPresenter_Factory(
      Provider<VehicleManager> vehicleManagerProvider,
      Provider<NgmmCommandManager> ngmmCommandManagerProvider) {
    this.vehicleManagerProvider = vehicleManagerProvider;
    this.ngmmCommandManagerProvider = ngmmCommandManagerProvider;
  }

  @Override
  public LinkConfirmationPresenter get() {
    // Both fields are set only after construction, so the presenter's constructor cannot use
    // either manager.
    LinkConfirmationPresenter instance = newInstance();
    LinkConfirmationPresenter_MembersInjector.injectVehicleManager(instance
            , vehicleManagerProvider.get());
    LinkConfirmationPresenter_MembersInjector.injectNgmmCommandManager(instance
            , ngmmCommandManagerProvider.get());
    return instance;
  }

  public static LinkConfirmationPresenter_Factory create(
      Provider<VehicleManager> vehicleManagerProvider,
      Provider<NgmmCommandManager> ngmmCommandManagerProvider) {
    return new LinkConfirmationPresenter_Factory(vehicleManagerProvider
            , ngmmCommandManagerProvider);
  }

  public static LinkConfirmationPresenter newInstance() {
    return new LinkConfirmationPresenter();
  }
}
