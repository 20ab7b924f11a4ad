/*
 * Supplies a ReportIssueActivity with its session, vehicle and RSSI managers through Dagger. The
 * three providers are captured when the injector is made. Each injectMembers call asks every
 * provider for an instance and hands it to the static setters of
 * HorizontalScrollViewActivity_MembersInjector, which fill the fields the activity inherits.
 * ReportIssueActivity declares no injected fields of its own.
 */
package com.melrotro.viper.activity;

import com.melrotro.viper.manager.RssiManager;
import com.melrotro.viper.manager.SessionManager;
import com.melrotro.viper.manager.VehicleManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportIssueActivity_MembersInjector
    implements MembersInjector<ReportIssueActivity> {
  private final Provider<SessionManager> sessionManagerProvider;
  private final Provider<VehicleManager> vehicleManagerProvider;
  private final Provider<RssiManager> rssiManagerProvider;

  public ReportIssueActivity_MembersInjector(
      Provider<SessionManager> sessionManagerProvider,
      Provider<VehicleManager> vehicleManagerProvider,
      Provider<RssiManager> rssiManagerProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.vehicleManagerProvider = vehicleManagerProvider;
    this.rssiManagerProvider = rssiManagerProvider;
  }

  public static MembersInjector<ReportIssueActivity> create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<VehicleManager> vehicleManagerProvider,
      Provider<RssiManager> rssiManagerProvider) {
    return new ReportIssueActivity_MembersInjector(
        sessionManagerProvider, vehicleManagerProvider, rssiManagerProvider);
  }

  /**
   * Each call invokes get on the providers again, so whether the same manager instance is reused
   * depends on how the providers are scoped.
   */
  @Override
  public void injectMembers(ReportIssueActivity instance) {
    HorizontalScrollViewActivity_MembersInjector.injectSessionManager(
        instance, sessionManagerProvider.get());
    HorizontalScrollViewActivity_MembersInjector.injectVehicleManager(
        instance, vehicleManagerProvider.get());
    HorizontalScrollViewActivity_MembersInjector.injectRssiManager(
        instance, rssiManagerProvider.get());
  }
}
