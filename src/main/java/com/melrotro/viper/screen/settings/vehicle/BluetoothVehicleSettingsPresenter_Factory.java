/*
 * Creates BluetoothVehicleSettingsPresenter instances from three Dagger providers. get() calls
 * every provider and the package-private constructor each time, so each call returns a new
 * presenter. newInstance does the same from ready-made dependencies, and create wraps the
 * providers in a new factory.
 */
package com.melrotro.viper.screen.settings.vehicle;

import com.melrotro.viper.interactor.usecase.vehicle.CheckBluetoothInRange;
import com.melrotro.viper.interactor.usecase.vehicle.RemoveOrUnlinkVehicleUseCase;
import com.melrotro.viper.manager.SessionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BluetoothVehicleSettingsPresenter_Factory implements Factory<BluetoothVehicleSettingsPresenter> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<RemoveOrUnlinkVehicleUseCase> removeOrUnlinkVehicleUseCaseProvider;

  private final Provider<CheckBluetoothInRange> checkBluetoothInRangeUseCaseProvider;

  public BluetoothVehicleSettingsPresenter_Factory(Provider<SessionManager> sessionManagerProvider, Provider<RemoveOrUnlinkVehicleUseCase> removeOrUnlinkVehicleUseCaseProvider, Provider<CheckBluetoothInRange> checkBluetoothInRangeUseCaseProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.removeOrUnlinkVehicleUseCaseProvider = removeOrUnlinkVehicleUseCaseProvider;
    this.checkBluetoothInRangeUseCaseProvider = checkBluetoothInRangeUseCaseProvider;
  }

  @Override
  public BluetoothVehicleSettingsPresenter get() {
    // Arguments follow the constructor's order: session manager, remove-or-unlink use case, then
    // range check.
    return new BluetoothVehicleSettingsPresenter(sessionManagerProvider.get(), removeOrUnlinkVehicleUseCaseProvider.get(), checkBluetoothInRangeUseCaseProvider.get());
  }

  public static BluetoothVehicleSettingsPresenter_Factory create(Provider<SessionManager> sessionManagerProvider, Provider<RemoveOrUnlinkVehicleUseCase> removeOrUnlinkVehicleUseCaseProvider, Provider<CheckBluetoothInRange> checkBluetoothInRangeUseCaseProvider) {
    return new BluetoothVehicleSettingsPresenter_Factory(sessionManagerProvider, removeOrUnlinkVehicleUseCaseProvider, checkBluetoothInRangeUseCaseProvider);
  }

  /**
   * Skips the providers, so a caller in this package can build a presenter from dependencies it
   * already holds.
   */
  public static BluetoothVehicleSettingsPresenter newInstance(SessionManager sessionManager, RemoveOrUnlinkVehicleUseCase removeOrUnlinkVehicleUseCase, CheckBluetoothInRange checkBluetoothInRangeUseCase) {
    return new BluetoothVehicleSettingsPresenter(sessionManager, removeOrUnlinkVehicleUseCase, checkBluetoothInRangeUseCase);
  }
}
