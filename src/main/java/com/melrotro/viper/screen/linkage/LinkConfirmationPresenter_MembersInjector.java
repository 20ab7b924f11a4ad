/*
 * Fills LinkConfirmationPresenter's two manager fields from Dagger providers. injectMembers
 * handles an existing instance. The static inject methods let the factory set each field on a
 * presenter it has just built, without creating a members injector.
 */
package com.melrotro.viper.screen.linkage;

import com.melrotro.viper.manager.NgmmCommandManager;
import com.melrotro.viper.manager.VehicleManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LinkConfirmationPresenter_MembersInjector
    implements MembersInjector<LinkConfirmationPresenter> {
  private final Provider<VehicleManager> vehicleManagerProvider;
  private final Provider<NgmmCommandManager> ngmmCommandManagerProvider;

  public LinkConfirmationPresenter_MembersInjector(
      Provider<VehicleManager> vehicleManagerProvider,
      Provider<NgmmCommandManager> ngmmCommandManagerProvider) {
    this.vehicleManagerProvider = vehicleManagerProvider;
    this.ngmmCommandManagerProvider = ngmmCommandManagerProvider;
  }

  public static MembersInjector<LinkConfirmationPresenter> create(
      Provider<VehicleManager> vehicleManagerProvider,
      Provider<NgmmCommandManager> ngmmCommandManagerProvider) {
      return new LinkConfirmationPresenter_MembersInjector(vehicleManagerProvider
              , ngmmCommandManagerProvider);
  }

  @Override
  public void injectMembers(LinkConfirmationPresenter instance) {
    // vehicleManager is assigned before ngmmCommandManager, and each provider is asked once per
    // call, so injecting the same presenter twice overwrites both fields with whatever the
    // providers return then.
    injectVehicleManager(instance, vehicleManagerProvider.get());
    injectNgmmCommandManager(instance, ngmmCommandManagerProvider.get());
  }

  /**
   * Stores the value as given, with no null check.
   */
  public static void injectVehicleManager(LinkConfirmationPresenter instance,
      VehicleManager vehicleManager) {
    instance.vehicleManager = vehicleManager;
  }

  public static void injectNgmmCommandManager(LinkConfirmationPresenter instance,
      NgmmCommandManager ngmmCommandManager) {
    instance.ngmmCommandManager = ngmmCommandManager;
  }
}
