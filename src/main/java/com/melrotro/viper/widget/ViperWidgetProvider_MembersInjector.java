/*
 * Sets the four dependency fields of an existing ViperWidgetProvider from Dagger providers. The
 * constructor or create stores the providers, and injectMembers later asks each one for a value
 * and passes it to a static setter that assigns the field directly. Those fields therefore cannot
 * be private on ViperWidgetProvider.
 */
package com.melrotro.viper.widget;

import com.melrotro.viper.manager.CommandManager;
import com.melrotro.viper.manager.SessionManager;
import com.melrotro.viper.manager.VehicleManager;
import com.melrotro.viper.repository.preferences.DashboardPreferenceRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ViperWidgetProvider_MembersInjector implements MembersInjector<ViperWidgetProvider> {
  /**
   * Providers are kept rather than their values, so each injectMembers call fetches its
   * dependencies again instead of reusing ones fetched at construction.
   */
  private final Provider<DashboardPreferenceRepository> dashboardPreferenceRepositoryProvider;

  private final Provider<VehicleManager> vehicleManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<CommandManager> commandManagerProvider;

  public ViperWidgetProvider_MembersInjector(
      Provider<DashboardPreferenceRepository> dashboardPreferenceRepositoryProvider,
      Provider<VehicleManager> vehicleManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<CommandManager> commandManagerProvider) {
    this.dashboardPreferenceRepositoryProvider = dashboardPreferenceRepositoryProvider;
    this.vehicleManagerProvider = vehicleManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.commandManagerProvider = commandManagerProvider;
  }

  /**
   * Does the same as the constructor but returns the injector through its MembersInjector
   * interface.
   */
  public static MembersInjector<ViperWidgetProvider> create(
      Provider<DashboardPreferenceRepository> dashboardPreferenceRepositoryProvider,
      Provider<VehicleManager> vehicleManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<CommandManager> commandManagerProvider) {
    return new ViperWidgetProvider_MembersInjector(
        dashboardPreferenceRepositoryProvider,
        vehicleManagerProvider,
        sessionManagerProvider,
        commandManagerProvider);
  }

  @Override
  public void injectMembers(ViperWidgetProvider instance) {
    // Fields are assigned in a fixed order with one get() per provider. A provider without scoping
    // may therefore hand each injected instance its own object.
    injectDashboardPreferenceRepository(
        instance, dashboardPreferenceRepositoryProvider.get());
    injectVehicleManager(instance, vehicleManagerProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
    injectCommandManager(instance, commandManagerProvider.get());
  }

  /**
   * Static so a caller can set this one field with a value it already has, without building the
   * injector or its providers.
   */
  public static void injectDashboardPreferenceRepository(
      ViperWidgetProvider instance,
      DashboardPreferenceRepository dashboardPreferenceRepository) {
    instance.dashboardPreferenceRepository = dashboardPreferenceRepository;
  }

  public static void injectVehicleManager(ViperWidgetProvider instance,
      VehicleManager vehicleManager) {
    instance.vehicleManager = vehicleManager;
  }

  public static void injectSessionManager(ViperWidgetProvider instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectCommandManager(ViperWidgetProvider instance,
      CommandManager commandManager) {
    instance.commandManager = commandManager;
  }
}
