/*
 * Fills a DashboardActivity's injected fields from twelve javax.inject providers for Dagger. The
 * constructor or create stores the providers, and injectMembers later asks them for values. It
 * hands those values first to the ViperActivity injector's setters, then to the
 * DashboardBaseActivity injector's setters, then to the static setters declared here for the
 * activity's own fields. Several providers feed more than one of these levels, so they are queried
 * more than once per injection. The static setters have the same public shape as the parent
 * injectors' setters this class calls.
 */
package com.melrotro.viper.activity;

import com.melrotro.viper.activity.viper.ViperActivity_MembersInjector;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.GetAlertsForVehiclesCounterUseCase;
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

public final class DashboardActivity_MembersInjector implements MembersInjector<DashboardActivity> {
  /**
   * Providers are held rather than values, so every injectMembers call fetches its values anew;
   * whether get() returns a shared object or a new one depends on each binding's scope.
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
  private final Provider<GetAlertsForVehiclesCounterUseCase> getAlertsForVehiclesCounterUseCaseProvider;

  /**
   * Only stores the twelve providers; none of them is called until injectMembers runs.
   */
  public DashboardActivity_MembersInjector(Provider<VehicleManager> vehicleManagerProvider, Provider<RssiManager> rssiManagerProvider, Provider<AdvertisementManager> advertisementManagerProvider, Provider<GlobalBluetoothManager> globalBluetoothManagerProvider, Provider<BluetoothManager> bluetoothManagerProvider, Provider<SessionManager> sessionManagerProvider, Provider<SettingsManager> settingsManagerProvider, Provider<DashboardPreferenceRepository> dashboardPreferenceRepositoryProvider, Provider<DashboardPopupPreferenceRepository> dashboardPopupPreferenceRepositoryProvider, Provider<GlobalSettingsChangedPreferenceRepository> globalSettingsChangedPreferenceRepositoryProvider, Provider<LastCommandManager> lastCommandManagerProvider, Provider<GetAlertsForVehiclesCounterUseCase> getAlertsForVehiclesCounterUseCaseProvider) {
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
    this.getAlertsForVehiclesCounterUseCaseProvider = getAlertsForVehiclesCounterUseCaseProvider;
  }

  /**
   * Static factory that passes its arguments to the constructor in the same order and returns the
   * injector through the MembersInjector interface.
   */
  public static MembersInjector<DashboardActivity> create(Provider<VehicleManager> vehicleManagerProvider, Provider<RssiManager> rssiManagerProvider, Provider<AdvertisementManager> advertisementManagerProvider, Provider<GlobalBluetoothManager> globalBluetoothManagerProvider, Provider<BluetoothManager> bluetoothManagerProvider, Provider<SessionManager> sessionManagerProvider, Provider<SettingsManager> settingsManagerProvider, Provider<DashboardPreferenceRepository> dashboardPreferenceRepositoryProvider, Provider<DashboardPopupPreferenceRepository> dashboardPopupPreferenceRepositoryProvider, Provider<GlobalSettingsChangedPreferenceRepository> globalSettingsChangedPreferenceRepositoryProvider, Provider<LastCommandManager> lastCommandManagerProvider, Provider<GetAlertsForVehiclesCounterUseCase> getAlertsForVehiclesCounterUseCaseProvider) {
      return new DashboardActivity_MembersInjector(vehicleManagerProvider, rssiManagerProvider, advertisementManagerProvider, globalBluetoothManagerProvider, bluetoothManagerProvider, sessionManagerProvider, settingsManagerProvider, dashboardPreferenceRepositoryProvider, dashboardPopupPreferenceRepositoryProvider, globalSettingsChangedPreferenceRepositoryProvider, lastCommandManagerProvider, getAlertsForVehiclesCounterUseCaseProvider);
  }

  /**
   * Sets fields from the top of the class chain down: six ViperActivity fields, then eight
   * DashboardBaseActivity fields, then six DashboardActivity fields. That makes twenty get() calls
   * from twelve providers. For example, vehicleManagerProvider is called three times, once for
   * each level, and settingsManagerProvider twice.
   */
  @Override
  public void injectMembers(DashboardActivity instance) {
    ViperActivity_MembersInjector.injectVehicleManager(instance, vehicleManagerProvider.get());
    ViperActivity_MembersInjector.injectRssiManager(instance, rssiManagerProvider.get());
    ViperActivity_MembersInjector.injectAdvertisementManager(instance, advertisementManagerProvider.get());
    ViperActivity_MembersInjector.injectGlobalBluetoothManager(instance, globalBluetoothManagerProvider.get());
    ViperActivity_MembersInjector.injectBluetoothManager(instance, bluetoothManagerProvider.get());
    ViperActivity_MembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
    // From here the DashboardBaseActivity injector takes over; settingsManager and the preference
    // repositories are fetched again below for the activity's own setters.
    DashboardBaseActivity_MembersInjector.injectSettingsManager(instance, settingsManagerProvider.get());
    DashboardBaseActivity_MembersInjector.injectDashboardPreferenceRepository(instance, dashboardPreferenceRepositoryProvider.get());
    DashboardBaseActivity_MembersInjector.injectDashboardPopupPreferenceRepository(instance, dashboardPopupPreferenceRepositoryProvider.get());
    DashboardBaseActivity_MembersInjector.injectGlobalSettingsChangedPreferenceRepository(instance, globalSettingsChangedPreferenceRepositoryProvider.get());
    DashboardBaseActivity_MembersInjector.injectLastCommandManager(instance, lastCommandManagerProvider.get());
    // vehicleManager, sessionManager and globalBluetoothManager were already handed to the
    // ViperActivity setters above; this level asks their providers once more.
    DashboardBaseActivity_MembersInjector.injectVehicleManager(instance, vehicleManagerProvider.get());
    DashboardBaseActivity_MembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
    DashboardBaseActivity_MembersInjector.injectGlobalBluetoothManager(instance, globalBluetoothManagerProvider.get());
    // The activity's own setters come last, after both parent levels have been filled.
    injectDashboardPreferenceRepository(instance, dashboardPreferenceRepositoryProvider.get());
    injectSettingsManager(instance, settingsManagerProvider.get());
    injectGlobalBluetoothManager(instance, globalBluetoothManagerProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
    injectVehicleManager(instance, vehicleManagerProvider.get());
    // The alerts counter use case is the only dependency that goes to this level alone.
    injectGetAlertsForVehiclesCounterUseCase(instance, getAlertsForVehiclesCounterUseCaseProvider.get());
  }

  /**
   * Assigns the field directly, so DashboardActivity must keep it visible within this package; the
   * value is stored as given, null included.
   */
  public static void injectDashboardPreferenceRepository(DashboardActivity instance, DashboardPreferenceRepository dashboardPreferenceRepository) {
    instance.dashboardPreferenceRepository = dashboardPreferenceRepository;
  }

  public static void injectSessionManager(DashboardActivity instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectVehicleManager(DashboardActivity instance, VehicleManager vehicleManager) {
    instance.vehicleManager = vehicleManager;
  }

  public static void injectGlobalBluetoothManager(DashboardActivity instance, GlobalBluetoothManager globalBluetoothManager) {
    instance.globalBluetoothManager = globalBluetoothManager;
  }

  public static void injectSettingsManager(DashboardActivity instance, SettingsManager settingsManager) {
    instance.settingsManager = settingsManager;
  }

  /**
   * Like the other setters here, a plain field write with no checks.
   */
  public static void injectGetAlertsForVehiclesCounterUseCase(DashboardActivity instance, GetAlertsForVehiclesCounterUseCase getAlertsForVehiclesCounterUseCase) {
    instance.getAlertsForVehiclesCounterUseCase = getAlertsForVehiclesCounterUseCase;
  }
}
