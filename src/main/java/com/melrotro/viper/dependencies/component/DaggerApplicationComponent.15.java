package com.melrotro.viper.dependencies.component;

import android.content.Context;
import android.content.SharedPreferences;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.melrotro.viper.activity.HorizontalScrollViewActivity_MembersInjector;
import com.melrotro.viper.activity.ManageAlertsActivity;
import com.melrotro.viper.activity.NotificationsSettingsActivity;
import com.melrotro.viper.activity.PairNewPhoneActivity;
import com.melrotro.viper.activity.PairNewPhoneActivity_MembersInjector;
import com.melrotro.viper.activity.RegistrationCompleteActivity;
import com.melrotro.viper.activity.RegistrationCompleteActivity_MembersInjector;
import com.melrotro.viper.activity.ReportIssueActivity;
import com.melrotro.viper.activity.SetSmartScheduleActivity;
import com.melrotro.viper.activity.SetSmartScheduleActivity_MembersInjector;
import com.melrotro.viper.activity.SmartFenceEditLocationActivity;
import com.melrotro.viper.activity.SmartFenceEditLocationActivity_MembersInjector;
import com.melrotro.viper.activity.SmartKeyActivity;
import com.melrotro.viper.activity.SmartKeyActivity_MembersInjector;
import com.melrotro.viper.activity.SmartScheduleActivity;
import com.melrotro.viper.activity.onboarding.SelectDashboardActivity;
import com.melrotro.viper.activity.onboarding.SelectDashboardActivity_MembersInjector;
import com.melrotro.viper.activity.vehicle.settings.bluetooth.BluetoothCommandExecutor;
import com.melrotro.viper.activity.vehicle.settings.bluetooth.BluetoothCommandExecutor_MembersInjector;
import com.melrotro.viper.api.ApiManager;
import com.melrotro.viper.api.rest.DcsApi;
import com.melrotro.viper.api.rest.GoogleMapsAutocompleteApi;
import com.melrotro.viper.api.rest.GoogleMapsGeocodeApi;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeManageAlertsActivityInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeNotificationsSettingsActivityInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributePairNewPhoneActivityInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeRegistrationCompleteActivityInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeReportIssueActivityInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeSelectDashboardActivityInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeSetSmartScheduleActivityInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeSmartFenceEditLocationActivityInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeSmartKeyActivityInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeSmartScheduleActivityInjector;
import com.melrotro.viper.interactor.scheduler.observer.ObserverScheduler;
import com.melrotro.viper.interactor.scheduler.subscriber.SubscriberScheduler;
import com.melrotro.viper.interactor.usecase.user.LogoutUseCase;
import com.melrotro.viper.manager.BluetoothManager;
import com.melrotro.viper.manager.GlobalBluetoothManager;
import com.melrotro.viper.manager.MapManager;
import com.melrotro.viper.manager.NgmmCommandManager;
import com.melrotro.viper.manager.NgmmManager;
import com.melrotro.viper.manager.RssiManager;
import com.melrotro.viper.manager.SessionManager;
import com.melrotro.viper.manager.SettingsManager;
import com.melrotro.viper.manager.SmartScheduleManager;
import com.melrotro.viper.manager.VehicleManager;
import com.melrotro.viper.repository.preferences.DashboardPopupPreferenceRepository;
import com.melrotro.viper.repository.preferences.DashboardPreferenceRepository;
import com.melrotro.viper.repository.preferences.GlobalSettingsChangedPreferenceRepository;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.charmas.android.reactivelocation.ReactiveLocationProvider;

/**
 * Root component for the application graph. Each field holds one Provider per shared binding, and
 * the inner subcomponent classes read these fields directly. Those inner classes are non-static so
 * they can see this instance's providers.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<ObserverScheduler> providerObserverSchedulerProvider;

  private Provider<SubscriberScheduler> providerSubscriberSchedulerProvider;

  private Provider<Context> provideApplicationContextProvider;

  private Provider<DashboardPreferenceRepository> dashboardPreferenceRepositoryProvider;

  private Provider<GlobalSettingsChangedPreferenceRepository> provideGlobalSettingsChangedPreferenceRepositoryProvider;

  private Provider<DashboardPopupPreferenceRepository> dashboardPopupPreferenceRepositoryProvider;

  private Provider<GoogleMapsAutocompleteApi> getGoogleMapsAutocompleteApiProvider;

  private Provider<GoogleMapsGeocodeApi> getGoogleMapsGeocodeApiProvider;

  private Provider<ApiManager> provideApiManagerProvider;

  private Provider<BluetoothManager> provideBluetoothManagerProvider;

  private Provider<SharedPreferences> provideCarSharedPreferencesProvider;

  private Provider<DcsApi> provideDcsApiProvider;

  private Provider<GlobalBluetoothManager> provideGlobalBluetoothManagerProvider;

  private Provider<MapManager> provideMapManagerProvider;

  private Provider<NgmmCommandManager> provideNgmmCommandManagerProvider;

  private Provider<NgmmManager> provideNgmmManagerProvider;

  private Provider<ReactiveLocationProvider> provideReactiveLocationProvider;

  private Provider<RssiManager> provideRssiManagerProvider;

  private Provider<SessionManager> provideSessionManagerProvider;

  private Provider<VehicleManager> provideVehicleManagerProvider;

  /**
   * Factory that builds a subcomponent for one SmartKeyActivity. The other factories below follow
   * the same pattern for their own activity types.
   */
  private final class SmartKeyActivitySubcomponentFactory implements AndroidBindingModule_ContributeSmartKeyActivityInjector.SmartKeyActivitySubcomponent.Factory {
    @Override
    public AndroidBindingModule_ContributeSmartKeyActivityInjector.SmartKeyActivitySubcomponent create(
        SmartKeyActivity activity) {
      // Dagger's Preconditions.checkNotNull throws NullPointerException on a null activity. A null
      // therefore fails here, before any subcomponent is built, not later during member injection.
      Preconditions.checkNotNull(activity);
      return new SmartKeyActivitySubcomponentImpl(activity);
    }
  }

  private final class SmartFenceEditLocationActivitySubcomponentFactory implements AndroidBindingModule_ContributeSmartFenceEditLocationActivityInjector.SmartFenceEditLocationActivitySubcomponent.Factory {
    @Override
    public AndroidBindingModule_ContributeSmartFenceEditLocationActivityInjector.SmartFenceEditLocationActivitySubcomponent create(
        SmartFenceEditLocationActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SmartFenceEditLocationActivitySubcomponentImpl(activity);
    }
  }

  private final class SetSmartScheduleActivitySubcomponentFactory implements AndroidBindingModule_ContributeSetSmartScheduleActivityInjector.SetSmartScheduleActivitySubcomponent.Factory {
    @Override
    public AndroidBindingModule_ContributeSetSmartScheduleActivityInjector.SetSmartScheduleActivitySubcomponent create(
        SetSmartScheduleActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SetSmartScheduleActivitySubcomponentImpl(activity);
    }
  }

  private final class ManageAlertsActivitySubcomponentFactory implements AndroidBindingModule_ContributeManageAlertsActivityInjector.ManageAlertsActivitySubcomponent.Factory {
    @Override
    public AndroidBindingModule_ContributeManageAlertsActivityInjector.ManageAlertsActivitySubcomponent create(
        ManageAlertsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ManageAlertsActivitySubcomponentImpl(activity);
    }
  }

  private final class SmartScheduleActivitySubcomponentFactory implements AndroidBindingModule_ContributeSmartScheduleActivityInjector.SmartScheduleActivitySubcomponent.Factory {
    @Override
    public AndroidBindingModule_ContributeSmartScheduleActivityInjector.SmartScheduleActivitySubcomponent create(
        SmartScheduleActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SmartScheduleActivitySubcomponentImpl(activity);
    }
  }

  private final class ReportIssueActivitySubcomponentFactory implements AndroidBindingModule_ContributeReportIssueActivityInjector.ReportIssueActivitySubcomponent.Factory {
    @Override
    public AndroidBindingModule_ContributeReportIssueActivityInjector.ReportIssueActivitySubcomponent create(
        ReportIssueActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ReportIssueActivitySubcomponentImpl(activity);
    }
  }

  private final class SelectDashboardActivitySubcomponentFactory implements AndroidBindingModule_ContributeSelectDashboardActivityInjector.SelectDashboardActivitySubcomponent.Factory {
    @Override
    public AndroidBindingModule_ContributeSelectDashboardActivityInjector.SelectDashboardActivitySubcomponent create(
        SelectDashboardActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SelectDashboardActivitySubcomponentImpl(activity);
    }
  }

  private final class RegistrationCompleteActivitySubcomponentFactory implements AndroidBindingModule_ContributeRegistrationCompleteActivityInjector.RegistrationCompleteActivitySubcomponent.Factory {
    @Override
    public AndroidBindingModule_ContributeRegistrationCompleteActivityInjector.RegistrationCompleteActivitySubcomponent create(
        RegistrationCompleteActivity activity) {
      Preconditions.checkNotNull(activity);
      return new RegistrationCompleteActivitySubcomponentImpl(activity);
    }
  }

  private final class PairNewPhoneActivitySubcomponentFactory implements AndroidBindingModule_ContributePairNewPhoneActivityInjector.PairNewPhoneActivitySubcomponent.Factory {
    @Override
    public AndroidBindingModule_ContributePairNewPhoneActivityInjector.PairNewPhoneActivitySubcomponent create(
        PairNewPhoneActivity activity) {
      Preconditions.checkNotNull(activity);
      return new PairNewPhoneActivitySubcomponentImpl(activity);
    }
  }

  /**
   * The constructor takes the activity but keeps no field for it. Each inject call gets the
   * instance to fill as its argument, so one subcomponent holds no per-activity state.
   */
  private final class SmartKeyActivitySubcomponentImpl implements AndroidBindingModule_ContributeSmartKeyActivityInjector.SmartKeyActivitySubcomponent {
    private SmartKeyActivitySubcomponentImpl(SmartKeyActivity activity) {}

    /**
     * Returns the same instance it was given so calls can be chained. inject() ignores the result,
     * which is why the annotation allows dropping it.
     */
    @CanIgnoreReturnValue
    private SmartKeyActivity injectSmartKeyActivity(SmartKeyActivity instance) {
      SmartKeyActivity_MembersInjector.injectBluetoothCommandExecutor(instance, getBluetoothCommandExecutor());
      return instance;
    }

    @Override
    public void inject(SmartKeyActivity activity) {
      injectSmartKeyActivity(activity);
    }

    /**
     * Sets the GlobalBluetoothManager field on a BluetoothCommandExecutor from the shared
     * provider. The activity gets its executor through getBluetoothCommandExecutor() before its
     * own field is set.
     */
    @CanIgnoreReturnValue
    private BluetoothCommandExecutor injectBluetoothCommandExecutor(BluetoothCommandExecutor instance) {
      BluetoothCommandExecutor_MembersInjector.injectGlobalBluetoothManager(instance, provideGlobalBluetoothManagerProvider.get());
      return instance;
    }
  }

  private final class SmartFenceEditLocationActivitySubcomponentImpl implements AndroidBindingModule_ContributeSmartFenceEditLocationActivityInjector.SmartFenceEditLocationActivitySubcomponent {
    private SmartFenceEditLocationActivitySubcomponentImpl(SmartFenceEditLocationActivity activity) {}

    /**
     * Builds a new SettingsManager on every call. Two injections never share a SettingsManager
     * instance; they only share whatever the car SharedPreferences provider and ApiManager
     * provider return.
     */
    private SettingsManager getSettingsManager() {
      return new SettingsManager(provideCarSharedPreferencesProvider.get(), provideApiManagerProvider.get());
    }

    /**
     * Fields are set in the order written. If a provider throws part way through, the fields set
     * before it stay set on the activity and the later ones are left untouched.
     */
    @CanIgnoreReturnValue
    private SmartFenceEditLocationActivity injectSmartFenceEditLocationActivity(
        SmartFenceEditLocationActivity instance) {
      SmartFenceEditLocationActivity_MembersInjector.injectSettingsManager(instance, getSettingsManager());
      SmartFenceEditLocationActivity_MembersInjector.injectGeocodeApi(instance, getGoogleMapsGeocodeApiProvider.get());
      SmartFenceEditLocationActivity_MembersInjector.injectAutocompleteApi(instance, getGoogleMapsAutocompleteApiProvider.get());
      return instance;
    }

    @Override
    public void inject(SmartFenceEditLocationActivity activity) {
      injectSmartFenceEditLocationActivity(activity);
    }
  }

  private final class SetSmartScheduleActivitySubcomponentImpl implements AndroidBindingModule_ContributeSetSmartScheduleActivityInjector.SetSmartScheduleActivitySubcomponent {
    private SetSmartScheduleActivitySubcomponentImpl(SetSmartScheduleActivity activity) {}

    /**
     * Same construction as in the other subcomponents: a new SettingsManager per call, built from
     * the shared preferences and ApiManager providers.
     */
    private SettingsManager getSettingsManager() {
      return new SettingsManager(provideCarSharedPreferencesProvider.get(), provideApiManagerProvider.get());
    }

    /**
     * A new SmartScheduleManager per injection, built from the shared Context and DcsApi
     * providers. Any state it holds lives only as long as the activity that received it.
     */
    private SmartScheduleManager getSmartScheduleManager() {
      return new SmartScheduleManager(provideApplicationContextProvider.get(), provideDcsApiProvider.get());
    }

    /**
     * Four fields are filled in this order. MapManager and ReactiveLocationProvider come from
     * component-level providers, while SettingsManager and SmartScheduleManager are built fresh
     * for this activity.
     */
    @CanIgnoreReturnValue
    private SetSmartScheduleActivity injectSetSmartScheduleActivity(SetSmartScheduleActivity instance) {
      SetSmartScheduleActivity_MembersInjector.injectMapManager(instance, provideMapManagerProvider.get());
      SetSmartScheduleActivity_MembersInjector.injectSettingsManager(instance, getSettingsManager());
      SetSmartScheduleActivity_MembersInjector.injectSmartScheduleManager(instance, getSmartScheduleManager());
      SetSmartScheduleActivity_MembersInjector.injectReactiveLocationProvider(instance, provideReactiveLocationProvider.get());
      return instance;
    }

    @Override
    public void inject(SetSmartScheduleActivity activity) {
      injectSetSmartScheduleActivity(activity);
    }
  }

  private final class ManageAlertsActivitySubcomponentImpl implements AndroidBindingModule_ContributeManageAlertsActivityInjector.ManageAlertsActivitySubcomponent {
    private ManageAlertsActivitySubcomponentImpl(ManageAlertsActivity activity) {}

    /**
     * ManageAlertsActivity is filled through HorizontalScrollViewActivity_MembersInjector, so its
     * session, vehicle and RSSI fields belong to that shared activity type. Any change to those
     * fields must be mirrored in all three subcomponents that use this injector.
     */
    @CanIgnoreReturnValue
    private ManageAlertsActivity injectManageAlertsActivity(ManageAlertsActivity instance) {
      HorizontalScrollViewActivity_MembersInjector.injectSessionManager(instance, provideSessionManagerProvider.get());
      HorizontalScrollViewActivity_MembersInjector.injectVehicleManager(instance, provideVehicleManagerProvider.get());
      HorizontalScrollViewActivity_MembersInjector.injectRssiManager(instance, provideRssiManagerProvider.get());
      return instance;
    }

    @Override
    public void inject(ManageAlertsActivity activity) {
      injectManageAlertsActivity(activity);
    }
  }

  private final class SmartScheduleActivitySubcomponentImpl implements AndroidBindingModule_ContributeSmartScheduleActivityInjector.SmartScheduleActivitySubcomponent {
    private SmartScheduleActivitySubcomponentImpl(SmartScheduleActivity activity) {}

    /**
     * Same three shared fields as ManageAlertsActivity, set from the same providers in the same
     * order.
     */
    @CanIgnoreReturnValue
    private SmartScheduleActivity injectSmartScheduleActivity(SmartScheduleActivity instance) {
      HorizontalScrollViewActivity_MembersInjector.injectSessionManager(instance, provideSessionManagerProvider.get());
      HorizontalScrollViewActivity_MembersInjector.injectVehicleManager(instance, provideVehicleManagerProvider.get());
      HorizontalScrollViewActivity_MembersInjector.injectRssiManager(instance, provideRssiManagerProvider.get());
      return instance;
    }

    @Override
    public void inject(SmartScheduleActivity activity) {
      injectSmartScheduleActivity(activity);
    }
  }

  private final class ReportIssueActivitySubcomponentImpl implements AndroidBindingModule_ContributeReportIssueActivityInjector.ReportIssueActivitySubcomponent {
    private ReportIssueActivitySubcomponentImpl(ReportIssueActivity activity) {}

    /**
     * Same three shared fields as ManageAlertsActivity and SmartScheduleActivity. Keep the three
     * inject methods identical while they fill the same base fields.
     */
    @CanIgnoreReturnValue
    private ReportIssueActivity injectReportIssueActivity(ReportIssueActivity instance) {
      HorizontalScrollViewActivity_MembersInjector.injectSessionManager(instance, provideSessionManagerProvider.get());
      HorizontalScrollViewActivity_MembersInjector.injectVehicleManager(instance, provideVehicleManagerProvider.get());
      HorizontalScrollViewActivity_MembersInjector.injectRssiManager(instance, provideRssiManagerProvider.get());
      return instance;
    }

    @Override
    public void inject(ReportIssueActivity activity) {
      injectReportIssueActivity(activity);
    }
  }

  private final class SelectDashboardActivitySubcomponentImpl implements AndroidBindingModule_ContributeSelectDashboardActivityInjector.SelectDashboardActivitySubcomponent {
    private SelectDashboardActivitySubcomponentImpl(SelectDashboardActivity activity) {}

    /**
     * Hands the activity the three preference repositories from the component's providers. Whether
     * each get() returns the same repository each time depends on how that provider was bound.
     */
    @CanIgnoreReturnValue
    private SelectDashboardActivity injectSelectDashboardActivity(SelectDashboardActivity instance) {
      SelectDashboardActivity_MembersInjector.injectDashboardPreferenceRepository(instance, dashboardPreferenceRepositoryProvider.get());
      SelectDashboardActivity_MembersInjector.injectDashboardPopupPreferenceRepository(instance, dashboardPopupPreferenceRepositoryProvider.get());
      SelectDashboardActivity_MembersInjector.injectGlobalSettingsChangedPreferenceRepository(instance, provideGlobalSettingsChangedPreferenceRepositoryProvider.get());
      return instance;
    }

    @Override
    public void inject(SelectDashboardActivity activity) {
      injectSelectDashboardActivity(activity);
    }
  }

  private final class RegistrationCompleteActivitySubcomponentImpl implements AndroidBindingModule_ContributeRegistrationCompleteActivityInjector.RegistrationCompleteActivitySubcomponent {
    private RegistrationCompleteActivitySubcomponentImpl(RegistrationCompleteActivity activity) {}

    /**
     * Builds a new LogoutUseCase per injection. The two schedulers, the session and vehicle
     * managers, and the Bluetooth manager all come from component-level providers. Arguments are
     * passed in the constructor's positional order: subscriber scheduler first, then observer
     * scheduler.
     */
    private LogoutUseCase getLogoutUseCase() {
      return new LogoutUseCase(providerSubscriberSchedulerProvider.get(), providerObserverSchedulerProvider.get(), provideSessionManagerProvider.get(), provideVehicleManagerProvider.get(), provideBluetoothManagerProvider.get());
    }

    @CanIgnoreReturnValue
    private RegistrationCompleteActivity injectRegistrationCompleteActivity(
        RegistrationCompleteActivity instance) {
      RegistrationCompleteActivity_MembersInjector.injectGlobalBluetoothManager(instance, provideGlobalBluetoothManagerProvider.get());
      RegistrationCompleteActivity_MembersInjector.injectVehicleManager(instance, provideVehicleManagerProvider.get());
      RegistrationCompleteActivity_MembersInjector.injectLogoutUseCase(instance, getLogoutUseCase());
      return instance;
    }

    @Override
    public void inject(RegistrationCompleteActivity activity) {
      injectRegistrationCompleteActivity(activity);
    }
  }

  private final class PairNewPhoneActivitySubcomponentImpl implements AndroidBindingModule_ContributePairNewPhoneActivityInjector.PairNewPhoneActivitySubcomponent {
    private PairNewPhoneActivitySubcomponentImpl(PairNewPhoneActivity activity) {}

    /**
     * Both NGMM managers come from component-level providers and are set before the instance is
     * returned. The activity code can rely on both fields only after inject() has returned.
     */
    @CanIgnoreReturnValue
    private PairNewPhoneActivity injectPairNewPhoneActivity(PairNewPhoneActivity instance) {
      PairNewPhoneActivity_MembersInjector.injectNgmmCommandManager(instance, provideNgmmCommandManagerProvider.get());
      PairNewPhoneActivity_MembersInjector.injectNgmmManager(instance, provideNgmmManagerProvider.get());
      return instance;
    }

    @Override
    public void inject(PairNewPhoneActivity activity) {
      injectPairNewPhoneActivity(activity);
    }
  }

  /**
   * Settings-screen subcomponent. getSettingsManager() builds a new SettingsManager per call from
   * the shared preferences and ApiManager providers, like the other subcomponents.
   */
  private final class NotificationsSettingsActivitySubcomponentImpl implements AndroidBindingModule_ContributeNotificationsSettingsActivityInjector.NotificationsSettingsActivitySubcomponent {
    private NotificationsSettingsActivitySubcomponentImpl(NotificationsSettingsActivity activity) {}

    private SettingsManager getSettingsManager() {
      return new SettingsManager(provideCarSharedPreferencesProvider.get(), provideApiManagerProvider.get());
    }

    @Override
    public void inject(NotificationsSettingsActivity activity) {
      injectNotificationsSettingsActivity(activity);
    }
  }
}
