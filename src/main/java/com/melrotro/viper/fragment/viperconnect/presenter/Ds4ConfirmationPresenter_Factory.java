/*
 * Supplies Ds4ConfirmationPresenter objects, each built around a VehicleManager taken from the
 * provider when get is called; newInstance builds one directly from a manager the caller passes.
 */
package com.melrotro.viper.fragment.viperconnect.presenter;

import com.melrotro.viper.manager.VehicleManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Ds4ConfirmationPresenter_Factory implements Factory<Ds4ConfirmationPresenter> {
  private final Provider<VehicleManager> vehicleManagerProvider;

  public Ds4ConfirmationPresenter_Factory(Provider<VehicleManager> vehicleManagerProvider) {
    this.vehicleManagerProvider = vehicleManagerProvider;
  }

  @Override
  public Ds4ConfirmationPresenter get() {
    // A fresh presenter is built on every get call.
    return new Ds4ConfirmationPresenter(vehicleManagerProvider.get());
  }

  public static Ds4ConfirmationPresenter_Factory create(
      Provider<VehicleManager> vehicleManagerProvider) {
    return new Ds4ConfirmationPresenter_Factory(vehicleManagerProvider);
  }

  public static Ds4ConfirmationPresenter newInstance(VehicleManager vehicleManager) {
    return new Ds4ConfirmationPresenter(vehicleManager);
  }
}
