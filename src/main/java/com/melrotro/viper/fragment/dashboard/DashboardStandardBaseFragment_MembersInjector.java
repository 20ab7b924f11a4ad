/*
 * Sets the injectable fields of a DashboardStandardBaseFragment from thirteen Providers that are
 * captured once, at construction. Each injectMembers call asks every provider for a value with
 * get() and writes that value into the fragment. The first nine values go to inherited fields
 * through the static helpers of DashboardBaseFragment_MembersInjector. The last four go to fields
 * this fragment declares, through the public static inject methods below. Nothing is resolved
 * until injectMembers runs, so the fragment's fields stay unset between its construction and that
 * call.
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

public final class DashboardStandardBaseFragment_MembersInjector
    implements MembersInjector<DashboardStandardBaseFragment> {
  /**
   * Providers for the fields written through DashboardBaseFragment_MembersInjector; each is only
   * stored here and read in injectMembers, once per call.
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
   * Providers for the four fields declared on DashboardStandardBaseFragment itself, written by
   * this class's own static inject methods.
   */
  private final Provider<PhoneLocationManager> phoneLocationManagerProvider;

  private final Provider<WeatherManager> weatherManagerProvider;

  private final Provider<TemperatureCachePreference> temperatureCachePreferenceProvider;

  private final Provider<GetAlertsForVehiclesCounterUseCase>
      getAlertsForVehiclesCounterUseCaseProvider;

  /**
   * Only stores the providers and calls none of them, so building the injector creates no
   * dependency objects. Every parameter has a distinct type, so passing them in the wrong order
   * fails to compile instead of wiring the wrong object.
   */
  public DashboardStandardBaseFragment_MembersInjector(Provider<FeedbackManager> feedbackManagerProvider,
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
   * Static factory with the same parameters and order as the constructor; it returns the instance
   * typed as the MembersInjector interface, so callers depend only on injectMembers.
   */
  public static MembersInjector<DashboardStandardBaseFragment> create(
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
    return new DashboardStandardBaseFragment_MembersInjector(feedbackManagerProvider, settingsManagerProvider, commandManagerProvider, lastCommandManagerProvider, engineStatusManagerProvider, coltErrorDialogProvider, fetchCompletePowerSportStatusUseCaseProvider, deleteSchedulesForAssetsUseCaseProvider, createPowerSportScheduleUseCaseProvider, phoneLocationManagerProvider, weatherManagerProvider, temperatureCachePreferenceProvider, getAlertsForVehiclesCounterUseCaseProvider);
  }

  /**
   * Base-class fields are written first, then this fragment's own four, each from a fresh get()
   * call; whether get() hands back a shared or a new object depends on how that type is bound, not
   * on this method. Calling it again on the same fragment overwrites every field with newly
   * requested values. The instance must not be null, since the own-field helpers dereference it.
   */
  @Override
  public void injectMembers(DashboardStandardBaseFragment instance) {
    DashboardBaseFragment_MembersInjector.injectFeedbackManager(instance, feedbackManagerProvider.get());
    DashboardBaseFragment_MembersInjector.injectSettingsManager(instance, settingsManagerProvider.get());
    DashboardBaseFragment_MembersInjector.injectCommandManager(instance, commandManagerProvider.get());
    DashboardBaseFragment_MembersInjector.injectLastCommandManager(instance, lastCommandManagerProvider.get());
    DashboardBaseFragment_MembersInjector.injectEngineStatusManager(instance, engineStatusManagerProvider.get());
    DashboardBaseFragment_MembersInjector.injectColtErrorDialog(instance, coltErrorDialogProvider.get());
    DashboardBaseFragment_MembersInjector.injectFetchCompletePowerSportStatusUseCase(instance, fetchCompletePowerSportStatusUseCaseProvider.get());
    DashboardBaseFragment_MembersInjector.injectDeleteSchedulesForAssetsUseCase(instance, deleteSchedulesForAssetsUseCaseProvider.get());
    DashboardBaseFragment_MembersInjector.injectCreatePowerSportScheduleUseCase(instance, createPowerSportScheduleUseCaseProvider.get());
    // From here on the fields belong to DashboardStandardBaseFragment, so the helpers defined in
    // this class are used instead of the base-class ones.
    injectPhoneLocationManager(instance, phoneLocationManagerProvider.get());
    injectWeatherManager(instance, weatherManagerProvider.get());
    injectTemperatureCachePreference(instance, temperatureCachePreferenceProvider.get());
    injectGetAlertsForVehiclesCounterUseCase(instance, getAlertsForVehiclesCounterUseCaseProvider.get());
  }

  /**
   * Assigns the field directly, which works only because the field is not private and this class
   * sits in the fragment's package; being public and static, it can set the field on any instance
   * without an injector object.
   */
  public static void injectPhoneLocationManager(DashboardStandardBaseFragment instance,
      PhoneLocationManager phoneLocationManager) {
    instance.phoneLocationManager = phoneLocationManager;
  }

  /**
   * Same direct assignment as the helper above; a null argument is stored as is, with no check.
   */
  public static void injectWeatherManager(DashboardStandardBaseFragment instance,
      WeatherManager weatherManager) {
    instance.weatherManager = weatherManager;
  }

  public static void injectTemperatureCachePreference(DashboardStandardBaseFragment instance,
      TemperatureCachePreference temperatureCachePreference) {
    instance.temperatureCachePreference = temperatureCachePreference;
  }

  /**
   * Called last in injectMembers, so this is the final field set before the fragment can use its
   * dependencies.
   */
  public static void injectGetAlertsForVehiclesCounterUseCase(
      DashboardStandardBaseFragment instance,
      GetAlertsForVehiclesCounterUseCase getAlertsForVehiclesCounterUseCase) {
    instance.getAlertsForVehiclesCounterUseCase = getAlertsForVehiclesCounterUseCase;
  }
}
