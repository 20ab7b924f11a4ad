package com.melrotro.viper.dependencies.component;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import com.melrotro.viper.ColorProvider;
import com.melrotro.viper.ColorProvider_Factory;
import com.melrotro.viper.api.ApiManager;
import com.melrotro.viper.api.DownloadApi;
import com.melrotro.viper.api.json.response.DcsResponse;
import com.melrotro.viper.api.json.response.dccs.ErrorsModel;
import com.melrotro.viper.api.rest.ColtApi;
import com.melrotro.viper.api.rest.DcsApi;
import com.melrotro.viper.api.rest.GoogleMapsAutocompleteApi;
import com.melrotro.viper.api.rest.GoogleMapsGeocodeApi;
import com.melrotro.viper.api.rest.WeatherApi;
import com.melrotro.viper.application.ViperApplication;
import com.melrotro.viper.dependencies.module.ApplicationModule;
import com.melrotro.viper.dependencies.module.ApplicationModule_PhoneSimCountryFactory;
import com.melrotro.viper.dependencies.module.ApplicationModule_ProvideGlobalSettingsChangedPreferenceRepositoryFactory;
import com.melrotro.viper.dependencies.module.ApplicationModule_ProvidePostExecutionThreadFactory;
import com.melrotro.viper.dependencies.module.ApplicationModule_ProvideReactiveLocationProviderFactory;
import com.melrotro.viper.dependencies.module.ApplicationModule_ProvideThreadExecutorFactory;
import com.melrotro.viper.dependencies.module.ApplicationModule_ProviderObserverSchedulerFactory;
import com.melrotro.viper.dependencies.module.ApplicationModule_ProviderSubscriberSchedulerFactory;
import com.melrotro.viper.dependencies.module.ManagerModule;
import com.melrotro.viper.dependencies.module.ManagerModule_ProvideApiManagerFactory;
import com.melrotro.viper.dependencies.module.ManagerModule_ProvideBluetoothManagerFactory;
import com.melrotro.viper.dependencies.module.ManagerModule_ProvideCommandManagerFactory;
import com.melrotro.viper.dependencies.module.ManagerModule_ProvideEngineStatusManagerFactory;
import com.melrotro.viper.dependencies.module.ManagerModule_ProvideLastCommandManagerFactory;
import com.melrotro.viper.dependencies.module.ManagerModule_ProvideLoginManagerFactory;
import com.melrotro.viper.dependencies.module.ManagerModule_ProvideMapManagerFactory;
import com.melrotro.viper.dependencies.module.ManagerModule_ProvideNgmmCommandManagerFactory;
import com.melrotro.viper.dependencies.module.ManagerModule_ProvideNgmmManagerFactory;
import com.melrotro.viper.dependencies.module.ManagerModule_ProvideRssiManagerFactory;
import com.melrotro.viper.dependencies.module.ManagerModule_ProvideVehicleManagerFactory;
import com.melrotro.viper.dependencies.module.NetworkModule;
import com.melrotro.viper.dependencies.module.NetworkModule_GetGoogleMapsAutocompleteApiFactory;
import com.melrotro.viper.dependencies.module.NetworkModule_GetGoogleMapsGeocodeApiFactory;
import com.melrotro.viper.dependencies.module.NetworkModule_GetWeatherApiFactory;
import com.melrotro.viper.dependencies.module.NetworkModule_ProvideAppVersionFactory;
import com.melrotro.viper.dependencies.module.NetworkModule_ProvideColtApiFactory;
import com.melrotro.viper.dependencies.module.NetworkModule_ProvideColtErrorConverterFactory;
import com.melrotro.viper.dependencies.module.NetworkModule_ProvideColtRetrofitFactory;
import com.melrotro.viper.dependencies.module.NetworkModule_ProvideDcsApiFactory;
import com.melrotro.viper.dependencies.module.NetworkModule_ProvideDcsCertPinnerFactory;
import com.melrotro.viper.dependencies.module.NetworkModule_ProvideDcsErrorConverterFactory;
import com.melrotro.viper.dependencies.module.NetworkModule_ProvideDcsHostFactory;
import com.melrotro.viper.dependencies.module.NetworkModule_ProvideDcsOkHttpClientFactory;
import com.melrotro.viper.dependencies.module.NetworkModule_ProvideDcsRetrofitFactory;
import com.melrotro.viper.dependencies.module.NetworkModule_ProvideDownloadApiFactory;
import com.melrotro.viper.dependencies.module.NetworkModule_ProvideGeneralPurposeRetrofitFactory;
import com.melrotro.viper.dependencies.module.NetworkModule_ProvideRxJavaCallAdapterFactoryFactory;
import com.melrotro.viper.dependencies.module.StorageModule;
import com.melrotro.viper.dependencies.module.StorageModule_ProvideAdvertisementDAOFactory;
import com.melrotro.viper.dependencies.module.StorageModule_ProvideDatabaseFactory;
import com.melrotro.viper.dependencies.module.StorageModule_ProvideSharedPreferenceFactory;
import com.melrotro.viper.interactor.scheduler.observer.ObserverScheduler;
import com.melrotro.viper.interactor.scheduler.subscriber.SubscriberScheduler;
import com.melrotro.viper.manager.AdvertisementManager;
import com.melrotro.viper.manager.AdvertisementManager_Factory;
import com.melrotro.viper.manager.BluetoothManager;
import com.melrotro.viper.manager.CommandManager;
import com.melrotro.viper.manager.EngineStatusManager;
import com.melrotro.viper.manager.GlobalBluetoothManager;
import com.melrotro.viper.manager.LastCommandManager;
import com.melrotro.viper.manager.LoginManager;
import com.melrotro.viper.manager.MapManager;
import com.melrotro.viper.manager.NgmmCommandManager;
import com.melrotro.viper.manager.NgmmManager;
import com.melrotro.viper.manager.PhoneLocationManager;
import com.melrotro.viper.manager.PhoneLocationManager_Factory;
import com.melrotro.viper.manager.RssiManager;
import com.melrotro.viper.manager.SessionManager;
import com.melrotro.viper.manager.SettingsManager;
import com.melrotro.viper.manager.SettingsManager_Factory;
import com.melrotro.viper.manager.VehicleManager;
import com.melrotro.viper.manager.WeatherManager;
import com.melrotro.viper.manager.WeatherManager_Factory;
import com.melrotro.viper.model.store.SmartStartDatabase;
import com.melrotro.viper.model.store.dao.AdvertisementDao;
import com.melrotro.viper.presentation.UiThread_Factory;
import com.melrotro.viper.repository.preferences.DashboardPopupPreferenceRepository;
import com.melrotro.viper.repository.preferences.DashboardPopupPreferenceRepository_Factory;
import com.melrotro.viper.repository.preferences.GlobalSettingsChangedPreferenceRepository;
import com.melrotro.viper.rx.executor.JobExecutor_Factory;
import com.melrotro.viper.rx.executor.PostExecutionThread;
import com.melrotro.viper.rx.executor.ThreadExecutor;
import com.melrotro.viper.utils.provider.string.StringProvider;
import com.melrotro.viper.utils.provider.string.StringProvider_Factory;
import com.squareup.moshi.Moshi;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import pl.charmas.android.reactivelocation.ReactiveLocationProvider;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.moshi.MoshiConverterFactory;

/**
 * Generated application component. Wires the dependency providers together
 * and implements the component's accessor and injection methods.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Several fields share a type: three Provider<Retrofit>, three Provider<OkHttpClient>, two
   * Provider<SharedPreferences> and three Provider<String>. Swapping two of them still compiles,
   * so only the field name keeps them apart. Fields wrapped in DoubleCheck are lazy and hand out
   * one instance per component; the rest build a new object on each get().
   */
  private Provider<String> provideAppVersionProvider;
  private Provider<String> phoneSimCountryProvider;
  private Provider<ThreadExecutor> provideThreadExecutorProvider;
  private Provider<PostExecutionThread> providePostExecutionThreadProvider;
  private Provider<String> provideDcsHostProvider;
  private Provider<CertificatePinner> provideDcsCertPinnerProvider;
  private Provider<DashboardPopupPreferenceRepository>
      dashboardPopupPreferenceRepositoryProvider;
  private Provider<ReactiveLocationProvider> provideReactiveLocationProvider;
  private Provider<Context> provideApplicationContextProvider;
  private Provider<PhoneLocationManager> phoneLocationManagerProvider;
  private Provider<SettingsManager> settingsManagerProvider;
  private Provider<WeatherApi> getWeatherApiProvider;
  private Provider<SharedPreferences> provideCarSharedPreferencesProvider;
  private Provider<VehicleManager> provideVehicleManagerProvider;
  private Provider<MapManager> provideMapManagerProvider;
  private Provider<LoginManager> provideLoginManagerProvider;
  private Provider<SessionManager> provideSessionManagerProvider;
  private Provider<WeatherManager> weatherManagerProvider;
  private Provider<ColorProvider> colorProvider;
  private Provider<OkHttpClient> provideDcsOkHttpClientProvider;
  private Provider<Retrofit> provideDcsRetrofitProvider;
  private Provider<DcsApi> provideDcsApiProvider;
  private Provider<ViperConnectInstallationComponent.Builder>
      viperConnectInstallationComponentBuilderProvider;
  private Provider<AdvertisementManager> advertisementManagerProvider;
  private Provider<StringProvider> stringProvider;
  private Provider<CommandManager> provideCommandManagerProvider;
  private Provider<NgmmCommandManager> provideNgmmCommandManagerProvider;
  private Provider<EngineStatusManager> provideEngineStatusManagerProvider;
  private Provider<SharedPreferences> provideSharedPreferenceProvider;
  private Provider<BluetoothManager> provideBluetoothManagerProvider;
  private Provider<RssiManager> provideRssiManagerProvider;
  private Provider<NgmmManager> provideNgmmManagerProvider;
  private Provider<GlobalBluetoothManager> provideGlobalBluetoothManagerProvider;
  private Provider<LastCommandManager> provideLastCommandManagerProvider;
  private Provider<Moshi> provideMoshiProvider;
  private Provider<ApiManager> provideApiManagerProvider;
  private Provider<GlobalSettingsChangedPreferenceRepository>
      provideGlobalSettingsChangedPreferenceRepositoryProvider;
  private Provider<GoogleMapsGeocodeApi> getGoogleMapsGeocodeApiProvider;
  private Provider<GoogleMapsAutocompleteApi> getGoogleMapsAutocompleteApiProvider;
  private Provider<Application> applicationProvider;
  private Provider<AdvertisementDao> provideAdvertisementDAOProvider;
  private Provider<ColtApi> provideColtApiProvider;
  private Provider<Converter<ResponseBody, ErrorsModel>> provideColtErrorConverterProvider;
  private Provider<OkHttpClient> provideColtOkHttpClientProvider;
  private Provider<Retrofit> provideColtRetrofitProvider;
  private Provider<SmartStartDatabase> provideDatabaseProvider;
  private Provider<Converter<ResponseBody, DcsResponse>> provideDcsErrorConverterProvider;
  private Provider<DownloadApi> provideDownloadApiProvider;
  private Provider<Retrofit> provideGeneralPurposeRetrofitProvider;
  private Provider<MoshiConverterFactory> provideMoshiConverterFactoryProvider;
  private Provider<OkHttpClient> provideOkHttpProvider;
  private Provider<RxJavaCallAdapterFactory> provideRxJavaCallAdapterFactoryProvider;
  private Provider<ObserverScheduler> providerObserverSchedulerProvider;
  private Provider<SubscriberScheduler> providerSubscriberSchedulerProvider;

  /**
   * Every provider field read here but not assigned here must already be set before this method
   * runs (the base OkHttp clients, the Moshi pieces, the context, the application and the session
   * manager, among others). A factory keeps the Provider reference it is given at create time, so
   * a field that is still null at that point stays null inside the factory even if it is assigned
   * later. For the same reason, every assignment below comes after the assignments of the
   * providers it passes on.
   */
  private void initialize2(final ApplicationModule applicationModuleParam, final StorageModule storageModuleParam, final NetworkModule networkModuleParam, final ManagerModule managerModuleParam, final Application applicationParam) {
    // This comes first because the Colt, general-purpose and DCS Retrofits all take it. Being
    // scoped, it is one shared instance across all three.
    this.provideRxJavaCallAdapterFactoryProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideRxJavaCallAdapterFactoryFactory.create(networkModuleParam));

    this.provideColtRetrofitProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideColtRetrofitFactory.create(
                networkModuleParam,
                provideColtOkHttpClientProvider,
                provideMoshiConverterFactoryProvider,
                provideRxJavaCallAdapterFactoryProvider));

    this.provideColtApiProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideColtApiFactory.create(
                networkModuleParam, provideColtRetrofitProvider));

    // The module receives the JobExecutor factory and decides what it returns. Being scoped, one
    // ThreadExecutor serves both ApiManager and the subscriber scheduler.
    this.provideThreadExecutorProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideThreadExecutorFactory.create(
                applicationModuleParam, JobExecutor_Factory.create()));

    this.providePostExecutionThreadProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidePostExecutionThreadFactory.create(
                applicationModuleParam, UiThread_Factory.create()));

    this.provideRssiManagerProvider =
        DoubleCheck.provider(ManagerModule_ProvideRssiManagerFactory.create(managerModuleParam));

    // The download, Colt error converter, geocode, autocomplete and weather providers all take
    // this Retrofit, so it has to be assigned before any of them.
    this.provideGeneralPurposeRetrofitProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideGeneralPurposeRetrofitFactory.create(
                networkModuleParam,
                provideOkHttpProvider,
                provideMoshiConverterFactoryProvider,
                provideRxJavaCallAdapterFactoryProvider));

    // The Colt error converter is built from the general-purpose Retrofit, not from
    // provideColtRetrofitProvider. A change to that Retrofit's converters therefore changes how
    // Colt error bodies are parsed.
    this.provideColtErrorConverterProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideColtErrorConverterFactory.create(
                networkModuleParam, provideGeneralPurposeRetrofitProvider));

    // ApiManager needs the Colt API, the executors, RssiManager and the Colt error converter, so
    // all of them are assigned above. LoginManager, AdvertisementManager, VehicleManager,
    // EngineStatusManager, CommandManager and SettingsManager take it in turn.
    this.provideApiManagerProvider =
        DoubleCheck.provider(
            ManagerModule_ProvideApiManagerFactory.create(
                managerModuleParam,
                provideColtApiProvider,
                provideMoshiProvider,
                provideThreadExecutorProvider,
                providePostExecutionThreadProvider,
                provideRssiManagerProvider,
                provideColtErrorConverterProvider));

    this.provideDownloadApiProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideDownloadApiFactory.create(
                networkModuleParam, provideGeneralPurposeRetrofitProvider));

    this.provideDatabaseProvider =
        DoubleCheck.provider(
            StorageModule_ProvideDatabaseFactory.create(
                storageModuleParam, provideApplicationContextProvider));

    // The DAO is built from the scoped database, so every DAO user shares one SmartStartDatabase.
    this.provideAdvertisementDAOProvider =
        DoubleCheck.provider(
            StorageModule_ProvideAdvertisementDAOFactory.create(
                storageModuleParam, provideDatabaseProvider));

    // This provider is not wrapped in DoubleCheck, so each get() builds a new
    // AdvertisementManager. The three providers it takes are scoped, so every instance shares the
    // same ApiManager, DownloadApi and AdvertisementDao.
    this.advertisementManagerProvider =
        AdvertisementManager_Factory.create(
            provideApiManagerProvider,
            provideDownloadApiProvider,
            provideAdvertisementDAOProvider);

    this.provideDcsHostProvider =
        DoubleCheck.provider(NetworkModule_ProvideDcsHostFactory.create(networkModuleParam));

    this.provideDcsCertPinnerProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideDcsCertPinnerFactory.create(
                networkModuleParam, provideDcsHostProvider));

    this.provideAppVersionProvider =
        DoubleCheck.provider(NetworkModule_ProvideAppVersionFactory.create(networkModuleParam));

    // This client depends on the DCS host through the pinner, and also on the app version, the
    // session manager and the base OkHttp client. All of them must be assigned above this line.
    // The chain runs host, then pinner, then client, then Retrofit, then DcsApi, then
    // LoginManager.
    this.provideDcsOkHttpClientProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideDcsOkHttpClientFactory.create(
                networkModuleParam,
                provideApplicationContextProvider,
                provideOkHttpProvider,
                provideDcsCertPinnerProvider,
                provideAppVersionProvider,
                provideSessionManagerProvider));

    this.provideDcsRetrofitProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideDcsRetrofitFactory.create(
                networkModuleParam,
                provideDcsOkHttpClientProvider,
                provideMoshiConverterFactoryProvider,
                provideRxJavaCallAdapterFactoryProvider));

    this.provideDcsApiProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideDcsApiFactory.create(
                networkModuleParam, provideDcsRetrofitProvider));

    this.provideLoginManagerProvider =
        DoubleCheck.provider(
            ManagerModule_ProvideLoginManagerFactory.create(
                managerModuleParam,
                provideColtApiProvider,
                provideDcsApiProvider,
                provideApiManagerProvider,
                provideColtErrorConverterProvider));

    // Unlike the Colt converter, this one comes from the DCS Retrofit, so it must follow
    // provideDcsRetrofitProvider.
    this.provideDcsErrorConverterProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideDcsErrorConverterFactory.create(
                networkModuleParam, provideDcsRetrofitProvider));

    // This provider is not wrapped in DoubleCheck and builds a new
    // ViperConnectInstallationComponentBuilder on every get(), so two callers never share one
    // builder's state.
    this.viperConnectInstallationComponentBuilderProvider =
        new Provider<ViperConnectInstallationComponent.Builder>() {
          @Override
          public ViperConnectInstallationComponent.Builder get() {
            return new ViperConnectInstallationComponentBuilder();
          }
        };

    this.provideNgmmManagerProvider =
        DoubleCheck.provider(
            ManagerModule_ProvideNgmmManagerFactory.create(
                managerModuleParam, provideApplicationContextProvider));

    this.provideBluetoothManagerProvider =
        DoubleCheck.provider(
            ManagerModule_ProvideBluetoothManagerFactory.create(
                managerModuleParam,
                provideApplicationContextProvider,
                provideCarSharedPreferencesProvider,
                provideNgmmManagerProvider));

    this.provideVehicleManagerProvider =
        DoubleCheck.provider(
            ManagerModule_ProvideVehicleManagerFactory.create(
                managerModuleParam,
                provideApplicationContextProvider,
                provideCarSharedPreferencesProvider,
                provideApiManagerProvider,
                provideGlobalBluetoothManagerProvider,
                provideBluetoothManagerProvider));

    this.stringProvider =
        DoubleCheck.provider(StringProvider_Factory.create(provideApplicationContextProvider));

    this.providerSubscriberSchedulerProvider =
        DoubleCheck.provider(
            ApplicationModule_ProviderSubscriberSchedulerFactory.create(
                applicationModuleParam, provideThreadExecutorProvider));

    this.providerObserverSchedulerProvider =
        DoubleCheck.provider(
            ApplicationModule_ProviderObserverSchedulerFactory.create(applicationModuleParam));

    this.colorProvider = DoubleCheck.provider(ColorProvider_Factory.create(provideApplicationContextProvider));
    this.provideGlobalSettingsChangedPreferenceRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideGlobalSettingsChangedPreferenceRepositoryFactory.create(applicationModuleParam, applicationProvider));

    this.provideNgmmCommandManagerProvider =
        DoubleCheck.provider(
            ManagerModule_ProvideNgmmCommandManagerFactory.create(
                managerModuleParam,
                provideApplicationContextProvider,
                provideNgmmManagerProvider,
                providePostExecutionThreadProvider));

    this.phoneSimCountryProvider =
        DoubleCheck.provider(
            ApplicationModule_PhoneSimCountryFactory.create(
                applicationModuleParam, provideApplicationContextProvider));

    // This is a different SharedPreferences source from provideCarSharedPreferencesProvider.
    // EngineStatusManager uses this one, while the bluetooth, vehicle and settings managers use
    // the car one.
    this.provideSharedPreferenceProvider =
        DoubleCheck.provider(
            StorageModule_ProvideSharedPreferenceFactory.create(
                storageModuleParam, provideApplicationContextProvider));

    this.provideEngineStatusManagerProvider =
        DoubleCheck.provider(
            ManagerModule_ProvideEngineStatusManagerFactory.create(
                managerModuleParam,
                provideSharedPreferenceProvider,
                provideApiManagerProvider,
                provideNgmmCommandManagerProvider));

    this.provideLastCommandManagerProvider =
        DoubleCheck.provider(
            ManagerModule_ProvideLastCommandManagerFactory.create(
                managerModuleParam,
                provideApplicationContextProvider,
                provideEngineStatusManagerProvider));

    // The command manager's inputs are assigned in dependency order: the NGMM command manager,
    // then the engine status manager, then the last command manager, which itself takes the engine
    // status manager.
    this.provideCommandManagerProvider =
        DoubleCheck.provider(
            ManagerModule_ProvideCommandManagerFactory.create(
                managerModuleParam,
                provideApiManagerProvider,
                provideNgmmManagerProvider,
                provideNgmmCommandManagerProvider,
                provideEngineStatusManagerProvider,
                provideLastCommandManagerProvider,
                provideGlobalBluetoothManagerProvider));

    this.provideMapManagerProvider =
        DoubleCheck.provider(ManagerModule_ProvideMapManagerFactory.create(managerModuleParam));

    this.getGoogleMapsGeocodeApiProvider =
        DoubleCheck.provider(
            NetworkModule_GetGoogleMapsGeocodeApiFactory.create(
                networkModuleParam, provideGeneralPurposeRetrofitProvider));

    this.provideReactiveLocationProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideReactiveLocationProviderFactory.create(
                applicationModuleParam, applicationProvider));

    this.dashboardPopupPreferenceRepositoryProvider =
        DoubleCheck.provider(
            DashboardPopupPreferenceRepository_Factory.create(
                provideApplicationContextProvider));

    this.getGoogleMapsAutocompleteApiProvider =
        DoubleCheck.provider(
            NetworkModule_GetGoogleMapsAutocompleteApiFactory.create(
                networkModuleParam, provideGeneralPurposeRetrofitProvider));

    // This provider is unscoped, so each get() yields a new PhoneLocationManager. It must be
    // assigned before weatherManagerProvider captures it.
    this.phoneLocationManagerProvider =
        PhoneLocationManager_Factory.create(
            provideApplicationContextProvider, provideReactiveLocationProvider);

    // This provider is unscoped as well. It reads from provideCarSharedPreferencesProvider, not
    // from provideSharedPreferenceProvider.
    this.settingsManagerProvider =
        SettingsManager_Factory.create(
            provideCarSharedPreferencesProvider, provideApiManagerProvider);

    this.getWeatherApiProvider =
        DoubleCheck.provider(
            NetworkModule_GetWeatherApiFactory.create(
                networkModuleParam, provideGeneralPurposeRetrofitProvider));

    // WeatherManager is scoped, so it is built once and holds the single PhoneLocationManager and
    // SettingsManager created for it. Other injection sites that use those unscoped providers get
    // separate instances.
    this.weatherManagerProvider =
        DoubleCheck.provider(
            WeatherManager_Factory.create(
                phoneLocationManagerProvider,
                settingsManagerProvider,
                getWeatherApiProvider));
  }

  /**
   * This delegates to the member-injection helper for the application instance.
   */
  @Override
  public void inject(ViperApplication application) {
    injectViperApplication(application);
  }

  @Override
  public Context context() {
    return provideApplicationContextProvider.get();
  }

  /**
   * The provider is scoped, so every call returns the same LoginManager.
   */
  @Override
  public LoginManager loginManager() {
    return provideLoginManagerProvider.get();
  }

  @Override
  public SessionManager sessionManager() {
    return provideSessionManagerProvider.get();
  }
}
