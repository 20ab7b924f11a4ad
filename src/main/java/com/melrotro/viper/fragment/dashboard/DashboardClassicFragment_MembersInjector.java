/*
 * Fills the injected fields of a DashboardClassicFragment: nine fields declared on
 * DashboardBaseFragment and four on DashboardStandardBaseFragment. The injector holds thirteen
 * providers. injectMembers takes a value from each provider and passes it to the static inject
 * methods of the two base injectors instead of writing fields itself, so each base class's field
 * wiring stays in one place. The classic fragment's own fields are the unbinder and the views
 * bound by ButterKnife in onCreateView, so none of the calls here target a field declared on
 * DashboardClassicFragment. Adding an injected field to a base class means adding its provider and
 * call here as well.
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

public final class DashboardClassicFragment_MembersInjector
    implements MembersInjector<DashboardClassicFragment> {
  /**
   * The first nine providers match DashboardBaseFragment_MembersInjector's in type and order.
   */
  private final Provider<FeedbackManager> feedbackManagerProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<CommandManager> commandManagerProvider;

  private final Provider<LastCommandManager> lastCommandManagerProvider;

  private final Provider<EngineStatusManager> engineStatusManagerProvider;

  private final Provider<ColtErrorDialog> coltErrorDialogProvider;

  private final Provider<FetchCompletePowerSportStatusUseCase>
      fetchCompletePowerSportStatusUseCaseProvider;

  private final Provider<DeleteSchedulesForAssetsUseCase> deleteSchedulesForAssetsUseCaseProvider;

  private final Provider<CreatePowerSportScheduleUseCase> createPowerSportScheduleUseCaseProvider;

  /**
   * This and the next three providers serve fields of DashboardStandardBaseFragment.
   */
  private final Provider<PhoneLocationManager> phoneLocationManagerProvider;

  private final Provider<WeatherManager> weatherManagerProvider;

  private final Provider<TemperatureCachePreference> temperatureCachePreferenceProvider;

  private final Provider<GetAlertsForVehiclesCounterUseCase>
      getAlertsForVehiclesCounterUseCaseProvider;

  /**
   * Stores all thirteen providers without calling any of them, so no dependency is created until
   * injectMembers runs.
   */
  public DashboardClassicFragment_MembersInjector(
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
   * Parameter order must match the constructor's. Since every provider type is distinct, a wrong
   * order fails to compile instead of injecting the wrong object.
   */
  public static MembersInjector<DashboardClassicFragment> create(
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
    return new DashboardClassicFragment_MembersInjector(
        feedbackManagerProvider, settingsManagerProvider, commandManagerProvider, lastCommandManagerProvider, engineStatusManagerProvider, coltErrorDialogProvider, fetchCompletePowerSportStatusUseCaseProvider, deleteSchedulesForAssetsUseCaseProvider, createPowerSportScheduleUseCaseProvider, phoneLocationManagerProvider, weatherManagerProvider, temperatureCachePreferenceProvider, getAlertsForVehiclesCounterUseCaseProvider);
  }

  /**
   * Base-class fields are set first, then the standard base fields, following the class hierarchy
   * from the top down. Each get runs just before its assignment, so a provider that throws leaves
   * every later field unset.
   */
  @Override
  public void injectMembers(DashboardClassicFragment instance) {
    // Calling the base injector's static method keeps the rule for assigning this field in one
    // place shared with the base injector.
    DashboardBaseFragment_MembersInjector.injectFeedbackManager(instance, feedbackManagerProvider.get());
    DashboardBaseFragment_MembersInjector.injectSettingsManager(instance, settingsManagerProvider.get());
    DashboardBaseFragment_MembersInjector.injectCommandManager(instance, commandManagerProvider.get());
    DashboardBaseFragment_MembersInjector.injectLastCommandManager(instance, lastCommandManagerProvider.get());
    DashboardBaseFragment_MembersInjector.injectEngineStatusManager(instance, engineStatusManagerProvider.get());
    DashboardBaseFragment_MembersInjector.injectColtErrorDialog(instance, coltErrorDialogProvider.get());
    DashboardBaseFragment_MembersInjector.injectFetchCompletePowerSportStatusUseCase(instance, fetchCompletePowerSportStatusUseCaseProvider.get());
    DashboardBaseFragment_MembersInjector.injectDeleteSchedulesForAssetsUseCase(instance, deleteSchedulesForAssetsUseCaseProvider.get());
    DashboardBaseFragment_MembersInjector.injectCreatePowerSportScheduleUseCase(instance, createPowerSportScheduleUseCaseProvider.get());
    // These four calls use the intermediate class's injector. They come after the nine base
    // fields, so by this point every base field has already been set.
    DashboardStandardBaseFragment_MembersInjector.injectPhoneLocationManager(instance, phoneLocationManagerProvider.get());
    DashboardStandardBaseFragment_MembersInjector.injectWeatherManager(instance, weatherManagerProvider.get());
    DashboardStandardBaseFragment_MembersInjector.injectTemperatureCachePreference(instance, temperatureCachePreferenceProvider.get());
    // The last assignment; once it returns, every injected field across both base classes has been
    // set.
    DashboardStandardBaseFragment_MembersInjector.injectGetAlertsForVehiclesCounterUseCase(instance, getAlertsForVehiclesCounterUseCaseProvider.get());
  }
}
