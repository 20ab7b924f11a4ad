package com.melrotro.viper.dependencies.component;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.melrotro.viper.activity.HorizontalScrollViewActivity_MembersInjector;
import com.melrotro.viper.activity.SettingsActivity;
import com.melrotro.viper.activity.SettingsActivity_MembersInjector;
import com.melrotro.viper.activity.SmartKeyActivity;
import com.melrotro.viper.activity.SplashScreenActivity;
import com.melrotro.viper.activity.SplashScreenActivity_MembersInjector;
import com.melrotro.viper.activity.UnitsSettingsActivity;
import com.melrotro.viper.activity.UnitsSettingsActivity_MembersInjector;
import com.melrotro.viper.activity.VehicleSettingsActivity;
import com.melrotro.viper.activity.VehicleSettingsActivity_MembersInjector;
import com.melrotro.viper.activity.VehicleStatusActivity;
import com.melrotro.viper.activity.VehicleStatusActivity_MembersInjector;
import com.melrotro.viper.activity.VoiceCommandsActivity;
import com.melrotro.viper.activity.VoiceCommandsActivity_MembersInjector;
import com.melrotro.viper.activity.picker.SpeedPickerActivity;
import com.melrotro.viper.activity.picker.SpeedPickerActivity_MembersInjector;
import com.melrotro.viper.activity.vehicle.settings.bluetooth.BluetoothCommandExecutor;
import com.melrotro.viper.activity.vehicle.settings.bluetooth.BluetoothCommandExecutor_Factory;
import com.melrotro.viper.activity.viper.ViperActivity_MembersInjector;
import com.melrotro.viper.api.ApiManager;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeSettingsActivityInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeSmartKeyActivityInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeSpeedPickerActivityInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeSplashScreenActivityInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeUnitsSettingsActivityInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeVehicleSettingsActivityInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeVehicleStatusActivityInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeVoiceCommandsActivityInjector;
import com.melrotro.viper.interactor.scheduler.observer.ObserverScheduler;
import com.melrotro.viper.interactor.scheduler.subscriber.SubscriberScheduler;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.FetchAndSaveAlertHistoryForAllAssetsUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.GetAlertHistoryForAssetUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.SendAlertCommand;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.SendAlertCommand_Factory;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.powersport.FetchPartialPowerSportStatusUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.powersport.GetDatabasePowerSportStatusUseCase;
import com.melrotro.viper.manager.BluetoothManager;
import com.melrotro.viper.manager.CommandManager;
import com.melrotro.viper.manager.FeedbackManager;
import com.melrotro.viper.manager.GlobalBluetoothManager;
import com.melrotro.viper.manager.RssiManager;
import com.melrotro.viper.manager.SessionManager;
import com.melrotro.viper.manager.SettingsManager;
import com.melrotro.viper.manager.VehicleManager;
import com.melrotro.viper.presentation.dialog.ColtErrorDialog;
import com.melrotro.viper.repository.preferences.DashboardPopupPreferenceRepository;
import com.melrotro.viper.repository.preferences.DashboardPreferenceRepository;
import com.melrotro.viper.repository.preferences.FeedbackPreferencesRepository;
import com.melrotro.viper.repository.preferences.GlobalSettingsChangedPreferenceRepository;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Application-level component that builds one subcomponent per activity type. Each subcomponent
 * fills that activity's fields from the providers below, or from objects it builds fresh for the
 * occasion.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {

  /**
   * These fields are not final. Each must be set before any subcomponent calls get() on it,
   * otherwise injection throws a NullPointerException. The inner classes are non-static so they
   * can read these fields directly.
   */
  private Provider<DashboardPopupPreferenceRepository> dashboardPopupPreferenceRepositoryProvider;
  private Provider<DashboardPreferenceRepository> dashboardPreferenceRepositoryProvider;
  private Provider<ApiManager> provideApiManagerProvider;
  private Provider<Context> provideApplicationContextProvider;
  private Provider<BluetoothManager> provideBluetoothManagerProvider;
  private Provider<SharedPreferences> provideCarSharedPreferencesProvider;
  private Provider<CommandManager> provideCommandManagerProvider;
  private Provider<GlobalBluetoothManager> provideGlobalBluetoothManagerProvider;
  private Provider<GlobalSettingsChangedPreferenceRepository> provideGlobalSettingsChangedPreferenceRepositoryProvider;
  private Provider<RssiManager> provideRssiManagerProvider;
  private Provider<SessionManager> provideSessionManagerProvider;
  private Provider<VehicleManager> provideVehicleManagerProvider;
  private Provider<ObserverScheduler> providerObserverSchedulerProvider;
  private Provider<SubscriberScheduler> providerSubscriberSchedulerProvider;

  private final class SettingsActivitySubcomponentImpl
      implements AndroidBindingModule_ContributeSettingsActivityInjector.SettingsActivitySubcomponent {

    /**
     * The activity argument is not stored. Injection acts only on the instance passed to inject().
     */
    private SettingsActivitySubcomponentImpl(SettingsActivity activity) {}

    @Override
    public void inject(SettingsActivity activity) {
      injectSettingsActivity(activity);
    }

    /**
     * This returns the same instance it was given. The annotation lets inject() drop that return
     * value without a warning.
     */
    @CanIgnoreReturnValue
    private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
      // The fields inherited from ViperActivity are filled first, then the SettingsActivity
      // fields. SessionManager and VehicleManager are fetched with separate get() calls for the
      // parent and the subclass. Both fields hold the same object only if the provider returns the
      // same instance each time.
      ViperActivity_MembersInjector.injectVehicleManager(instance, provideVehicleManagerProvider.get());
      ViperActivity_MembersInjector.injectRssiManager(instance, provideRssiManagerProvider.get());
      ViperActivity_MembersInjector.injectAdvertisementManager(instance, getAdvertisementManager());
      ViperActivity_MembersInjector.injectGlobalBluetoothManager(
          instance, provideGlobalBluetoothManagerProvider.get());
      ViperActivity_MembersInjector.injectBluetoothManager(
          instance, provideBluetoothManagerProvider.get());
      ViperActivity_MembersInjector.injectSessionManager(instance, provideSessionManagerProvider.get());
      SettingsActivity_MembersInjector.injectSessionManager(instance, provideSessionManagerProvider.get());
      SettingsActivity_MembersInjector.injectVehicleManager(instance, provideVehicleManagerProvider.get());
      return instance;
    }
  }

  /**
   * The factory takes the activity so the subcomponent is created per activity instance. A new
   * subcomponent is made on every create() call.
   */
  private final class SettingsActivitySubcomponentFactory
      implements AndroidBindingModule_ContributeSettingsActivityInjector.SettingsActivitySubcomponent.Factory {

    @Override
    public AndroidBindingModule_ContributeSettingsActivityInjector.SettingsActivitySubcomponent create(
        SettingsActivity activity) {
      // The activity is checked here, at create time, so a null fails immediately. The
      // subcomponent constructor discards its argument, so nothing later would catch it.
      Preconditions.checkNotNull(activity);
      return new SettingsActivitySubcomponentImpl(activity);
    }
  }

  private final class VoiceCommandsActivitySubcomponentImpl
      implements AndroidBindingModule_ContributeVoiceCommandsActivityInjector.VoiceCommandsActivitySubcomponent {

    private VoiceCommandsActivitySubcomponentImpl(VoiceCommandsActivity activity) {}

    @Override
    public void inject(VoiceCommandsActivity activity) {
      injectVoiceCommandsActivity(activity);
    }

    @CanIgnoreReturnValue
    private VoiceCommandsActivity injectVoiceCommandsActivity(VoiceCommandsActivity instance) {
      // VoiceCommandsActivity receives only these two managers, and no parent-class fields are
      // filled here.
      VoiceCommandsActivity_MembersInjector.injectCommandManager(instance, provideCommandManagerProvider.get());
      VoiceCommandsActivity_MembersInjector.injectVehicleManager(instance, provideVehicleManagerProvider.get());
      return instance;
    }
  }

  private final class VoiceCommandsActivitySubcomponentFactory
      implements AndroidBindingModule_ContributeVoiceCommandsActivityInjector.VoiceCommandsActivitySubcomponent.Factory {

    @Override
    public AndroidBindingModule_ContributeVoiceCommandsActivityInjector.VoiceCommandsActivitySubcomponent create(
        VoiceCommandsActivity activity) {
      // A null activity is rejected here, before a subcomponent exists.
      Preconditions.checkNotNull(activity);
      return new VoiceCommandsActivitySubcomponentImpl(activity);
    }
  }

  private final class VehicleStatusActivitySubcomponentImpl
      implements AndroidBindingModule_ContributeVehicleStatusActivityInjector.VehicleStatusActivitySubcomponent {

    private VehicleStatusActivitySubcomponentImpl(VehicleStatusActivity activity) {}

    @Override
    public void inject(VehicleStatusActivity activity) {
      injectVehicleStatusActivity(activity);
    }

    @CanIgnoreReturnValue
    private VehicleStatusActivity injectVehicleStatusActivity(VehicleStatusActivity instance) {
      // The HorizontalScrollViewActivity fields are filled before the VehicleStatusActivity
      // fields. SessionManager and VehicleManager are fetched twice, so parent and subclass share
      // an object only if the provider does.
      HorizontalScrollViewActivity_MembersInjector.injectSessionManager(
          instance, provideSessionManagerProvider.get());
      HorizontalScrollViewActivity_MembersInjector.injectVehicleManager(
          instance, provideVehicleManagerProvider.get());
      HorizontalScrollViewActivity_MembersInjector.injectRssiManager(
          instance, provideRssiManagerProvider.get());
      VehicleStatusActivity_MembersInjector.injectGlobalSettingsChangedPreferenceRepository(
          instance, provideGlobalSettingsChangedPreferenceRepositoryProvider.get());
      VehicleStatusActivity_MembersInjector.injectSessionManager(instance, provideSessionManagerProvider.get());
      VehicleStatusActivity_MembersInjector.injectVehicleManager(instance, provideVehicleManagerProvider.get());
      return instance;
    }
  }

  private final class VehicleStatusActivitySubcomponentFactory
      implements AndroidBindingModule_ContributeVehicleStatusActivityInjector.VehicleStatusActivitySubcomponent.Factory {

    @Override
    public AndroidBindingModule_ContributeVehicleStatusActivityInjector.VehicleStatusActivitySubcomponent create(
        VehicleStatusActivity activity) {
      // A null activity is rejected here, before a subcomponent exists.
      Preconditions.checkNotNull(activity);
      return new VehicleStatusActivitySubcomponentImpl(activity);
    }
  }

  private final class VehicleSettingsActivitySubcomponentImpl
      implements AndroidBindingModule_ContributeVehicleSettingsActivityInjector.VehicleSettingsActivitySubcomponent {

    private VehicleSettingsActivitySubcomponentImpl(VehicleSettingsActivity activity) {}

    /**
     * This builds a new use case on every call rather than caching one. Whether the schedulers,
     * ApiManager and SessionManager inside are shared objects depends on how their providers
     * behave, not on this method.
     */
    private GetAlertHistoryForAssetUseCase getGetAlertHistoryForAssetUseCase() {
      return
          new GetAlertHistoryForAssetUseCase(
              providerSubscriberSchedulerProvider.get(),
              providerObserverSchedulerProvider.get(),
              provideApiManagerProvider.get(),
              provideSessionManagerProvider.get());
    }

    /**
     * The GetAlertHistoryForAssetUseCase passed in is always new, so this use case never shares it
     * with another caller.
     */
    private FetchAndSaveAlertHistoryForAllAssetsUseCase getFetchAndSaveAlertHistoryForAllAssetsUseCase() {
      return
          new FetchAndSaveAlertHistoryForAllAssetsUseCase(
              providerSubscriberSchedulerProvider.get(),
              providerObserverSchedulerProvider.get(),
              getGetAlertHistoryForAssetUseCase(),
              provideSessionManagerProvider.get());
    }

    /**
     * This use case needs only the two schedulers and no API or session access.
     */
    private GetDatabasePowerSportStatusUseCase getGetDatabasePowerSportStatusUseCase() {
      return
          new GetDatabasePowerSportStatusUseCase(
              providerSubscriberSchedulerProvider.get(),
              providerObserverSchedulerProvider.get());
    }

    /**
     * Each call builds a whole new chain of objects. It creates a new
     * FetchAndSaveAlertHistoryForAllAssetsUseCase, which in turn creates its own
     * GetAlertHistoryForAssetUseCase, plus a new GetDatabasePowerSportStatusUseCase. Nothing in
     * that chain is reused between activity instances.
     */
    private FetchPartialPowerSportStatusUseCase getFetchPartialPowerSportStatusUseCase() {
      return
          new FetchPartialPowerSportStatusUseCase(
              providerSubscriberSchedulerProvider.get(),
              providerObserverSchedulerProvider.get(),
              getFetchAndSaveAlertHistoryForAllAssetsUseCase(),
              getGetDatabasePowerSportStatusUseCase());
    }

    /**
     * SendAlertCommand is created through its factory's newInstance with the same three
     * dependencies. A new command is made on every call.
     */
    private SendAlertCommand getSendAlertCommand() {
      return
          SendAlertCommand_Factory.newInstance(
              providerSubscriberSchedulerProvider.get(),
              providerObserverSchedulerProvider.get(),
              provideApiManagerProvider.get());
    }

    /**
     * A new dialog is made per injection, bound to the SessionManager the provider returns at that
     * moment.
     */
    private ColtErrorDialog getColtErrorDialog() {
      return new ColtErrorDialog(provideSessionManagerProvider.get());
    }

    @Override
    public void inject(VehicleSettingsActivity activity) {
      injectVehicleSettingsActivity(activity);
    }

    /**
     * The order here follows the activity's own field list. None of these calls reads another
     * field, so reordering does not change the result.
     */
    @CanIgnoreReturnValue
    private VehicleSettingsActivity injectVehicleSettingsActivity(VehicleSettingsActivity instance) {
      VehicleSettingsActivity_MembersInjector.injectVehicleManager(instance, provideVehicleManagerProvider.get());
      VehicleSettingsActivity_MembersInjector.injectApiManager(instance, provideApiManagerProvider.get());
      VehicleSettingsActivity_MembersInjector.injectFetchPartialPowerSportStatusUseCase(
          instance, getFetchPartialPowerSportStatusUseCase());
      VehicleSettingsActivity_MembersInjector.injectSendAlertCommand(instance, getSendAlertCommand());
      VehicleSettingsActivity_MembersInjector.injectColtErrorDialog(instance, getColtErrorDialog());
      VehicleSettingsActivity_MembersInjector.injectDashboardPreferenceRepository(
          instance, dashboardPreferenceRepositoryProvider.get());
      VehicleSettingsActivity_MembersInjector.injectDashboardPopupPreferenceRepository(
          instance, dashboardPopupPreferenceRepositoryProvider.get());
      VehicleSettingsActivity_MembersInjector.injectGlobalSettingsChangedPreferenceRepository(
          instance, provideGlobalSettingsChangedPreferenceRepositoryProvider.get());
      return instance;
    }
  }

  private final class VehicleSettingsActivitySubcomponentFactory
      implements AndroidBindingModule_ContributeVehicleSettingsActivityInjector.VehicleSettingsActivitySubcomponent.Factory {

    @Override
    public AndroidBindingModule_ContributeVehicleSettingsActivityInjector.VehicleSettingsActivitySubcomponent create(
        VehicleSettingsActivity activity) {
      // A null activity is rejected here, before a subcomponent exists.
      Preconditions.checkNotNull(activity);
      return new VehicleSettingsActivitySubcomponentImpl(activity);
    }
  }

  private final class UnitsSettingsActivitySubcomponentImpl
      implements AndroidBindingModule_ContributeUnitsSettingsActivityInjector.UnitsSettingsActivitySubcomponent {

    private UnitsSettingsActivitySubcomponentImpl(UnitsSettingsActivity activity) {}

    /**
     * Each UnitsSettingsActivity gets its own SettingsManager. Separate activities can see the
     * same state only through the shared preferences or ApiManager passed in.
     */
    private SettingsManager getSettingsManager() {
      return
          new SettingsManager(
              provideCarSharedPreferencesProvider.get(), provideApiManagerProvider.get());
    }

    @Override
    public void inject(UnitsSettingsActivity activity) {
      injectUnitsSettingsActivity(activity);
    }

    @CanIgnoreReturnValue
    private UnitsSettingsActivity injectUnitsSettingsActivity(UnitsSettingsActivity instance) {
      UnitsSettingsActivity_MembersInjector.injectSessionManager(instance, provideSessionManagerProvider.get());
      UnitsSettingsActivity_MembersInjector.injectSettingsManager(instance, getSettingsManager());
      return instance;
    }
  }

  private final class UnitsSettingsActivitySubcomponentFactory
      implements AndroidBindingModule_ContributeUnitsSettingsActivityInjector.UnitsSettingsActivitySubcomponent.Factory {

    @Override
    public AndroidBindingModule_ContributeUnitsSettingsActivityInjector.UnitsSettingsActivitySubcomponent create(
        UnitsSettingsActivity activity) {
      // A null activity is rejected here, before a subcomponent exists.
      Preconditions.checkNotNull(activity);
      return new UnitsSettingsActivitySubcomponentImpl(activity);
    }
  }

  private final class SplashScreenActivitySubcomponentImpl
      implements AndroidBindingModule_ContributeSplashScreenActivityInjector.SplashScreenActivitySubcomponent {

    private SplashScreenActivitySubcomponentImpl(SplashScreenActivity activity) {}

    /**
     * A new repository is created per injection, built on the application context rather than the
     * activity.
     */
    private FeedbackPreferencesRepository getFeedbackPreferencesRepository() {
      return new FeedbackPreferencesRepository(provideApplicationContextProvider.get());
    }

    /**
     * The FeedbackManager is new for each splash screen instance. Its repository is new for each
     * call as well.
     */
    private FeedbackManager getFeedbackManager() {
      return new FeedbackManager(getFeedbackPreferencesRepository(), provideSessionManagerProvider.get());
    }

    /**
     * This SettingsManager is built exactly as in the units and speed picker subcomponents. If its
     * constructor changes, all three must change together.
     */
    private SettingsManager getSettingsManager() {
      return
          new SettingsManager(
              provideCarSharedPreferencesProvider.get(), provideApiManagerProvider.get());
    }

    @Override
    public void inject(SplashScreenActivity activity) {
      injectSplashScreenActivity(activity);
    }

    @CanIgnoreReturnValue
    private SplashScreenActivity injectSplashScreenActivity(SplashScreenActivity instance) {
      SplashScreenActivity_MembersInjector.injectFeedbackManager(instance, getFeedbackManager());
      SplashScreenActivity_MembersInjector.injectSettingsManager(instance, getSettingsManager());
      SplashScreenActivity_MembersInjector.injectSessionManager(instance, provideSessionManagerProvider.get());
      return instance;
    }
  }

  private final class SplashScreenActivitySubcomponentFactory
      implements AndroidBindingModule_ContributeSplashScreenActivityInjector.SplashScreenActivitySubcomponent.Factory {

    @Override
    public AndroidBindingModule_ContributeSplashScreenActivityInjector.SplashScreenActivitySubcomponent create(
        SplashScreenActivity activity) {
      // A null activity is rejected here, before a subcomponent exists.
      Preconditions.checkNotNull(activity);
      return new SplashScreenActivitySubcomponentImpl(activity);
    }
  }

  private final class SpeedPickerActivitySubcomponentImpl
      implements AndroidBindingModule_ContributeSpeedPickerActivityInjector.SpeedPickerActivitySubcomponent {

    private SpeedPickerActivitySubcomponentImpl(SpeedPickerActivity activity) {}

    private SettingsManager getSettingsManager() {
      return
          new SettingsManager(
              provideCarSharedPreferencesProvider.get(), provideApiManagerProvider.get());
    }

    @Override
    public void inject(SpeedPickerActivity activity) {
      injectSpeedPickerActivity(activity);
    }

    @CanIgnoreReturnValue
    private SpeedPickerActivity injectSpeedPickerActivity(SpeedPickerActivity instance) {
      // SettingsManager is the only dependency this activity receives.
      SpeedPickerActivity_MembersInjector.injectSettingsManager(instance, getSettingsManager());
      return instance;
    }
  }

  private final class SpeedPickerActivitySubcomponentFactory
      implements AndroidBindingModule_ContributeSpeedPickerActivityInjector.SpeedPickerActivitySubcomponent.Factory {

    @Override
    public AndroidBindingModule_ContributeSpeedPickerActivityInjector.SpeedPickerActivitySubcomponent create(
        SpeedPickerActivity activity) {
      // A null activity is rejected here, before a subcomponent exists.
      Preconditions.checkNotNull(activity);
      return new SpeedPickerActivitySubcomponentImpl(activity);
    }
  }

  private final class SmartKeyActivitySubcomponentImpl
      implements AndroidBindingModule_ContributeSmartKeyActivityInjector.SmartKeyActivitySubcomponent {

    private SmartKeyActivitySubcomponentImpl(SmartKeyActivity activity) {}

    /**
     * The factory only constructs the executor. Its fields are filled by
     * injectBluetoothCommandExecutor before it is returned, so callers never receive a half-filled
     * executor.
     */
    private BluetoothCommandExecutor getBluetoothCommandExecutor() {
      return injectBluetoothCommandExecutor(BluetoothCommandExecutor_Factory.newInstance());
    }

    @Override
    public void inject(SmartKeyActivity activity) {
      injectSmartKeyActivity(activity);
    }
  }
}
