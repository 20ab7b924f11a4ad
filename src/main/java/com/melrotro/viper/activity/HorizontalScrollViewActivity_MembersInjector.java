/*
 * Dagger members injector that fills three manager fields on the activity from providers given at
 * construction. injectMembers takes one instance from each provider, in the order session,
 * vehicle, RSSI, and assigns it through a static setter. The setters are public and static, and
 * the alerts activity's injector calls them directly to fill the same inherited fields.
 */
package com.melrotro.viper.activity;

import com.melrotro.viper.manager.RssiManager;
import com.melrotro.viper.manager.SessionManager;
import com.melrotro.viper.manager.VehicleManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HorizontalScrollViewActivity_MembersInjector implements MembersInjector<HorizontalScrollViewActivity> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<VehicleManager> vehicleManagerProvider;

  private final Provider<RssiManager> rssiManagerProvider;

  public HorizontalScrollViewActivity_MembersInjector(Provider<SessionManager> sessionManagerProvider, Provider<VehicleManager> vehicleManagerProvider, Provider<RssiManager> rssiManagerProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.vehicleManagerProvider = vehicleManagerProvider;
    this.rssiManagerProvider = rssiManagerProvider;
  }

  /**
   * Only forwards the three providers to the constructor; no provider is called until
   * injectMembers runs.
   */
  public static MembersInjector<HorizontalScrollViewActivity> create(Provider<SessionManager> sessionManagerProvider, Provider<VehicleManager> vehicleManagerProvider, Provider<RssiManager> rssiManagerProvider) {
    return new HorizontalScrollViewActivity_MembersInjector(sessionManagerProvider, vehicleManagerProvider, rssiManagerProvider);
  }

  @Override
  public void injectMembers(HorizontalScrollViewActivity instance) {
    // Each get() is called once per injection, so whether instances are shared between activities
    // depends on how each provider is scoped, not on this class.
    injectSessionManager(instance, sessionManagerProvider.get());
    injectVehicleManager(instance, vehicleManagerProvider.get());
    injectRssiManager(instance, rssiManagerProvider.get());
  }

  public static void injectSessionManager(HorizontalScrollViewActivity instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectVehicleManager(HorizontalScrollViewActivity instance, VehicleManager vehicleManager) {
    instance.vehicleManager = vehicleManager;
  }

  public static void injectRssiManager(HorizontalScrollViewActivity instance, RssiManager rssiManager) {
    instance.rssiManager = rssiManager;
  }
}
