package com.melrotro.viper.dependencies.component;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.content.Context;
import android.content.SharedPreferences;
import com.google.common.collect.ImmutableMap;
import com.melrotro.viper.api.ApiManager;
import com.melrotro.viper.api.DownloadApi;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeAbstractCreateAlertScheduleActivityInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeAbstractVoiceCommandActivityInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeAccountInformationActivityInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeAcknowledgmentsActivityInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeAddBluetoothVehicleActivityInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeAdvertisementActivityInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeAlertLocationActivityInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeAlertsActivityInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeAlertsFragmentInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeAllowNotificationsActivityInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeAppSettingsActivityInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeAuxSettingsActivityInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeBluetoothConfiguredDevicesActivityInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeBluetoothReceiverInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeBluetoothVehicleSettingsActivityInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeCommandServiceInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeCreateAccountActivityInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeCreateSmartFenceAlertActivityInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeCreateSpeedAlertActivityInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeD2dVehicleStatusFragmentInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeDashboardActivityInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeDashboardClassicFragmentInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeDashboardGpsMapFragmentInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeDashboardModernFragmentInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeDashboardNonGpsMapFragmentInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeDashboardViperConnectMapFragmentInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeDiagnosticsActivityInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeDiagnosticsHistoryFragmentInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeDs4PairingInstructionsBluetoothFragmentInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeEsp2VehicleStatusFragmentInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeForgotPasswordActivityInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeHelpActivityInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeHelpFragmentInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeIconPickerActivityInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeLinkVehicleActivityInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeLoginActivityInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeManageAlertsActivityInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeManageWhiteListFragmentInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeMapBaseFragmentInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeMapDashboardFragmentInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeMapsActivityInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeMobileStartCarListenerServiceInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeMotorClubFragmentInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeMotorClubRegisterActivityInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeMotorClubViperActivityInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeMyAccountActivityInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeNewVehicleConfirmationActivityInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeNotificationsSettingsActivityInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributePairNewPhoneActivityInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributePairingSearchFragmentInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributePairingViperConnectActivityInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributePaymentConfirmationActivityInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributePaymentInformationActivityInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributePaymentReviewActivityInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributePlanDetailsActivityInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributePowerSportStatusFragmentInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributePromoCodeActivityInjector;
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
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeVehicleAlertsSlidingFragmentInjector;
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
import com.melrotro.viper.dependencies.module.ApplicationModule_ProvideApplicationContextFactory;
import com.melrotro.viper.dependencies.module.ManagerModule;
import com.melrotro.viper.dependencies.module.ManagerModule_ProvideGlobalBluetoothManagerFactory;
import com.melrotro.viper.dependencies.module.ManagerModule_ProvideSessionManagerFactory;
import com.melrotro.viper.dependencies.module.NetworkModule;
import com.melrotro.viper.dependencies.module.NetworkModule_ProvideColtCertPinnerFactory;
import com.melrotro.viper.dependencies.module.NetworkModule_ProvideColtHostFactory;
import com.melrotro.viper.dependencies.module.NetworkModule_ProvideColtOkHttpClientFactory;
import com.melrotro.viper.dependencies.module.NetworkModule_ProvideHttpLoggingInterceptorFactory;
import com.melrotro.viper.dependencies.module.NetworkModule_ProvideMoshiConverterFactoryFactory;
import com.melrotro.viper.dependencies.module.NetworkModule_ProvideMoshiFactory;
import com.melrotro.viper.dependencies.module.NetworkModule_ProvideOkHttpFactory;
import com.melrotro.viper.dependencies.module.NetworkModule_ProvideStethoInterceptorFactory;
import com.melrotro.viper.dependencies.module.StorageModule;
import com.melrotro.viper.dependencies.module.StorageModule_ProvideCarSharedPreferencesFactory;
import com.melrotro.viper.manager.AdvertisementManager;
import com.melrotro.viper.manager.PhoneLocationManager;
import com.melrotro.viper.manager.SettingsManager;
import com.melrotro.viper.model.store.dao.AdvertisementDao;
import com.melrotro.viper.repository.preferences.DashboardPreferenceRepository;
import com.melrotro.viper.repository.preferences.DashboardPreferenceRepository_Factory;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import pl.charmas.android.reactivelocation.ReactiveLocationProvider;

/**
 * This is the application-wide component. It keeps one provider per app-level binding and one
 * factory provider per activity, fragment, service or receiver that is injected through a
 * dispatcher. Scoped bindings are cached per instance of this class, not per process.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * This is the shared application Context, cached after the first get(). The repository,
   * bluetooth manager, car preferences, session manager and getPhoneLocationManager all read it.
   */
  private Provider<Context> provideApplicationContextProvider;

  /**
   * These are the car SharedPreferences, cached once per component and handed to the session
   * manager and to every SettingsManager.
   */
  private Provider<SharedPreferences> provideCarSharedPreferencesProvider;

  private Provider<AdvertisementDao> provideAdvertisementDAOProvider;

  /**
   * This returns the exact Application passed to initialize. It is never rebuilt.
   */
  private Provider<Application> applicationProvider;

  private Provider<ReactiveLocationProvider> provideReactiveLocationProvider;

  /**
   * getAdvertisementManager and getSettingsManager both call get() on this provider each time they
   * run.
   */
  private Provider<ApiManager> provideApiManagerProvider;

  private Provider<DownloadApi> provideDownloadApiProvider;

  /**
   * There is one repository per component, created on first get().
   */
  private Provider<DashboardPreferenceRepository> dashboardPreferenceRepositoryProvider;

  /**
   * Each factory provider in this group returns a new subcomponent factory on every get(). None of
   * them is cached.
   */
  private Provider<
          AndroidBindingModule_ContributeAccountInformationActivityInjector
              .AccountInformationActivitySubcomponent.Factory>
      accountInformationActivitySubcomponentFactoryProvider;

  private Provider<
          AndroidBindingModule_ContributeAlertsActivityInjector.AlertsActivitySubcomponent.Factory>
      alertsActivitySubcomponentFactoryProvider;

  private Provider<
          AndroidBindingModule_ContributeBluetoothVehicleSettingsActivityInjector
              .BluetoothVehicleSettingsActivitySubcomponent.Factory>
      bluetoothVehicleSettingsActivitySubcomponentFactoryProvider;

  private Provider<
          AndroidBindingModule_ContributeBluetoothConfiguredDevicesActivityInjector
              .BluetoothConfiguredDevicesActivitySubcomponent.Factory>
      bluetoothConfiguredDevicesActivitySubcomponentFactoryProvider;

  private Provider<
          AndroidBindingModule_ContributeAdvertisementActivityInjector
              .AdvertisementActivitySubcomponent.Factory>
      advertisementActivitySubcomponentFactoryProvider;

  private Provider<
          AndroidBindingModule_ContributeAbstractCreateAlertScheduleActivityInjector
              .AbstractCreateAlertScheduleActivitySubcomponent.Factory>
      abstractCreateAlertScheduleActivitySubcomponentFactoryProvider;

  private Provider<
          AndroidBindingModule_ContributeAbstractVoiceCommandActivityInjector
              .AbstractVoiceCommandActivitySubcomponent.Factory>
      abstractVoiceCommandActivitySubcomponentFactoryProvider;

  private Provider<
          AndroidBindingModule_ContributeAcknowledgmentsActivityInjector
              .AcknowledgmentsActivitySubcomponent.Factory>
      acknowledgmentsActivitySubcomponentFactoryProvider;

  private Provider<
          AndroidBindingModule_ContributeAddBluetoothVehicleActivityInjector
              .AddBluetoothVehicleActivitySubcomponent.Factory>
      addBluetoothVehicleActivitySubcomponentFactoryProvider;

  private Provider<
          AndroidBindingModule_ContributeAlertLocationActivityInjector
              .AlertLocationActivitySubcomponent.Factory>
      alertLocationActivitySubcomponentFactoryProvider;

  private Provider<
          AndroidBindingModule_ContributeAppSettingsActivityInjector.AppSettingsActivitySubcomponent
              .Factory>
      appSettingsActivitySubcomponentFactoryProvider;

  private Provider<
          AndroidBindingModule_ContributeAuxSettingsActivityInjector.AuxSettingsActivitySubcomponent
              .Factory>
      auxSettingsActivitySubcomponentFactoryProvider;

  private Provider<
          AndroidBindingModule_ContributeCreateAccountActivityInjector
              .CreateAccountActivitySubcomponent.Factory>
      createAccountActivitySubcomponentFactoryProvider;

  private Provider<
          AndroidBindingModule_ContributeCreateSmartFenceAlertActivityInjector
              .CreateSmartFenceAlertActivitySubcomponent.Factory>
      createSmartFenceAlertActivitySubcomponentFactoryProvider;

  private Provider<
          AndroidBindingModule_ContributeCreateSpeedAlertActivityInjector
              .CreateSpeedAlertActivitySubcomponent.Factory>
      createSpeedAlertActivitySubcomponentFactoryProvider;

  private Provider<
          AndroidBindingModule_ContributeDashboardActivityInjector.DashboardActivitySubcomponent
              .Factory>
      dashboardActivitySubcomponentFactoryProvider;

  private Provider<
          AndroidBindingModule_ContributeAllowNotificationsActivityInjector
              .AllowNotificationsActivitySubcomponent.Factory>
      allowNotificationsActivitySubcomponentFactoryProvider;

  private Provider<
          AndroidBindingModule_ContributeAlertsFragmentInjector.AlertsFragmentSubcomponent.Factory>
      alertsFragmentSubcomponentFactoryProvider;

  private Provider<
          AndroidBindingModule_ContributeD2dVehicleStatusFragmentInjector
              .D2dVehicleStatusFragmentSubcomponent.Factory>
      d2dVehicleStatusFragmentSubcomponentFactoryProvider;

  private Provider<
          AndroidBindingModule_ContributeDashboardClassicFragmentInjector
              .DashboardClassicFragmentSubcomponent.Factory>
      dashboardClassicFragmentSubcomponentFactoryProvider;

  private Provider<
          AndroidBindingModule_ContributeDashboardGpsMapFragmentInjector
              .DashboardGpsMapFragmentSubcomponent.Factory>
      dashboardGpsMapFragmentSubcomponentFactoryProvider;

  private Provider<
          AndroidBindingModule_ContributeBluetoothReceiverInjector.BluetoothReceiverSubcomponent
              .Factory>
      bluetoothReceiverSubcomponentFactoryProvider;

  private Provider<
          AndroidBindingModule_ContributeCommandServiceInjector.CommandServiceSubcomponent.Factory>
      commandServiceSubcomponentFactoryProvider;

  /**
   * Each call builds a new dispatcher over the class-keyed map from
   * getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(). The second map is empty, so no
   * string-keyed bindings exist. Lookup relies on the concrete class alone, and a class with no
   * entry in the map fails when it is injected, not when the component is built.
   */
  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    return DispatchingAndroidInjector_Factory.newInstance(
        getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
  }

  /**
   * This is a new dispatcher on each call, built from the same class-keyed map as the other
   * dispatchers. The BroadcastReceiver type parameter only limits what may be passed to inject().
   */
  private DispatchingAndroidInjector<BroadcastReceiver>
      getDispatchingAndroidInjectorOfBroadcastReceiver() {
    return DispatchingAndroidInjector_Factory.newInstance(
        getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
  }

  /**
   * This is for android.app.Fragment. The support Fragment is handled separately by
   * getDispatchingAndroidInjectorOfFragment2.
   */
  private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
    return DispatchingAndroidInjector_Factory.newInstance(
        getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
  }

  /**
   * This is a new dispatcher per call. Service classes are found by their concrete class in the
   * shared map.
   */
  private DispatchingAndroidInjector<Service> getDispatchingAndroidInjectorOfService() {
    return DispatchingAndroidInjector_Factory.newInstance(
        getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
  }

  /**
   * This is a new dispatcher per call. A ContentProvider with no entry in the map fails at
   * injection time.
   */
  private DispatchingAndroidInjector<ContentProvider>
      getDispatchingAndroidInjectorOfContentProvider() {
    return DispatchingAndroidInjector_Factory.newInstance(
        getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
  }

  /**
   * This is the support-library Fragment. Its name is fully qualified because android.app.Fragment
   * is already imported. The two Fragment types are unrelated classes, so each needs its own
   * dispatcher even though both are built from the same map method.
   */
  private DispatchingAndroidInjector<android.support.v4.app.Fragment>
      getDispatchingAndroidInjectorOfFragment2() {
    return DispatchingAndroidInjector_Factory.newInstance(
        getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
  }

  /**
   * This is not scoped: each call constructs a new AdvertisementManager. It calls get() on all
   * three providers right away, so any failure while building the API manager, download API or DAO
   * shows up in this call. Two managers from two calls share those dependencies only as far as
   * each provider's own caching allows.
   */
  private AdvertisementManager getAdvertisementManager() {
    return new AdvertisementManager(
        provideApiManagerProvider.get(),
        provideDownloadApiProvider.get(),
        provideAdvertisementDAOProvider.get());
  }

  private SettingsManager getSettingsManager() {
    return new SettingsManager(
        provideCarSharedPreferencesProvider.get(),
        provideApiManagerProvider.get());
  }

  /**
   * A new PhoneLocationManager is built on every call. Its Context comes from the Application
   * binding rather than from any screen, so holding the manager does not keep an activity alive
   * through this argument.
   */
  private PhoneLocationManager getPhoneLocationManager() {
    return new PhoneLocationManager(
        provideApplicationContextProvider.get(), provideReactiveLocationProvider.get());
  }

  /**
   * This method only stores providers. No module provide method runs here, so errors from module
   * code appear later, at the first get() of the binding concerned. The order rule is that a field
   * must be assigned before any later line passes it to a factory, since Java passes the field's
   * value at that moment. The module params are the exact instances whose methods back the
   * bindings. networkModuleParam alone backs eight of them.
   */
  private void initialize(
      final ApplicationModule applicationModuleParam,
      final StorageModule storageModuleParam,
      final NetworkModule networkModuleParam,
      final ManagerModule managerModuleParam,
      final Application applicationParam) {
    // The subcomponent factory providers are plain anonymous Providers, not DoubleCheck. Each
    // get() returns a brand-new factory, so injecting the same screen three times creates three
    // factories. Assigning them builds nothing, so their order among themselves and against the
    // scoped bindings below has no effect. As anonymous inner classes they hold a reference to
    // this component for as long as they live.
    this.motorClubViperActivitySubcomponentFactoryProvider =
        new Provider<
            AndroidBindingModule_ContributeMotorClubViperActivityInjector
                .MotorClubViperActivitySubcomponent.Factory>() {
          @Override
          public AndroidBindingModule_ContributeMotorClubViperActivityInjector
                  .MotorClubViperActivitySubcomponent.Factory
              get() {
            // A fresh factory is returned on each get(); nothing here caches it.
            return new MotorClubViperActivitySubcomponentFactory();
          }
        };
    this.accountInformationActivitySubcomponentFactoryProvider =
        new Provider<
            AndroidBindingModule_ContributeAccountInformationActivityInjector
                .AccountInformationActivitySubcomponent.Factory>() {
          @Override
          public AndroidBindingModule_ContributeAccountInformationActivityInjector
                  .AccountInformationActivitySubcomponent.Factory
              get() {
            return new AccountInformationActivitySubcomponentFactory();
          }
        };
    this.alertsActivitySubcomponentFactoryProvider =
        new Provider<
            AndroidBindingModule_ContributeAlertsActivityInjector.AlertsActivitySubcomponent
                .Factory>() {
          @Override
          public AndroidBindingModule_ContributeAlertsActivityInjector.AlertsActivitySubcomponent
                  .Factory
              get() {
            return new AlertsActivitySubcomponentFactory();
          }
        };
    this.bluetoothVehicleSettingsActivitySubcomponentFactoryProvider =
        new Provider<
            AndroidBindingModule_ContributeBluetoothVehicleSettingsActivityInjector
                .BluetoothVehicleSettingsActivitySubcomponent.Factory>() {
          @Override
          public AndroidBindingModule_ContributeBluetoothVehicleSettingsActivityInjector
                  .BluetoothVehicleSettingsActivitySubcomponent.Factory
              get() {
            return new BluetoothVehicleSettingsActivitySubcomponentFactory();
          }
        };
    // This is provided through the IconPicker binding module; its subcomponent type is
    // PowerSportIconPickerActivitySubcomponent.
    this.powerSportIconPickerActivitySubcomponentFactoryProvider =
        new Provider<
            AndroidBindingModule_ContributeIconPickerActivityInjector
                .PowerSportIconPickerActivitySubcomponent.Factory>() {
          @Override
          public AndroidBindingModule_ContributeIconPickerActivityInjector
                  .PowerSportIconPickerActivitySubcomponent.Factory
              get() {
            return new PowerSportIconPickerActivitySubcomponentFactory();
          }
        };
    this.myAccountActivitySubcomponentFactoryProvider =
        new Provider<
            AndroidBindingModule_ContributeMyAccountActivityInjector.MyAccountActivitySubcomponent
                .Factory>() {
          @Override
          public AndroidBindingModule_ContributeMyAccountActivityInjector
                  .MyAccountActivitySubcomponent.Factory
              get() {
            return new MyAccountActivitySubcomponentFactory();
          }
        };
    this.paymentConfirmationActivitySubcomponentFactoryProvider =
        new Provider<
            AndroidBindingModule_ContributePaymentConfirmationActivityInjector
                .PaymentConfirmationActivitySubcomponent.Factory>() {
          @Override
          public AndroidBindingModule_ContributePaymentConfirmationActivityInjector
                  .PaymentConfirmationActivitySubcomponent.Factory
              get() {
            return new PaymentConfirmationActivitySubcomponentFactory();
          }
        };
    this.paymentInformationActivitySubcomponentFactoryProvider =
        new Provider<
            AndroidBindingModule_ContributePaymentInformationActivityInjector
                .PaymentInformationActivitySubcomponent.Factory>() {
          @Override
          public AndroidBindingModule_ContributePaymentInformationActivityInjector
                  .PaymentInformationActivitySubcomponent.Factory
              get() {
            return new PaymentInformationActivitySubcomponentFactory();
          }
        };
    this.paymentReviewActivitySubcomponentFactoryProvider =
        new Provider<
            AndroidBindingModule_ContributePaymentReviewActivityInjector
                .PaymentReviewActivitySubcomponent.Factory>() {
          @Override
          public AndroidBindingModule_ContributePaymentReviewActivityInjector
                  .PaymentReviewActivitySubcomponent.Factory
              get() {
            return new PaymentReviewActivitySubcomponentFactory();
          }
        };
    this.planDetailsActivitySubcomponentFactoryProvider =
        new Provider<
            AndroidBindingModule_ContributePlanDetailsActivityInjector
                .PlanDetailsActivitySubcomponent.Factory>() {
          @Override
          public AndroidBindingModule_ContributePlanDetailsActivityInjector
                  .PlanDetailsActivitySubcomponent.Factory
              get() {
            return new PlanDetailsActivitySubcomponentFactory();
          }
        };
    this.promoCodeActivitySubcomponentFactoryProvider =
        new Provider<
            AndroidBindingModule_ContributePromoCodeActivityInjector
                .PromoCodeActivitySubcomponent.Factory>() {
          @Override
          public AndroidBindingModule_ContributePromoCodeActivityInjector
                  .PromoCodeActivitySubcomponent.Factory
              get() {
            return new PromoCodeActivitySubcomponentFactory();
          }
        };
    this.selectPlanActivitySubcomponentFactoryProvider =
        new Provider<
            AndroidBindingModule_ContributeSelectPlanActivityInjector
                .SelectPlanActivitySubcomponent.Factory>() {
          @Override
          public AndroidBindingModule_ContributeSelectPlanActivityInjector
                  .SelectPlanActivitySubcomponent.Factory
              get() {
            return new SelectPlanActivitySubcomponentFactory();
          }
        };
    this.startupActivitySubcomponentFactoryProvider =
        new Provider<
            AndroidBindingModule_ContributeStartupActivityInjector.StartupActivitySubcomponent
                .Factory>() {
          @Override
          public AndroidBindingModule_ContributeStartupActivityInjector.StartupActivitySubcomponent
                  .Factory
              get() {
            return new StartupActivitySubcomponentFactory();
          }
        };
    this.tutorialActivitySubcomponentFactoryProvider =
        new Provider<
            AndroidBindingModule_ContributeTutorialActivityInjector.TutorialActivitySubcomponent
                .Factory>() {
          @Override
          public AndroidBindingModule_ContributeTutorialActivityInjector
                  .TutorialActivitySubcomponent.Factory
              get() {
            return new TutorialActivitySubcomponentFactory();
          }
        };
    this.waterModeSettingActivitySubcomponentFactoryProvider =
        new Provider<
            AndroidBindingModule_ContributewaterModeSettingActivityInjector
                .WaterModeSettingActivitySubcomponent.Factory>() {
          @Override
          public AndroidBindingModule_ContributewaterModeSettingActivityInjector
                  .WaterModeSettingActivitySubcomponent.Factory
              get() {
            return new WaterModeSettingActivitySubcomponentFactory();
          }
        };
    this.newVehicleConfirmationActivitySubcomponentFactoryProvider =
        new Provider<
            AndroidBindingModule_ContributeNewVehicleConfirmationActivityInjector
                .NewVehicleConfirmationActivitySubcomponent.Factory>() {
          @Override
          public AndroidBindingModule_ContributeNewVehicleConfirmationActivityInjector
                  .NewVehicleConfirmationActivitySubcomponent.Factory
              get() {
            return new NewVehicleConfirmationActivitySubcomponentFactory();
          }
        };
    this.linkVehicleActivitySubcomponentFactoryProvider =
        new Provider<
            AndroidBindingModule_ContributeLinkVehicleActivityInjector
                .LinkVehicleActivitySubcomponent.Factory>() {
          @Override
          public AndroidBindingModule_ContributeLinkVehicleActivityInjector
                  .LinkVehicleActivitySubcomponent.Factory
              get() {
            return new LinkVehicleActivitySubcomponentFactory();
          }
        };
    this.bluetoothConfiguredDevicesActivitySubcomponentFactoryProvider =
        new Provider<
            AndroidBindingModule_ContributeBluetoothConfiguredDevicesActivityInjector
                .BluetoothConfiguredDevicesActivitySubcomponent.Factory>() {
          @Override
          public AndroidBindingModule_ContributeBluetoothConfiguredDevicesActivityInjector
                  .BluetoothConfiguredDevicesActivitySubcomponent.Factory
              get() {
            return new BluetoothConfiguredDevicesActivitySubcomponentFactory();
          }
        };
    this.advertisementActivitySubcomponentFactoryProvider =
        new Provider<
            AndroidBindingModule_ContributeAdvertisementActivityInjector
                .AdvertisementActivitySubcomponent.Factory>() {
          @Override
          public AndroidBindingModule_ContributeAdvertisementActivityInjector
                  .AdvertisementActivitySubcomponent.Factory
              get() {
            return new AdvertisementActivitySubcomponentFactory();
          }
        };
    this.pairingViperConnectActivitySubcomponentFactoryProvider =
        new Provider<
            AndroidBindingModule_ContributePairingViperConnectActivityInjector
                .PairingViperConnectActivitySubcomponent.Factory>() {
          @Override
          public AndroidBindingModule_ContributePairingViperConnectActivityInjector
                  .PairingViperConnectActivitySubcomponent.Factory
              get() {
            return new PairingViperConnectActivitySubcomponentFactory();
          }
        };
    this.webViewActivitySubcomponentFactoryProvider =
        new Provider<
            AndroidBindingModule_ContributeWebViewActivityInjector.WebViewActivitySubcomponent
                .Factory>() {
          @Override
          public AndroidBindingModule_ContributeWebViewActivityInjector.WebViewActivitySubcomponent
                  .Factory
              get() {
            return new WebViewActivitySubcomponentFactory();
          }
        };
    this.abstractCreateAlertScheduleActivitySubcomponentFactoryProvider =
        new Provider<
            AndroidBindingModule_ContributeAbstractCreateAlertScheduleActivityInjector
                .AbstractCreateAlertScheduleActivitySubcomponent.Factory>() {
          @Override
          public AndroidBindingModule_ContributeAbstractCreateAlertScheduleActivityInjector
                  .AbstractCreateAlertScheduleActivitySubcomponent.Factory
              get() {
            return new AbstractCreateAlertScheduleActivitySubcomponentFactory();
          }
        };
    this.abstractVoiceCommandActivitySubcomponentFactoryProvider =
        new Provider<
            AndroidBindingModule_ContributeAbstractVoiceCommandActivityInjector
                .AbstractVoiceCommandActivitySubcomponent.Factory>() {
          @Override
          public AndroidBindingModule_ContributeAbstractVoiceCommandActivityInjector
                  .AbstractVoiceCommandActivitySubcomponent.Factory
              get() {
            return new AbstractVoiceCommandActivitySubcomponentFactory();
          }
        };
    this.acknowledgmentsActivitySubcomponentFactoryProvider =
        new Provider<
            AndroidBindingModule_ContributeAcknowledgmentsActivityInjector
                .AcknowledgmentsActivitySubcomponent.Factory>() {
          @Override
          public AndroidBindingModule_ContributeAcknowledgmentsActivityInjector
                  .AcknowledgmentsActivitySubcomponent.Factory
              get() {
            return new AcknowledgmentsActivitySubcomponentFactory();
          }
        };
    this.addBluetoothVehicleActivitySubcomponentFactoryProvider =
        new Provider<
            AndroidBindingModule_ContributeAddBluetoothVehicleActivityInjector
                .AddBluetoothVehicleActivitySubcomponent.Factory>() {
          @Override
          public AndroidBindingModule_ContributeAddBluetoothVehicleActivityInjector
                  .AddBluetoothVehicleActivitySubcomponent.Factory
              get() {
            return new AddBluetoothVehicleActivitySubcomponentFactory();
          }
        };
    this.alertLocationActivitySubcomponentFactoryProvider =
        new Provider<
            AndroidBindingModule_ContributeAlertLocationActivityInjector
                .AlertLocationActivitySubcomponent.Factory>() {
          @Override
          public AndroidBindingModule_ContributeAlertLocationActivityInjector
                  .AlertLocationActivitySubcomponent.Factory
              get() {
            return new AlertLocationActivitySubcomponentFactory();
          }
        };
    this.appSettingsActivitySubcomponentFactoryProvider =
        new Provider<
            AndroidBindingModule_ContributeAppSettingsActivityInjector
                .AppSettingsActivitySubcomponent.Factory>() {
          @Override
          public AndroidBindingModule_ContributeAppSettingsActivityInjector
                  .AppSettingsActivitySubcomponent.Factory
              get() {
            return new AppSettingsActivitySubcomponentFactory();
          }
        };
    this.helpActivitySubcomponentFactoryProvider =
        new Provider<
            AndroidBindingModule_ContributeHelpActivityInjector.HelpActivitySubcomponent.Factory>() {
          @Override
          public AndroidBindingModule_ContributeHelpActivityInjector.HelpActivitySubcomponent
                  .Factory
              get() {
            return new HelpActivitySubcomponentFactory();
          }
        };
    this.auxSettingsActivitySubcomponentFactoryProvider =
        new Provider<
            AndroidBindingModule_ContributeAuxSettingsActivityInjector
                .AuxSettingsActivitySubcomponent.Factory>() {
          @Override
          public AndroidBindingModule_ContributeAuxSettingsActivityInjector
                  .AuxSettingsActivitySubcomponent.Factory
              get() {
            return new AuxSettingsActivitySubcomponentFactory();
          }
        };
    this.createAccountActivitySubcomponentFactoryProvider =
        new Provider<
            AndroidBindingModule_ContributeCreateAccountActivityInjector
                .CreateAccountActivitySubcomponent.Factory>() {
          @Override
          public AndroidBindingModule_ContributeCreateAccountActivityInjector
                  .CreateAccountActivitySubcomponent.Factory
              get() {
            return new CreateAccountActivitySubcomponentFactory();
          }
        };
    this.createSmartFenceAlertActivitySubcomponentFactoryProvider =
        new Provider<
            AndroidBindingModule_ContributeCreateSmartFenceAlertActivityInjector
                .CreateSmartFenceAlertActivitySubcomponent.Factory>() {
          @Override
          public AndroidBindingModule_ContributeCreateSmartFenceAlertActivityInjector
                  .CreateSmartFenceAlertActivitySubcomponent.Factory
              get() {
            return new CreateSmartFenceAlertActivitySubcomponentFactory();
          }
        };
    this.createSpeedAlertActivitySubcomponentFactoryProvider =
        new Provider<
            AndroidBindingModule_ContributeCreateSpeedAlertActivityInjector
                .CreateSpeedAlertActivitySubcomponent.Factory>() {
          @Override
          public AndroidBindingModule_ContributeCreateSpeedAlertActivityInjector
                  .CreateSpeedAlertActivitySubcomponent.Factory
              get() {
            return new CreateSpeedAlertActivitySubcomponentFactory();
          }
        };
    this.dashboardActivitySubcomponentFactoryProvider =
        new Provider<
            AndroidBindingModule_ContributeDashboardActivityInjector.DashboardActivitySubcomponent
                .Factory>() {
          @Override
          public AndroidBindingModule_ContributeDashboardActivityInjector
                  .DashboardActivitySubcomponent.Factory
              get() {
            return new DashboardActivitySubcomponentFactory();
          }
        };
    this.diagnosticsActivitySubcomponentFactoryProvider =
        new Provider<
            AndroidBindingModule_ContributeDiagnosticsActivityInjector
                .DiagnosticsActivitySubcomponent.Factory>() {
          @Override
          public AndroidBindingModule_ContributeDiagnosticsActivityInjector
                  .DiagnosticsActivitySubcomponent.Factory
              get() {
            return new DiagnosticsActivitySubcomponentFactory();
          }
        };
    this.forgotPasswordActivitySubcomponentFactoryProvider =
        new Provider<
            AndroidBindingModule_ContributeForgotPasswordActivityInjector
                .ForgotPasswordActivitySubcomponent.Factory>() {
          @Override
          public AndroidBindingModule_ContributeForgotPasswordActivityInjector
                  .ForgotPasswordActivitySubcomponent.Factory
              get() {
            return new ForgotPasswordActivitySubcomponentFactory();
          }
        };
    this.loginActivitySubcomponentFactoryProvider =
        new Provider<
            AndroidBindingModule_ContributeLoginActivityInjector.LoginActivitySubcomponent.Factory>() {
          @Override
          public AndroidBindingModule_ContributeLoginActivityInjector.LoginActivitySubcomponent
                  .Factory
              get() {
            return new LoginActivitySubcomponentFactory();
          }
        };
    this.mapsActivitySubcomponentFactoryProvider =
        new Provider<
            AndroidBindingModule_ContributeMapsActivityInjector.MapsActivitySubcomponent.Factory>() {
          @Override
          public AndroidBindingModule_ContributeMapsActivityInjector.MapsActivitySubcomponent
                  .Factory
              get() {
            return new MapsActivitySubcomponentFactory();
          }
        };
    this.motorClubRegisterActivitySubcomponentFactoryProvider =
        new Provider<
            AndroidBindingModule_ContributeMotorClubRegisterActivityInjector
                .MotorClubRegisterActivitySubcomponent.Factory>() {
          @Override
          public AndroidBindingModule_ContributeMotorClubRegisterActivityInjector
                  .MotorClubRegisterActivitySubcomponent.Factory
              get() {
            return new MotorClubRegisterActivitySubcomponentFactory();
          }
        };
    this.notificationsSettingsActivitySubcomponentFactoryProvider =
        new Provider<
            AndroidBindingModule_ContributeNotificationsSettingsActivityInjector
                .NotificationsSettingsActivitySubcomponent.Factory>() {
          @Override
          public AndroidBindingModule_ContributeNotificationsSettingsActivityInjector
                  .NotificationsSettingsActivitySubcomponent.Factory
              get() {
            return new NotificationsSettingsActivitySubcomponentFactory();
          }
        };
    this.pairNewPhoneActivitySubcomponentFactoryProvider =
        new Provider<
            AndroidBindingModule_ContributePairNewPhoneActivityInjector
                .PairNewPhoneActivitySubcomponent.Factory>() {
          @Override
          public AndroidBindingModule_ContributePairNewPhoneActivityInjector
                  .PairNewPhoneActivitySubcomponent.Factory
              get() {
            return new PairNewPhoneActivitySubcomponentFactory();
          }
        };
    this.registrationCompleteActivitySubcomponentFactoryProvider =
        new Provider<
            AndroidBindingModule_ContributeRegistrationCompleteActivityInjector
                .RegistrationCompleteActivitySubcomponent.Factory>() {
          @Override
          public AndroidBindingModule_ContributeRegistrationCompleteActivityInjector
                  .RegistrationCompleteActivitySubcomponent.Factory
              get() {
            return new RegistrationCompleteActivitySubcomponentFactory();
          }
        };
    this.selectDashboardActivitySubcomponentFactoryProvider =
        new Provider<
            AndroidBindingModule_ContributeSelectDashboardActivityInjector
                .SelectDashboardActivitySubcomponent.Factory>() {
          @Override
          public AndroidBindingModule_ContributeSelectDashboardActivityInjector
                  .SelectDashboardActivitySubcomponent.Factory
              get() {
            return new SelectDashboardActivitySubcomponentFactory();
          }
        };
    this.reportIssueActivitySubcomponentFactoryProvider =
        new Provider<
            AndroidBindingModule_ContributeReportIssueActivityInjector
                .ReportIssueActivitySubcomponent.Factory>() {
          @Override
          public AndroidBindingModule_ContributeReportIssueActivityInjector
                  .ReportIssueActivitySubcomponent.Factory
              get() {
            return new ReportIssueActivitySubcomponentFactory();
          }
        };
    this.smartScheduleActivitySubcomponentFactoryProvider =
        new Provider<
            AndroidBindingModule_ContributeSmartScheduleActivityInjector
                .SmartScheduleActivitySubcomponent.Factory>() {
          @Override
          public AndroidBindingModule_ContributeSmartScheduleActivityInjector
                  .SmartScheduleActivitySubcomponent.Factory
              get() {
            return new SmartScheduleActivitySubcomponentFactory();
          }
        };
    this.manageAlertsActivitySubcomponentFactoryProvider =
        new Provider<
            AndroidBindingModule_ContributeManageAlertsActivityInjector
                .ManageAlertsActivitySubcomponent.Factory>() {
          @Override
          public AndroidBindingModule_ContributeManageAlertsActivityInjector
                  .ManageAlertsActivitySubcomponent.Factory
              get() {
            return new ManageAlertsActivitySubcomponentFactory();
          }
        };
    this.setSmartScheduleActivitySubcomponentFactoryProvider =
        new Provider<
            AndroidBindingModule_ContributeSetSmartScheduleActivityInjector
                .SetSmartScheduleActivitySubcomponent.Factory>() {
          @Override
          public AndroidBindingModule_ContributeSetSmartScheduleActivityInjector
                  .SetSmartScheduleActivitySubcomponent.Factory
              get() {
            return new SetSmartScheduleActivitySubcomponentFactory();
          }
        };
    this.smartFenceEditLocationActivitySubcomponentFactoryProvider =
        new Provider<
            AndroidBindingModule_ContributeSmartFenceEditLocationActivityInjector
                .SmartFenceEditLocationActivitySubcomponent.Factory>() {
          @Override
          public AndroidBindingModule_ContributeSmartFenceEditLocationActivityInjector
                  .SmartFenceEditLocationActivitySubcomponent.Factory
              get() {
            return new SmartFenceEditLocationActivitySubcomponentFactory();
          }
        };
    this.smartKeyActivitySubcomponentFactoryProvider =
        new Provider<
            AndroidBindingModule_ContributeSmartKeyActivityInjector.SmartKeyActivitySubcomponent
                .Factory>() {
          @Override
          public AndroidBindingModule_ContributeSmartKeyActivityInjector
                  .SmartKeyActivitySubcomponent.Factory
              get() {
            return new SmartKeyActivitySubcomponentFactory();
          }
        };
    this.speedPickerActivitySubcomponentFactoryProvider =
        new Provider<
            AndroidBindingModule_ContributeSpeedPickerActivityInjector
                .SpeedPickerActivitySubcomponent.Factory>() {
          @Override
          public AndroidBindingModule_ContributeSpeedPickerActivityInjector
                  .SpeedPickerActivitySubcomponent.Factory
              get() {
            return new SpeedPickerActivitySubcomponentFactory();
          }
        };
    this.splashScreenActivitySubcomponentFactoryProvider =
        new Provider<
            AndroidBindingModule_ContributeSplashScreenActivityInjector
                .SplashScreenActivitySubcomponent.Factory>() {
          @Override
          public AndroidBindingModule_ContributeSplashScreenActivityInjector
                  .SplashScreenActivitySubcomponent.Factory
              get() {
            return new SplashScreenActivitySubcomponentFactory();
          }
        };
    this.unitsSettingsActivitySubcomponentFactoryProvider =
        new Provider<
            AndroidBindingModule_ContributeUnitsSettingsActivityInjector
                .UnitsSettingsActivitySubcomponent.Factory>() {
          @Override
          public AndroidBindingModule_ContributeUnitsSettingsActivityInjector
                  .UnitsSettingsActivitySubcomponent.Factory
              get() {
            return new UnitsSettingsActivitySubcomponentFactory();
          }
        };
    this.vehicleSettingsActivitySubcomponentFactoryProvider =
        new Provider<
            AndroidBindingModule_ContributeVehicleSettingsActivityInjector
                .VehicleSettingsActivitySubcomponent.Factory>() {
          @Override
          public AndroidBindingModule_ContributeVehicleSettingsActivityInjector
                  .VehicleSettingsActivitySubcomponent.Factory
              get() {
            return new VehicleSettingsActivitySubcomponentFactory();
          }
        };
    this.vehicleStatusActivitySubcomponentFactoryProvider =
        new Provider<
            AndroidBindingModule_ContributeVehicleStatusActivityInjector
                .VehicleStatusActivitySubcomponent.Factory>() {
          @Override
          public AndroidBindingModule_ContributeVehicleStatusActivityInjector
                  .VehicleStatusActivitySubcomponent.Factory
              get() {
            return new VehicleStatusActivitySubcomponentFactory();
          }
        };
    this.voiceCommandsActivitySubcomponentFactoryProvider =
        new Provider<
            AndroidBindingModule_ContributeVoiceCommandsActivityInjector
                .VoiceCommandsActivitySubcomponent.Factory>() {
          @Override
          public AndroidBindingModule_ContributeVoiceCommandsActivityInjector
                  .VoiceCommandsActivitySubcomponent.Factory
              get() {
            return new VoiceCommandsActivitySubcomponentFactory();
          }
        };
    this.settingsActivitySubcomponentFactoryProvider =
        new Provider<
            AndroidBindingModule_ContributeSettingsActivityInjector.SettingsActivitySubcomponent
                .Factory>() {
          @Override
          public AndroidBindingModule_ContributeSettingsActivityInjector
                  .SettingsActivitySubcomponent.Factory
              get() {
            return new SettingsActivitySubcomponentFactory();
          }
        };
    this.welcomeActivitySubcomponentFactoryProvider =
        new Provider<
            AndroidBindingModule_ContributeWelcomeActivityInjector.WelcomeActivitySubcomponent
                .Factory>() {
          @Override
          public AndroidBindingModule_ContributeWelcomeActivityInjector.WelcomeActivitySubcomponent
                  .Factory
              get() {
            return new WelcomeActivitySubcomponentFactory();
          }
        };
    this.viperConnectMenuActivitySubcomponentFactoryProvider =
        new Provider<
            AndroidBindingModule_ContributeViperConnectMenuActivityInjector
                .ViperConnectMenuActivitySubcomponent.Factory>() {
          @Override
          public AndroidBindingModule_ContributeViperConnectMenuActivityInjector
                  .ViperConnectMenuActivitySubcomponent.Factory
              get() {
            return new ViperConnectMenuActivitySubcomponentFactory();
          }
        };
    this.allowNotificationsActivitySubcomponentFactoryProvider =
        new Provider<
            AndroidBindingModule_ContributeAllowNotificationsActivityInjector
                .AllowNotificationsActivitySubcomponent.Factory>() {
          @Override
          public AndroidBindingModule_ContributeAllowNotificationsActivityInjector
                  .AllowNotificationsActivitySubcomponent.Factory
              get() {
            return new AllowNotificationsActivitySubcomponentFactory();
          }
        };
    this.alertsFragmentSubcomponentFactoryProvider =
        new Provider<
            AndroidBindingModule_ContributeAlertsFragmentInjector.AlertsFragmentSubcomponent
                .Factory>() {
          @Override
          public AndroidBindingModule_ContributeAlertsFragmentInjector.AlertsFragmentSubcomponent
                  .Factory
              get() {
            return new AlertsFragmentSubcomponentFactory();
          }
        };
    this.d2dVehicleStatusFragmentSubcomponentFactoryProvider =
        new Provider<
            AndroidBindingModule_ContributeD2dVehicleStatusFragmentInjector
                .D2dVehicleStatusFragmentSubcomponent.Factory>() {
          @Override
          public AndroidBindingModule_ContributeD2dVehicleStatusFragmentInjector
                  .D2dVehicleStatusFragmentSubcomponent.Factory
              get() {
            return new D2dVehicleStatusFragmentSubcomponentFactory();
          }
        };
    this.dashboardClassicFragmentSubcomponentFactoryProvider =
        new Provider<
            AndroidBindingModule_ContributeDashboardClassicFragmentInjector
                .DashboardClassicFragmentSubcomponent.Factory>() {
          @Override
          public AndroidBindingModule_ContributeDashboardClassicFragmentInjector
                  .DashboardClassicFragmentSubcomponent.Factory
              get() {
            return new DashboardClassicFragmentSubcomponentFactory();
          }
        };
    this.dashboardModernFragmentSubcomponentFactoryProvider =
        new Provider<
            AndroidBindingModule_ContributeDashboardModernFragmentInjector
                .DashboardModernFragmentSubcomponent.Factory>() {
          @Override
          public AndroidBindingModule_ContributeDashboardModernFragmentInjector
                  .DashboardModernFragmentSubcomponent.Factory
              get() {
            return new DashboardModernFragmentSubcomponentFactory();
          }
        };
    this.dashboardGpsMapFragmentSubcomponentFactoryProvider =
        new Provider<
            AndroidBindingModule_ContributeDashboardGpsMapFragmentInjector
                .DashboardGpsMapFragmentSubcomponent.Factory>() {
          @Override
          public AndroidBindingModule_ContributeDashboardGpsMapFragmentInjector
                  .DashboardGpsMapFragmentSubcomponent.Factory
              get() {
            return new DashboardGpsMapFragmentSubcomponentFactory();
          }
        };
    this.dashboardNonGpsMapFragmentSubcomponentFactoryProvider =
        new Provider<
            AndroidBindingModule_ContributeDashboardNonGpsMapFragmentInjector
                .DashboardNonGpsMapFragmentSubcomponent.Factory>() {
          @Override
          public AndroidBindingModule_ContributeDashboardNonGpsMapFragmentInjector
                  .DashboardNonGpsMapFragmentSubcomponent.Factory
              get() {
            return new DashboardNonGpsMapFragmentSubcomponentFactory();
          }
        };
    this.dashboardViperConnectMapFragmentSubcomponentFactoryProvider =
        new Provider<
            AndroidBindingModule_ContributeDashboardViperConnectMapFragmentInjector
                .DashboardViperConnectMapFragmentSubcomponent.Factory>() {
          @Override
          public AndroidBindingModule_ContributeDashboardViperConnectMapFragmentInjector
                  .DashboardViperConnectMapFragmentSubcomponent.Factory
              get() {
            return new DashboardViperConnectMapFragmentSubcomponentFactory();
          }
        };
    this.esp2VehicleStatusFragmentSubcomponentFactoryProvider =
        new Provider<
            AndroidBindingModule_ContributeEsp2VehicleStatusFragmentInjector
                .Esp2VehicleStatusFragmentSubcomponent.Factory>() {
          @Override
          public AndroidBindingModule_ContributeEsp2VehicleStatusFragmentInjector
                  .Esp2VehicleStatusFragmentSubcomponent.Factory
              get() {
            return new Esp2VehicleStatusFragmentSubcomponentFactory();
          }
        };
    this.helpFragmentSubcomponentFactoryProvider =
        new Provider<
            AndroidBindingModule_ContributeHelpFragmentInjector.HelpFragmentSubcomponent.Factory>() {
          @Override
          public AndroidBindingModule_ContributeHelpFragmentInjector.HelpFragmentSubcomponent
                  .Factory
              get() {
            return new HelpFragmentSubcomponentFactory();
          }
        };
    this.mapBaseFragmentSubcomponentFactoryProvider =
        new Provider<
            AndroidBindingModule_ContributeMapBaseFragmentInjector.MapBaseFragmentSubcomponent
                .Factory>() {
          @Override
          public AndroidBindingModule_ContributeMapBaseFragmentInjector.MapBaseFragmentSubcomponent
                  .Factory
              get() {
            return new MapBaseFragmentSubcomponentFactory();
          }
        };
    this.motorClubFragmentSubcomponentFactoryProvider =
        new Provider<
            AndroidBindingModule_ContributeMotorClubFragmentInjector.MotorClubFragmentSubcomponent
                .Factory>() {
          @Override
          public AndroidBindingModule_ContributeMotorClubFragmentInjector
                  .MotorClubFragmentSubcomponent.Factory
              get() {
            return new MotorClubFragmentSubcomponentFactory();
          }
        };
    this.powerSportStatusFragmentSubcomponentFactoryProvider =
        new Provider<
            AndroidBindingModule_ContributePowerSportStatusFragmentInjector
                .PowerSportStatusFragmentSubcomponent.Factory>() {
          @Override
          public AndroidBindingModule_ContributePowerSportStatusFragmentInjector
                  .PowerSportStatusFragmentSubcomponent.Factory
              get() {
            return new PowerSportStatusFragmentSubcomponentFactory();
          }
        };
    this.smartScheduleFragmentSubcomponentFactoryProvider =
        new Provider<
            AndroidBindingModule_ContributeSmartScheduleFragmentInjector
                .SmartScheduleFragmentSubcomponent.Factory>() {
          @Override
          public AndroidBindingModule_ContributeSmartScheduleFragmentInjector
                  .SmartScheduleFragmentSubcomponent.Factory
              get() {
            return new SmartScheduleFragmentSubcomponentFactory();
          }
        };
    this.mapDashboardFragmentSubcomponentFactoryProvider =
        new Provider<
            AndroidBindingModule_ContributeMapDashboardFragmentInjector
                .MapDashboardFragmentSubcomponent.Factory>() {
          @Override
          public AndroidBindingModule_ContributeMapDashboardFragmentInjector
                  .MapDashboardFragmentSubcomponent.Factory
              get() {
            return new MapDashboardFragmentSubcomponentFactory();
          }
        };
    this.viperVehicleMapFragmentSubcomponentFactoryProvider =
        new Provider<
            AndroidBindingModule_ContributeViperVehicleMapFragmentInjector
                .ViperVehicleMapFragmentSubcomponent.Factory>() {
          @Override
          public AndroidBindingModule_ContributeViperVehicleMapFragmentInjector
                  .ViperVehicleMapFragmentSubcomponent.Factory
              get() {
            return new ViperVehicleMapFragmentSubcomponentFactory();
          }
        };
    this.viperVehicleMapNonGpsFragmentSubcomponentFactoryProvider =
        new Provider<
            AndroidBindingModule_ContributeViperVehicleMapNonGpsFragmentInjector
                .ViperVehicleMapNonGpsFragmentSubcomponent.Factory>() {
          @Override
          public AndroidBindingModule_ContributeViperVehicleMapNonGpsFragmentInjector
                  .ViperVehicleMapNonGpsFragmentSubcomponent.Factory
              get() {
            return new ViperVehicleMapNonGpsFragmentSubcomponentFactory();
          }
        };
    this.settingsFragmentSubcomponentFactoryProvider =
        new Provider<
            AndroidBindingModule_ContributeSettingsFragmentInjector.SettingsFragmentSubcomponent
                .Factory>() {
          @Override
          public AndroidBindingModule_ContributeSettingsFragmentInjector
                  .SettingsFragmentSubcomponent.Factory
              get() {
            return new SettingsFragmentSubcomponentFactory();
          }
        };
    this.pairingSearchFragmentSubcomponentFactoryProvider =
        new Provider<
            AndroidBindingModule_ContributePairingSearchFragmentInjector
                .PairingSearchFragmentSubcomponent.Factory>() {
          @Override
          public AndroidBindingModule_ContributePairingSearchFragmentInjector
                  .PairingSearchFragmentSubcomponent.Factory
              get() {
            return new PairingSearchFragmentSubcomponentFactory();
          }
        };
    this.manageWhiteListFragmentSubcomponentFactoryProvider =
        new Provider<
            AndroidBindingModule_ContributeManageWhiteListFragmentInjector
                .ManageWhiteListFragmentSubcomponent.Factory>() {
          @Override
          public AndroidBindingModule_ContributeManageWhiteListFragmentInjector
                  .ManageWhiteListFragmentSubcomponent.Factory
              get() {
            return new ManageWhiteListFragmentSubcomponentFactory();
          }
        };
    this.ds4PairingInstructionsBluetoothFragmentSubcomponentFactoryProvider =
        new Provider<
            AndroidBindingModule_ContributeDs4PairingInstructionsBluetoothFragmentInjector
                .Ds4PairingInstructionsBluetoothFragmentSubcomponent.Factory>() {
          @Override
          public AndroidBindingModule_ContributeDs4PairingInstructionsBluetoothFragmentInjector
                  .Ds4PairingInstructionsBluetoothFragmentSubcomponent.Factory
              get() {
            return new Ds4PairingInstructionsBluetoothFragmentSubcomponentFactory();
          }
        };
    this.diagnosticsHistoryFragmentSubcomponentFactoryProvider =
        new Provider<
            AndroidBindingModule_ContributeDiagnosticsHistoryFragmentInjector
                .DiagnosticsHistoryFragmentSubcomponent.Factory>() {
          @Override
          public AndroidBindingModule_ContributeDiagnosticsHistoryFragmentInjector
                  .DiagnosticsHistoryFragmentSubcomponent.Factory
              get() {
            return new DiagnosticsHistoryFragmentSubcomponentFactory();
          }
        };
    // This is provided through the VehicleAlertsSliding binding module; its subcomponent type is
    // EmptyCommandControlsDashboardFragmentSubcomponent.
    this.emptyCommandControlsDashboardFragmentSubcomponentFactoryProvider =
        new Provider<
            AndroidBindingModule_ContributeVehicleAlertsSlidingFragmentInjector
                .EmptyCommandControlsDashboardFragmentSubcomponent.Factory>() {
          @Override
          public AndroidBindingModule_ContributeVehicleAlertsSlidingFragmentInjector
                  .EmptyCommandControlsDashboardFragmentSubcomponent.Factory
              get() {
            return new EmptyCommandControlsDashboardFragmentSubcomponentFactory();
          }
        };
    this.viperWidgetProviderSubcomponentFactoryProvider =
        new Provider<
            AndroidBindingModule_ContributeViperWidgetProviderInjector
                .ViperWidgetProviderSubcomponent.Factory>() {
          @Override
          public AndroidBindingModule_ContributeViperWidgetProviderInjector
                  .ViperWidgetProviderSubcomponent.Factory
              get() {
            return new ViperWidgetProviderSubcomponentFactory();
          }
        };
    this.bluetoothReceiverSubcomponentFactoryProvider =
        new Provider<
            AndroidBindingModule_ContributeBluetoothReceiverInjector.BluetoothReceiverSubcomponent
                .Factory>() {
          @Override
          public AndroidBindingModule_ContributeBluetoothReceiverInjector
                  .BluetoothReceiverSubcomponent.Factory
              get() {
            return new BluetoothReceiverSubcomponentFactory();
          }
        };
    this.updateDCSServerSubcomponentFactoryProvider =
        new Provider<
            AndroidBindingModule_ContributeUpdateDcsServerInjector
                .UpdateDCSServerSubcomponent.Factory>() {
          @Override
          public AndroidBindingModule_ContributeUpdateDcsServerInjector
                  .UpdateDCSServerSubcomponent.Factory
              get() {
            return new UpdateDCSServerSubcomponentFactory();
          }
        };
    this.queuedDcsRequestServiceSubcomponentFactoryProvider =
        new Provider<
            AndroidBindingModule_ContributeQueuedDcsRequestServiceInjector
                .QueuedDcsRequestServiceSubcomponent.Factory>() {
          @Override
          public AndroidBindingModule_ContributeQueuedDcsRequestServiceInjector
                  .QueuedDcsRequestServiceSubcomponent.Factory
              get() {
            return new QueuedDcsRequestServiceSubcomponentFactory();
          }
        };
    this.commandServiceSubcomponentFactoryProvider =
        new Provider<
            AndroidBindingModule_ContributeCommandServiceInjector.CommandServiceSubcomponent
                .Factory>() {
          @Override
          public AndroidBindingModule_ContributeCommandServiceInjector.CommandServiceSubcomponent
                  .Factory
              get() {
            return new CommandServiceSubcomponentFactory();
          }
        };
    this.mobileStartCarListenerServiceSubcomponentFactoryProvider =
        new Provider<
            AndroidBindingModule_ContributeMobileStartCarListenerServiceInjector
                .MobileStartCarListenerServiceSubcomponent.Factory>() {
          @Override
          public AndroidBindingModule_ContributeMobileStartCarListenerServiceInjector
                  .MobileStartCarListenerServiceSubcomponent.Factory
              get() {
            return new MobileStartCarListenerServiceSubcomponentFactory();
          }
        };
    this.applicationProvider = InstanceFactory.create(applicationParam);
    // From here on every binding is wrapped in DoubleCheck. Its module method runs once, on the
    // first get(), and every later get() returns that cached object. The first call is locked, so
    // two threads asking at the same moment still share one instance. The cache lives in this
    // component object, so a second DaggerApplicationComponent would build a second Context,
    // OkHttp client, session manager and so on. This line must come after applicationProvider is
    // assigned, because the factory receives that field's current value.
    this.provideApplicationContextProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideApplicationContextFactory.create(
                applicationModuleParam, applicationProvider));
    this.dashboardPreferenceRepositoryProvider =
        DoubleCheck.provider(
            DashboardPreferenceRepository_Factory.create(provideApplicationContextProvider));
    this.provideGlobalBluetoothManagerProvider =
        DoubleCheck.provider(
            ManagerModule_ProvideGlobalBluetoothManagerFactory.create(
                managerModuleParam, provideApplicationContextProvider));
    this.provideHttpLoggingInterceptorProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideHttpLoggingInterceptorFactory.create(networkModuleParam));
    this.provideStethoInterceptorProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideStethoInterceptorFactory.create(networkModuleParam));
    this.provideOkHttpProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideOkHttpFactory.create(
                networkModuleParam,
                provideHttpLoggingInterceptorProvider,
                provideStethoInterceptorProvider));
    this.provideColtHostProvider =
        DoubleCheck.provider(NetworkModule_ProvideColtHostFactory.create(networkModuleParam));
    this.provideColtCertPinnerProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideColtCertPinnerFactory.create(
                networkModuleParam, provideColtHostProvider));
    this.provideCarSharedPreferencesProvider =
        DoubleCheck.provider(
            StorageModule_ProvideCarSharedPreferencesFactory.create(
                storageModuleParam, provideApplicationContextProvider));
    this.provideSessionManagerProvider =
        DoubleCheck.provider(
            ManagerModule_ProvideSessionManagerFactory.create(
                managerModuleParam,
                provideApplicationContextProvider,
                provideCarSharedPreferencesProvider));
    this.provideColtOkHttpClientProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideColtOkHttpClientFactory.create(
                networkModuleParam,
                provideOkHttpProvider,
                provideColtCertPinnerProvider,
                provideSessionManagerProvider));
    this.provideMoshiProvider =
        DoubleCheck.provider(NetworkModule_ProvideMoshiFactory.create(networkModuleParam));
    this.provideMoshiConverterFactoryProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideMoshiConverterFactoryFactory.create(networkModuleParam, provideMoshiProvider));
  }
}
