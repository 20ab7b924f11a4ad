/*
 * Fills the four manager fields of a LoginActivity (settings, session, login and vehicle) from
 * Providers handed in at construction. injectMembers calls get() on each Provider in that fixed
 * order and passes each result to a matching static setter that assigns the field directly. The
 * static setters also let a caller set any one manager by itself.
 */
package com.melrotro.viper.activity.login;

import com.melrotro.viper.manager.LoginManager;
import com.melrotro.viper.manager.SessionManager;
import com.melrotro.viper.manager.SettingsManager;
import com.melrotro.viper.manager.VehicleManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  /**
   * Providers are held rather than instances, so get() runs on every injectMembers call; whether
   * that yields a shared or a fresh object depends on how each Provider is bound.
   */
  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<LoginManager> loginManagerProvider;

  private final Provider<VehicleManager> vehicleManagerProvider;

  public LoginActivity_MembersInjector(Provider<SettingsManager> settingsManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<LoginManager> loginManagerProvider,
      Provider<VehicleManager> vehicleManagerProvider) {
    this.settingsManagerProvider = settingsManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.loginManagerProvider = loginManagerProvider;
    this.vehicleManagerProvider = vehicleManagerProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<SettingsManager> settingsManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<LoginManager> loginManagerProvider,
      Provider<VehicleManager> vehicleManagerProvider) {
    return new LoginActivity_MembersInjector(settingsManagerProvider, sessionManagerProvider, loginManagerProvider, vehicleManagerProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // Each field is set in its own step, so an exception from one get() leaves the later managers
    // unset while the earlier ones stay assigned.
    injectSettingsManager(instance, settingsManagerProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
    injectLoginManager(instance, loginManagerProvider.get());
    injectVehicleManager(instance, vehicleManagerProvider.get());
  }

  public static void injectSettingsManager(LoginActivity instance,
      SettingsManager settingsManager) {
    instance.settingsManager = settingsManager;
  }

  public static void injectSessionManager(LoginActivity instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectLoginManager(LoginActivity instance, LoginManager loginManager) {
    instance.loginManager = loginManager;
  }

  public static void injectVehicleManager(LoginActivity instance,
      VehicleManager vehicleManager) {
    instance.vehicleManager = vehicleManager;
  }
}
