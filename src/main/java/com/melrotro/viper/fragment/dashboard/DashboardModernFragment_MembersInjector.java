/*
 * Supplies a DashboardModernFragment with its thirteen dependencies, taken from providers this
 * injector holds. Building the injector, through create or the constructor, only stores the
 * providers; nothing is resolved until injectMembers runs. Each injection calls get() on every
 * provider once. The first nine values go through the static setters of
 * DashboardBaseFragment_MembersInjector and the last four through those of
 * DashboardStandardBaseFragment_MembersInjector, so each inherited field is filled by the helper
 * that belongs to its declaring class.
 */
package com.melrotro.viper.fragment.dashboard;

import com.melrotro.viper.interactor.usecase.backend.colt.alerts.DeleteSchedulesForAssetsUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.GetAlertsForVehiclesCounterUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.powersport.FetchCompletePowerSportStatusUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.smartfence.CreatePowerSportScheduleUseCase;
import com.melrotro.viper.manager.CommandManager;
import com.melrotro.viper.manager.EngineStatusManager;
import com.melrotro.viper.manager.FeedbackManager;
import com.melrotro.viper.manager.LastCommandManager;
import com.melrotro.viper.manager.PhoneLocationManager;
import com.melrotro.viper.manager.SettingsManager;
import com.melrotro.viper.manager.WeatherManager;
import com.melrotro.viper.presentation.dialog.ColtErrorDialog;
import com.melrotro.viper.repository.preferences.TemperatureCachePreference;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Implements Dagger's MembersInjector contract, so any code that holds a
 * MembersInjector<DashboardModernFragment> can fill a fragment instance without knowing the
 * concrete dependency list.
 */
public final class DashboardModernFragment_MembersInjector implements MembersInjector<DashboardModernFragment> {
  /**
   * Each provider field is read only inside injectMembers. Storing providers rather than values
   * defers resolution to injection time.
   */
  private final Provider<FeedbackManager> feedbackManagerProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<CommandManager> commandManagerProvider;

  private final Provider<LastCommandManager> lastCommandManagerProvider;

  private final Provider<EngineStatusManager> engineStatusManagerProvider;

  private final Provider<ColtErrorDialog> coltErrorDialogProvider;

  private final Provider<FetchCompletePowerSportStatusUseCase> fetchCompletePowerSportStatusUseCaseProvider;

  private final Provider<DeleteSchedulesForAssetsUseCase> deleteSchedulesForAssetsUseCaseProvider;

  private final Provider<CreatePowerSportScheduleUseCase> createPowerSportScheduleUseCaseProvider;

  /**
   * This provider and the three after it feed fields declared in DashboardStandardBaseFragment
   * rather than DashboardBaseFragment.
   */
  private final Provider<PhoneLocationManager> phoneLocationManagerProvider;

  private final Provider<WeatherManager> weatherManagerProvider;

  private final Provider<TemperatureCachePreference> temperatureCachePreferenceProvider;

  private final Provider<GetAlertsForVehiclesCounterUseCase> getAlertsForVehiclesCounterUseCaseProvider;

  /**
   * Parameters follow the same order as the fields and as create's arguments. Their Provider type
   * arguments all differ, so a misordered argument fails to compile instead of wiring the wrong
   * dependency.
   */
  public DashboardModernFragment_MembersInjector(
      Provider<FeedbackManager> feedbackManagerProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<CommandManager> commandManagerProvider,
      Provider<LastCommandManager> lastCommandManagerProvider,
      Provider<EngineStatusManager> engineStatusManagerProvider,
      Provider<ColtErrorDialog> coltErrorDialogProvider,
      Provider<FetchCompletePowerSportStatusUseCase> fetchCompletePowerSportStatusUseCaseProvider,
      Provider<DeleteSchedulesForAssetsUseCase> deleteSchedulesForAssetsUseCaseProvider,
      Provider<CreatePowerSportScheduleUseCase> createPowerSportScheduleUseCaseProvider,
      Provider<PhoneLocationManager> phoneLocationManagerProvider,
      Provider<WeatherManager> weatherManagerProvider,
      Provider<TemperatureCachePreference> temperatureCachePreferenceProvider,
      Provider<GetAlertsForVehiclesCounterUseCase> getAlertsForVehiclesCounterUseCaseProvider) {
    this.feedbackManagerProvider = feedbackManagerProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.commandManagerProvider = commandManagerProvider;
    this.lastCommandManagerProvider = lastCommandManagerProvider;
    this.engineStatusManagerProvider = engineStatusManagerProvider;
    this.coltErrorDialogProvider = coltErrorDialogProvider;
    this.fetchCompletePowerSportStatusUseCaseProvider = fetchCompletePowerSportStatusUseCaseProvider;
    this.deleteSchedulesForAssetsUseCaseProvider = deleteSchedulesForAssetsUseCaseProvider;
    this.createPowerSportScheduleUseCaseProvider = createPowerSportScheduleUseCaseProvider;
    this.phoneLocationManagerProvider = phoneLocationManagerProvider;
    this.weatherManagerProvider = weatherManagerProvider;
    this.temperatureCachePreferenceProvider = temperatureCachePreferenceProvider;
    this.getAlertsForVehiclesCounterUseCaseProvider = getAlertsForVehiclesCounterUseCaseProvider;
  }

  /**
   * Static factory that returns the interface type, so callers depend only on MembersInjector and
   * not on this class.
   */
  public static MembersInjector<DashboardModernFragment> create(
      Provider<FeedbackManager> feedbackManagerProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<CommandManager> commandManagerProvider,
      Provider<LastCommandManager> lastCommandManagerProvider,
      Provider<EngineStatusManager> engineStatusManagerProvider,
      Provider<ColtErrorDialog> coltErrorDialogProvider,
      Provider<FetchCompletePowerSportStatusUseCase> fetchCompletePowerSportStatusUseCaseProvider,
      Provider<DeleteSchedulesForAssetsUseCase> deleteSchedulesForAssetsUseCaseProvider,
      Provider<CreatePowerSportScheduleUseCase> createPowerSportScheduleUseCaseProvider,
      Provider<PhoneLocationManager> phoneLocationManagerProvider,
      Provider<WeatherManager> weatherManagerProvider,
      Provider<TemperatureCachePreference> temperatureCachePreferenceProvider,
      Provider<GetAlertsForVehiclesCounterUseCase> getAlertsForVehiclesCounterUseCaseProvider) {
    return new DashboardModernFragment_MembersInjector(feedbackManagerProvider, settingsManagerProvider, commandManagerProvider, lastCommandManagerProvider, engineStatusManagerProvider, coltErrorDialogProvider, fetchCompletePowerSportStatusUseCaseProvider, deleteSchedulesForAssetsUseCaseProvider, createPowerSportScheduleUseCaseProvider, phoneLocationManagerProvider, weatherManagerProvider, temperatureCachePreferenceProvider, getAlertsForVehiclesCounterUseCaseProvider);
  }

  @Override
  public void injectMembers(DashboardModernFragment instance) {
    // The first nine dependencies belong to DashboardBaseFragment and are set through its own
    // injector helpers.
    DashboardBaseFragment_MembersInjector.injectFeedbackManager(instance, feedbackManagerProvider.get());
    DashboardBaseFragment_MembersInjector.injectSettingsManager(instance, settingsManagerProvider.get());
    DashboardBaseFragment_MembersInjector.injectCommandManager(instance, commandManagerProvider.get());
    DashboardBaseFragment_MembersInjector.injectLastCommandManager(instance, lastCommandManagerProvider.get());
    DashboardBaseFragment_MembersInjector.injectEngineStatusManager(instance, engineStatusManagerProvider.get());
    DashboardBaseFragment_MembersInjector.injectColtErrorDialog(instance, coltErrorDialogProvider.get());
    DashboardBaseFragment_MembersInjector.injectFetchCompletePowerSportStatusUseCase(instance, fetchCompletePowerSportStatusUseCaseProvider.get());
    DashboardBaseFragment_MembersInjector.injectDeleteSchedulesForAssetsUseCase(instance, deleteSchedulesForAssetsUseCaseProvider.get());
    DashboardBaseFragment_MembersInjector.injectCreatePowerSportScheduleUseCase(instance, createPowerSportScheduleUseCaseProvider.get());
    // The remaining four match the @Inject fields phoneLocationManager, weatherManager,
    // temperatureCachePreference and getAlertsForVehiclesCounterUseCase declared in
    // DashboardStandardBaseFragment.
    DashboardStandardBaseFragment_MembersInjector.injectPhoneLocationManager(instance, phoneLocationManagerProvider.get());
    DashboardStandardBaseFragment_MembersInjector.injectWeatherManager(instance, weatherManagerProvider.get());
    DashboardStandardBaseFragment_MembersInjector.injectTemperatureCachePreference(instance, temperatureCachePreferenceProvider.get());
    DashboardStandardBaseFragment_MembersInjector.injectGetAlertsForVehiclesCounterUseCase(instance, getAlertsForVehiclesCounterUseCaseProvider.get());
  }
}
