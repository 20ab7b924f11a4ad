/*
 * Creates UsagePresenter objects from a SessionManager, a VehicleManager and an NgmmManager. get
 * asks each provider for a value on every call, create wraps the providers for later use, and
 * newInstance takes the three managers directly.
 */
package com.melrotro.viper.fragment.viperconnect.presenter;

import com.melrotro.viper.manager.NgmmManager;
import com.melrotro.viper.manager.SessionManager;
import com.melrotro.viper.manager.VehicleManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UsagePresenter_Factory implements Factory<UsagePresenter> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<VehicleManager> vehicleManagerProvider;

  private final Provider<NgmmManager> ngmmManagerProvider;

  public UsagePresenter_Factory(Provider<SessionManager> sessionManagerProvider,
      Provider<VehicleManager> vehicleManagerProvider, Provider<NgmmManager> ngmmManagerProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.vehicleManagerProvider = vehicleManagerProvider;
    this.ngmmManagerProvider = ngmmManagerProvider;
  }

  @Override
  public UsagePresenter get() {
    // Providers are called in the order session, vehicle, then NgmmManager; an exception from one
    // stops the later calls and no presenter is returned.
    return new UsagePresenter(sessionManagerProvider.get(), vehicleManagerProvider.get(), ngmmManagerProvider.get());
  }

  public static UsagePresenter_Factory create(Provider<SessionManager> sessionManagerProvider,
      Provider<VehicleManager> vehicleManagerProvider, Provider<NgmmManager> ngmmManagerProvider) {
    return new UsagePresenter_Factory(sessionManagerProvider, vehicleManagerProvider, ngmmManagerProvider);
  }

  public static UsagePresenter newInstance(SessionManager sessionManager,
      VehicleManager vehicleManager, NgmmManager ngmmManager) {
    return new UsagePresenter(sessionManager, vehicleManager, ngmmManager);
  }
}
