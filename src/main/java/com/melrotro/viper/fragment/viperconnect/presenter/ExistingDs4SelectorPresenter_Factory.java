/*
 * Produces ExistingDs4SelectorPresenter objects, each built from the VehicleManager the provider
 * returns when get is called, or from a manager handed to newInstance.
 */
package com.melrotro.viper.fragment.viperconnect.presenter;

import com.melrotro.viper.manager.VehicleManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExistingDs4SelectorPresenter_Factory implements Factory<ExistingDs4SelectorPresenter> {
  private final Provider<VehicleManager> vehicleManagerProvider;

  /**
   * Holding the Provider rather than a manager defers the lookup until a presenter is actually
   * requested.
   */
  public ExistingDs4SelectorPresenter_Factory(Provider<VehicleManager> vehicleManagerProvider) {
    this.vehicleManagerProvider = vehicleManagerProvider;
  }

  @Override
  public ExistingDs4SelectorPresenter get() {
    return new ExistingDs4SelectorPresenter(vehicleManagerProvider.get());
  }

  public static ExistingDs4SelectorPresenter_Factory create(
      Provider<VehicleManager> vehicleManagerProvider) {
    return new ExistingDs4SelectorPresenter_Factory(vehicleManagerProvider);
  }

  public static ExistingDs4SelectorPresenter newInstance(VehicleManager vehicleManager) {
    return new ExistingDs4SelectorPresenter(vehicleManager);
  }
}
