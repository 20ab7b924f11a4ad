package com.melrotro.viper.dependencies.component;
import android.content.SharedPreferences;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.melrotro.viper.activity.onboarding.AllowNotificationsActivity;
import com.melrotro.viper.activity.onboarding.WelcomeActivity;
import com.melrotro.viper.activity.onboarding.WelcomeActivity_MembersInjector;
import com.melrotro.viper.activity.viperConnect.ViperConnectMenuActivity;
import com.melrotro.viper.activity.viperConnect.ViperConnectMenuActivity_MembersInjector;
import com.melrotro.viper.api.ApiManager;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeAlertsFragmentInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeAllowNotificationsActivityInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeD2dVehicleStatusFragmentInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeViperConnectMenuActivityInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeWelcomeActivityInjector;
import com.melrotro.viper.fragment.AlertsFragment;
import com.melrotro.viper.fragment.AlertsFragment_MembersInjector;
import com.melrotro.viper.fragment.D2dVehicleStatusFragment;
import com.melrotro.viper.interactor.scheduler.observer.ObserverScheduler;
import com.melrotro.viper.interactor.scheduler.subscriber.SubscriberScheduler;
import com.melrotro.viper.interactor.usecase.backend.colt.SendCellularCommandUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.DeleteSchedulesForAssetsUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.FetchAndSaveAlertHistoryForAllAssetsUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.GetAlertHistoryForAssetUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.GetSchedulesForAssetsUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.SendAlertCommand;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.SendAlertCommand_Factory;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.powersport.FetchPartialPowerSportStatusUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.powersport.GetDatabasePowerSportStatusUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.smartfence.CreateSmartFenceScheduleUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.smartfence.DisableSmartFenceOnDeviceUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.smartfence.DisableSmartFenceUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.smartfence.EnableSmartFenceAlwaysUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.smartfence.EnableSmartFenceOnDeviceUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.smartfence.EnableSmartFenceScheduledUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.speed.CreateAndEnableSpeedAlertUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.speed.CreateSpeedAlertScheduleUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.speed.DisableSpeedAlertOnDeviceUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.speed.EnableSpeedAlertAlwaysUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.speed.EnableSpeedAlertOnDeviceUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.speed.EnableSpeedAlertScheduledUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.speed.SpeedAlertSwitchUseCase;
import com.melrotro.viper.manager.SessionManager;
import com.melrotro.viper.manager.SettingsManager;
import com.melrotro.viper.manager.VehicleManager;
import com.melrotro.viper.presentation.dialog.ColtErrorDialog;
import com.melrotro.viper.repository.preferences.GlobalSettingsChangedPreferenceRepository;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/*
 * Factories and injector implementations for the fragment and activity subcomponents
 * (alerts, notifications, connect menu and welcome screens).
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * The provider fields are not final and must be set before any subcomponent calls get(). Calling
   * get() on an unset field throws NullPointerException during injection.
   */
  private Provider<SharedPreferences> provideCarSharedPreferencesProvider;

  private Provider<SessionManager> provideSessionManagerProvider;

  private Provider<GlobalSettingsChangedPreferenceRepository> provideGlobalSettingsChangedPreferenceRepositoryProvider;

  private Provider<ApiManager> provideApiManagerProvider;

  private Provider<SubscriberScheduler> providerSubscriberSchedulerProvider;

  private Provider<ObserverScheduler> providerObserverSchedulerProvider;

  private Provider<VehicleManager> provideVehicleManagerProvider;

  private final class AlertsFragmentSubcomponentFactory implements AndroidBindingModule_ContributeAlertsFragmentInjector.AlertsFragmentSubcomponent.Factory {
    @Override
    public AndroidBindingModule_ContributeAlertsFragmentInjector.AlertsFragmentSubcomponent create(
        AlertsFragment instance) {
      Preconditions.checkNotNull(instance);
      return new AlertsFragmentSubcomponentImpl(instance);
    }
  }

  /**
   * This is an inner class, not a static one, so it reads the provider fields of the enclosing
   * component. Every use case here takes the subscriber and observer schedulers as its first two
   * arguments.
   */
  private final class AlertsFragmentSubcomponentImpl implements AndroidBindingModule_ContributeAlertsFragmentInjector.AlertsFragmentSubcomponent {
    /**
     * The fragment is not stored. The instance to fill is passed to inject instead.
     */
    private AlertsFragmentSubcomponentImpl(AlertsFragment fragment) {
    }

    private GetSchedulesForAssetsUseCase getGetSchedulesForAssetsUseCase() {
      return new GetSchedulesForAssetsUseCase(providerSubscriberSchedulerProvider.get(), providerObserverSchedulerProvider.get(), provideApiManagerProvider.get());
    }

    private DeleteSchedulesForAssetsUseCase getDeleteSchedulesForAssetsUseCase() {
      // The delete use case needs its own schedule lookup, so building one always builds a
      // GetSchedulesForAssetsUseCase first.
      return new DeleteSchedulesForAssetsUseCase(providerSubscriberSchedulerProvider.get(), providerObserverSchedulerProvider.get(), provideApiManagerProvider.get(), getGetSchedulesForAssetsUseCase());
    }

    private SendCellularCommandUseCase getSendCellularCommandUseCase() {
      return new SendCellularCommandUseCase(providerSubscriberSchedulerProvider.get(), providerObserverSchedulerProvider.get(), provideApiManagerProvider.get());
    }

    private EnableSmartFenceOnDeviceUseCase getEnableSmartFenceOnDeviceUseCase() {
      return new EnableSmartFenceOnDeviceUseCase(providerSubscriberSchedulerProvider.get(), providerObserverSchedulerProvider.get(), provideApiManagerProvider.get(), getSendCellularCommandUseCase());
    }

    private EnableSmartFenceAlwaysUseCase getEnableSmartFenceAlwaysUseCase() {
      // Enabling always needs a delete step and an on-device enable step, each built fresh for
      // this object.
      return new EnableSmartFenceAlwaysUseCase(providerSubscriberSchedulerProvider.get(), providerObserverSchedulerProvider.get(), getDeleteSchedulesForAssetsUseCase(), getEnableSmartFenceOnDeviceUseCase());
    }

    private DisableSmartFenceOnDeviceUseCase getDisableSmartFenceOnDeviceUseCase() {
      return new DisableSmartFenceOnDeviceUseCase(providerSubscriberSchedulerProvider.get(), providerObserverSchedulerProvider.get(), provideApiManagerProvider.get(), getSendCellularCommandUseCase());
    }

    private CreateSmartFenceScheduleUseCase getCreateSmartFenceScheduleUseCase() {
      return new CreateSmartFenceScheduleUseCase(providerSubscriberSchedulerProvider.get(), providerObserverSchedulerProvider.get(), provideApiManagerProvider.get());
    }

    private EnableSmartFenceScheduledUseCase getEnableSmartFenceScheduledUseCase() {
      // The scheduled variant takes an on-device disable step rather than an enable step, plus a
      // schedule-creation step.
      return new EnableSmartFenceScheduledUseCase(providerSubscriberSchedulerProvider.get(), providerObserverSchedulerProvider.get(), getDeleteSchedulesForAssetsUseCase(), getDisableSmartFenceOnDeviceUseCase(), getCreateSmartFenceScheduleUseCase());
    }

    private DisableSmartFenceUseCase getDisableSmartFenceUseCase() {
      return new DisableSmartFenceUseCase(providerSubscriberSchedulerProvider.get(), providerObserverSchedulerProvider.get(), getDeleteSchedulesForAssetsUseCase(), getDisableSmartFenceOnDeviceUseCase());
    }

    private ColtErrorDialog getColtErrorDialog() {
      return new ColtErrorDialog(provideSessionManagerProvider.get());
    }

    private EnableSpeedAlertOnDeviceUseCase getEnableSpeedAlertOnDeviceUseCase() {
      return new EnableSpeedAlertOnDeviceUseCase(providerSubscriberSchedulerProvider.get(), providerObserverSchedulerProvider.get(), provideApiManagerProvider.get());
    }

    private CreateSpeedAlertScheduleUseCase getCreateSpeedAlertScheduleUseCase() {
      return new CreateSpeedAlertScheduleUseCase(providerSubscriberSchedulerProvider.get(), providerObserverSchedulerProvider.get(), provideApiManagerProvider.get());
    }

    private EnableSpeedAlertScheduledUseCase getEnableSpeedAlertScheduledUseCase() {
      return new EnableSpeedAlertScheduledUseCase(providerSubscriberSchedulerProvider.get(), providerObserverSchedulerProvider.get(), getDeleteSchedulesForAssetsUseCase(), getEnableSpeedAlertOnDeviceUseCase(), getCreateSpeedAlertScheduleUseCase());
    }

    private EnableSpeedAlertAlwaysUseCase getEnableSpeedAlertAlwaysUseCase() {
      return new EnableSpeedAlertAlwaysUseCase(providerSubscriberSchedulerProvider.get(), providerObserverSchedulerProvider.get(), getDeleteSchedulesForAssetsUseCase(), getEnableSpeedAlertOnDeviceUseCase());
    }

    private CreateAndEnableSpeedAlertUseCase getCreateAndEnableSpeedAlertUseCase() {
      // This builds both the scheduled and the always paths. Each path brings its own delete,
      // enable and schedule helpers, so one call makes two DeleteSchedulesForAssetsUseCase copies.
      return new CreateAndEnableSpeedAlertUseCase(providerSubscriberSchedulerProvider.get(), providerObserverSchedulerProvider.get(), getEnableSpeedAlertScheduledUseCase(), getEnableSpeedAlertAlwaysUseCase());
    }

    private DisableSpeedAlertOnDeviceUseCase getDisableSpeedAlertOnDeviceUseCase() {
      return new DisableSpeedAlertOnDeviceUseCase(providerSubscriberSchedulerProvider.get(), providerObserverSchedulerProvider.get(), getDeleteSchedulesForAssetsUseCase(), getEnableSpeedAlertOnDeviceUseCase());
    }

    private SpeedAlertSwitchUseCase getSpeedAlertSwitchUseCase() {
      // The switch holds both the create-and-enable chain and the disable chain. It is the deepest
      // tree built for this fragment.
      return new SpeedAlertSwitchUseCase(providerSubscriberSchedulerProvider.get(), providerObserverSchedulerProvider.get(), getCreateAndEnableSpeedAlertUseCase(), getDisableSpeedAlertOnDeviceUseCase());
    }

    private GetAlertHistoryForAssetUseCase getGetAlertHistoryForAssetUseCase() {
      return new GetAlertHistoryForAssetUseCase(providerSubscriberSchedulerProvider.get(), providerObserverSchedulerProvider.get(), provideApiManagerProvider.get(), provideSessionManagerProvider.get());
    }

    private FetchAndSaveAlertHistoryForAllAssetsUseCase getFetchAndSaveAlertHistoryForAllAssetsUseCase() {
      // SessionManager is read from its provider twice in this chain, once here and once for the
      // history lookup. Whether both reads return the same object depends on how that provider was
      // set up.
      return new FetchAndSaveAlertHistoryForAllAssetsUseCase(providerSubscriberSchedulerProvider.get(), providerObserverSchedulerProvider.get(), getGetAlertHistoryForAssetUseCase(), provideSessionManagerProvider.get());
    }

    private GetDatabasePowerSportStatusUseCase getGetDatabasePowerSportStatusUseCase() {
      // Only the two schedulers are passed here. No ApiManager or SessionManager is used.
      return new GetDatabasePowerSportStatusUseCase(providerSubscriberSchedulerProvider.get(), providerObserverSchedulerProvider.get());
    }

    private FetchPartialPowerSportStatusUseCase getFetchPartialPowerSportStatusUseCase() {
      // Building this also builds the whole alert-history chain beneath it.
      return new FetchPartialPowerSportStatusUseCase(providerSubscriberSchedulerProvider.get(), providerObserverSchedulerProvider.get(), getFetchAndSaveAlertHistoryForAllAssetsUseCase(), getGetDatabasePowerSportStatusUseCase());
    }

    private SendAlertCommand getSendAlertCommand() {
      // This is built through its factory's newInstance rather than a direct constructor. The
      // three arguments match the other API-backed use cases.
      return SendAlertCommand_Factory.newInstance(providerSubscriberSchedulerProvider.get(), providerObserverSchedulerProvider.get(), provideApiManagerProvider.get());
    }

    private SettingsManager getSettingsManager() {
      // SettingsManager is built with the car SharedPreferences and is not shared with other
      // screens through this method.
      return new SettingsManager(provideCarSharedPreferencesProvider.get(), provideApiManagerProvider.get());
    }

    @Override
    public void inject(AlertsFragment fragment) {
      // The return value of the helper is dropped. The fragment is filled in place.
      injectAlertsFragment(fragment);
    }

    /**
     * The helper returns the same instance so callers may chain or ignore it.
     */
    @CanIgnoreReturnValue
    private AlertsFragment injectAlertsFragment(AlertsFragment instance) {
      // Every get method below builds a new object on each call, so one injection makes separate
      // copies of shared parts. DeleteSchedulesForAssetsUseCase is built six times here: once each
      // for smart-fence always, scheduled and disable, twice under the speed-alert switch, and
      // once for disabling the speed alert. Each copy also gets its own
      // GetSchedulesForAssetsUseCase.
      AlertsFragment_MembersInjector.injectEnableSmartFenceAlwaysUseCase(instance, getEnableSmartFenceAlwaysUseCase());
      AlertsFragment_MembersInjector.injectEnableSmartFenceScheduledUseCase(instance, getEnableSmartFenceScheduledUseCase());
      AlertsFragment_MembersInjector.injectDisableSmartFenceUseCase(instance, getDisableSmartFenceUseCase());
      // The error dialog is a new object per injection and holds only the session manager.
      AlertsFragment_MembersInjector.injectColtErrorDialog(instance, getColtErrorDialog());
      AlertsFragment_MembersInjector.injectSpeedAlertSwitchUseCase(instance, getSpeedAlertSwitchUseCase());
      AlertsFragment_MembersInjector.injectFetchPartialPowerSportStatusUseCase(instance, getFetchPartialPowerSportStatusUseCase());
      AlertsFragment_MembersInjector.injectSendAlertCommand(instance, getSendAlertCommand());
      AlertsFragment_MembersInjector.injectSettingsManager(instance, getSettingsManager());
      return instance;
    }
  }

  /**
   * Factories reject a null screen before building anything.
   */
  private final class AllowNotificationsActivitySubcomponentFactory implements AndroidBindingModule_ContributeAllowNotificationsActivityInjector.AllowNotificationsActivitySubcomponent.Factory {
    @Override
    public AndroidBindingModule_ContributeAllowNotificationsActivityInjector.AllowNotificationsActivitySubcomponent create(
        AllowNotificationsActivity instance) {
      // A null activity throws NullPointerException here, before any subcomponent is created.
      Preconditions.checkNotNull(instance);
      return new AllowNotificationsActivitySubcomponentImpl(instance);
    }
  }

  private final class AllowNotificationsActivitySubcomponentImpl implements AndroidBindingModule_ContributeAllowNotificationsActivityInjector.AllowNotificationsActivitySubcomponent {
    private AllowNotificationsActivitySubcomponentImpl(AllowNotificationsActivity activity) {
    }

    /**
     * AllowNotificationsActivity has no injected members, so this call does nothing.
     */
    @Override
    public void inject(AllowNotificationsActivity activity) {
      // no injection sites
    }
  }

  /**
   * Factory for the connect menu subcomponent. Like the others, it fails fast on null.
   */
  private final class ViperConnectMenuActivitySubcomponentFactory implements AndroidBindingModule_ContributeViperConnectMenuActivityInjector.ViperConnectMenuActivitySubcomponent.Factory {
    @Override
    public AndroidBindingModule_ContributeViperConnectMenuActivityInjector.ViperConnectMenuActivitySubcomponent create(
        ViperConnectMenuActivity instance) {
      // A null activity throws NullPointerException here, before any subcomponent is created.
      Preconditions.checkNotNull(instance);
      return new ViperConnectMenuActivitySubcomponentImpl(instance);
    }
  }

  private final class ViperConnectMenuActivitySubcomponentImpl implements AndroidBindingModule_ContributeViperConnectMenuActivityInjector.ViperConnectMenuActivitySubcomponent {
    private ViperConnectMenuActivitySubcomponentImpl(ViperConnectMenuActivity activity) {
    }

    @Override
    public void inject(ViperConnectMenuActivity activity) {
      injectViperConnectMenuActivity(activity);
    }

    @CanIgnoreReturnValue
    private ViperConnectMenuActivity injectViperConnectMenuActivity(ViperConnectMenuActivity instance) {
      // The connect menu takes its managers straight from the component providers, not from
      // per-call builders as the alerts fragment does.
      ViperConnectMenuActivity_MembersInjector.injectVehicleManager(instance, provideVehicleManagerProvider.get());
      ViperConnectMenuActivity_MembersInjector.injectApiManager(instance, provideApiManagerProvider.get());
      ViperConnectMenuActivity_MembersInjector.injectGlobalSettingsChangedPreferenceRepository(instance, provideGlobalSettingsChangedPreferenceRepositoryProvider.get());
      return instance;
    }
  }

  private final class WelcomeActivitySubcomponentFactory implements AndroidBindingModule_ContributeWelcomeActivityInjector.WelcomeActivitySubcomponent.Factory {
    @Override
    public AndroidBindingModule_ContributeWelcomeActivityInjector.WelcomeActivitySubcomponent create(
        WelcomeActivity instance) {
      // A null activity throws NullPointerException here, before any subcomponent is created.
      Preconditions.checkNotNull(instance);
      return new WelcomeActivitySubcomponentImpl(instance);
    }
  }

  private final class WelcomeActivitySubcomponentImpl implements AndroidBindingModule_ContributeWelcomeActivityInjector.WelcomeActivitySubcomponent {
    private WelcomeActivitySubcomponentImpl(WelcomeActivity activity) {
    }

    @Override
    public void inject(WelcomeActivity activity) {
      injectWelcomeActivity(activity);
    }

    @CanIgnoreReturnValue
    private WelcomeActivity injectWelcomeActivity(WelcomeActivity instance) {
      // SessionManager is the welcome screen's only injected member.
      WelcomeActivity_MembersInjector.injectSessionManager(instance, provideSessionManagerProvider.get());
      return instance;
    }
  }

  /**
   * Factory for the D2D vehicle status fragment subcomponent. It applies the same null check as
   * the others.
   */
  private final class D2dVehicleStatusFragmentSubcomponentFactory implements AndroidBindingModule_ContributeD2dVehicleStatusFragmentInjector.D2dVehicleStatusFragmentSubcomponent.Factory {
    @Override
    public AndroidBindingModule_ContributeD2dVehicleStatusFragmentInjector.D2dVehicleStatusFragmentSubcomponent create(
        D2dVehicleStatusFragment instance) {
      // A null fragment throws NullPointerException here, before any subcomponent is created.
      Preconditions.checkNotNull(instance);
      return new D2dVehicleStatusFragmentSubcomponentImpl(instance);
    }
  }

}
