/*
 * Sets the injected fields of a DashboardBaseActivity from javax.inject providers, implementing
 * Dagger's MembersInjector for this class. The constructor and create only store the eleven
 * providers; nothing is fetched until injectMembers runs. That method first hands values to the
 * ViperActivity_MembersInjector setters and then to the setters below for the fields declared on
 * DashboardBaseActivity, so it must run before the activity reads any of those fields.
 */
package com.melrotro.viper.activity;

import com.melrotro.viper.activity.viper.ViperActivity_MembersInjector;
import com.melrotro.viper.manager.AdvertisementManager;
import com.melrotro.viper.manager.BluetoothManager;
import com.melrotro.viper.manager.GlobalBluetoothManager;
import com.melrotro.viper.manager.LastCommandManager;
import com.melrotro.viper.manager.RssiManager;
import com.melrotro.viper.manager.SessionManager;
import com.melrotro.viper.manager.SettingsManager;
import com.melrotro.viper.manager.VehicleManager;
import com.melrotro.viper.repository.preferences.DashboardPopupPreferenceRepository;
import com.melrotro.viper.repository.preferences.DashboardPreferenceRepository;
import com.melrotro.viper.repository.preferences.GlobalSettingsChangedPreferenceRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DashboardBaseActivity_MembersInjector implements MembersInjector<DashboardBaseActivity> {
  /**
   * One provider per dependency; rssi, advertisement and the plain Bluetooth manager feed only the
   * ViperActivity setters, and the rest feed at least one setter of this class.
   */
  private final Provider<VehicleManager> vehicleManagerProvider;
  private final Provider<RssiManager> rssiManagerProvider;
  private final Provider<AdvertisementManager> advertisementManagerProvider;
  private final Provider<GlobalBluetoothManager> globalBluetoothManagerProvider;
  private final Provider<BluetoothManager> bluetoothManagerProvider;
  private final Provider<SessionManager> sessionManagerProvider;
  private final Provider<SettingsManager> settingsManagerProvider;
  private final Provider<DashboardPreferenceRepository> dashboardPreferenceRepositoryProvider;
  private final Provider<DashboardPopupPreferenceRepository> dashboardPopupPreferenceRepositoryProvider;
  private final Provider<GlobalSettingsChangedPreferenceRepository> globalSettingsChangedPreferenceRepositoryProvider;
  private final Provider<LastCommandManager> lastCommandManagerProvider;

  /**
   * Stores the providers as given, without calling them or checking them for null.
   */
  public DashboardBaseActivity_MembersInjector(Provider<VehicleManager> vehicleManagerProvider, Provider<RssiManager> rssiManagerProvider, Provider<AdvertisementManager> advertisementManagerProvider, Provider<GlobalBluetoothManager> globalBluetoothManagerProvider, Provider<BluetoothManager> bluetoothManagerProvider, Provider<SessionManager> sessionManagerProvider, Provider<SettingsManager> settingsManagerProvider, Provider<DashboardPreferenceRepository> dashboardPreferenceRepositoryProvider, Provider<DashboardPopupPreferenceRepository> dashboardPopupPreferenceRepositoryProvider, Provider<GlobalSettingsChangedPreferenceRepository> globalSettingsChangedPreferenceRepositoryProvider, Provider<LastCommandManager> lastCommandManagerProvider) {  
    this.vehicleManagerProvider = vehicleManagerProvider;
    this.rssiManagerProvider = rssiManagerProvider;
    this.advertisementManagerProvider = advertisementManagerProvider;
    this.globalBluetoothManagerProvider = globalBluetoothManagerProvider;
    this.bluetoothManagerProvider = bluetoothManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.dashboardPreferenceRepositoryProvider = dashboardPreferenceRepositoryProvider;
    this.dashboardPopupPreferenceRepositoryProvider = dashboardPopupPreferenceRepositoryProvider;
    this.globalSettingsChangedPreferenceRepositoryProvider = globalSettingsChangedPreferenceRepositoryProvider;
    this.lastCommandManagerProvider = lastCommandManagerProvider;
  }

  /**
   * Static factory that only forwards its arguments, in the same order, to the constructor.
   */
  public static MembersInjector<DashboardBaseActivity> create(Provider<VehicleManager> vehicleManagerProvider, Provider<RssiManager> rssiManagerProvider, Provider<AdvertisementManager> advertisementManagerProvider, Provider<GlobalBluetoothManager> globalBluetoothManagerProvider, Provider<BluetoothManager> bluetoothManagerProvider, Provider<SessionManager> sessionManagerProvider, Provider<SettingsManager> settingsManagerProvider, Provider<DashboardPreferenceRepository> dashboardPreferenceRepositoryProvider, Provider<DashboardPopupPreferenceRepository> dashboardPopupPreferenceRepositoryProvider, Provider<GlobalSettingsChangedPreferenceRepository> globalSettingsChangedPreferenceRepositoryProvider, Provider<LastCommandManager> lastCommandManagerProvider) {  
      return new DashboardBaseActivity_MembersInjector(vehicleManagerProvider, rssiManagerProvider, advertisementManagerProvider, globalBluetoothManagerProvider, bluetoothManagerProvider, sessionManagerProvider, settingsManagerProvider, dashboardPreferenceRepositoryProvider, dashboardPopupPreferenceRepositoryProvider, globalSettingsChangedPreferenceRepositoryProvider, lastCommandManagerProvider);
  }

  /**
   * Each get() happens at injection time, once per setter call; whether repeated calls return the
   * same object is up to each provider.
   */
  @Override
  public void injectMembers(DashboardBaseActivity instance) {
    // Inherited fields are set first, through the parent injector's setters.
    ViperActivity_MembersInjector.injectVehicleManager(instance, vehicleManagerProvider.get());
      ViperActivity_MembersInjector.injectRssiManager(instance, rssiManagerProvider.get());
      ViperActivity_MembersInjector.injectAdvertisementManager(instance, advertisementManagerProvider.get());
      ViperActivity_MembersInjector.injectGlobalBluetoothManager(instance, globalBluetoothManagerProvider.get());
      ViperActivity_MembersInjector.injectBluetoothManager(instance, bluetoothManagerProvider.get());
      ViperActivity_MembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
    // Then come the fields declared on DashboardBaseActivity; values are stored as returned, with
    // no null check.
    injectSettingsManager(instance, settingsManagerProvider.get());
    injectDashboardPreferenceRepository(instance, dashboardPreferenceRepositoryProvider.get());
    injectDashboardPopupPreferenceRepository(instance, dashboardPopupPreferenceRepositoryProvider.get());
    injectGlobalSettingsChangedPreferenceRepository(instance, globalSettingsChangedPreferenceRepositoryProvider.get());
    injectLastCommandManager(instance, lastCommandManagerProvider.get());
    // These three providers are read a second time, here for the fields of the same names declared
    // on DashboardBaseActivity, which its own methods such as onCreate and onResume use.
    injectVehicleManager(instance, vehicleManagerProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
    injectGlobalBluetoothManager(instance, globalBluetoothManagerProvider.get());
  }

  /**
   * Public static so it can be called without an instance of this injector, the way injectMembers
   * calls the ViperActivity_MembersInjector setters.
   */
  public static void injectSettingsManager(DashboardBaseActivity instance, SettingsManager settingsManager) {
    instance.settingsManager = settingsManager;
  }

  /**
   * This repository is read for the help flags, the overlay image and the pop-up decisions.
   */
  public static void injectDashboardPreferenceRepository(DashboardBaseActivity instance, DashboardPreferenceRepository dashboardPreferenceRepository) {
    instance.dashboardPreferenceRepository = dashboardPreferenceRepository;
  }

  public static void injectDashboardPopupPreferenceRepository(DashboardBaseActivity instance, DashboardPopupPreferenceRepository dashboardPopupPreferenceRepository) {
    instance.dashboardPopupPreferenceRepository = dashboardPopupPreferenceRepository;
  }

  /**
   * Its settings-changed flag is read and cleared in onResume to decide on a restart.
   */
  public static void injectGlobalSettingsChangedPreferenceRepository(DashboardBaseActivity instance, GlobalSettingsChangedPreferenceRepository globalSettingsChangedPreferenceRepository) {
    instance.globalSettingsChangedPreferenceRepository = globalSettingsChangedPreferenceRepository;
  }

  /**
   * This manager is cleared each time the dashboard fragment is attached.
   */
  public static void injectLastCommandManager(DashboardBaseActivity instance, LastCommandManager lastCommandManager) {
    instance.lastCommandManager = lastCommandManager;
  }

  /**
   * Writes the field that onCreate uses to load devices and update the selected vehicle.
   */
  public static void injectVehicleManager(DashboardBaseActivity instance, VehicleManager vehicleManager) {
    instance.vehicleManager = vehicleManager;
  }

  /**
   * Writes the field that supplies the last logged-in account id for loading devices and the
   * power-sport checks.
   */
  public static void injectSessionManager(DashboardBaseActivity instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  /**
   * Writes the field read on resume for the icon state and handed to the Bluetooth dialog.
   */
  public static void injectGlobalBluetoothManager(DashboardBaseActivity instance, GlobalBluetoothManager globalBluetoothManager) {
    instance.globalBluetoothManager = globalBluetoothManager;
  }
}
