package com.melrotro.viper.dependencies.component;
import android.content.Context;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.melrotro.viper.activity.SettingsFragment;
import com.melrotro.viper.activity.SettingsFragment_MembersInjector;
import com.melrotro.viper.api.ApiManager;
import com.melrotro.viper.api.rest.DcsApi;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeDiagnosticsHistoryFragmentInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeDs4PairingInstructionsBluetoothFragmentInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeManageWhiteListFragmentInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributePairingSearchFragmentInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeSettingsFragmentInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeVehicleAlertsSlidingFragmentInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeViperVehicleMapFragmentInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeViperVehicleMapNonGpsFragmentInjector;
import com.melrotro.viper.fragment.PairingSearchFragment;
import com.melrotro.viper.fragment.PairingSearchFragment_MembersInjector;
import com.melrotro.viper.fragment.ViperVehicleMapFragment;
import com.melrotro.viper.fragment.ViperVehicleMapNonGpsFragment;
import com.melrotro.viper.fragment.dashboard.DashboardBaseFragment_MembersInjector;
import com.melrotro.viper.fragment.dashboard.EmptyCommandControlsDashboardFragment;
import com.melrotro.viper.fragment.diagnostics.DiagnosticsHistoryFragment;
import com.melrotro.viper.fragment.diagnostics.DiagnosticsHistoryFragment_MembersInjector;
import com.melrotro.viper.fragment.ds4pairinginstructions.Ds4PairingInstructionsBluetoothFragment;
import com.melrotro.viper.fragment.map.MapBaseFragment_MembersInjector;
import com.melrotro.viper.fragment.presenters.PairingSearchPresenter;
import com.melrotro.viper.fragment.whitelist.ManageWhiteListFragment;
import com.melrotro.viper.fragment.whitelist.ManageWhiteListFragment_MembersInjector;
import com.melrotro.viper.interactor.scheduler.observer.ObserverScheduler;
import com.melrotro.viper.interactor.scheduler.subscriber.SubscriberScheduler;
import com.melrotro.viper.interactor.usecase.backend.colt.SendCellularCommandUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.DeleteAlertSchedule;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.DeleteAlertSchedule_Factory;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.DeleteSchedulesForAssetsUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.GetSchedulesForAssetsUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.SendAlertCommand;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.SendAlertCommand_Factory;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.smartfence.DisableSmartFenceOnDeviceUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.smartfence.DisableSmartFenceUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.speed.EnableSpeedAlertOnDeviceUseCase;
import com.melrotro.viper.interactor.usecase.vehicle.RemoveOrUnlinkVehicleUseCase;
import com.melrotro.viper.manager.BluetoothManager;
import com.melrotro.viper.manager.CommandManager;
import com.melrotro.viper.manager.EngineStatusManager;
import com.melrotro.viper.manager.GlobalBluetoothManager;
import com.melrotro.viper.manager.LastCommandManager;
import com.melrotro.viper.manager.NgmmCommandManager;
import com.melrotro.viper.manager.NgmmManager;
import com.melrotro.viper.manager.SessionManager;
import com.melrotro.viper.manager.VehicleManager;
import com.melrotro.viper.presentation.dialog.ColtErrorDialog;
import com.melrotro.viper.repository.preferences.GlobalSettingsChangedPreferenceRepository;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.charmas.android.reactivelocation.ReactiveLocationProvider;

/**
 * Application-wide component. Each field supplies one binding. Every inner subcomponent reads
 * these fields when it injects, not when it is created, so all of them must be assigned before the
 * first fragment is injected. A field still null at that point makes its get() call throw
 * NullPointerException.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<ApiManager> provideApiManagerProvider;
  private Provider<Context> provideApplicationContextProvider;
  private Provider<BluetoothManager> provideBluetoothManagerProvider;
  private Provider<CommandManager> provideCommandManagerProvider;
  private Provider<DcsApi> provideDcsApiProvider;
  private Provider<EngineStatusManager> provideEngineStatusManagerProvider;
  private Provider<GlobalBluetoothManager> provideGlobalBluetoothManagerProvider;
  private Provider<GlobalSettingsChangedPreferenceRepository> provideGlobalSettingsChangedPreferenceRepositoryProvider;
  private Provider<LastCommandManager> provideLastCommandManagerProvider;
  private Provider<NgmmCommandManager> provideNgmmCommandManagerProvider;
  private Provider<NgmmManager> provideNgmmManagerProvider;
  private Provider<ReactiveLocationProvider> provideReactiveLocationProvider;
  private Provider<SessionManager> provideSessionManagerProvider;
  private Provider<VehicleManager> provideVehicleManagerProvider;
  private Provider<ObserverScheduler> providerObserverSchedulerProvider;
  private Provider<SubscriberScheduler> providerSubscriberSchedulerProvider;

  /**
   * Builds the subcomponent for a SettingsFragment. The impl keeps no reference to the fragment it
   * was created for, so it injects whatever instance is later passed to inject().
   */
  private final class SettingsFragmentSubcomponentFactory implements AndroidBindingModule_ContributeSettingsFragmentInjector.SettingsFragmentSubcomponent.Factory {
    @Override
    public AndroidBindingModule_ContributeSettingsFragmentInjector.SettingsFragmentSubcomponent create(SettingsFragment fragment) {
      // Rejects a null fragment here, because the impl constructor discards its argument and would
      // never notice it.
      Preconditions.checkNotNull(fragment);
      return new SettingsFragmentSubcomponentImpl(fragment);
    }
  }
  private final class ViperVehicleMapNonGpsFragmentSubcomponentImpl implements AndroidBindingModule_ContributeViperVehicleMapNonGpsFragmentInjector.ViperVehicleMapNonGpsFragmentSubcomponent {
    /**
     * The constructor argument is unused and nothing is stored, so creating this subcomponent has
     * no side effects.
     */
    private ViperVehicleMapNonGpsFragmentSubcomponentImpl(ViperVehicleMapNonGpsFragment fragment) {
    }
  
    @Override
    public void inject(ViperVehicleMapNonGpsFragment fragment) {
      injectViperVehicleMapNonGpsFragment(fragment);
    }
  
    /**
     * Returns the same instance so the call can be chained. inject() drops the result, which the
     * annotation allows.
     */
    @CanIgnoreReturnValue
    private ViperVehicleMapNonGpsFragment injectViperVehicleMapNonGpsFragment(
        ViperVehicleMapNonGpsFragment instance) {
      // The provider is asked again on every injection. Whether two map fragments share one
      // location provider depends on how that binding is scoped, not on this class.
      MapBaseFragment_MembersInjector.injectReactiveLocationProvider(instance, provideReactiveLocationProvider.get());
      return instance;
    }
  }
  private final class SettingsFragmentSubcomponentImpl implements AndroidBindingModule_ContributeSettingsFragmentInjector.SettingsFragmentSubcomponent {
    private SettingsFragmentSubcomponentImpl(SettingsFragment fragment) {
    }
  
    @Override
    public void inject(SettingsFragment fragment) {
      injectSettingsFragment(fragment);
    }
  
    @CanIgnoreReturnValue
    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      SettingsFragment_MembersInjector.injectSessionManager(instance, provideSessionManagerProvider.get());
      return instance;
    }
  }
  private final class ViperVehicleMapNonGpsFragmentSubcomponentFactory implements AndroidBindingModule_ContributeViperVehicleMapNonGpsFragmentInjector.ViperVehicleMapNonGpsFragmentSubcomponent.Factory {
    @Override
    public AndroidBindingModule_ContributeViperVehicleMapNonGpsFragmentInjector.ViperVehicleMapNonGpsFragmentSubcomponent create(ViperVehicleMapNonGpsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ViperVehicleMapNonGpsFragmentSubcomponentImpl(fragment);
    }
  }
  /**
   * Every getter here builds a new object graph on each call. For example,
   * getDisableSmartFenceUseCase() creates a fresh DeleteSchedulesForAssetsUseCase, which creates
   * its own GetSchedulesForAssetsUseCase. It also creates a fresh
   * DisableSmartFenceOnDeviceUseCase, which builds its own SendCellularCommandUseCase. That is
   * five new use cases per call, none shared with other callers.
   */
  private final class ViperVehicleMapFragmentSubcomponentImpl implements AndroidBindingModule_ContributeViperVehicleMapFragmentInjector.ViperVehicleMapFragmentSubcomponent {
    private ViperVehicleMapFragmentSubcomponentImpl(ViperVehicleMapFragment fragment) {
    }
  
    private EnableSpeedAlertOnDeviceUseCase getEnableSpeedAlertOnDeviceUseCase() {
      return new EnableSpeedAlertOnDeviceUseCase(providerSubscriberSchedulerProvider.get(), providerObserverSchedulerProvider.get(), provideApiManagerProvider.get());
    }
  
    /**
     * The two nested use cases each get separate get() calls for the schedulers and API manager.
     * They share those objects with their parent only if the providers hand back the same instance
     * every time.
     */
    private DisableSmartFenceUseCase getDisableSmartFenceUseCase() {
      return new DisableSmartFenceUseCase(providerSubscriberSchedulerProvider.get(), providerObserverSchedulerProvider.get(), getDeleteSchedulesForAssetsUseCase(), getDisableSmartFenceOnDeviceUseCase());
    }
  
    private SendCellularCommandUseCase getSendCellularCommandUseCase() {
      return new SendCellularCommandUseCase(providerSubscriberSchedulerProvider.get(), providerObserverSchedulerProvider.get(), provideApiManagerProvider.get());
    }
  
    private DeleteSchedulesForAssetsUseCase getDeleteSchedulesForAssetsUseCase() {
      return new DeleteSchedulesForAssetsUseCase(providerSubscriberSchedulerProvider.get(), providerObserverSchedulerProvider.get(), provideApiManagerProvider.get(), getGetSchedulesForAssetsUseCase());
    }
  
    private DisableSmartFenceOnDeviceUseCase getDisableSmartFenceOnDeviceUseCase() {
      return new DisableSmartFenceOnDeviceUseCase(providerSubscriberSchedulerProvider.get(), providerObserverSchedulerProvider.get(), provideApiManagerProvider.get(), getSendCellularCommandUseCase());
    }
  
    private GetSchedulesForAssetsUseCase getGetSchedulesForAssetsUseCase() {
      return new GetSchedulesForAssetsUseCase(providerSubscriberSchedulerProvider.get(), providerObserverSchedulerProvider.get(), provideApiManagerProvider.get());
    }
  
    /**
     * Each call yields a distinct dialog, built with whatever session manager the provider returns
     * at that moment.
     */
    private ColtErrorDialog getColtErrorDialog() {
      return new ColtErrorDialog(provideSessionManagerProvider.get());
    }
  
    /**
     * These two are obtained through newInstance rather than a direct constructor call. The
     * argument order is subscriber scheduler, observer scheduler, then API manager, matching the
     * use cases constructed above.
     */
    private SendAlertCommand getSendAlertCommand() {
      return SendAlertCommand_Factory.newInstance(providerSubscriberSchedulerProvider.get(), providerObserverSchedulerProvider.get(), provideApiManagerProvider.get());
    }
  
    private DeleteAlertSchedule getDeleteAlertSchedule() {
      return DeleteAlertSchedule_Factory.newInstance(providerSubscriberSchedulerProvider.get(), providerObserverSchedulerProvider.get(), provideApiManagerProvider.get());
    }
  }

  private final class DiagnosticsHistoryFragmentSubcomponentFactory implements AndroidBindingModule_ContributeDiagnosticsHistoryFragmentInjector.DiagnosticsHistoryFragmentSubcomponent.Factory {
    @Override
    public AndroidBindingModule_ContributeDiagnosticsHistoryFragmentInjector.DiagnosticsHistoryFragmentSubcomponent create(DiagnosticsHistoryFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new DiagnosticsHistoryFragmentSubcomponentImpl(fragment);
    }
  }
  private final class DiagnosticsHistoryFragmentSubcomponentImpl implements AndroidBindingModule_ContributeDiagnosticsHistoryFragmentInjector.DiagnosticsHistoryFragmentSubcomponent {
    private DiagnosticsHistoryFragmentSubcomponentImpl(DiagnosticsHistoryFragment fragment) {
    }
  
    @Override
    public void inject(DiagnosticsHistoryFragment fragment) {
      injectDiagnosticsHistoryFragment(fragment);
    }
  
    @CanIgnoreReturnValue
    private DiagnosticsHistoryFragment injectDiagnosticsHistoryFragment(
        DiagnosticsHistoryFragment instance) {
      DiagnosticsHistoryFragment_MembersInjector.injectDcsApi(instance, provideDcsApiProvider.get());
      return instance;
    }
  }

  private final class Ds4PairingInstructionsBluetoothFragmentSubcomponentFactory implements AndroidBindingModule_ContributeDs4PairingInstructionsBluetoothFragmentInjector.Ds4PairingInstructionsBluetoothFragmentSubcomponent.Factory {
    @Override
    public AndroidBindingModule_ContributeDs4PairingInstructionsBluetoothFragmentInjector.Ds4PairingInstructionsBluetoothFragmentSubcomponent create(Ds4PairingInstructionsBluetoothFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new Ds4PairingInstructionsBluetoothFragmentSubcomponentImpl(fragment);
    }
  }
  private final class Ds4PairingInstructionsBluetoothFragmentSubcomponentImpl implements AndroidBindingModule_ContributeDs4PairingInstructionsBluetoothFragmentInjector.Ds4PairingInstructionsBluetoothFragmentSubcomponent {
    private Ds4PairingInstructionsBluetoothFragmentSubcomponentImpl(Ds4PairingInstructionsBluetoothFragment fragment) {
    }
  
    /**
     * Nothing is injected into this fragment; calling inject() leaves it unchanged.
     */
    @Override
    public void inject(Ds4PairingInstructionsBluetoothFragment fragment) {
    }
  }

  private final class ManageWhiteListFragmentSubcomponentFactory implements AndroidBindingModule_ContributeManageWhiteListFragmentInjector.ManageWhiteListFragmentSubcomponent.Factory {
    @Override
    public AndroidBindingModule_ContributeManageWhiteListFragmentInjector.ManageWhiteListFragmentSubcomponent create(ManageWhiteListFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ManageWhiteListFragmentSubcomponentImpl(fragment);
    }
  }
  /**
   * This subcomponent hands the fragment shared managers and also builds a use case for it.
   */
  private final class ManageWhiteListFragmentSubcomponentImpl implements AndroidBindingModule_ContributeManageWhiteListFragmentInjector.ManageWhiteListFragmentSubcomponent {
    private ManageWhiteListFragmentSubcomponentImpl(ManageWhiteListFragment fragment) {
    }
  
    /**
     * A new RemoveOrUnlinkVehicleUseCase is made on every inject. Its nine dependencies come from
     * the same providers that fill the fragment's own fields. The fragment and the use case
     * therefore see the same VehicleManager, SessionManager and NgmmCommandManager only when those
     * providers return one instance each time.
     */
    private RemoveOrUnlinkVehicleUseCase getRemoveOrUnlinkVehicleUseCase() {
      return new RemoveOrUnlinkVehicleUseCase(provideApplicationContextProvider.get(), providerSubscriberSchedulerProvider.get(), providerObserverSchedulerProvider.get(), provideVehicleManagerProvider.get(), provideSessionManagerProvider.get(), provideGlobalBluetoothManagerProvider.get(), provideGlobalSettingsChangedPreferenceRepositoryProvider.get(), provideNgmmCommandManagerProvider.get(), provideBluetoothManagerProvider.get());
    }
  
    @Override
    public void inject(ManageWhiteListFragment fragment) {
      injectManageWhiteListFragment(fragment);
    }
  
    /**
     * The fields are filled in this order: the three managers, then the use case. Each value comes
     * from its own get() call or a fresh construction, so no step depends on a field set earlier
     * in this method.
     */
    @CanIgnoreReturnValue
    private ManageWhiteListFragment injectManageWhiteListFragment(ManageWhiteListFragment instance) {
      ManageWhiteListFragment_MembersInjector.injectVehicleManager(instance, provideVehicleManagerProvider.get());
      ManageWhiteListFragment_MembersInjector.injectNgmmCommandManager(instance, provideNgmmCommandManagerProvider.get());
      ManageWhiteListFragment_MembersInjector.injectSessionManager(instance, provideSessionManagerProvider.get());
      // The use case is constructed here, after the fragment already holds its managers. A second
      // inject on the same fragment replaces it with a new one.
      ManageWhiteListFragment_MembersInjector.injectRemoveOrUnlinkVehicleUseCase(instance, getRemoveOrUnlinkVehicleUseCase());
      return instance;
    }
  }

  private final class PairingSearchFragmentSubcomponentFactory implements AndroidBindingModule_ContributePairingSearchFragmentInjector.PairingSearchFragmentSubcomponent.Factory {
    @Override
    public AndroidBindingModule_ContributePairingSearchFragmentInjector.PairingSearchFragmentSubcomponent create(PairingSearchFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new PairingSearchFragmentSubcomponentImpl(fragment);
    }
  }
  private final class PairingSearchFragmentSubcomponentImpl implements AndroidBindingModule_ContributePairingSearchFragmentInjector.PairingSearchFragmentSubcomponent {
    private PairingSearchFragmentSubcomponentImpl(PairingSearchFragment fragment) {
    }
  
    /**
     * A new presenter is built for every inject call. A fragment injected again, for instance
     * after being recreated, gets a fresh presenter with no state carried over from the previous
     * one.
     */
    private PairingSearchPresenter getPairingSearchPresenter() {
      return new PairingSearchPresenter(provideNgmmManagerProvider.get(), provideNgmmCommandManagerProvider.get());
    }
  
    @Override
    public void inject(PairingSearchFragment fragment) {
      injectPairingSearchFragment(fragment);
    }
  
    /**
     * The presenter is the only member set. The managers reach the fragment only through the
     * presenter, not as fields of their own.
     */
    @CanIgnoreReturnValue
    private PairingSearchFragment injectPairingSearchFragment(PairingSearchFragment instance) {
      PairingSearchFragment_MembersInjector.injectPresenter(instance, getPairingSearchPresenter());
      return instance;
    }
  }

  private final class EmptyCommandControlsDashboardFragmentSubcomponentFactory implements AndroidBindingModule_ContributeVehicleAlertsSlidingFragmentInjector.EmptyCommandControlsDashboardFragmentSubcomponent.Factory {
    @Override
    public AndroidBindingModule_ContributeVehicleAlertsSlidingFragmentInjector.EmptyCommandControlsDashboardFragmentSubcomponent create(
        EmptyCommandControlsDashboardFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new EmptyCommandControlsDashboardFragmentSubcomponentImpl(fragment);
    }
  }
  private final class EmptyCommandControlsDashboardFragmentSubcomponentImpl implements AndroidBindingModule_ContributeVehicleAlertsSlidingFragmentInjector.EmptyCommandControlsDashboardFragmentSubcomponent {
    private EmptyCommandControlsDashboardFragmentSubcomponentImpl(
        EmptyCommandControlsDashboardFragment fragment) {
    }
  
    @CanIgnoreReturnValue
    private EmptyCommandControlsDashboardFragment injectEmptyCommandControlsDashboardFragment(
        EmptyCommandControlsDashboardFragment instance) {
      DashboardBaseFragment_MembersInjector.injectFeedbackManager(instance, getFeedbackManager());
      DashboardBaseFragment_MembersInjector.injectSettingsManager(instance, getSettingsManager());
      DashboardBaseFragment_MembersInjector.injectCommandManager(instance, provideCommandManagerProvider.get());
      DashboardBaseFragment_MembersInjector.injectLastCommandManager(instance, provideLastCommandManagerProvider.get());
      DashboardBaseFragment_MembersInjector.injectEngineStatusManager(instance, provideEngineStatusManagerProvider.get());
      DashboardBaseFragment_MembersInjector.injectColtErrorDialog(instance, getColtErrorDialog());
      DashboardBaseFragment_MembersInjector.injectFetchCompletePowerSportStatusUseCase(instance, getFetchCompletePowerSportStatusUseCase());
      DashboardBaseFragment_MembersInjector.injectDeleteSchedulesForAssetsUseCase(instance, getDeleteSchedulesForAssetsUseCase());
      DashboardBaseFragment_MembersInjector.injectCreatePowerSportScheduleUseCase(instance, getCreatePowerSportScheduleUseCase());
      return instance;
    }
  
    @Override
    public void inject(EmptyCommandControlsDashboardFragment fragment) {
      injectEmptyCommandControlsDashboardFragment(fragment);
    }
  }
}
