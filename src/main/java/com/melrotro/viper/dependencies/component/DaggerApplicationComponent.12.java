package com.melrotro.viper.dependencies.component;
import android.content.Context;
import android.content.SharedPreferences;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.melrotro.viper.api.ApiManager;
import com.melrotro.viper.api.rest.DcsApi;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeD2dVehicleStatusFragmentInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeDashboardClassicFragmentInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeDashboardModernFragmentInjector;
import com.melrotro.viper.fragment.AbstractStatusFragment_MembersInjector;
import com.melrotro.viper.fragment.D2dVehicleStatusFragment;
import com.melrotro.viper.fragment.D2dVehicleStatusFragment_MembersInjector;
import com.melrotro.viper.fragment.dashboard.DashboardBaseFragment_MembersInjector;
import com.melrotro.viper.fragment.dashboard.DashboardClassicFragment;
import com.melrotro.viper.fragment.dashboard.DashboardModernFragment;
import com.melrotro.viper.fragment.dashboard.DashboardStandardBaseFragment_MembersInjector;
import com.melrotro.viper.interactor.scheduler.observer.ObserverScheduler;
import com.melrotro.viper.interactor.scheduler.subscriber.SubscriberScheduler;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.DeleteSchedulesForAssetsUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.FetchAndSaveAlertHistoryForAllAssetsUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.GetAlertHistoryForAssetUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.GetAlertsForVehiclesCounterUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.GetSchedulesForAssetsUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.powersport.FetchCompletePowerSportStatusUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.powersport.FetchCompletePowerSportStatusUseCase_Factory;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.powersport.FetchPartialPowerSportStatusUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.powersport.GetDatabasePowerSportStatusUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.smartfence.CreatePowerSportScheduleUseCase;
import com.melrotro.viper.manager.CommandManager;
import com.melrotro.viper.manager.EngineStatusManager;
import com.melrotro.viper.manager.FeedbackManager;
import com.melrotro.viper.manager.GlobalBluetoothManager;
import com.melrotro.viper.manager.LastCommandManager;
import com.melrotro.viper.manager.NgmmCommandManager;
import com.melrotro.viper.manager.PhoneLocationManager;
import com.melrotro.viper.manager.SessionManager;
import com.melrotro.viper.manager.SettingsManager;
import com.melrotro.viper.manager.VehicleManager;
import com.melrotro.viper.manager.WeatherManager;
import com.melrotro.viper.presentation.dialog.ColtErrorDialog;
import com.melrotro.viper.repository.preferences.FeedbackPreferencesRepository;
import com.melrotro.viper.repository.preferences.TemperatureCachePreference;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.charmas.android.reactivelocation.ReactiveLocationProvider;

/**
 * Component that owns the provider fields read by every fragment subcomponent below. The inner
 * classes are non-static, so they reach these fields directly. Each field starts as null, so it
 * must be assigned before any inject call that reads it, or that call throws NullPointerException.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<LastCommandManager> provideLastCommandManagerProvider;

  private Provider<GlobalBluetoothManager> provideGlobalBluetoothManagerProvider;

  private Provider<CommandManager> provideCommandManagerProvider;

  private Provider<EngineStatusManager> provideEngineStatusManagerProvider;

  private Provider<SessionManager> provideSessionManagerProvider;

  private Provider<Context> provideApplicationContextProvider;

  private Provider<ApiManager> provideApiManagerProvider;

  private Provider<ReactiveLocationProvider> provideReactiveLocationProvider;

  private Provider<VehicleManager> provideVehicleManagerProvider;

  private Provider<SharedPreferences> provideCarSharedPreferencesProvider;

  private Provider<ObserverScheduler> providerObserverSchedulerProvider;

  private Provider<SubscriberScheduler> providerSubscriberSchedulerProvider;

  private Provider<WeatherManager> weatherManagerProvider;

  private Provider<DcsApi> provideDcsApiProvider;

  private Provider<NgmmCommandManager> provideNgmmCommandManagerProvider;

  /**
   * Subcomponent that fills a DashboardModernFragment with the same set of members, in the same
   * order, as the classic dashboard subcomponent.
   */
  private final class DashboardModernFragmentSubcomponentImpl implements AndroidBindingModule_ContributeDashboardModernFragmentInjector.DashboardModernFragmentSubcomponent {
    private DashboardModernFragmentSubcomponentImpl(DashboardModernFragment dashboardModernFragment) {

    }

    @Override
    public void inject(DashboardModernFragment fragment) {
      injectDashboardModernFragment(fragment);
    }

    @CanIgnoreReturnValue
    private DashboardModernFragment injectDashboardModernFragment(DashboardModernFragment instance) {
      DashboardBaseFragment_MembersInjector.injectFeedbackManager(instance, getFeedbackManager());
      DashboardBaseFragment_MembersInjector.injectSettingsManager(instance, getSettingsManager());
      DashboardBaseFragment_MembersInjector.injectCommandManager(instance, provideCommandManagerProvider.get());
      DashboardBaseFragment_MembersInjector.injectLastCommandManager(instance, provideLastCommandManagerProvider.get());
      DashboardBaseFragment_MembersInjector.injectEngineStatusManager(instance, provideEngineStatusManagerProvider.get());
      DashboardBaseFragment_MembersInjector.injectColtErrorDialog(instance, getColtErrorDialog());
      DashboardBaseFragment_MembersInjector.injectFetchCompletePowerSportStatusUseCase(instance, getFetchCompletePowerSportStatusUseCase());
      DashboardBaseFragment_MembersInjector.injectDeleteSchedulesForAssetsUseCase(instance, getDeleteSchedulesForAssetsUseCase());
      DashboardBaseFragment_MembersInjector.injectCreatePowerSportScheduleUseCase(instance, getCreatePowerSportScheduleUseCase());
      DashboardStandardBaseFragment_MembersInjector.injectPhoneLocationManager(instance, getPhoneLocationManager());
      DashboardStandardBaseFragment_MembersInjector.injectWeatherManager(instance, weatherManagerProvider.get());
      DashboardStandardBaseFragment_MembersInjector.injectTemperatureCachePreference(instance, getTemperatureCachePreference());
      DashboardStandardBaseFragment_MembersInjector.injectGetAlertsForVehiclesCounterUseCase(instance, getGetAlertsForVehiclesCounterUseCase());
      return instance;
    }

    private FetchPartialPowerSportStatusUseCase getFetchPartialPowerSportStatusUseCase() {
      return new FetchPartialPowerSportStatusUseCase(providerSubscriberSchedulerProvider.get(), providerObserverSchedulerProvider.get(), getFetchAndSaveAlertHistoryForAllAssetsUseCase(), getGetDatabasePowerSportStatusUseCase());
    }

    private GetSchedulesForAssetsUseCase getGetSchedulesForAssetsUseCase() {
      return new GetSchedulesForAssetsUseCase(providerSubscriberSchedulerProvider.get(), providerObserverSchedulerProvider.get(), provideApiManagerProvider.get());
    }

    private FetchCompletePowerSportStatusUseCase getFetchCompletePowerSportStatusUseCase() {
      return FetchCompletePowerSportStatusUseCase_Factory.newInstance(providerSubscriberSchedulerProvider.get(), providerObserverSchedulerProvider.get(), getFetchPartialPowerSportStatusUseCase(), getGetSchedulesForAssetsUseCase(), getGetDatabasePowerSportStatusUseCase());
    }

    private DeleteSchedulesForAssetsUseCase getDeleteSchedulesForAssetsUseCase() {
      return new DeleteSchedulesForAssetsUseCase(providerSubscriberSchedulerProvider.get(), providerObserverSchedulerProvider.get(), provideApiManagerProvider.get(), getGetSchedulesForAssetsUseCase());
    }

    private CreatePowerSportScheduleUseCase getCreatePowerSportScheduleUseCase() {
      return new CreatePowerSportScheduleUseCase(providerSubscriberSchedulerProvider.get(), providerObserverSchedulerProvider.get(), provideApiManagerProvider.get());
    }

    private TemperatureCachePreference getTemperatureCachePreference() {
      return new TemperatureCachePreference(provideApplicationContextProvider.get());
    }

    private GetAlertsForVehiclesCounterUseCase getGetAlertsForVehiclesCounterUseCase() {
      return new GetAlertsForVehiclesCounterUseCase(providerSubscriberSchedulerProvider.get(), providerObserverSchedulerProvider.get(), getFetchAndSaveAlertHistoryForAllAssetsUseCase(), provideVehicleManagerProvider.get(), provideSessionManagerProvider.get());
    }
  }

  private final class DashboardModernFragmentSubcomponentFactory implements AndroidBindingModule_ContributeDashboardModernFragmentInjector.DashboardModernFragmentSubcomponent.Factory {
    @Override
    public AndroidBindingModule_ContributeDashboardModernFragmentInjector.DashboardModernFragmentSubcomponent create(DashboardModernFragment instance) {
      // A null fragment is rejected here with NullPointerException. The constructor ignores the
      // fragment, so this is the only check.
      Preconditions.checkNotNull(instance);
      return new DashboardModernFragmentSubcomponentImpl(instance);
    }
  }

  /**
   * Subcomponent for DashboardClassicFragment. Every private helper constructs a new object on
   * each call; only values taken from the outer provider fields can be shared.
   */
  private final class DashboardClassicFragmentSubcomponentImpl implements AndroidBindingModule_ContributeDashboardClassicFragmentInjector.DashboardClassicFragmentSubcomponent {
    private FeedbackPreferencesRepository getFeedbackPreferencesRepository() {
      return new FeedbackPreferencesRepository(provideApplicationContextProvider.get());
    }

    /**
     * Builds its own FeedbackPreferencesRepository each time, over the application context.
     */
    private FeedbackManager getFeedbackManager() {
      return new FeedbackManager(getFeedbackPreferencesRepository(), provideSessionManagerProvider.get());
    }

    private SettingsManager getSettingsManager() {
      return new SettingsManager(provideCarSharedPreferencesProvider.get(), provideApiManagerProvider.get());
    }

    private ColtErrorDialog getColtErrorDialog() {
      return new ColtErrorDialog(provideSessionManagerProvider.get());
    }

    private GetAlertHistoryForAssetUseCase getGetAlertHistoryForAssetUseCase() {
      return new GetAlertHistoryForAssetUseCase(providerSubscriberSchedulerProvider.get(), providerObserverSchedulerProvider.get(), provideApiManagerProvider.get(), provideSessionManagerProvider.get());
    }

    /**
     * Both the partial power-sport fetch and the alerts counter call this, so each gets its own
     * instance along with its own GetAlertHistoryForAssetUseCase.
     */
    private FetchAndSaveAlertHistoryForAllAssetsUseCase getFetchAndSaveAlertHistoryForAllAssetsUseCase() {
      return new FetchAndSaveAlertHistoryForAllAssetsUseCase(providerSubscriberSchedulerProvider.get(), providerObserverSchedulerProvider.get(), getGetAlertHistoryForAssetUseCase(), provideSessionManagerProvider.get());
    }

    private GetDatabasePowerSportStatusUseCase getGetDatabasePowerSportStatusUseCase() {
      return new GetDatabasePowerSportStatusUseCase(providerSubscriberSchedulerProvider.get(), providerObserverSchedulerProvider.get());
    }

    private FetchPartialPowerSportStatusUseCase getFetchPartialPowerSportStatusUseCase() {
      return new FetchPartialPowerSportStatusUseCase(providerSubscriberSchedulerProvider.get(), providerObserverSchedulerProvider.get(), getFetchAndSaveAlertHistoryForAllAssetsUseCase(), getGetDatabasePowerSportStatusUseCase());
    }

    private GetSchedulesForAssetsUseCase getGetSchedulesForAssetsUseCase() {
      return new GetSchedulesForAssetsUseCase(providerSubscriberSchedulerProvider.get(), providerObserverSchedulerProvider.get(), provideApiManagerProvider.get());
    }

    /**
     * Each call builds a fresh graph: a new FetchPartialPowerSportStatusUseCase, a new
     * GetSchedulesForAssetsUseCase and a new GetDatabasePowerSportStatusUseCase. None of these are
     * shared with the instances handed to the delete and counter use cases. For example, one
     * injectDashboardClassicFragment call builds GetSchedulesForAssetsUseCase twice,
     * GetDatabasePowerSportStatusUseCase twice and FetchAndSaveAlertHistoryForAllAssetsUseCase
     * twice.
     */
    private FetchCompletePowerSportStatusUseCase getFetchCompletePowerSportStatusUseCase() {
      return FetchCompletePowerSportStatusUseCase_Factory.newInstance(providerSubscriberSchedulerProvider.get(), providerObserverSchedulerProvider.get(), getFetchPartialPowerSportStatusUseCase(), getGetSchedulesForAssetsUseCase(), getGetDatabasePowerSportStatusUseCase());
    }

    /**
     * Takes a separate GetSchedulesForAssetsUseCase from the one held by the complete power-sport
     * status use case.
     */
    private DeleteSchedulesForAssetsUseCase getDeleteSchedulesForAssetsUseCase() {
      return new DeleteSchedulesForAssetsUseCase(providerSubscriberSchedulerProvider.get(), providerObserverSchedulerProvider.get(), provideApiManagerProvider.get(), getGetSchedulesForAssetsUseCase());
    }

    private CreatePowerSportScheduleUseCase getCreatePowerSportScheduleUseCase() {
      return new CreatePowerSportScheduleUseCase(providerSubscriberSchedulerProvider.get(), providerObserverSchedulerProvider.get(), provideApiManagerProvider.get());
    }

    private PhoneLocationManager getPhoneLocationManager() {
      return new PhoneLocationManager(provideApplicationContextProvider.get(), provideReactiveLocationProvider.get());
    }

    private TemperatureCachePreference getTemperatureCachePreference() {
      return new TemperatureCachePreference(provideApplicationContextProvider.get());
    }

    /**
     * Takes its own FetchAndSaveAlertHistoryForAllAssetsUseCase, not the one nested inside the
     * power-sport status fetch.
     */
    private GetAlertsForVehiclesCounterUseCase getGetAlertsForVehiclesCounterUseCase() {
      return new GetAlertsForVehiclesCounterUseCase(providerSubscriberSchedulerProvider.get(), providerObserverSchedulerProvider.get(), getFetchAndSaveAlertHistoryForAllAssetsUseCase(), provideVehicleManagerProvider.get(), provideSessionManagerProvider.get());
    }

    /**
     * The fragment argument is ignored. Nothing is cached, so every dependency is resolved at
     * inject time rather than at creation.
     */
    private DashboardClassicFragmentSubcomponentImpl(DashboardClassicFragment dashboardClassicFragment) {

    }

    @Override
    public void inject(DashboardClassicFragment fragment) {
      injectDashboardClassicFragment(fragment);
    }

    /**
     * Returns the argument unchanged, so inject can drop the result.
     */
    @CanIgnoreReturnValue
    private DashboardClassicFragment injectDashboardClassicFragment(DashboardClassicFragment instance) {
      DashboardBaseFragment_MembersInjector.injectFeedbackManager(instance, getFeedbackManager());
      DashboardBaseFragment_MembersInjector.injectSettingsManager(instance, getSettingsManager());
      DashboardBaseFragment_MembersInjector.injectCommandManager(instance, provideCommandManagerProvider.get());
      DashboardBaseFragment_MembersInjector.injectLastCommandManager(instance, provideLastCommandManagerProvider.get());
      DashboardBaseFragment_MembersInjector.injectEngineStatusManager(instance, provideEngineStatusManagerProvider.get());
      DashboardBaseFragment_MembersInjector.injectColtErrorDialog(instance, getColtErrorDialog());
      DashboardBaseFragment_MembersInjector.injectFetchCompletePowerSportStatusUseCase(instance, getFetchCompletePowerSportStatusUseCase());
      DashboardBaseFragment_MembersInjector.injectDeleteSchedulesForAssetsUseCase(instance, getDeleteSchedulesForAssetsUseCase());
      DashboardBaseFragment_MembersInjector.injectCreatePowerSportScheduleUseCase(instance, getCreatePowerSportScheduleUseCase());
      DashboardStandardBaseFragment_MembersInjector.injectPhoneLocationManager(instance, getPhoneLocationManager());
      DashboardStandardBaseFragment_MembersInjector.injectWeatherManager(instance, weatherManagerProvider.get());
      DashboardStandardBaseFragment_MembersInjector.injectTemperatureCachePreference(instance, getTemperatureCachePreference());
      DashboardStandardBaseFragment_MembersInjector.injectGetAlertsForVehiclesCounterUseCase(instance, getGetAlertsForVehiclesCounterUseCase());
      return instance;
    }
  }

  private final class DashboardClassicFragmentSubcomponentFactory implements AndroidBindingModule_ContributeDashboardClassicFragmentInjector.DashboardClassicFragmentSubcomponent.Factory {
    @Override
    public AndroidBindingModule_ContributeDashboardClassicFragmentInjector.DashboardClassicFragmentSubcomponent create(DashboardClassicFragment instance) {
      // A null fragment fails here with NullPointerException, before any subcomponent exists. The
      // fragment is checked but not stored; inject receives it again.
      Preconditions.checkNotNull(instance);
      return new DashboardClassicFragmentSubcomponentImpl(instance);
    }
  }

  /**
   * Subcomponent for D2dVehicleStatusFragment. Apart from the error dialog, it uses only values
   * from the outer provider fields.
   */
  private final class D2dVehicleStatusFragmentSubcomponentImpl implements AndroidBindingModule_ContributeD2dVehicleStatusFragmentInjector.D2dVehicleStatusFragmentSubcomponent {
    /**
     * A new dialog is built per injection, tied to whatever session manager the provider returns
     * at that moment.
     */
    private ColtErrorDialog getColtErrorDialog() {
      return new ColtErrorDialog(provideSessionManagerProvider.get());
    }

    private D2dVehicleStatusFragmentSubcomponentImpl(D2dVehicleStatusFragment d2dVehicleStatusFragment) {

    }

    @Override
    public void inject(D2dVehicleStatusFragment fragment) {
      injectD2dVehicleStatusFragment(fragment);
    }

    @CanIgnoreReturnValue
    private D2dVehicleStatusFragment injectD2dVehicleStatusFragment(D2dVehicleStatusFragment instance) {
      AbstractStatusFragment_MembersInjector.injectColtErrorDialog(instance, getColtErrorDialog());
      D2dVehicleStatusFragment_MembersInjector.injectApiManager(instance, provideApiManagerProvider.get());
      D2dVehicleStatusFragment_MembersInjector.injectNgmmCommandManager(instance, provideNgmmCommandManagerProvider.get());
      D2dVehicleStatusFragment_MembersInjector.injectGlobalBluetoothManager(instance, provideGlobalBluetoothManagerProvider.get());
      D2dVehicleStatusFragment_MembersInjector.injectDcsApi(instance, provideDcsApiProvider.get());
      return instance;
    }
  }
}
