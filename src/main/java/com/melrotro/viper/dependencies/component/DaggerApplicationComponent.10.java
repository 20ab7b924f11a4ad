package com.melrotro.viper.dependencies.component;
import android.content.Context;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.melrotro.viper.activity.motorclub.MotorClubFragment;
import com.melrotro.viper.activity.motorclub.MotorClubFragment_MembersInjector;
import com.melrotro.viper.api.ApiManager;
import com.melrotro.viper.api.rest.DcsApi;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeDashboardViperConnectMapFragmentInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeEsp2VehicleStatusFragmentInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeHelpFragmentInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeMapBaseFragmentInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeMapDashboardFragmentInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeMotorClubFragmentInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributePowerSportStatusFragmentInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeSmartScheduleFragmentInjector;
import com.melrotro.viper.fragment.AbstractStatusFragment_MembersInjector;
import com.melrotro.viper.fragment.Esp2VehicleStatusFragment;
import com.melrotro.viper.fragment.Esp2VehicleStatusFragment_MembersInjector;
import com.melrotro.viper.fragment.PowerSportStatusFragment;
import com.melrotro.viper.fragment.PowerSportStatusFragment_MembersInjector;
import com.melrotro.viper.fragment.SmartScheduleFragment;
import com.melrotro.viper.fragment.SmartScheduleFragment_MembersInjector;
import com.melrotro.viper.fragment.dashboard.MapDashboardFragment;
import com.melrotro.viper.fragment.dashboard.map.DashboardViperConnectMapFragment;
import com.melrotro.viper.fragment.map.MapBaseFragment;
import com.melrotro.viper.fragment.map.MapBaseFragment_MembersInjector;
import com.melrotro.viper.interactor.scheduler.observer.ObserverScheduler;
import com.melrotro.viper.interactor.scheduler.subscriber.SubscriberScheduler;
import com.melrotro.viper.interactor.usecase.backend.colt.SendCellularCommandUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.DeleteAlertSchedule;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.DeleteAlertSchedule_Factory;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.DeleteSchedulesForAssetsUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.FetchAndSaveAlertHistoryForAllAssetsUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.GetAlertHistoryForAssetUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.GetSchedulesForAssetsUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.SendAlertCommand;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.SendAlertCommand_Factory;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.powersport.FetchPartialPowerSportStatusUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.powersport.GetDatabasePowerSportStatusUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.smartfence.DisableSmartFenceOnDeviceUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.smartfence.DisableSmartFenceUseCase;
import com.melrotro.viper.manager.LoginManager;
import com.melrotro.viper.manager.SessionManager;
import com.melrotro.viper.manager.SmartScheduleManager;
import com.melrotro.viper.manager.VehicleManager;
import com.melrotro.viper.presentation.dialog.ColtErrorDialog;
import com.melrotro.viper.repository.preferences.DashboardPreferenceRepository;
import com.melrotro.viper.screen.help.HelpFragment;
import com.melrotro.viper.screen.help.HelpFragment_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.charmas.android.reactivelocation.ReactiveLocationProvider;

/**
 * Object graph for the application. The Provider fields hold app-wide bindings. Each per-fragment
 * subcomponent below is an inner, non-static class, so it reads these fields directly instead of
 * receiving them through its constructor.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<Context> provideApplicationContextProvider;

  private Provider<DcsApi> provideDcsApiProvider;

  private Provider<ApiManager> provideApiManagerProvider;

  private Provider<SessionManager> provideSessionManagerProvider;

  private Provider<LoginManager> provideLoginManagerProvider;

  /**
   * Every use case built below takes the subscriber scheduler first and the observer scheduler
   * second, ahead of its other arguments.
   */
  private Provider<SubscriberScheduler> providerSubscriberSchedulerProvider;

  private Provider<ObserverScheduler> providerObserverSchedulerProvider;

  private Provider<VehicleManager> provideVehicleManagerProvider;

  private Provider<DashboardPreferenceRepository> dashboardPreferenceRepositoryProvider;

  private Provider<ReactiveLocationProvider> provideReactiveLocationProvider;

  /**
   * Hands out Esp2VehicleStatusFragment subcomponents. Each create call returns a new
   * subcomponent, so nothing is cached between fragments.
   */
  private final class Esp2VehicleStatusFragmentSubcomponentFactory  implements
          AndroidBindingModule_ContributeEsp2VehicleStatusFragmentInjector.Esp2VehicleStatusFragmentSubcomponent
          .Factory {


    @Override
    public AndroidBindingModule_ContributeEsp2VehicleStatusFragmentInjector
    .Esp2VehicleStatusFragmentSubcomponent create(
            Esp2VehicleStatusFragment fragment) {
      // A null fragment fails here with NullPointerException before any subcomponent exists, even
      // though the subcomponent never stores it.
      Preconditions.checkNotNull(fragment);

      return new Esp2VehicleStatusFragmentSubcomponentImpl(fragment);
    }
  }

  private final class Esp2VehicleStatusFragmentSubcomponentImpl
      implements AndroidBindingModule_ContributeEsp2VehicleStatusFragmentInjector
      .Esp2VehicleStatusFragmentSubcomponent {
    /**
     * The fragment is accepted to meet the factory contract but is not kept. Injection acts only
     * on the instance passed to inject.
     */
    private Esp2VehicleStatusFragmentSubcomponentImpl(Esp2VehicleStatusFragment fragment) {}

    /**
     * Builds a new dialog on each call, so every injected fragment gets its own ColtErrorDialog
     * rather than a shared one.
     */
    private ColtErrorDialog getColtErrorDialog() {
      return new ColtErrorDialog(provideSessionManagerProvider.get());
    }

    @Override
    public void inject(Esp2VehicleStatusFragment fragment) {
      injectEsp2VehicleStatusFragment(fragment);
    }

    /**
     * Returns the same instance so the call can be chained. inject ignores the result.
     */
    @CanIgnoreReturnValue
    private Esp2VehicleStatusFragment injectEsp2VehicleStatusFragment(
        Esp2VehicleStatusFragment instance) {
      // Members declared on AbstractStatusFragment are set before the subclass's own members.
      AbstractStatusFragment_MembersInjector.injectColtErrorDialog(instance, getColtErrorDialog());
      Esp2VehicleStatusFragment_MembersInjector.injectApiManager(instance, provideApiManagerProvider.get());
      return instance;
    }

  }


  /**
   * Builders for this fragment's use case graph. Every getter constructs new objects on each call.
   * Only what the providers return can be shared between them.
   */
  private final class DashboardViperConnectMapFragmentSubcomponentImpl
      implements AndroidBindingModule_ContributeDashboardViperConnectMapFragmentInjector
      .DashboardViperConnectMapFragmentSubcomponent {
    private DashboardViperConnectMapFragmentSubcomponentImpl(DashboardViperConnectMapFragment fragment) {
    }

    private GetAlertHistoryForAssetUseCase getGetAlertHistoryForAssetUseCase() {
      return new GetAlertHistoryForAssetUseCase(providerSubscriberSchedulerProvider.get(),
          providerObserverSchedulerProvider.get(), provideApiManagerProvider.get(),
          provideSessionManagerProvider.get());
    }

    /**
     * Calling this also builds a new GetAlertHistoryForAssetUseCase. Two calls therefore produce
     * two independent chains.
     */
    private FetchAndSaveAlertHistoryForAllAssetsUseCase getFetchAndSaveAlertHistoryForAllAssetsUseCase() {
      return new FetchAndSaveAlertHistoryForAllAssetsUseCase(providerSubscriberSchedulerProvider.get(),
          providerObserverSchedulerProvider.get(), getGetAlertHistoryForAssetUseCase(), provideSessionManagerProvider.get());
    }

    private GetDatabasePowerSportStatusUseCase getGetDatabasePowerSportStatusUseCase() {
      return new GetDatabasePowerSportStatusUseCase(providerSubscriberSchedulerProvider.get(),
          providerObserverSchedulerProvider.get());
    }

    /**
     * Builds a tree of four new use cases per call. This one wraps
     * FetchAndSaveAlertHistoryForAllAssetsUseCase, which wraps GetAlertHistoryForAssetUseCase,
     * plus one GetDatabasePowerSportStatusUseCase.
     */
    private FetchPartialPowerSportStatusUseCase getFetchPartialPowerSportStatusUseCase() {
      return new FetchPartialPowerSportStatusUseCase(providerSubscriberSchedulerProvider.get(),
          providerObserverSchedulerProvider.get(), getFetchAndSaveAlertHistoryForAllAssetsUseCase(), getGetDatabasePowerSportStatusUseCase());
    }

    /**
     * Built through the class's static newInstance rather than its constructor. The arguments are
     * in the same order as for the other use cases.
     */
    private SendAlertCommand getSendAlertCommand() {
      return SendAlertCommand_Factory.newInstance(providerSubscriberSchedulerProvider.get(),
          providerObserverSchedulerProvider.get(), provideApiManagerProvider.get());
    }

    private DeleteAlertSchedule getDeleteAlertSchedule() {
      return DeleteAlertSchedule_Factory.newInstance(providerSubscriberSchedulerProvider.get(),
          providerObserverSchedulerProvider.get(), provideApiManagerProvider.get());
    }

    private GetSchedulesForAssetsUseCase getGetSchedulesForAssetsUseCase() {
      return new GetSchedulesForAssetsUseCase(providerSubscriberSchedulerProvider.get(),
          providerObserverSchedulerProvider.get(), provideApiManagerProvider.get());
    }

    /**
     * Builds its own GetSchedulesForAssetsUseCase rather than reusing one from another getter.
     */
    private DeleteSchedulesForAssetsUseCase getDeleteSchedulesForAssetsUseCase() {
      return new DeleteSchedulesForAssetsUseCase(providerSubscriberSchedulerProvider.get(),
          providerObserverSchedulerProvider.get(), provideApiManagerProvider.get(),
          getGetSchedulesForAssetsUseCase());
    }

    private SendCellularCommandUseCase getSendCellularCommandUseCase() {
      return new SendCellularCommandUseCase(providerSubscriberSchedulerProvider.get(),
          providerObserverSchedulerProvider.get(), provideApiManagerProvider.get());
    }

    private DisableSmartFenceOnDeviceUseCase getDisableSmartFenceOnDeviceUseCase() {
      return new DisableSmartFenceOnDeviceUseCase(providerSubscriberSchedulerProvider.get(),
          providerObserverSchedulerProvider.get(), provideApiManagerProvider.get(), getSendCellularCommandUseCase());
    }

    /**
     * Combines two branches: deleting schedules and disabling on the device. Each branch builds
     * its own inner use case, so one call creates five new use case objects.
     */
    private DisableSmartFenceUseCase getDisableSmartFenceUseCase() {
      return new DisableSmartFenceUseCase(providerSubscriberSchedulerProvider.get(),
          providerObserverSchedulerProvider.get(), getDeleteSchedulesForAssetsUseCase(),
          getDisableSmartFenceOnDeviceUseCase());
    }

    private ColtErrorDialog getColtErrorDialog() {
      return new ColtErrorDialog(provideSessionManagerProvider.get());
    }


  }

  /**
   * Same pattern as the Esp2 factory: a null fragment is rejected and a new subcomponent is
   * returned per call.
   */
  private final class PowerSportStatusFragmentSubcomponentFactory
      implements AndroidBindingModule_ContributePowerSportStatusFragmentInjector.PowerSportStatusFragmentSubcomponent.Factory {
    @Override
    public AndroidBindingModule_ContributePowerSportStatusFragmentInjector.PowerSportStatusFragmentSubcomponent create(
        PowerSportStatusFragment fragment) {
      Preconditions.checkNotNull(fragment);

      return new PowerSportStatusFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Repeats the builder methods of the map fragment subcomponent. A change to a use case
   * constructor has to be applied to every copy.
   */
  private final class PowerSportStatusFragmentSubcomponentImpl
      implements AndroidBindingModule_ContributePowerSportStatusFragmentInjector.PowerSportStatusFragmentSubcomponent {
    private PowerSportStatusFragmentSubcomponentImpl(PowerSportStatusFragment fragment) {}

    private GetAlertHistoryForAssetUseCase getGetAlertHistoryForAssetUseCase() {
      return new GetAlertHistoryForAssetUseCase(providerSubscriberSchedulerProvider.get(),
          providerObserverSchedulerProvider.get(), provideApiManagerProvider.get(),
          provideSessionManagerProvider.get());
    }

    private FetchAndSaveAlertHistoryForAllAssetsUseCase getFetchAndSaveAlertHistoryForAllAssetsUseCase() {
      return new FetchAndSaveAlertHistoryForAllAssetsUseCase(providerSubscriberSchedulerProvider.get(),
          providerObserverSchedulerProvider.get(), getGetAlertHistoryForAssetUseCase(), provideSessionManagerProvider.get());
    }

    private GetDatabasePowerSportStatusUseCase getGetDatabasePowerSportStatusUseCase() {
      return new GetDatabasePowerSportStatusUseCase(providerSubscriberSchedulerProvider.get(),
          providerObserverSchedulerProvider.get());
    }

    private FetchPartialPowerSportStatusUseCase getFetchPartialPowerSportStatusUseCase() {
      return new FetchPartialPowerSportStatusUseCase(providerSubscriberSchedulerProvider.get(),
          providerObserverSchedulerProvider.get(), getFetchAndSaveAlertHistoryForAllAssetsUseCase(), getGetDatabasePowerSportStatusUseCase());
    }

    private ColtErrorDialog getColtErrorDialog() {
      return new ColtErrorDialog(provideSessionManagerProvider.get());
    }

    @Override
    public void inject(PowerSportStatusFragment fragment) {
      injectPowerSportStatusFragment(fragment);
    }

    @CanIgnoreReturnValue
    private PowerSportStatusFragment injectPowerSportStatusFragment(
        PowerSportStatusFragment instance) {
      // Base-class dialog first, then the subclass's login manager and use case.
      AbstractStatusFragment_MembersInjector.injectColtErrorDialog(instance, getColtErrorDialog());
      PowerSportStatusFragment_MembersInjector.injectLoginManager(instance, provideLoginManagerProvider.get());
      // Each injection creates a new FetchPartialPowerSportStatusUseCase chain. Two
      // PowerSportStatusFragment instances never share use case objects built here.
      PowerSportStatusFragment_MembersInjector.injectFetchPartialPowerSportStatusUseCase(instance, getFetchPartialPowerSportStatusUseCase());

      return instance;
    }
  }

  /**
   * Same factory pattern: null is rejected and a new subcomponent is returned on every create.
   */
  private final class SmartScheduleFragmentSubcomponentFactory
      implements AndroidBindingModule_ContributeSmartScheduleFragmentInjector.SmartScheduleFragmentSubcomponent.Factory {
    @Override
    public AndroidBindingModule_ContributeSmartScheduleFragmentInjector.SmartScheduleFragmentSubcomponent create(
        SmartScheduleFragment fragment) {
      Preconditions.checkNotNull(fragment);

      return new SmartScheduleFragmentSubcomponentImpl(fragment);
    }
  }

  private final class SmartScheduleFragmentSubcomponentImpl
      implements AndroidBindingModule_ContributeSmartScheduleFragmentInjector.SmartScheduleFragmentSubcomponent {
    private SmartScheduleFragmentSubcomponentImpl(SmartScheduleFragment fragment) {}

    /**
     * A new SmartScheduleManager per call, built from the application context and the DcsApi
     * provider.
     */
    private SmartScheduleManager getSmartScheduleManager() {
      return new SmartScheduleManager(provideApplicationContextProvider.get(), provideDcsApiProvider.get());
    }

    @Override
    public void inject(SmartScheduleFragment fragment) {
      injectSmartScheduleFragment(fragment);
    }

    @CanIgnoreReturnValue
    private SmartScheduleFragment injectSmartScheduleFragment(SmartScheduleFragment instance) {
      SmartScheduleFragment_MembersInjector.injectSmartScheduleManager(instance, getSmartScheduleManager());
      // Qualified with the outer instance because the settings manager comes from the application
      // component itself, not from this subcomponent.
      SmartScheduleFragment_MembersInjector.injectSettingsManager(instance, DaggerApplicationComponent.this.getSettingsManager());
      return instance;
    }
  }

  /**
   * Same factory pattern as the others: null is rejected and each call returns a new subcomponent.
   */
  private final class MotorClubFragmentSubcomponentFactory
      implements AndroidBindingModule_ContributeMotorClubFragmentInjector.MotorClubFragmentSubcomponent.Factory {
    @Override
    public AndroidBindingModule_ContributeMotorClubFragmentInjector.MotorClubFragmentSubcomponent create(
        MotorClubFragment fragment) {
      Preconditions.checkNotNull(fragment);

      return new MotorClubFragmentSubcomponentImpl(fragment);
    }
  }

  private final class MotorClubFragmentSubcomponentImpl
      implements AndroidBindingModule_ContributeMotorClubFragmentInjector.MotorClubFragmentSubcomponent {
    private MotorClubFragmentSubcomponentImpl(MotorClubFragment fragment) {}

    @Override
    public void inject(MotorClubFragment fragment) {
      injectMotorClubFragment(fragment);
    }

    @CanIgnoreReturnValue
    private MotorClubFragment injectMotorClubFragment(MotorClubFragment instance) {
      // Injects only the provider's VehicleManager. No per-fragment objects are built for this
      // fragment.
      MotorClubFragment_MembersInjector.injectVehicleManager(instance, provideVehicleManagerProvider.get());
      return instance;
    }
  }

  /**
   * Same factory pattern: the fragment must be non-null and each call yields a new subcomponent.
   */
  private final class MapBaseFragmentSubcomponentFactory
          implements
          AndroidBindingModule_ContributeMapBaseFragmentInjector.MapBaseFragmentSubcomponent
                  .Factory {
    @Override
    public AndroidBindingModule_ContributeMapBaseFragmentInjector.MapBaseFragmentSubcomponent create(
            MapBaseFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new MapBaseFragmentSubcomponentImpl(fragment);
    }
  }

  private final class MapBaseFragmentSubcomponentImpl
          implements AndroidBindingModule_ContributeMapBaseFragmentInjector.MapBaseFragmentSubcomponent {
    private MapBaseFragmentSubcomponentImpl(MapBaseFragment fragment) {}

    @Override
    public void inject(MapBaseFragment fragment) {
      injectMapBaseFragment(fragment);
    }

    @CanIgnoreReturnValue
    private MapBaseFragment injectMapBaseFragment(MapBaseFragment instance) {
      // Only the provider's ReactiveLocationProvider is injected. Whether fragments share it
      // depends on how that provider was set up.
      MapBaseFragment_MembersInjector.injectReactiveLocationProvider(instance, provideReactiveLocationProvider.get());
      return instance;
    }
  }




  /**
   * Same factory pattern: null is rejected and a new subcomponent is returned per call.
   */
  private final class HelpFragmentSubcomponentFactory
      implements AndroidBindingModule_ContributeHelpFragmentInjector.HelpFragmentSubcomponent.Factory {
    @Override
    public AndroidBindingModule_ContributeHelpFragmentInjector.HelpFragmentSubcomponent create(
        HelpFragment fragment) {
      Preconditions.checkNotNull(fragment);

      return new HelpFragmentSubcomponentImpl(fragment);
    }
  }

  private final class HelpFragmentSubcomponentImpl
      implements AndroidBindingModule_ContributeHelpFragmentInjector.HelpFragmentSubcomponent {
    private HelpFragmentSubcomponentImpl(HelpFragment fragment) {}

    @Override
    public void inject(HelpFragment fragment) {
      injectHelpFragment(fragment);
    }

    @CanIgnoreReturnValue
    private HelpFragment injectHelpFragment(HelpFragment instance) {
      // Only the preference repository from the provider is injected. No per-fragment objects are
      // built here.
      HelpFragment_MembersInjector.injectDashboardPreferenceRepository(instance, dashboardPreferenceRepositoryProvider.get());
      return instance;
    }
  }

  /**
   * Same factory pattern: a null fragment is rejected and each create returns a new
   * MapDashboardFragmentSubcomponentImpl.
   */
  private final class MapDashboardFragmentSubcomponentFactory
      implements AndroidBindingModule_ContributeMapDashboardFragmentInjector.MapDashboardFragmentSubcomponent.Factory {
    @Override
    public AndroidBindingModule_ContributeMapDashboardFragmentInjector.MapDashboardFragmentSubcomponent create(
        MapDashboardFragment fragment) {
      Preconditions.checkNotNull(fragment);

      return new MapDashboardFragmentSubcomponentImpl(fragment);
    }
  }

}
