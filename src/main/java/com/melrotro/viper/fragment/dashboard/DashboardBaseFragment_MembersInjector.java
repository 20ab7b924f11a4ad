/*
 * Fills the injectable fields of a DashboardBaseFragment through Dagger's MembersInjector
 * contract. The constructor, or create, stores one Provider per dependency. injectMembers then
 * calls get on each provider in turn and writes each value into the matching fragment field
 * through a static inject method. The static methods are public so that injectors for subclasses,
 * such as the classic dashboard injector, can fill the inherited fields the same way. None of the
 * fields are set until injectMembers has run on the fragment, so the fragment must not read them
 * before that call.
 */
package com.melrotro.viper.fragment.dashboard;

import com.melrotro.viper.interactor.usecase.backend.colt.alerts.DeleteSchedulesForAssetsUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.powersport.FetchCompletePowerSportStatusUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.smartfence.CreatePowerSportScheduleUseCase;
import com.melrotro.viper.manager.CommandManager;
import com.melrotro.viper.manager.EngineStatusManager;
import com.melrotro.viper.manager.FeedbackManager;
import com.melrotro.viper.manager.LastCommandManager;
import com.melrotro.viper.manager.SettingsManager;
import com.melrotro.viper.presentation.dialog.ColtErrorDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DashboardBaseFragment_MembersInjector
    implements MembersInjector<DashboardBaseFragment> {
  /**
   * Providers are stored rather than values, so each injectMembers call asks the provider again;
   * whether it returns a new or a shared instance depends on how the provider is bound.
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
   * Only stores the providers; no provider is called here, so building the injector creates none
   * of the dependencies.
   */
  public DashboardBaseFragment_MembersInjector(
      Provider<FeedbackManager> feedbackManagerProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<CommandManager> commandManagerProvider,
      Provider<LastCommandManager> lastCommandManagerProvider,
      Provider<EngineStatusManager> engineStatusManagerProvider,
      Provider<ColtErrorDialog> coltErrorDialogProvider,
      Provider<FetchCompletePowerSportStatusUseCase> fetchCompletePowerSportStatusUseCaseProvider,
      Provider<DeleteSchedulesForAssetsUseCase> deleteSchedulesForAssetsUseCaseProvider,
      Provider<CreatePowerSportScheduleUseCase> createPowerSportScheduleUseCaseProvider) {
    this.feedbackManagerProvider = feedbackManagerProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.commandManagerProvider = commandManagerProvider;
    this.lastCommandManagerProvider = lastCommandManagerProvider;
    this.engineStatusManagerProvider = engineStatusManagerProvider;
    this.coltErrorDialogProvider = coltErrorDialogProvider;
    this.fetchCompletePowerSportStatusUseCaseProvider = fetchCompletePowerSportStatusUseCaseProvider;
    this.deleteSchedulesForAssetsUseCaseProvider = deleteSchedulesForAssetsUseCaseProvider;
    this.createPowerSportScheduleUseCaseProvider = createPowerSportScheduleUseCaseProvider;
  }

  /**
   * Returns the injector typed as the interface. Each parameter has a distinct provider type, so
   * passing arguments in the wrong order fails to compile rather than wiring the wrong dependency.
   */
  public static MembersInjector<DashboardBaseFragment> create(
      Provider<FeedbackManager> feedbackManagerProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<CommandManager> commandManagerProvider,
      Provider<LastCommandManager> lastCommandManagerProvider,
      Provider<EngineStatusManager> engineStatusManagerProvider,
      Provider<ColtErrorDialog> coltErrorDialogProvider,
      Provider<FetchCompletePowerSportStatusUseCase> fetchCompletePowerSportStatusUseCaseProvider,
      Provider<DeleteSchedulesForAssetsUseCase> deleteSchedulesForAssetsUseCaseProvider,
      Provider<CreatePowerSportScheduleUseCase> createPowerSportScheduleUseCaseProvider) {
    return new DashboardBaseFragment_MembersInjector(
        feedbackManagerProvider,
        settingsManagerProvider,
        commandManagerProvider,
        lastCommandManagerProvider,
        engineStatusManagerProvider,
        coltErrorDialogProvider,
        fetchCompletePowerSportStatusUseCaseProvider,
        deleteSchedulesForAssetsUseCaseProvider,
        createPowerSportScheduleUseCaseProvider);
  }

  /**
   * The get calls run one after another in field declaration order. If a provider throws, the
   * fields after it stay unset, and the fragment is left partly injected.
   */
  @Override
  public void injectMembers(DashboardBaseFragment instance) {
    injectFeedbackManager(instance, feedbackManagerProvider.get());
    injectSettingsManager(instance, settingsManagerProvider.get());
    injectCommandManager(instance, commandManagerProvider.get());
    injectLastCommandManager(instance, lastCommandManagerProvider.get());
    injectEngineStatusManager(instance, engineStatusManagerProvider.get());
    injectColtErrorDialog(instance, coltErrorDialogProvider.get());
    injectFetchCompletePowerSportStatusUseCase(instance, fetchCompletePowerSportStatusUseCaseProvider.get());
    injectDeleteSchedulesForAssetsUseCase(instance, deleteSchedulesForAssetsUseCaseProvider.get());
    injectCreatePowerSportScheduleUseCase(instance, createPowerSportScheduleUseCaseProvider.get());
  }

  /**
   * A plain field write with no null check, so a null argument leaves the fragment field null. The
   * field must be visible from this package for the assignment to compile.
   */
  public static void injectFeedbackManager(DashboardBaseFragment instance,
      FeedbackManager feedbackManager) {
    instance.feedbackManager = feedbackManager;
  }

  public static void injectSettingsManager(DashboardBaseFragment instance,
      SettingsManager settingsManager) {
    instance.settingsManager = settingsManager;
  }

  public static void injectCommandManager(DashboardBaseFragment instance,
      CommandManager commandManager) {
    instance.commandManager = commandManager;
  }

  public static void injectLastCommandManager(DashboardBaseFragment instance,
      LastCommandManager lastCommandManager) {
    instance.lastCommandManager = lastCommandManager;
  }

  public static void injectEngineStatusManager(DashboardBaseFragment instance,
      EngineStatusManager engineStatusManager) {
    instance.engineStatusManager = engineStatusManager;
  }

  /**
   * Like the other inject methods, this replaces whatever the field held, so calling injectMembers
   * twice swaps in freshly provided values.
   */
  public static void injectColtErrorDialog(DashboardBaseFragment instance,
      ColtErrorDialog coltErrorDialog) {
    instance.coltErrorDialog = coltErrorDialog;
  }

  /**
   * Static and public so the classic dashboard injector can call it directly for its inherited
   * field.
   */
  public static void injectFetchCompletePowerSportStatusUseCase(
      DashboardBaseFragment instance,
      FetchCompletePowerSportStatusUseCase fetchCompletePowerSportStatusUseCase) {
    instance.fetchCompletePowerSportStatusUseCase = fetchCompletePowerSportStatusUseCase;
  }

  public static void injectDeleteSchedulesForAssetsUseCase(
      DashboardBaseFragment instance,
      DeleteSchedulesForAssetsUseCase deleteSchedulesForAssetsUseCase) {
    instance.deleteSchedulesForAssetsUseCase = deleteSchedulesForAssetsUseCase;
  }

  /**
   * Last in the injectMembers sequence, so it is reached only if every earlier provider returned
   * without throwing.
   */
  public static void injectCreatePowerSportScheduleUseCase(
      DashboardBaseFragment instance,
      CreatePowerSportScheduleUseCase createPowerSportScheduleUseCase) {
    instance.createPowerSportScheduleUseCase = createPowerSportScheduleUseCase;
  }
}
