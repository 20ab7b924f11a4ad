/*
 * Dagger member injector that fills four fields of a ManageWhiteListFragment: a VehicleManager, an
 * NgmmCommandManager, a SessionManager and a RemoveOrUnlinkVehicleUseCase. Providers are captured
 * once, through the constructor or create. Each injectMembers call then pulls one value from every
 * provider and writes it through the matching static setter. Those setters can also be called on
 * their own to set a single field without touching the others.
 */
package com.melrotro.viper.fragment.whitelist;

import com.melrotro.viper.interactor.usecase.vehicle.RemoveOrUnlinkVehicleUseCase;
import com.melrotro.viper.manager.NgmmCommandManager;
import com.melrotro.viper.manager.SessionManager;
import com.melrotro.viper.manager.VehicleManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManageWhiteListFragment_MembersInjector implements MembersInjector<ManageWhiteListFragment> {
  private final Provider<VehicleManager> vehicleManagerProvider;

  private final Provider<NgmmCommandManager> ngmmCommandManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<RemoveOrUnlinkVehicleUseCase> removeOrUnlinkVehicleUseCaseProvider;

  public ManageWhiteListFragment_MembersInjector(Provider<VehicleManager> vehicleManagerProvider,
      Provider<NgmmCommandManager> ngmmCommandManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<RemoveOrUnlinkVehicleUseCase> removeOrUnlinkVehicleUseCaseProvider) {
    this.vehicleManagerProvider = vehicleManagerProvider;
    this.ngmmCommandManagerProvider = ngmmCommandManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.removeOrUnlinkVehicleUseCaseProvider = removeOrUnlinkVehicleUseCaseProvider;
  }

  /**
   * Same as the constructor, but returns the injector typed as the MembersInjector interface.
   */
  public static MembersInjector<ManageWhiteListFragment> create(
      Provider<VehicleManager> vehicleManagerProvider,
      Provider<NgmmCommandManager> ngmmCommandManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<RemoveOrUnlinkVehicleUseCase> removeOrUnlinkVehicleUseCaseProvider) {
    return new ManageWhiteListFragment_MembersInjector(
        vehicleManagerProvider,
        ngmmCommandManagerProvider,
        sessionManagerProvider,
        removeOrUnlinkVehicleUseCaseProvider);
  }

  @Override
  public void injectMembers(ManageWhiteListFragment instance) {
    // Fields are set in this fixed order, with one get() each. If a provider throws, the fields
    // after it stay unset on the fragment.
    injectVehicleManager(instance, vehicleManagerProvider.get());
    injectNgmmCommandManager(instance, ngmmCommandManagerProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
    injectRemoveOrUnlinkVehicleUseCase(instance, removeOrUnlinkVehicleUseCaseProvider.get());
  }

  /**
   * Plain field write with no null check. Passing null leaves the fragment without a vehicle
   * manager until it is injected again.
   */
  public static void injectVehicleManager(
      ManageWhiteListFragment instance, VehicleManager vehicleManager) {
    instance.vehicleManager = vehicleManager;
  }

  public static void injectNgmmCommandManager(
      ManageWhiteListFragment instance, NgmmCommandManager ngmmCommandManager) {
    instance.ngmmCommandManager = ngmmCommandManager;
  }

  public static void injectSessionManager(
      ManageWhiteListFragment instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectRemoveOrUnlinkVehicleUseCase(
      ManageWhiteListFragment instance, RemoveOrUnlinkVehicleUseCase removeOrUnlinkVehicleUseCase) {
    instance.removeOrUnlinkVehicleUseCase = removeOrUnlinkVehicleUseCase;
  }
}
