/*
 * Fills the @Inject fields of VehicleStatusActivity from four providers. injectMembers first sets
 * the base-class fields through HorizontalScrollViewActivity_MembersInjector, then the activity's
 * own. The session and vehicle managers are each requested twice, once for the base class and once
 * for the activity's own fields. Whether both fields get the same object depends on how those
 * providers are scoped. The static inject methods set one field each and can be called on their
 * own.
 */
package com.melrotro.viper.activity;

import com.melrotro.viper.manager.RssiManager;
import com.melrotro.viper.manager.SessionManager;
import com.melrotro.viper.manager.VehicleManager;
import com.melrotro.viper.repository.preferences.GlobalSettingsChangedPreferenceRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VehicleStatusActivity_MembersInjector implements MembersInjector<VehicleStatusActivity> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<VehicleManager> vehicleManagerProvider;

  /**
   * Needed only for the base class. VehicleStatusActivity declares no field of its own for it.
   */
  private final Provider<RssiManager> rssiManagerProvider;

  private final Provider<GlobalSettingsChangedPreferenceRepository> globalSettingsChangedPreferenceRepositoryProvider;

  public VehicleStatusActivity_MembersInjector(
      Provider<SessionManager> sessionManagerProvider,
      Provider<VehicleManager> vehicleManagerProvider,
      Provider<RssiManager> rssiManagerProvider,
      Provider<GlobalSettingsChangedPreferenceRepository> globalSettingsChangedPreferenceRepositoryProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.vehicleManagerProvider = vehicleManagerProvider;
    this.rssiManagerProvider = rssiManagerProvider;
    this.globalSettingsChangedPreferenceRepositoryProvider = globalSettingsChangedPreferenceRepositoryProvider;
  }

  public static MembersInjector<VehicleStatusActivity> create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<VehicleManager> vehicleManagerProvider,
      Provider<RssiManager> rssiManagerProvider,
      Provider<GlobalSettingsChangedPreferenceRepository> globalSettingsChangedPreferenceRepositoryProvider) {
    return new VehicleStatusActivity_MembersInjector(
        sessionManagerProvider,
        vehicleManagerProvider,
        rssiManagerProvider,
        globalSettingsChangedPreferenceRepositoryProvider);
  }

  @Override
  public void injectMembers(VehicleStatusActivity instance) {
    // Base-class fields are set first, then the subclass fields, each with a fresh get call.
    HorizontalScrollViewActivity_MembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
    HorizontalScrollViewActivity_MembersInjector.injectVehicleManager(instance, vehicleManagerProvider.get());
    HorizontalScrollViewActivity_MembersInjector.injectRssiManager(instance, rssiManagerProvider.get());
    injectGlobalSettingsChangedPreferenceRepository(instance, globalSettingsChangedPreferenceRepositoryProvider.get());
    // The activity declares its own sessionManager and vehicleManager fields, so these are
    // separate assignments from the base-class ones above.
    injectSessionManager(instance, sessionManagerProvider.get());
    injectVehicleManager(instance, vehicleManagerProvider.get());
  }

  public static void injectGlobalSettingsChangedPreferenceRepository(VehicleStatusActivity instance, GlobalSettingsChangedPreferenceRepository globalSettingsChangedPreferenceRepository) {
    instance.globalSettingsChangedPreferenceRepository = globalSettingsChangedPreferenceRepository;
  }

  public static void injectSessionManager(VehicleStatusActivity instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectVehicleManager(VehicleStatusActivity instance, VehicleManager vehicleManager) {
    instance.vehicleManager = vehicleManager;
  }
}
