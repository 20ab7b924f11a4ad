package com.melrotro.viper.dependencies.component;
import android.content.Context;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.melrotro.viper.adapter.AlertsSlidingAdapter;
import com.melrotro.viper.api.ApiManager;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeMapDashboardFragmentInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeViperVehicleMapFragmentInjector;
import com.melrotro.viper.fragment.ViperVehicleMapFragment;
import com.melrotro.viper.fragment.ViperVehicleMapFragment_MembersInjector;
import com.melrotro.viper.fragment.dashboard.DashboardBaseFragment_MembersInjector;
import com.melrotro.viper.fragment.dashboard.MapDashboardFragment;
import com.melrotro.viper.fragment.dashboard.MapDashboardFragment_MembersInjector;
import com.melrotro.viper.fragment.map.MapBaseFragment_MembersInjector;
import com.melrotro.viper.interactor.scheduler.observer.ObserverScheduler;
import com.melrotro.viper.interactor.scheduler.subscriber.SubscriberScheduler;
import com.melrotro.viper.interactor.usecase.backend.colt.FetchPartialPowerSportStatusRegularlyUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.DeleteSchedulesForAssetsUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.FetchAndSaveAlertHistoryForAllAssetsUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.GetAlertHistoryForAssetUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.GetSchedulesForAssetsUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.powersport.FetchCompletePowerSportStatusUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.powersport.FetchCompletePowerSportStatusUseCase_Factory;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.powersport.FetchPartialPowerSportStatusUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.powersport.GetDatabasePowerSportStatusUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.smartfence.CreatePowerSportScheduleUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.smartfence.CreateSmartFenceScheduleUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.smartfence.EnableSmartFenceAlwaysUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.smartfence.EnableSmartFenceOnDeviceUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.smartfence.EnableSmartFenceScheduledUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.speed.CreateAndEnableSpeedAlertUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.speed.CreateSpeedAlertScheduleUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.speed.DisableSpeedAlertOnDeviceUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.speed.EnableSpeedAlertAlwaysUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.speed.EnableSpeedAlertScheduledUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.speed.SpeedAlertSwitchUseCase;
import com.melrotro.viper.manager.CommandManager;
import com.melrotro.viper.manager.EngineStatusManager;
import com.melrotro.viper.manager.FeedbackManager;
import com.melrotro.viper.manager.LastCommandManager;
import com.melrotro.viper.manager.SessionManager;
import com.melrotro.viper.presentation.dialog.ColtErrorDialog;
import com.melrotro.viper.repository.preferences.DashboardPreferenceRepository;
import com.melrotro.viper.repository.preferences.FeedbackPreferencesRepository;
import com.melrotro.viper.utils.provider.string.StringProvider;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.charmas.android.reactivelocation.ReactiveLocationProvider;

/**
 * Application-wide component. The subcomponents below are inner, non-static classes so they can
 * read these provider fields directly. Nothing in this class stores built objects, so every get*()
 * helper builds a fresh graph per call.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<DashboardPreferenceRepository> dashboardPreferenceRepositoryProvider;

  private Provider<ObserverScheduler> providerObserverSchedulerProvider;

  private Provider<ApiManager> provideApiManagerProvider;

  private Provider<SessionManager> provideSessionManagerProvider;

  private Provider<SubscriberScheduler> providerSubscriberSchedulerProvider;

  private Provider<ReactiveLocationProvider> provideReactiveLocationProvider;

  private Provider<StringProvider> stringProvider;

  private Provider<CommandManager> provideCommandManagerProvider;

  private Provider<LastCommandManager> provideLastCommandManagerProvider;

  private Provider<EngineStatusManager> provideEngineStatusManagerProvider;

  private Provider<Context> provideApplicationContextProvider;

  /**
   * Subcomponent for MapDashboardFragment. Each helper constructs a new object on every call, so
   * two calls to the same helper never share an instance.
   */
  private final class MapDashboardFragmentSubcomponentImpl
      implements AndroidBindingModule_ContributeMapDashboardFragmentInjector.MapDashboardFragmentSubcomponent {

    /**
     * The fragment argument is not stored. inject() works on whatever instance it is handed.
     */
    private MapDashboardFragmentSubcomponentImpl(MapDashboardFragment fragment) {

    }

    /**
     * A new repository is created per call, built over the application Context rather than the
     * fragment's.
     */
    private FeedbackPreferencesRepository getFeedbackPreferencesRepository() {
      return new FeedbackPreferencesRepository((Context) provideApplicationContextProvider.get());
    }

    /**
     * The FeedbackManager gets its own repository instance from the helper above.
     */
    private FeedbackManager getFeedbackManager() {
      return new FeedbackManager(
          getFeedbackPreferencesRepository(), (SessionManager) provideSessionManagerProvider.get());
    }

    private ColtErrorDialog getColtErrorDialog() {
      return new ColtErrorDialog((SessionManager) provideSessionManagerProvider.get());
    }

    /**
     * Same construction as in ViperVehicleMapFragmentSubcomponentImpl. If the constructor changes,
     * both copies must change together.
     */
    private GetAlertHistoryForAssetUseCase getGetAlertHistoryForAssetUseCase() {
      return new GetAlertHistoryForAssetUseCase(
          (SubscriberScheduler) providerSubscriberSchedulerProvider.get(),
          (ObserverScheduler) providerObserverSchedulerProvider.get(),
          (ApiManager) provideApiManagerProvider.get(),
          (SessionManager) provideSessionManagerProvider.get());
    }

    /**
     * Builds a fresh GetAlertHistoryForAssetUseCase underneath, so the history chain is never
     * shared with another use case.
     */
    private FetchAndSaveAlertHistoryForAllAssetsUseCase
        getFetchAndSaveAlertHistoryForAllAssetsUseCase() {
      return new FetchAndSaveAlertHistoryForAllAssetsUseCase(
          (SubscriberScheduler) providerSubscriberSchedulerProvider.get(),
          (ObserverScheduler) providerObserverSchedulerProvider.get(),
          getGetAlertHistoryForAssetUseCase(),
          (SessionManager) provideSessionManagerProvider.get());
    }

    /**
     * Takes only the two schedulers. Each call produces a separate instance, including the one
     * nested inside FetchPartialPowerSportStatusUseCase.
     */
    private GetDatabasePowerSportStatusUseCase getGetDatabasePowerSportStatusUseCase() {
      return new GetDatabasePowerSportStatusUseCase(
          (SubscriberScheduler) providerSubscriberSchedulerProvider.get(),
          (ObserverScheduler) providerObserverSchedulerProvider.get());
    }

    /**
     * Chain depth three: partial status, then fetch-and-save history, then per-asset history. A
     * database-status reader is also built for it.
     */
    private FetchPartialPowerSportStatusUseCase getFetchPartialPowerSportStatusUseCase() {
      return new FetchPartialPowerSportStatusUseCase(
          (SubscriberScheduler) providerSubscriberSchedulerProvider.get(),
          (ObserverScheduler) providerObserverSchedulerProvider.get(),
          getFetchAndSaveAlertHistoryForAllAssetsUseCase(),
          getGetDatabasePowerSportStatusUseCase());
    }

    private GetSchedulesForAssetsUseCase getGetSchedulesForAssetsUseCase() {
      return new GetSchedulesForAssetsUseCase(
          (SubscriberScheduler) providerSubscriberSchedulerProvider.get(),
          (ObserverScheduler) providerObserverSchedulerProvider.get(),
          (ApiManager) provideApiManagerProvider.get());
    }

    /**
     * Built through the factory's newInstance, so the argument order must follow that factory's
     * signature. One call constructs 7 objects: this one, one partial status, one fetch-and-save,
     * one alert history, one schedules reader and two database-status readers.
     */
    private FetchCompletePowerSportStatusUseCase getFetchCompletePowerSportStatusUseCase() {
      return FetchCompletePowerSportStatusUseCase_Factory.newInstance(
          (SubscriberScheduler) providerSubscriberSchedulerProvider.get(),
          (ObserverScheduler) providerObserverSchedulerProvider.get(),
          getFetchPartialPowerSportStatusUseCase(),
          getGetSchedulesForAssetsUseCase(),
          getGetDatabasePowerSportStatusUseCase());
    }

    /**
     * Gets its own GetSchedulesForAssetsUseCase, separate from the one inside the complete-status
     * use case.
     */
    private DeleteSchedulesForAssetsUseCase getDeleteSchedulesForAssetsUseCase() {
      return new DeleteSchedulesForAssetsUseCase(
          (SubscriberScheduler) providerSubscriberSchedulerProvider.get(),
          (ObserverScheduler) providerObserverSchedulerProvider.get(),
          (ApiManager) provideApiManagerProvider.get(),
          getGetSchedulesForAssetsUseCase());
    }

    private CreatePowerSportScheduleUseCase getCreatePowerSportScheduleUseCase() {
      return new CreatePowerSportScheduleUseCase(
          (SubscriberScheduler) providerSubscriberSchedulerProvider.get(),
          (ObserverScheduler) providerObserverSchedulerProvider.get(),
          (ApiManager) provideApiManagerProvider.get());
    }

    /**
     * Wraps a freshly built partial-status chain, not the one used by the complete-status use
     * case.
     */
    private FetchPartialPowerSportStatusRegularlyUseCase
        getFetchPartialPowerSportStatusRegularlyUseCase() {
      return new FetchPartialPowerSportStatusRegularlyUseCase(
          (SubscriberScheduler) providerSubscriberSchedulerProvider.get(),
          (ObserverScheduler) providerObserverSchedulerProvider.get(),
          getFetchPartialPowerSportStatusUseCase());
    }

    /**
     * Entry point for field injection. It forwards to the helper and discards the returned
     * instance.
     */
    @Override
    public void inject(MapDashboardFragment fragment) {
      injectMapDashboardFragment(fragment);
    }

    /**
     * Returns the same instance so it can be chained. inject() ignores the result.
     */
    @CanIgnoreReturnValue
    private MapDashboardFragment injectMapDashboardFragment(MapDashboardFragment instance) {
      // Fields declared on DashboardBaseFragment are set before those on MapDashboardFragment, so
      // the base class's values are in place first.
      DashboardBaseFragment_MembersInjector.injectFeedbackManager(
          instance, getFeedbackManager());
      DashboardBaseFragment_MembersInjector.injectSettingsManager(
          instance, getSettingsManager());
      DashboardBaseFragment_MembersInjector.injectCommandManager(
          instance, (CommandManager) provideCommandManagerProvider.get());
      DashboardBaseFragment_MembersInjector.injectLastCommandManager(
          instance, (LastCommandManager) provideLastCommandManagerProvider.get());
      DashboardBaseFragment_MembersInjector.injectEngineStatusManager(
          instance, (EngineStatusManager) provideEngineStatusManagerProvider.get());
      DashboardBaseFragment_MembersInjector.injectColtErrorDialog(
          instance, getColtErrorDialog());
      // This base-class field and the subclass field set further down each get their own
      // complete-status graph. Together that is 14 objects, not 7.
      DashboardBaseFragment_MembersInjector.injectFetchCompletePowerSportStatusUseCase(
          instance, getFetchCompletePowerSportStatusUseCase());
      DashboardBaseFragment_MembersInjector.injectDeleteSchedulesForAssetsUseCase(
          instance, getDeleteSchedulesForAssetsUseCase());
      DashboardBaseFragment_MembersInjector.injectCreatePowerSportScheduleUseCase(
          instance, getCreatePowerSportScheduleUseCase());
      // This provider is typed, so no cast is applied, unlike the other provider reads here.
      MapDashboardFragment_MembersInjector.injectDashboardPreferenceRepository(
          instance, dashboardPreferenceRepositoryProvider.get());
      MapDashboardFragment_MembersInjector.injectGetDatabasePowerSportStatusUseCase(
          instance, getGetDatabasePowerSportStatusUseCase());
      // This instance is distinct from the one set on the DashboardBaseFragment field above.
      MapDashboardFragment_MembersInjector.injectFetchCompletePowerSportStatusUseCase(
          instance, getFetchCompletePowerSportStatusUseCase());
      MapDashboardFragment_MembersInjector.injectFetchPartialPowerSportStatusRegularlyUseCase(
          instance, getFetchPartialPowerSportStatusRegularlyUseCase());
      return instance;
    }
  }

  /**
   * Factory for the vehicle map subcomponent. It rejects a null fragment before anything is built.
   */
  private final class ViperVehicleMapFragmentSubcomponentFactory
      implements AndroidBindingModule_ContributeViperVehicleMapFragmentInjector.ViperVehicleMapFragmentSubcomponent
          .Factory {
    @Override
    public AndroidBindingModule_ContributeViperVehicleMapFragmentInjector.ViperVehicleMapFragmentSubcomponent
        create(ViperVehicleMapFragment fragment) {
      // Throws NullPointerException on null, so the failure surfaces here rather than during
      // injection.
      Preconditions.checkNotNull(fragment);
      return new ViperVehicleMapFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Subcomponent for ViperVehicleMapFragment. It repeats several alert helpers from the dashboard
   * subcomponent, and each copy builds its own instances.
   */
  private final class ViperVehicleMapFragmentSubcomponentImpl
      implements AndroidBindingModule_ContributeViperVehicleMapFragmentInjector.ViperVehicleMapFragmentSubcomponent {

    /**
     * The fragment argument is not stored. Injection uses the instance passed to inject().
     */
    private ViperVehicleMapFragmentSubcomponentImpl(ViperVehicleMapFragment fragment) {

    }

    @Override
    public void inject(ViperVehicleMapFragment fragment) {
      injectViperVehicleMapFragment(fragment);
    }

    /**
     * Returns the same instance so it can be chained. inject() ignores the result.
     */
    @CanIgnoreReturnValue
    private ViperVehicleMapFragment injectViperVehicleMapFragment(
        ViperVehicleMapFragment instance) {
      // The MapBaseFragment field is set before the ViperVehicleMapFragment fields.
      MapBaseFragment_MembersInjector.injectReactiveLocationProvider(
          instance, (ReactiveLocationProvider) provideReactiveLocationProvider.get());
      ViperVehicleMapFragment_MembersInjector.injectStringProvider(
          instance, (StringProvider) stringProvider.get());
      ViperVehicleMapFragment_MembersInjector.injectSettingsManager(
          instance, getSettingsManager());
      // The adapter pulls in the whole alert use-case graph, so this single call builds most of
      // the objects in this class.
      ViperVehicleMapFragment_MembersInjector.injectAlertsSlidingAdapter(
          instance, getAlertsSlidingAdapter());
      return instance;
    }

    private CreateSpeedAlertScheduleUseCase getCreateSpeedAlertScheduleUseCase() {
      return new CreateSpeedAlertScheduleUseCase(
          (SubscriberScheduler) providerSubscriberSchedulerProvider.get(),
          (ObserverScheduler) providerObserverSchedulerProvider.get(),
          (ApiManager) provideApiManagerProvider.get());
    }

    /**
     * Takes the delete, enable-on-device and create-schedule steps as separate collaborators, each
     * newly built.
     */
    private EnableSpeedAlertScheduledUseCase getEnableSpeedAlertScheduledUseCase() {
      return new EnableSpeedAlertScheduledUseCase(
          (SubscriberScheduler) providerSubscriberSchedulerProvider.get(),
          (ObserverScheduler) providerObserverSchedulerProvider.get(),
          getDeleteSchedulesForAssetsUseCase(),
          getEnableSpeedAlertOnDeviceUseCase(),
          getCreateSpeedAlertScheduleUseCase());
    }

    /**
     * Same as the scheduled variant but without a create-schedule step.
     */
    private EnableSpeedAlertAlwaysUseCase getEnableSpeedAlertAlwaysUseCase() {
      return new EnableSpeedAlertAlwaysUseCase(
          (SubscriberScheduler) providerSubscriberSchedulerProvider.get(),
          (ObserverScheduler) providerObserverSchedulerProvider.get(),
          getDeleteSchedulesForAssetsUseCase(),
          getEnableSpeedAlertOnDeviceUseCase());
    }

    /**
     * Composes both the scheduled and the always variant. Each one carries its own
     * delete-schedules and enable-on-device instances.
     */
    private CreateAndEnableSpeedAlertUseCase getCreateAndEnableSpeedAlertUseCase() {
      return new CreateAndEnableSpeedAlertUseCase(
          (SubscriberScheduler) providerSubscriberSchedulerProvider.get(),
          (ObserverScheduler) providerObserverSchedulerProvider.get(),
          getEnableSpeedAlertScheduledUseCase(),
          getEnableSpeedAlertAlwaysUseCase());
    }

    private DisableSpeedAlertOnDeviceUseCase getDisableSpeedAlertOnDeviceUseCase() {
      return new DisableSpeedAlertOnDeviceUseCase(
          (SubscriberScheduler) providerSubscriberSchedulerProvider.get(),
          (ObserverScheduler) providerObserverSchedulerProvider.get(),
          getDeleteSchedulesForAssetsUseCase(),
          getEnableSpeedAlertOnDeviceUseCase());
    }

    /**
     * The on and off paths get separate delete-schedules instances, one via create-and-enable and
     * one via the disable use case.
     */
    private SpeedAlertSwitchUseCase getSpeedAlertSwitchUseCase() {
      return new SpeedAlertSwitchUseCase(
          (SubscriberScheduler) providerSubscriberSchedulerProvider.get(),
          (ObserverScheduler) providerObserverSchedulerProvider.get(),
          getCreateAndEnableSpeedAlertUseCase(),
          getDisableSpeedAlertOnDeviceUseCase());
    }

    /**
     * The only smart-fence helper here that takes an ApiManager together with a cellular command
     * use case.
     */
    private EnableSmartFenceOnDeviceUseCase getEnableSmartFenceOnDeviceUseCase() {
      return new EnableSmartFenceOnDeviceUseCase(
          (SubscriberScheduler) providerSubscriberSchedulerProvider.get(),
          (ObserverScheduler) providerObserverSchedulerProvider.get(),
          (ApiManager) provideApiManagerProvider.get(),
          getSendCellularCommandUseCase());
    }

    private EnableSmartFenceAlwaysUseCase getEnableSmartFenceAlwaysUseCase() {
      return new EnableSmartFenceAlwaysUseCase(
          (SubscriberScheduler) providerSubscriberSchedulerProvider.get(),
          (ObserverScheduler) providerObserverSchedulerProvider.get(),
          getDeleteSchedulesForAssetsUseCase(),
          getEnableSmartFenceOnDeviceUseCase());
    }

    private CreateSmartFenceScheduleUseCase getCreateSmartFenceScheduleUseCase() {
      return new CreateSmartFenceScheduleUseCase(
          (SubscriberScheduler) providerSubscriberSchedulerProvider.get(),
          (ObserverScheduler) providerObserverSchedulerProvider.get(),
          (ApiManager) provideApiManagerProvider.get());
    }

    private EnableSmartFenceScheduledUseCase getEnableSmartFenceScheduledUseCase() {
      return new EnableSmartFenceScheduledUseCase(
          (SubscriberScheduler) providerSubscriberSchedulerProvider.get(),
          (ObserverScheduler) providerObserverSchedulerProvider.get(),
          getDeleteSchedulesForAssetsUseCase(),
          getDisableSmartFenceOnDeviceUseCase(),
          getCreateSmartFenceScheduleUseCase());
    }

    /**
     * Same construction as the dashboard subcomponent's copy. Keep both in step.
     */
    private GetAlertHistoryForAssetUseCase getGetAlertHistoryForAssetUseCase() {
      return new GetAlertHistoryForAssetUseCase(
          (SubscriberScheduler) providerSubscriberSchedulerProvider.get(),
          (ObserverScheduler) providerObserverSchedulerProvider.get(),
          (ApiManager) provideApiManagerProvider.get(),
          (SessionManager) provideSessionManagerProvider.get());
    }

    private FetchAndSaveAlertHistoryForAllAssetsUseCase
        getFetchAndSaveAlertHistoryForAllAssetsUseCase() {
      return new FetchAndSaveAlertHistoryForAllAssetsUseCase(
          (SubscriberScheduler) providerSubscriberSchedulerProvider.get(),
          (ObserverScheduler) providerObserverSchedulerProvider.get(),
          getGetAlertHistoryForAssetUseCase(),
          (SessionManager) provideSessionManagerProvider.get());
    }

    /**
     * Separate from the dashboard subcomponent's copy and from any other call here.
     */
    private GetDatabasePowerSportStatusUseCase getGetDatabasePowerSportStatusUseCase() {
      return new GetDatabasePowerSportStatusUseCase(
          (SubscriberScheduler) providerSubscriberSchedulerProvider.get(),
          (ObserverScheduler) providerObserverSchedulerProvider.get());
    }

    /**
     * The adapter's copy of the partial-status chain. It is not shared with the dashboard
     * fragment.
     */
    private FetchPartialPowerSportStatusUseCase getFetchPartialPowerSportStatusUseCase() {
      return new FetchPartialPowerSportStatusUseCase(
          (SubscriberScheduler) providerSubscriberSchedulerProvider.get(),
          (ObserverScheduler) providerObserverSchedulerProvider.get(),
          getFetchAndSaveAlertHistoryForAllAssetsUseCase(),
          getGetDatabasePowerSportStatusUseCase());
    }

    /**
     * Argument order must match the AlertsSlidingAdapter constructor. Every argument is built
     * fresh for this adapter, so nothing in it is shared with the fragment's own fields.
     */
    private AlertsSlidingAdapter getAlertsSlidingAdapter() {
      return new AlertsSlidingAdapter(
          getSettingsManager(),
          (StringProvider) stringProvider.get(),
          getColtErrorDialog(),
          getSendAlertCommand(),
          getDeleteAlertSchedule(),
          getDisableSmartFenceUseCase(),
          getSpeedAlertSwitchUseCase(),
          getEnableSmartFenceAlwaysUseCase(),
          getEnableSmartFenceScheduledUseCase(),
          getFetchPartialPowerSportStatusUseCase());
    }
  }

}
