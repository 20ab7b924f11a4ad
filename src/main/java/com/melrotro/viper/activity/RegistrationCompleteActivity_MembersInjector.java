/*
 * Sets the activity's three injected fields from providers. injectMembers calls get on each
 * provider in turn and writes each result into its field. The static inject methods set one field
 * each without needing an instance. Whether get returns a new or a shared object depends on each
 * provider.
 */
package com.melrotro.viper.activity;

import com.melrotro.viper.interactor.usecase.user.LogoutUseCase;
import com.melrotro.viper.manager.GlobalBluetoothManager;
import com.melrotro.viper.manager.VehicleManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegistrationCompleteActivity_MembersInjector implements MembersInjector<RegistrationCompleteActivity> {
  private final Provider<GlobalBluetoothManager> globalBluetoothManagerProvider;

  private final Provider<VehicleManager> vehicleManagerProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  public RegistrationCompleteActivity_MembersInjector(
      Provider<GlobalBluetoothManager> globalBluetoothManagerProvider,
      Provider<VehicleManager> vehicleManagerProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    this.globalBluetoothManagerProvider = globalBluetoothManagerProvider;
    this.vehicleManagerProvider = vehicleManagerProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
  }

  /**
   * The providers are stored, not called, so no object is obtained until injectMembers runs.
   */
  public static MembersInjector<RegistrationCompleteActivity> create(
      Provider<GlobalBluetoothManager> globalBluetoothManagerProvider,
      Provider<VehicleManager> vehicleManagerProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    return new RegistrationCompleteActivity_MembersInjector(
        globalBluetoothManagerProvider, vehicleManagerProvider, logoutUseCaseProvider);
  }

  /**
   * Must run before the activity's handlers use vehicleManager or logoutUseCase, since those
   * fields are otherwise null.
   */
  @Override
  public void injectMembers(RegistrationCompleteActivity instance) {
    injectGlobalBluetoothManager(instance, globalBluetoothManagerProvider.get());
    injectVehicleManager(instance, vehicleManagerProvider.get());
    injectLogoutUseCase(instance, logoutUseCaseProvider.get());
  }

  public static void injectGlobalBluetoothManager(
      RegistrationCompleteActivity instance, GlobalBluetoothManager globalBluetoothManager) {
    instance.globalBluetoothManager = globalBluetoothManager;
  }

  public static void injectVehicleManager(
      RegistrationCompleteActivity instance, VehicleManager vehicleManager) {
    instance.vehicleManager = vehicleManager;
  }

  public static void injectLogoutUseCase(
      RegistrationCompleteActivity instance, LogoutUseCase logoutUseCase) {
    instance.logoutUseCase = logoutUseCase;
  }
}
