/*
 * Injects SmartScheduleActivity's dependencies, all of which are fields declared on
 * HorizontalScrollViewActivity. It keeps one provider per dependency. Each injectMembers call
 * takes one value from each provider and passes it to the parent class's static setters, so this
 * class has no setters of its own.
 */
package com.melrotro.viper.activity;

import com.melrotro.viper.manager.RssiManager;
import com.melrotro.viper.manager.SessionManager;
import com.melrotro.viper.manager.VehicleManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SmartScheduleActivity_MembersInjector implements MembersInjector<SmartScheduleActivity> {
  /**
   * Like the other two providers, it is queried once on every injectMembers call, never cached
   * here.
   */
  private final Provider<SessionManager> sessionManagerProvider;
  private final Provider<VehicleManager> vehicleManagerProvider;
  private final Provider<RssiManager> rssiManagerProvider;

  public SmartScheduleActivity_MembersInjector(Provider<SessionManager> sessionManagerProvider,
      Provider<VehicleManager> vehicleManagerProvider,
      Provider<RssiManager> rssiManagerProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.vehicleManagerProvider = vehicleManagerProvider;
    this.rssiManagerProvider = rssiManagerProvider;
  }

  public static MembersInjector<SmartScheduleActivity> create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<VehicleManager> vehicleManagerProvider,
      Provider<RssiManager> rssiManagerProvider) {
    return new SmartScheduleActivity_MembersInjector(sessionManagerProvider, vehicleManagerProvider, rssiManagerProvider);
  }

  @Override
  public void injectMembers(SmartScheduleActivity instance) {
    // The order is session, vehicle, then RSSI manager, each set through
    // HorizontalScrollViewActivity_MembersInjector's static setter.
    HorizontalScrollViewActivity_MembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
    HorizontalScrollViewActivity_MembersInjector.injectVehicleManager(instance, vehicleManagerProvider.get());
    HorizontalScrollViewActivity_MembersInjector.injectRssiManager(instance, rssiManagerProvider.get());
  }
}
