package com.melrotro.viper.dependencies.component;

import android.content.Context;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.melrotro.viper.api.ApiManager;
import com.melrotro.viper.api.rest.DcsApi;
import com.melrotro.viper.bluetooth.BluetoothReceiver;
import com.melrotro.viper.bluetooth.BluetoothReceiver_MembersInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeBluetoothReceiverInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeCommandServiceInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeMobileStartCarListenerServiceInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeQueuedDcsRequestServiceInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeUpdateDcsServerInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeVehicleAlertsSlidingFragmentInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeViperWidgetProviderInjector;
import com.melrotro.viper.dependencies.module.ViperConnectInstallationModule;
import com.melrotro.viper.fragment.dashboard.EmptyCommandControlsDashboardFragment;
import com.melrotro.viper.fragment.viperconnect.ConnectToDs4Fragment;
import com.melrotro.viper.fragment.viperconnect.ConnectToDs4Fragment_MembersInjector;
import com.melrotro.viper.fragment.viperconnect.Ds4PhonePairingFragment;
import com.melrotro.viper.fragment.viperconnect.Ds4PhonePairingFragment_MembersInjector;
import com.melrotro.viper.fragment.viperconnect.ObdInstructionsMainFragment;
import com.melrotro.viper.fragment.viperconnect.TestViperConnectFragment_MembersInjector;
import com.melrotro.viper.fragment.viperconnect.ViperConnectPairingFragment;
import com.melrotro.viper.fragment.viperconnect.ViperConnectPairingFragment_MembersInjector;
import com.melrotro.viper.fragment.viperconnectmenu.ViperConnectDeviceTestExtendedFragment;
import com.melrotro.viper.fragment.whitelist.MaximumNumberDevicesReachedFragment;
import com.melrotro.viper.fragment.whitelist.MaximumNumberDevicesReachedFragment_MembersInjector;
import com.melrotro.viper.interactor.scheduler.observer.ObserverScheduler;
import com.melrotro.viper.interactor.scheduler.subscriber.SubscriberScheduler;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.DeleteSchedulesForAssetsUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.FetchAndSaveAlertHistoryForAllAssetsUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.GetAlertHistoryForAssetUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.GetSchedulesForAssetsUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.powersport.FetchCompletePowerSportStatusUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.powersport.FetchCompletePowerSportStatusUseCase_Factory;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.powersport.FetchPartialPowerSportStatusUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.powersport.GetDatabasePowerSportStatusUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.smartfence.CreatePowerSportScheduleUseCase;
import com.melrotro.viper.manager.BluetoothManager;
import com.melrotro.viper.manager.CommandManager;
import com.melrotro.viper.manager.FeedbackManager;
import com.melrotro.viper.manager.GlobalBluetoothManager;
import com.melrotro.viper.manager.SessionManager;
import com.melrotro.viper.manager.VehicleManager;
import com.melrotro.viper.model.ViperConnectInstallationModel;
import com.melrotro.viper.presentation.dialog.ColtErrorDialog;
import com.melrotro.viper.repository.preferences.DashboardPreferenceRepository;
import com.melrotro.viper.repository.preferences.FeedbackPreferencesRepository;
import com.melrotro.viper.service.CommandService;
import com.melrotro.viper.service.CommandService_MembersInjector;
import com.melrotro.viper.service.QueuedDcsRequestService;
import com.melrotro.viper.service.QueuedDcsRequestService_MembersInjector;
import com.melrotro.viper.service.UpdateDCSServer;
import com.melrotro.viper.service.UpdateDCSServer_MembersInjector;
import com.melrotro.viper.wearable.listener.MobileStartCarListenerService;
import com.melrotro.viper.wearable.listener.MobileStartCarListenerService_MembersInjector;
import com.melrotro.viper.widget.ViperWidgetProvider;
import com.melrotro.viper.widget.ViperWidgetProvider_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root object graph. It holds one Provider per application-wide dependency, and every nested
 * subcomponent below reads them through DaggerApplicationComponent.this. A subcomponent therefore
 * shares these providers instead of keeping copies, and it can only exist inside an instance of
 * this class.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<Context> provideApplicationContextProvider;

  private Provider<ObserverScheduler> providerObserverSchedulerProvider;

  private Provider<SubscriberScheduler> providerSubscriberSchedulerProvider;

  private Provider<GlobalBluetoothManager> provideGlobalBluetoothManagerProvider;

  private Provider<BluetoothManager> provideBluetoothManagerProvider;

  private Provider<DcsApi> provideDcsApiProvider;

  private Provider<DashboardPreferenceRepository> dashboardPreferenceRepositoryProvider;

  private Provider<VehicleManager> provideVehicleManagerProvider;

  private Provider<SessionManager> provideSessionManagerProvider;

  private Provider<CommandManager> provideCommandManagerProvider;

  private Provider<ApiManager> provideApiManagerProvider;

  private final class ViperConnectInstallationComponentImpl implements
      ViperConnectInstallationComponent {
    private Provider<ViperConnectInstallationModel> provideInstallationModelProvider;

    private ViperConnectInstallationComponentImpl(
        ViperConnectInstallationModule viperConnectInstallationModuleParam) {

    }

    @CanIgnoreReturnValue
    private ConnectToDs4Fragment injectConnectToDs4Fragment(ConnectToDs4Fragment instance) {
      // The installation model is set first and the presenter second. Each comes from its own
      // source at injection time.
      ConnectToDs4Fragment_MembersInjector.injectInstallation(instance, this.provideInstallationModelProvider.get());
      ConnectToDs4Fragment_MembersInjector.injectConnectToDs4Presenter(instance, getConnectToDs4Presenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private Ds4PhonePairingFragment injectDs4PhonePairingFragment(Ds4PhonePairingFragment instance) {
      Ds4PhonePairingFragment_MembersInjector.injectInstallation(instance, this.provideInstallationModelProvider.get());
      Ds4PhonePairingFragment_MembersInjector.injectDs4PhonePairingPresenter(instance, getDs4PhonePairingPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private ViperConnectPairingFragment injectViperConnectPairingFragment(ViperConnectPairingFragment instance) {
      ViperConnectPairingFragment_MembersInjector.injectInstallation(instance, this.provideInstallationModelProvider.get());
      ViperConnectPairingFragment_MembersInjector.injectViperConnectPairingPresenter(instance, getViperConnectPairingPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private ViperConnectDeviceTestExtendedFragment injectViperConnectDeviceTestExtendedFragment(ViperConnectDeviceTestExtendedFragment instance) {
      // The extended fragment is filled through the TestViperConnectFragment injector, so only the
      // test presenter field is set here. Unlike the pairing fragments, it gets no installation
      // model.
      TestViperConnectFragment_MembersInjector.injectTestPresenter(instance, getTestViperConnectPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private MaximumNumberDevicesReachedFragment injectMaximumNumberDevicesReachedFragment(MaximumNumberDevicesReachedFragment instance) {
      // Only the installation model is set for this fragment; it takes no presenter.
      MaximumNumberDevicesReachedFragment_MembersInjector.injectInstallation(instance, this.provideInstallationModelProvider.get());
      return instance;
    }

    @Override
    public void inject(ObdInstructionsMainFragment fragment) {
    }
  }

  /**
   * Builder for the installation subcomponent. The module is optional, see build().
   */
  private final class ViperConnectInstallationComponentBuilder implements ViperConnectInstallationComponent.Builder {
    private ViperConnectInstallationModule viperConnectInstallationModule;

    @Override
    public ViperConnectInstallationComponentBuilder viperConnectInstallationModule(ViperConnectInstallationModule viperConnectInstallationModuleParam) {
      // A null module is rejected at the setter with a NullPointerException. It does not slip
      // through and get replaced by the default in build(). If the setter is called more than
      // once, the last module wins.
      this.viperConnectInstallationModule = Preconditions.checkNotNull(viperConnectInstallationModuleParam);
      return this;
    }

    @Override
    public ViperConnectInstallationComponent build() {
      // The default module is used only when the setter was never called.
      if(viperConnectInstallationModule == null) {
        this.viperConnectInstallationModule = new ViperConnectInstallationModule();
      }
      // Each build() call makes a separate subcomponent. The builder keeps its module, so building
      // again reuses the same module object.
      return new ViperConnectInstallationComponentImpl(viperConnectInstallationModule);
    }
  }

  /**
   * One factory per Android entry point. Every create() call makes a new subcomponent for that
   * single instance.
   */
  private final class MobileStartCarListenerServiceSubcomponentFactory implements AndroidBindingModule_ContributeMobileStartCarListenerServiceInjector.MobileStartCarListenerServiceSubcomponent.Factory {
    @Override
    public AndroidBindingModule_ContributeMobileStartCarListenerServiceInjector.MobileStartCarListenerServiceSubcomponent create(MobileStartCarListenerService service) {
      // The instance must be non-null. A null fails here with a NullPointerException, before any
      // subcomponent exists.
      Preconditions.checkNotNull(service);
      return new MobileStartCarListenerServiceSubcomponentImpl(service);
    }
  }

  private final class MobileStartCarListenerServiceSubcomponentImpl implements AndroidBindingModule_ContributeMobileStartCarListenerServiceInjector.MobileStartCarListenerServiceSubcomponent {
    private MobileStartCarListenerServiceSubcomponentImpl(MobileStartCarListenerService serviceParam) {

    }

    @Override
    public void inject(MobileStartCarListenerService service) {
      injectMobileStartCarListenerService(service);
    }

    /**
     * The return value is the same instance that was passed in, so callers may ignore it. The
     * annotation exists to allow exactly that.
     */
    @CanIgnoreReturnValue
    private MobileStartCarListenerService injectMobileStartCarListenerService(MobileStartCarListenerService instance) {
      // Values are taken from the providers at injection time. The service keeps whatever these
      // providers return at that moment.
      MobileStartCarListenerService_MembersInjector.injectSessionManager(instance, DaggerApplicationComponent.this.provideSessionManagerProvider.get());
      MobileStartCarListenerService_MembersInjector.injectVehicleManager(instance, DaggerApplicationComponent.this.provideVehicleManagerProvider.get());
      return instance;
    }
  }

  private final class CommandServiceSubcomponentFactory implements AndroidBindingModule_ContributeCommandServiceInjector.CommandServiceSubcomponent.Factory {
    @Override
    public AndroidBindingModule_ContributeCommandServiceInjector.CommandServiceSubcomponent create(CommandService service) {
      // Same rule as the other factories: null fails here, not later in inject().
      Preconditions.checkNotNull(service);
      return new CommandServiceSubcomponentImpl(service);
    }
  }

  private final class CommandServiceSubcomponentImpl implements AndroidBindingModule_ContributeCommandServiceInjector.CommandServiceSubcomponent {
    private CommandServiceSubcomponentImpl(CommandService serviceParam) {

    }

    @Override
    public void inject(CommandService service) {
      injectCommandService(service);
    }

    @CanIgnoreReturnValue
    private CommandService injectCommandService(CommandService instance) {
      // VehicleManager is set before CommandManager. Both come from the outer providers, so the
      // widget and receiver below get values from the same sources.
      CommandService_MembersInjector.injectVehicleManager(instance, DaggerApplicationComponent.this.provideVehicleManagerProvider.get());
      CommandService_MembersInjector.injectCommandManager(instance, DaggerApplicationComponent.this.provideCommandManagerProvider.get());
      return instance;
    }
  }

  private final class QueuedDcsRequestServiceSubcomponentFactory implements AndroidBindingModule_ContributeQueuedDcsRequestServiceInjector.QueuedDcsRequestServiceSubcomponent.Factory {
    @Override
    public AndroidBindingModule_ContributeQueuedDcsRequestServiceInjector.QueuedDcsRequestServiceSubcomponent create(QueuedDcsRequestService service) {
      // Same rule: a null service fails here, before inject() is reached.
      Preconditions.checkNotNull(service);
      return new QueuedDcsRequestServiceSubcomponentImpl(service);
    }
  }

  private final class QueuedDcsRequestServiceSubcomponentImpl implements AndroidBindingModule_ContributeQueuedDcsRequestServiceInjector.QueuedDcsRequestServiceSubcomponent {
    private QueuedDcsRequestServiceSubcomponentImpl(QueuedDcsRequestService serviceParam) {

    }

    @Override
    public void inject(QueuedDcsRequestService service) {
      injectQueuedDcsRequestService(service);
    }

    @CanIgnoreReturnValue
    private QueuedDcsRequestService injectQueuedDcsRequestService(QueuedDcsRequestService instance) {
      // The only dependency is the DcsApi. UpdateDCSServer below is wired from the same provider.
      QueuedDcsRequestService_MembersInjector.injectDcsApi(instance, DaggerApplicationComponent.this.provideDcsApiProvider.get());
      return instance;
    }
  }

  private final class UpdateDCSServerSubcomponentFactory implements AndroidBindingModule_ContributeUpdateDcsServerInjector.UpdateDCSServerSubcomponent.Factory {
    @Override
    public AndroidBindingModule_ContributeUpdateDcsServerInjector.UpdateDCSServerSubcomponent create(UpdateDCSServer server) {
      // Same rule: a null server fails here.
      Preconditions.checkNotNull(server);
      return new UpdateDCSServerSubcomponentImpl(server);
    }
  }

  private final class UpdateDCSServerSubcomponentImpl implements AndroidBindingModule_ContributeUpdateDcsServerInjector.UpdateDCSServerSubcomponent {
    private UpdateDCSServerSubcomponentImpl(UpdateDCSServer serverParam) {

    }

    @Override
    public void inject(UpdateDCSServer server) {
      injectUpdateDCSServer(server);
    }

    @CanIgnoreReturnValue
    private UpdateDCSServer injectUpdateDCSServer(UpdateDCSServer instance) {
      UpdateDCSServer_MembersInjector.injectDcsApi(instance, DaggerApplicationComponent.this.provideDcsApiProvider.get());
      return instance;
    }
  }

  private final class BluetoothReceiverSubcomponentFactory implements AndroidBindingModule_ContributeBluetoothReceiverInjector.BluetoothReceiverSubcomponent.Factory {
    @Override
    public AndroidBindingModule_ContributeBluetoothReceiverInjector.BluetoothReceiverSubcomponent create(BluetoothReceiver receiver) {
      // Same rule: a null receiver fails here.
      Preconditions.checkNotNull(receiver);
      return new BluetoothReceiverSubcomponentImpl(receiver);
    }
  }

  private final class BluetoothReceiverSubcomponentImpl implements AndroidBindingModule_ContributeBluetoothReceiverInjector.BluetoothReceiverSubcomponent {
    private BluetoothReceiverSubcomponentImpl(BluetoothReceiver receiverParam) {

    }

    @Override
    public void inject(BluetoothReceiver receiver) {
      injectBluetoothReceiver(receiver);
    }

    @CanIgnoreReturnValue
    private BluetoothReceiver injectBluetoothReceiver(BluetoothReceiver instance) {
      // The receiver gets both the global and the plain Bluetooth manager, and they come from
      // separate providers.
      BluetoothReceiver_MembersInjector.injectGlobalBluetoothManager(instance, DaggerApplicationComponent.this.provideGlobalBluetoothManagerProvider.get());
      BluetoothReceiver_MembersInjector.injectBluetoothManager(instance, DaggerApplicationComponent.this.provideBluetoothManagerProvider.get());
      BluetoothReceiver_MembersInjector.injectVehicleManager(instance, DaggerApplicationComponent.this.provideVehicleManagerProvider.get());
      return instance;
    }
  }

  private final class ViperWidgetProviderSubcomponentFactory implements AndroidBindingModule_ContributeViperWidgetProviderInjector.ViperWidgetProviderSubcomponent.Factory {
    @Override
    public AndroidBindingModule_ContributeViperWidgetProviderInjector.ViperWidgetProviderSubcomponent create(ViperWidgetProvider provider) {
      // Same rule: a null widget provider fails here.
      Preconditions.checkNotNull(provider);
      return new ViperWidgetProviderSubcomponentImpl(provider);
    }
  }

  private final class ViperWidgetProviderSubcomponentImpl implements AndroidBindingModule_ContributeViperWidgetProviderInjector.ViperWidgetProviderSubcomponent {
    private ViperWidgetProviderSubcomponentImpl(ViperWidgetProvider providerParam) {

    }

    @Override
    public void inject(ViperWidgetProvider provider) {
      injectViperWidgetProvider(provider);
    }

    @CanIgnoreReturnValue
    private ViperWidgetProvider injectViperWidgetProvider(ViperWidgetProvider instance) {
      // The widget provider gets four fields, all read from outer providers at injection time.
      ViperWidgetProvider_MembersInjector.injectDashboardPreferenceRepository(instance, DaggerApplicationComponent.this.dashboardPreferenceRepositoryProvider.get());
      ViperWidgetProvider_MembersInjector.injectVehicleManager(instance, DaggerApplicationComponent.this.provideVehicleManagerProvider.get());
      ViperWidgetProvider_MembersInjector.injectSessionManager(instance, DaggerApplicationComponent.this.provideSessionManagerProvider.get());
      ViperWidgetProvider_MembersInjector.injectCommandManager(instance, DaggerApplicationComponent.this.provideCommandManagerProvider.get());
      return instance;
    }
  }

  private final class EmptyCommandControlsDashboardFragmentSubcomponentImpl implements AndroidBindingModule_ContributeVehicleAlertsSlidingFragmentInjector.EmptyCommandControlsDashboardFragmentSubcomponent {
    private EmptyCommandControlsDashboardFragmentSubcomponentImpl(
        EmptyCommandControlsDashboardFragment fragmentParam) {

    }

    /**
     * Each get* method in this subcomponent returns a new object on every call. Two injections, or
     * two callers in one tree, never share a repository, manager or use case made here. Only the
     * values taken from the outer providers can be shared.
     */
    private FeedbackPreferencesRepository getFeedbackPreferencesRepository() {
      // The Context comes from the application-level provider, not from the fragment this
      // subcomponent was created for.
      return new FeedbackPreferencesRepository((Context) DaggerApplicationComponent.this.provideApplicationContextProvider.get());
    }

    /**
     * Each FeedbackManager gets its own new FeedbackPreferencesRepository. The SessionManager
     * comes from the shared outer provider.
     */
    private FeedbackManager getFeedbackManager() {
      return new FeedbackManager(getFeedbackPreferencesRepository(), (SessionManager) DaggerApplicationComponent.this.provideSessionManagerProvider.get());
    }

    private ColtErrorDialog getColtErrorDialog() {
      return new ColtErrorDialog((SessionManager) DaggerApplicationComponent.this.provideSessionManagerProvider.get());
    }

    private GetAlertHistoryForAssetUseCase getGetAlertHistoryForAssetUseCase() {
      return new GetAlertHistoryForAssetUseCase((SubscriberScheduler) DaggerApplicationComponent.this.providerSubscriberSchedulerProvider.get(), (ObserverScheduler) DaggerApplicationComponent.this.providerObserverSchedulerProvider.get(), (ApiManager) DaggerApplicationComponent.this.provideApiManagerProvider.get(),
          (SessionManager) DaggerApplicationComponent.this.provideSessionManagerProvider.get());
    }

    /**
     * This nests a new GetAlertHistoryForAssetUseCase, so every FetchAndSave instance has its own.
     */
    private FetchAndSaveAlertHistoryForAllAssetsUseCase getFetchAndSaveAlertHistoryForAllAssetsUseCase(
        ) {
      return new FetchAndSaveAlertHistoryForAllAssetsUseCase((SubscriberScheduler) DaggerApplicationComponent.this.providerSubscriberSchedulerProvider.get(), (ObserverScheduler) DaggerApplicationComponent.this.providerObserverSchedulerProvider.get(), getGetAlertHistoryForAssetUseCase(), (SessionManager) DaggerApplicationComponent.this.provideSessionManagerProvider.get());
    }

    private GetDatabasePowerSportStatusUseCase getGetDatabasePowerSportStatusUseCase() {
      return new GetDatabasePowerSportStatusUseCase((SubscriberScheduler) DaggerApplicationComponent.this.providerSubscriberSchedulerProvider.get(), (ObserverScheduler) DaggerApplicationComponent.this.providerObserverSchedulerProvider.get());
    }

    private FetchPartialPowerSportStatusUseCase getFetchPartialPowerSportStatusUseCase() {
      // FetchAndSave and GetDatabase are built here in argument order. Each call to this method
      // makes new ones.
      return new FetchPartialPowerSportStatusUseCase((SubscriberScheduler) DaggerApplicationComponent.this.providerSubscriberSchedulerProvider.get(), (ObserverScheduler) DaggerApplicationComponent.this.providerObserverSchedulerProvider.get(), getFetchAndSaveAlertHistoryForAllAssetsUseCase(), getGetDatabasePowerSportStatusUseCase());
    }

    private GetSchedulesForAssetsUseCase getGetSchedulesForAssetsUseCase() {
      return new GetSchedulesForAssetsUseCase((SubscriberScheduler) DaggerApplicationComponent.this.providerSubscriberSchedulerProvider.get(), (ObserverScheduler) DaggerApplicationComponent.this.providerObserverSchedulerProvider.get(), (ApiManager) DaggerApplicationComponent.this.provideApiManagerProvider.get());
    }

    /**
     * Nothing here is cached, so one call builds a whole fresh tree. FetchPartial builds
     * FetchAndSave, GetAlertHistory and a GetDatabase. GetSchedules comes next, then one more
     * GetDatabase. That is two separate GetDatabasePowerSportStatusUseCase instances for a single
     * complete-status use case. Add caching here if state must be shared between them.
     */
    private FetchCompletePowerSportStatusUseCase getFetchCompletePowerSportStatusUseCase() {
      return FetchCompletePowerSportStatusUseCase_Factory.newInstance((SubscriberScheduler) DaggerApplicationComponent.this.providerSubscriberSchedulerProvider.get(), (ObserverScheduler) DaggerApplicationComponent.this.providerObserverSchedulerProvider.get(), getFetchPartialPowerSportStatusUseCase(), getGetSchedulesForAssetsUseCase(), getGetDatabasePowerSportStatusUseCase());
    }

    /**
     * This builds its own GetSchedulesForAssetsUseCase. It is not the instance that a
     * FetchCompletePowerSportStatusUseCase built from this same subcomponent would hold.
     */
    private DeleteSchedulesForAssetsUseCase getDeleteSchedulesForAssetsUseCase() {
      return new DeleteSchedulesForAssetsUseCase((SubscriberScheduler) DaggerApplicationComponent.this.providerSubscriberSchedulerProvider.get(), (ObserverScheduler) DaggerApplicationComponent.this.providerObserverSchedulerProvider.get(), (ApiManager) DaggerApplicationComponent.this.provideApiManagerProvider.get(), getGetSchedulesForAssetsUseCase());
    }

    private CreatePowerSportScheduleUseCase getCreatePowerSportScheduleUseCase() {
      return new CreatePowerSportScheduleUseCase((SubscriberScheduler) DaggerApplicationComponent.this.providerSubscriberSchedulerProvider.get(), (ObserverScheduler) DaggerApplicationComponent.this.providerObserverSchedulerProvider.get(), (ApiManager) DaggerApplicationComponent.this.provideApiManagerProvider.get());
    }

    @Override
    public void inject(EmptyCommandControlsDashboardFragment fragment) {
      injectEmptyCommandControlsDashboardFragment(fragment);
    }
  }
}
