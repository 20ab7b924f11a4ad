/*
 * Sets the injectable fields of an EmptyCommandControlsDashboardFragment from nine Providers
 * captured at construction. This injector writes no fields specific to the fragment. injectMembers
 * only forwards each provider's value to the static helpers of
 * DashboardBaseFragment_MembersInjector, which write the fields the fragment inherits. Providers
 * are read only inside injectMembers, with one get() each per call.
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

/**
 * Typed to EmptyCommandControlsDashboardFragment, so it can only be applied to that fragment or a
 * subclass of it.
 */
public final class EmptyCommandControlsDashboardFragment_MembersInjector
    implements MembersInjector<EmptyCommandControlsDashboardFragment> {
  /**
   * The same nine providers, in the same order, as the base-class part of the other dashboard
   * fragment injectors; each feeds one inherited field.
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
   * Stores the providers without calling them, so no dependency is built until injectMembers. All
   * parameter types differ, so a misordered argument list is a compile error.
   */
  public EmptyCommandControlsDashboardFragment_MembersInjector(Provider<FeedbackManager> feedbackManagerProvider,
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
   * Static factory that mirrors the constructor's parameters and order, returning the injector
   * behind the MembersInjector interface.
   */
  public static MembersInjector<EmptyCommandControlsDashboardFragment> create(
      Provider<FeedbackManager> feedbackManagerProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<CommandManager> commandManagerProvider,
      Provider<LastCommandManager> lastCommandManagerProvider,
      Provider<EngineStatusManager> engineStatusManagerProvider,
      Provider<ColtErrorDialog> coltErrorDialogProvider,
      Provider<FetchCompletePowerSportStatusUseCase> fetchCompletePowerSportStatusUseCaseProvider,
      Provider<DeleteSchedulesForAssetsUseCase> deleteSchedulesForAssetsUseCaseProvider,
      Provider<CreatePowerSportScheduleUseCase> createPowerSportScheduleUseCaseProvider) {
    return new EmptyCommandControlsDashboardFragment_MembersInjector(feedbackManagerProvider, settingsManagerProvider, commandManagerProvider, lastCommandManagerProvider, engineStatusManagerProvider, coltErrorDialogProvider, fetchCompletePowerSportStatusUseCaseProvider, deleteSchedulesForAssetsUseCaseProvider, createPowerSportScheduleUseCaseProvider);
  }

  /**
   * Writes all nine inherited fields in a fixed order, taking a new value from each provider on
   * every call. Repeated calls on one fragment replace the earlier values, and whether the objects
   * themselves are shared depends on each type's binding.
   */
  @Override
  public void injectMembers(EmptyCommandControlsDashboardFragment instance) {
    // Every write goes through DashboardBaseFragment_MembersInjector's helpers; unlike the other
    // injectors in this package, this class declares no helpers of its own.
    DashboardBaseFragment_MembersInjector.injectFeedbackManager(instance, feedbackManagerProvider.get());
    DashboardBaseFragment_MembersInjector.injectSettingsManager(instance, settingsManagerProvider.get());
    DashboardBaseFragment_MembersInjector.injectCommandManager(instance, commandManagerProvider.get());
    DashboardBaseFragment_MembersInjector.injectLastCommandManager(instance, lastCommandManagerProvider.get());
    DashboardBaseFragment_MembersInjector.injectEngineStatusManager(instance, engineStatusManagerProvider.get());
    DashboardBaseFragment_MembersInjector.injectColtErrorDialog(instance, coltErrorDialogProvider.get());
    DashboardBaseFragment_MembersInjector.injectFetchCompletePowerSportStatusUseCase(instance, fetchCompletePowerSportStatusUseCaseProvider.get());
    DashboardBaseFragment_MembersInjector.injectDeleteSchedulesForAssetsUseCase(instance, deleteSchedulesForAssetsUseCaseProvider.get());
    DashboardBaseFragment_MembersInjector.injectCreatePowerSportScheduleUseCase(instance, createPowerSportScheduleUseCaseProvider.get());
  }
}
