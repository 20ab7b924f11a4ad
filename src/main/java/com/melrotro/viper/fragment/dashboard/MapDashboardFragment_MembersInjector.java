/*
 * Sets the injectable fields of a MapDashboardFragment from twelve Providers captured at
 * construction. injectMembers first fills nine inherited fields through
 * DashboardBaseFragment_MembersInjector's static helpers, then four more through this class's own
 * public static helpers. The FetchCompletePowerSportStatusUseCase provider feeds both groups: it
 * is read once for the base-class helper and again for this class's helper, so get() is called on
 * it twice in each pass. No provider is touched before injectMembers runs.
 */
package com.melrotro.viper.fragment.dashboard;

import com.melrotro.viper.interactor.usecase.backend.colt.FetchPartialPowerSportStatusRegularlyUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.DeleteSchedulesForAssetsUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.powersport.FetchCompletePowerSportStatusUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.powersport.GetDatabasePowerSportStatusUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.smartfence.CreatePowerSportScheduleUseCase;
import com.melrotro.viper.manager.CommandManager;
import com.melrotro.viper.manager.EngineStatusManager;
import com.melrotro.viper.manager.FeedbackManager;
import com.melrotro.viper.manager.LastCommandManager;
import com.melrotro.viper.manager.SettingsManager;
import com.melrotro.viper.presentation.dialog.ColtErrorDialog;
import com.melrotro.viper.repository.preferences.DashboardPreferenceRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapDashboardFragment_MembersInjector
    implements MembersInjector<MapDashboardFragment> {
  /**
   * Providers for the inherited fields, matching the other dashboard injectors.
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
   * Providers used only by MapDashboardFragment's own helpers; the fourth own field reuses
   * fetchCompletePowerSportStatusUseCaseProvider and has no provider of its own.
   */
  private final Provider<DashboardPreferenceRepository> dashboardPreferenceRepositoryProvider;

  private final Provider<GetDatabasePowerSportStatusUseCase>
      getDatabasePowerSportStatusUseCaseProvider;

  private final Provider<FetchPartialPowerSportStatusRegularlyUseCase>
      fetchPartialPowerSportStatusRegularlyUseCaseProvider;

  /**
   * Stores all twelve providers without calling any; since each type differs, mistakes in argument
   * order fail to compile.
   */
  public MapDashboardFragment_MembersInjector(Provider<FeedbackManager> feedbackManagerProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<CommandManager> commandManagerProvider,
      Provider<LastCommandManager> lastCommandManagerProvider,
      Provider<EngineStatusManager> engineStatusManagerProvider,
      Provider<ColtErrorDialog> coltErrorDialogProvider,
      Provider<FetchCompletePowerSportStatusUseCase> fetchCompletePowerSportStatusUseCaseProvider,
      Provider<DeleteSchedulesForAssetsUseCase> deleteSchedulesForAssetsUseCaseProvider,
      Provider<CreatePowerSportScheduleUseCase> createPowerSportScheduleUseCaseProvider,
      Provider<DashboardPreferenceRepository> dashboardPreferenceRepositoryProvider,
      Provider<GetDatabasePowerSportStatusUseCase> getDatabasePowerSportStatusUseCaseProvider,
      Provider<FetchPartialPowerSportStatusRegularlyUseCase> fetchPartialPowerSportStatusRegularlyUseCaseProvider) {
    this.feedbackManagerProvider = feedbackManagerProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.commandManagerProvider = commandManagerProvider;
    this.lastCommandManagerProvider = lastCommandManagerProvider;
    this.engineStatusManagerProvider = engineStatusManagerProvider;
    this.coltErrorDialogProvider = coltErrorDialogProvider;
    this.fetchCompletePowerSportStatusUseCaseProvider = fetchCompletePowerSportStatusUseCaseProvider;
    this.deleteSchedulesForAssetsUseCaseProvider = deleteSchedulesForAssetsUseCaseProvider;
    this.createPowerSportScheduleUseCaseProvider = createPowerSportScheduleUseCaseProvider;
    this.dashboardPreferenceRepositoryProvider = dashboardPreferenceRepositoryProvider;
    this.getDatabasePowerSportStatusUseCaseProvider = getDatabasePowerSportStatusUseCaseProvider;
    this.fetchPartialPowerSportStatusRegularlyUseCaseProvider = fetchPartialPowerSportStatusRegularlyUseCaseProvider;
  }

  /**
   * Static factory with the constructor's parameter list, returning the injector as a
   * MembersInjector.
   */
  public static MembersInjector<MapDashboardFragment> create(
      Provider<FeedbackManager> feedbackManagerProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<CommandManager> commandManagerProvider,
      Provider<LastCommandManager> lastCommandManagerProvider,
      Provider<EngineStatusManager> engineStatusManagerProvider,
      Provider<ColtErrorDialog> coltErrorDialogProvider,
      Provider<FetchCompletePowerSportStatusUseCase> fetchCompletePowerSportStatusUseCaseProvider,
      Provider<DeleteSchedulesForAssetsUseCase> deleteSchedulesForAssetsUseCaseProvider,
      Provider<CreatePowerSportScheduleUseCase> createPowerSportScheduleUseCaseProvider,
      Provider<DashboardPreferenceRepository> dashboardPreferenceRepositoryProvider,
      Provider<GetDatabasePowerSportStatusUseCase> getDatabasePowerSportStatusUseCaseProvider,
      Provider<FetchPartialPowerSportStatusRegularlyUseCase> fetchPartialPowerSportStatusRegularlyUseCaseProvider) {
    return new MapDashboardFragment_MembersInjector(feedbackManagerProvider, settingsManagerProvider, commandManagerProvider, lastCommandManagerProvider, engineStatusManagerProvider, coltErrorDialogProvider, fetchCompletePowerSportStatusUseCaseProvider, deleteSchedulesForAssetsUseCaseProvider, createPowerSportScheduleUseCaseProvider, dashboardPreferenceRepositoryProvider, getDatabasePowerSportStatusUseCaseProvider, fetchPartialPowerSportStatusRegularlyUseCaseProvider);
  }

  /**
   * The order is fixed: base-class fields first, then this fragment's four. Each get() may return
   * a shared or a new object depending on the type's binding, and a second call on the same
   * fragment replaces every field.
   */
  @Override
  public void injectMembers(MapDashboardFragment instance) {
    DashboardBaseFragment_MembersInjector.injectFeedbackManager(instance, feedbackManagerProvider.get());
    DashboardBaseFragment_MembersInjector.injectSettingsManager(instance, settingsManagerProvider.get());
    DashboardBaseFragment_MembersInjector.injectCommandManager(instance, commandManagerProvider.get());
    DashboardBaseFragment_MembersInjector.injectLastCommandManager(instance, lastCommandManagerProvider.get());
    DashboardBaseFragment_MembersInjector.injectEngineStatusManager(instance, engineStatusManagerProvider.get());
    DashboardBaseFragment_MembersInjector.injectColtErrorDialog(instance, coltErrorDialogProvider.get());
    // First read of this provider, for the field set through the base-class helper.
    DashboardBaseFragment_MembersInjector.injectFetchCompletePowerSportStatusUseCase(instance, fetchCompletePowerSportStatusUseCaseProvider.get());
    DashboardBaseFragment_MembersInjector.injectDeleteSchedulesForAssetsUseCase(instance, deleteSchedulesForAssetsUseCaseProvider.get());
    DashboardBaseFragment_MembersInjector.injectCreatePowerSportScheduleUseCase(instance, createPowerSportScheduleUseCaseProvider.get());
    injectDashboardPreferenceRepository(instance, dashboardPreferenceRepositoryProvider.get());
    injectGetDatabasePowerSportStatusUseCase(instance, getDatabasePowerSportStatusUseCaseProvider.get());
    // Second read of the same provider, assigned through this class's helper; with a binding that
    // is not scoped, this value and the one passed in the earlier base-class call can be separate
    // objects.
    injectFetchCompletePowerSportStatusUseCase(instance, fetchCompletePowerSportStatusUseCaseProvider.get());
    injectFetchPartialPowerSportStatusRegularlyUseCase(instance, fetchPartialPowerSportStatusRegularlyUseCaseProvider.get());
  }

  /**
   * Writes the field directly, which requires it to be non-private and in this package; the helper
   * keeps no reference after assigning and does not check for null.
   */
  public static void injectDashboardPreferenceRepository(MapDashboardFragment instance,
      DashboardPreferenceRepository dashboardPreferenceRepository) {
    instance.dashboardPreferenceRepository = dashboardPreferenceRepository;
  }

  public static void injectGetDatabasePowerSportStatusUseCase(MapDashboardFragment instance,
      GetDatabasePowerSportStatusUseCase getDatabasePowerSportStatusUseCase) {
    instance.getDatabasePowerSportStatusUseCase = getDatabasePowerSportStatusUseCase;
  }

  /**
   * Assigns through a MapDashboardFragment reference, so
   * instance.fetchCompletePowerSportStatusUseCase resolves to whichever field of that name is
   * visible from MapDashboardFragment.
   */
  public static void injectFetchCompletePowerSportStatusUseCase(MapDashboardFragment instance,
      FetchCompletePowerSportStatusUseCase fetchCompletePowerSportStatusUseCase) {
    instance.fetchCompletePowerSportStatusUseCase = fetchCompletePowerSportStatusUseCase;
  }

  /**
   * Last write in injectMembers; like the other helpers it can also be called on its own to set
   * just this field.
   */
  public static void injectFetchPartialPowerSportStatusRegularlyUseCase(
      MapDashboardFragment instance,
      FetchPartialPowerSportStatusRegularlyUseCase fetchPartialPowerSportStatusRegularlyUseCase) {
    instance.fetchPartialPowerSportStatusRegularlyUseCase = fetchPartialPowerSportStatusRegularlyUseCase;
  }
}
