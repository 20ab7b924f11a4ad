/*
 * Dagger members injector for the alerts activity, which has no injected fields of its own.
 * injectMembers gets the session, vehicle and RSSI managers from its providers and passes each to
 * the parent activity injector's static setters. The inherited fields are therefore filled exactly
 * as they are for the parent class.
 */
package com.melrotro.viper.activity;

import com.melrotro.viper.manager.RssiManager;
import com.melrotro.viper.manager.SessionManager;
import com.melrotro.viper.manager.VehicleManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManageAlertsActivity_MembersInjector implements MembersInjector<ManageAlertsActivity> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<VehicleManager> vehicleManagerProvider;

  private final Provider<RssiManager> rssiManagerProvider;

  public ManageAlertsActivity_MembersInjector(Provider<SessionManager> sessionManagerProvider, Provider<VehicleManager> vehicleManagerProvider, Provider<RssiManager> rssiManagerProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.vehicleManagerProvider = vehicleManagerProvider;
    this.rssiManagerProvider = rssiManagerProvider;
  }

  /**
   * The providers are only stored here, and each one is queried once per injectMembers call.
   */
  public static MembersInjector<ManageAlertsActivity> create(Provider<SessionManager> sessionManagerProvider, Provider<VehicleManager> vehicleManagerProvider, Provider<RssiManager> rssiManagerProvider) {
    return new ManageAlertsActivity_MembersInjector(sessionManagerProvider, vehicleManagerProvider, rssiManagerProvider);
  }

  @Override
  public void injectMembers(ManageAlertsActivity instance) {
    // The fields are set in the same session, vehicle, RSSI order that the parent injector uses.
    HorizontalScrollViewActivity_MembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
    HorizontalScrollViewActivity_MembersInjector.injectVehicleManager(instance, vehicleManagerProvider.get());
    HorizontalScrollViewActivity_MembersInjector.injectRssiManager(instance, rssiManagerProvider.get());
  }
}
