package com.melrotro.viper.dependencies.component;

import android.app.Application;
import android.content.SharedPreferences;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeQueuedDcsRequestServiceInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeRegistrationCompleteActivityInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeReportIssueActivityInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeSelectDashboardActivityInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeSelectPlanActivityInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeSetSmartScheduleActivityInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeSettingsActivityInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeSettingsFragmentInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeSmartFenceEditLocationActivityInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeSmartKeyActivityInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeSmartScheduleActivityInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeSmartScheduleFragmentInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeSpeedPickerActivityInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeSplashScreenActivityInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeStartupActivityInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeTutorialActivityInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeUnitsSettingsActivityInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeUpdateDcsServerInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeVehicleSettingsActivityInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeVehicleStatusActivityInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeViperConnectMenuActivityInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeViperVehicleMapFragmentInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeViperVehicleMapNonGpsFragmentInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeViperWidgetProviderInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeVoiceCommandsActivityInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeWebViewActivityInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeWelcomeActivityInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributewaterModeSettingActivityInjector;
import com.melrotro.viper.dependencies.module.ApplicationModule;
import com.melrotro.viper.dependencies.module.ManagerModule;
import com.melrotro.viper.dependencies.module.NetworkModule;
import com.melrotro.viper.dependencies.module.StorageModule;
import com.melrotro.viper.interactor.scheduler.observer.ObserverScheduler;
import com.melrotro.viper.interactor.scheduler.subscriber.SubscriberScheduler;
import com.melrotro.viper.manager.GlobalBluetoothManager;
import com.melrotro.viper.manager.LastCommandManager;
import com.melrotro.viper.manager.LoginManager;
import com.melrotro.viper.manager.MapManager;
import com.melrotro.viper.manager.NgmmCommandManager;
import com.melrotro.viper.manager.NgmmManager;
import com.melrotro.viper.manager.RssiManager;
import com.melrotro.viper.manager.SessionManager;
import com.melrotro.viper.manager.SettingsManager;
import com.melrotro.viper.manager.VehicleManager;
import com.melrotro.viper.manager.WeatherManager;
import com.melrotro.viper.repository.preferences.GlobalSettingsChangedPreferenceRepository;
import com.melrotro.viper.rx.executor.PostExecutionThread;
import com.melrotro.viper.rx.executor.ThreadExecutor;
import com.melrotro.viper.utils.provider.string.StringProvider;
import com.squareup.moshi.Moshi;

import javax.inject.Provider;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import pl.charmas.android.reactivelocation.ReactiveLocationProvider;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.moshi.MoshiConverterFactory;

/**
 * Application-wide object graph behind ApplicationComponent. Each field holds a
 * javax.inject.Provider rather than the object itself, so nothing behind it is created or fetched
 * until get() is called on that provider. The constructor is private, so instances come only
 * through builder().
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<SharedPreferences> provideSharedPreferenceProvider;

  private Provider<MoshiConverterFactory> provideMoshiConverterFactoryProvider;

  private Provider<RxJavaCallAdapterFactory> provideRxJavaCallAdapterFactoryProvider;

  private Provider<StethoInterceptor> provideStethoInterceptorProvider;

  private Provider<HttpLoggingInterceptor> provideHttpLoggingInterceptorProvider;

  private Provider<OkHttpClient> provideOkHttpProvider;

  private Provider<Moshi> provideMoshiProvider;

  private Provider<ThreadExecutor> provideThreadExecutorProvider;

  private Provider<PostExecutionThread> providePostExecutionThreadProvider;

  private Provider<ReactiveLocationProvider> provideReactiveLocationProvider;

  private Provider<MapManager> provideMapManagerProvider;

  /**
   * The generic type wraps onto the next line only for length. The field is a single Provider like
   * the others.
   */
  private Provider<GlobalSettingsChangedPreferenceRepository>
      provideGlobalSettingsChangedPreferenceRepositoryProvider;

  private Provider<GlobalBluetoothManager> provideGlobalBluetoothManagerProvider;

  private Provider<SessionManager> provideSessionManagerProvider;

  private Provider<NgmmManager> provideNgmmManagerProvider;

  private Provider<VehicleManager> provideVehicleManagerProvider;

  private Provider<LastCommandManager> provideLastCommandManagerProvider;

  private Provider<NgmmCommandManager> provideNgmmCommandManagerProvider;

  private Provider<RssiManager> provideRssiManagerProvider;

  private Provider<LoginManager> provideLoginManagerProvider;

  /**
   * This holds a Provider of a Builder, not a built component. A ViperConnectInstallationComponent
   * is assembled only after a caller takes a builder from get() and completes it.
   */
  private Provider<ViperConnectInstallationComponent.Builder>
      viperConnectInstallationComponentBuilderProvider;

  private Provider<StringProvider> stringProvider;

  private Provider<SettingsManager> settingsManagerProvider;

  private Provider<WeatherManager> weatherManagerProvider;

  /**
   * From here on there is one Factory provider for each class bound through an
   * AndroidBindingModule_Contribute type. A Factory builds the subcomponent for a single instance
   * of that activity, fragment, service or widget provider. Adding a new bound class means adding
   * its import, a field here and its assignment.
   */
  private Provider<AndroidBindingModule_ContributeSplashScreenActivityInjector
          .SplashScreenActivitySubcomponent.Factory>
      splashScreenActivitySubcomponentFactoryProvider;

  private Provider<AndroidBindingModule_ContributeSmartScheduleActivityInjector
          .SmartScheduleActivitySubcomponent.Factory>
      smartScheduleActivitySubcomponentFactoryProvider;

  private Provider<AndroidBindingModule_ContributeVehicleStatusActivityInjector
          .VehicleStatusActivitySubcomponent.Factory>
      vehicleStatusActivitySubcomponentFactoryProvider;

  private Provider<
          AndroidBindingModule_ContributeSetSmartScheduleActivityInjector
              .SetSmartScheduleActivitySubcomponent.Factory>
      setSmartScheduleActivitySubcomponentFactoryProvider;

  private Provider<AndroidBindingModule_ContributeSelectDashboardActivityInjector
          .SelectDashboardActivitySubcomponent.Factory>
      selectDashboardActivitySubcomponentFactoryProvider;

  private Provider<
          AndroidBindingModule_ContributeViperVehicleMapNonGpsFragmentInjector
              .ViperVehicleMapNonGpsFragmentSubcomponent.Factory>
      viperVehicleMapNonGpsFragmentSubcomponentFactoryProvider;

  private Provider<AndroidBindingModule_ContributeStartupActivityInjector
          .StartupActivitySubcomponent.Factory>
      startupActivitySubcomponentFactoryProvider;

  private Provider<
          AndroidBindingModule_ContributeRegistrationCompleteActivityInjector
              .RegistrationCompleteActivitySubcomponent.Factory>
      registrationCompleteActivitySubcomponentFactoryProvider;

  private Provider<
          AndroidBindingModule_ContributeViperVehicleMapFragmentInjector
              .ViperVehicleMapFragmentSubcomponent.Factory>
      viperVehicleMapFragmentSubcomponentFactoryProvider;

  private Provider<AndroidBindingModule_ContributeWebViewActivityInjector
          .WebViewActivitySubcomponent.Factory>
      webViewActivitySubcomponentFactoryProvider;

  private Provider<AndroidBindingModule_ContributeSelectPlanActivityInjector
          .SelectPlanActivitySubcomponent.Factory>
      selectPlanActivitySubcomponentFactoryProvider;

  private Provider<AndroidBindingModule_ContributeTutorialActivityInjector
          .TutorialActivitySubcomponent.Factory>
      tutorialActivitySubcomponentFactoryProvider;

  private Provider<AndroidBindingModule_ContributeVehicleSettingsActivityInjector
          .VehicleSettingsActivitySubcomponent.Factory>
      vehicleSettingsActivitySubcomponentFactoryProvider;

  private Provider<AndroidBindingModule_ContributeSpeedPickerActivityInjector
          .SpeedPickerActivitySubcomponent.Factory>
      speedPickerActivitySubcomponentFactoryProvider;

  private Provider<AndroidBindingModule_ContributeVoiceCommandsActivityInjector
          .VoiceCommandsActivitySubcomponent.Factory>
      voiceCommandsActivitySubcomponentFactoryProvider;

  private Provider<AndroidBindingModule_ContributeSmartKeyActivityInjector
          .SmartKeyActivitySubcomponent.Factory>
      smartKeyActivitySubcomponentFactoryProvider;

  /**
   * The module type spells Contributewater with a lowercase w, while the subcomponent and this
   * field use WaterModeSetting. The type must be referenced exactly as spelled in the import, or
   * it will not resolve.
   */
  private Provider<AndroidBindingModule_ContributewaterModeSettingActivityInjector
          .WaterModeSettingActivitySubcomponent.Factory>
      waterModeSettingActivitySubcomponentFactoryProvider;

  private Provider<
          AndroidBindingModule_ContributeQueuedDcsRequestServiceInjector
              .QueuedDcsRequestServiceSubcomponent.Factory>
      queuedDcsRequestServiceSubcomponentFactoryProvider;

  private Provider<AndroidBindingModule_ContributeUpdateDcsServerInjector
          .UpdateDCSServerSubcomponent.Factory>
      updateDCSServerSubcomponentFactoryProvider;

  private Provider<AndroidBindingModule_ContributeSmartFenceEditLocationActivityInjector
          .SmartFenceEditLocationActivitySubcomponent.Factory>
      smartFenceEditLocationActivitySubcomponentFactoryProvider;

  private Provider<AndroidBindingModule_ContributeUnitsSettingsActivityInjector
          .UnitsSettingsActivitySubcomponent.Factory>
      unitsSettingsActivitySubcomponentFactoryProvider;

  private Provider<AndroidBindingModule_ContributeWelcomeActivityInjector
          .WelcomeActivitySubcomponent.Factory>
      welcomeActivitySubcomponentFactoryProvider;

  private Provider<AndroidBindingModule_ContributeViperWidgetProviderInjector
          .ViperWidgetProviderSubcomponent.Factory>
      viperWidgetProviderSubcomponentFactoryProvider;

  private Provider<AndroidBindingModule_ContributeReportIssueActivityInjector
          .ReportIssueActivitySubcomponent.Factory>
      reportIssueActivitySubcomponentFactoryProvider;

  private Provider<AndroidBindingModule_ContributeSmartScheduleFragmentInjector
          .SmartScheduleFragmentSubcomponent.Factory>
      smartScheduleFragmentSubcomponentFactoryProvider;

  private Provider<AndroidBindingModule_ContributeSettingsFragmentInjector
          .SettingsFragmentSubcomponent.Factory>
      settingsFragmentSubcomponentFactoryProvider;

  private Provider<AndroidBindingModule_ContributeViperConnectMenuActivityInjector
          .ViperConnectMenuActivitySubcomponent.Factory>
      viperConnectMenuActivitySubcomponentFactoryProvider;

  private Provider<AndroidBindingModule_ContributeSettingsActivityInjector
          .SettingsActivitySubcomponent.Factory>
      settingsActivitySubcomponentFactoryProvider;

  /**
   * These two fields use the provider prefix rather than the provide prefix used above. Callers
   * must use the names as written.
   */
  private Provider<ObserverScheduler> providerObserverSchedulerProvider;

  private Provider<SubscriberScheduler> providerSubscriberSchedulerProvider;

  /**
   * The four modules and the Application are only forwarded, unchanged, to initialize and
   * initialize2. No field of this class has their types, so the component keeps none of them
   * directly.
   */
  private DaggerApplicationComponent(
      ApplicationModule applicationModuleParam,
      StorageModule storageModuleParam,
      NetworkModule networkModuleParam,
      ManagerModule managerModuleParam,
      Application applicationParam) {

    // The constructor body assigns no field itself, so every Provider field above stays null until
    // these two calls assign it. Both run before the constructor returns.
    initialize(
        applicationModuleParam, storageModuleParam,
        networkModuleParam, managerModuleParam, applicationParam);
    // Keep this call after initialize. Any provider set here that reads a field set in the first
    // call would otherwise capture null instead of a provider. Both calls get the same five
    // arguments, so the two halves share one instance of each module and the same Application.
    initialize2(
        applicationModuleParam, storageModuleParam,
        networkModuleParam, managerModuleParam, applicationParam);
  }

  /**
   * This is the only public way to obtain the component. The returned Builder collects the modules
   * and the Application that the private constructor forwards to both initialize calls.
   */
  public static ApplicationComponent.Builder builder() {
    return new Builder();
  }
}
