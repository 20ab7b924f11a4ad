package com.melrotro.viper.dependencies.component;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.melrotro.viper.activity.LinkVehicleActivity;
import com.melrotro.viper.activity.LinkVehicleActivity_MembersInjector;
import com.melrotro.viper.activity.vehicle.NewVehicleConfirmationActivity;
import com.melrotro.viper.activity.vehicle.NewVehicleConfirmationActivity_MembersInjector;
import com.melrotro.viper.api.ApiManager;
import com.melrotro.viper.bluetooth.helper.BluetoothStatusHelper;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeAdvertisementActivityInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeBluetoothConfiguredDevicesActivityInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeLinkVehicleActivityInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeNewVehicleConfirmationActivityInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributePairingViperConnectActivityInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeTutorialActivityInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributewaterModeSettingActivityInjector;
import com.melrotro.viper.interactor.scheduler.observer.ObserverScheduler;
import com.melrotro.viper.interactor.scheduler.subscriber.SubscriberScheduler;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.FetchAndSaveAlertHistoryForAllAssetsUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.GetAlertHistoryForAssetUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.SendAlertCommand;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.SendAlertCommand_Factory;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.powersport.FetchPartialPowerSportStatusUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.powersport.GetDatabasePowerSportStatusUseCase;
import com.melrotro.viper.manager.BluetoothManager;
import com.melrotro.viper.manager.GlobalBluetoothManager;
import com.melrotro.viper.manager.NgmmCommandManager;
import com.melrotro.viper.manager.SessionManager;
import com.melrotro.viper.manager.VehicleManager;
import com.melrotro.viper.presentation.dialog.ColtErrorDialog;
import com.melrotro.viper.screen.advertisement.AdvertisementActivity;
import com.melrotro.viper.screen.advertisement.AdvertisementActivity_MembersInjector;
import com.melrotro.viper.screen.advertisement.AdvertisementPresenter;
import com.melrotro.viper.screen.advertisement.AdvertisementPresenter_Factory;
import com.melrotro.viper.screen.advertisement.AdvertisementPresenter_MembersInjector;
import com.melrotro.viper.screen.bluetooth.BluetoothConfiguredDevicesActivity;
import com.melrotro.viper.screen.bluetooth.BluetoothConfiguredDevicesActivity_MembersInjector;
import com.melrotro.viper.screen.bluetooth.BluetoothConfiguredDevicesPresenter;
import com.melrotro.viper.screen.bluetooth.BluetoothConfiguredDevicesPresenter_Factory;
import com.melrotro.viper.screen.bluetooth.BluetoothConfiguredDevicesPresenter_MembersInjector;
import com.melrotro.viper.screen.linkage.LinkVehiclePresenter;
import com.melrotro.viper.screen.linkage.LinkVehiclePresenter_Factory;
import com.melrotro.viper.screen.linkage.LinkVehiclePresenter_MembersInjector;
import com.melrotro.viper.screen.pairing.PairingViperConnectActivity;
import com.melrotro.viper.screen.pairing.PairingViperConnectActivity_MembersInjector;
import com.melrotro.viper.screen.pairing.PairingViperConnectPresenter;
import com.melrotro.viper.screen.pairing.PairingViperConnectPresenter_Factory;
import com.melrotro.viper.screen.pairing.PairingViperConnectPresenter_MembersInjector;
import com.melrotro.viper.screen.settings.vehicle.powersport.WaterModeSettingActivity;
import com.melrotro.viper.screen.settings.vehicle.powersport.WaterModeSettingActivity_MembersInjector;
import com.melrotro.viper.screen.settings.vehicle.powersport.WaterModeSettingPresenter;
import com.melrotro.viper.screen.settings.vehicle.powersport.WaterModeSettingPresenter_Factory;
import com.melrotro.viper.screen.tutorial.TutorialActivity;
import com.melrotro.viper.screen.tutorial.TutorialActivity_MembersInjector;
import com.melrotro.viper.screen.tutorial.TutorialPresenter;
import com.melrotro.viper.screen.tutorial.TutorialPresenter_Factory;
import com.melrotro.viper.screen.vehicle.NewVehicleConfirmationPresenter;
import com.melrotro.viper.screen.vehicle.NewVehicleConfirmationPresenter_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements ApplicationComponent by handing out one small subcomponent per activity type. Each
 * subcomponent reads the provider fields below at injection time, not when it is built, so those
 * fields must be assigned before any activity is injected.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * These providers are shared by every subcomponent. Whether two injections see the same manager
   * depends on the provider stored here, not on the code in this class.
   */
  private Provider<BluetoothManager> provideBluetoothManagerProvider;

  private Provider<GlobalBluetoothManager> provideGlobalBluetoothManagerProvider;

  private Provider<ApiManager> provideApiManagerProvider;

  private Provider<SessionManager> provideSessionManagerProvider;

  private Provider<NgmmCommandManager> provideNgmmCommandManagerProvider;

  private Provider<VehicleManager> provideVehicleManagerProvider;

  private Provider<ObserverScheduler> providerObserverSchedulerProvider;

  private Provider<SubscriberScheduler> providerSubscriberSchedulerProvider;

  /**
   * Builds the PairingViperConnectActivity presenter fresh on each inject call. Nothing is cached,
   * so injecting the same activity twice replaces its presenter with a new one.
   */
  private final class PairingViperConnectActivitySubcomponentImpl implements AndroidBindingModule_ContributePairingViperConnectActivityInjector.PairingViperConnectActivitySubcomponent {
    /**
     * The activity argument is not stored. The instance to fill comes from inject, which need not
     * be the object passed to the factory.
     */
    private PairingViperConnectActivitySubcomponentImpl(PairingViperConnectActivity activity) {
    }

    @Override
    public void inject(PairingViperConnectActivity activity) {
      injectPairingViperConnectActivity(activity);
    }

    @CanIgnoreReturnValue
    private PairingViperConnectActivity injectPairingViperConnectActivity(
        PairingViperConnectActivity instance) {
      // The presenter is fully built and has its managers set before the activity receives it, so
      // the activity never holds a half-injected presenter.
      PairingViperConnectActivity_MembersInjector.injectPairingViperConnectPresenter(instance, getPairingViperConnectPresenter());
      return instance;
    }

    private PairingViperConnectPresenter getPairingViperConnectPresenter() {
      // The presenter is made with a no-argument instance call, and its dependencies are then set
      // as members rather than passed to a constructor.
      return injectPairingViperConnectPresenter(PairingViperConnectPresenter_Factory.newInstance());
    }

    @CanIgnoreReturnValue
    private PairingViperConnectPresenter injectPairingViperConnectPresenter(
        PairingViperConnectPresenter instance) {
      // Each get is a separate provider call. If a provider is unscoped, this presenter and other
      // screens get different manager instances.
      PairingViperConnectPresenter_MembersInjector.injectVehicleManager(instance, provideVehicleManagerProvider.get());
      PairingViperConnectPresenter_MembersInjector.injectNgmmCommandManager(instance, provideNgmmCommandManagerProvider.get());
      PairingViperConnectPresenter_MembersInjector.injectBluetoothManager(instance, provideBluetoothManagerProvider.get());
      return instance;
    }
  }

  private final class PairingViperConnectActivitySubcomponentFactory implements AndroidBindingModule_ContributePairingViperConnectActivityInjector.PairingViperConnectActivitySubcomponent.Factory {
    @Override
    public AndroidBindingModule_ContributePairingViperConnectActivityInjector.PairingViperConnectActivitySubcomponent create(PairingViperConnectActivity activity) {
      // A null activity fails here with a NullPointerException, before any subcomponent exists.
      Preconditions.checkNotNull(activity);
      return new PairingViperConnectActivitySubcomponentImpl(activity);
    }
  }

  private final class AdvertisementActivitySubcomponentImpl implements AndroidBindingModule_ContributeAdvertisementActivityInjector.AdvertisementActivitySubcomponent {
    private AdvertisementActivitySubcomponentImpl(AdvertisementActivity activity) {
    }

    @Override
    public void inject(AdvertisementActivity activity) {
      injectAdvertisementActivity(activity);
    }

    @CanIgnoreReturnValue
    private AdvertisementActivity injectAdvertisementActivity(AdvertisementActivity instance) {
      AdvertisementActivity_MembersInjector.injectAdvertisementPresenter(instance, getAdvertisementPresenter());
      return instance;
    }

    private AdvertisementPresenter getAdvertisementPresenter() {
      return injectAdvertisementPresenter(AdvertisementPresenter_Factory.newInstance());
    }

    @CanIgnoreReturnValue
    private AdvertisementPresenter injectAdvertisementPresenter(AdvertisementPresenter instance) {
      // The advertisement manager comes from the outer component on every injection, not from a
      // field held by this subcomponent.
      AdvertisementPresenter_MembersInjector.injectAdvertisementManager(instance, DaggerApplicationComponent.this.getAdvertisementManager());
      return instance;
    }
  }

  private final class AdvertisementActivitySubcomponentFactory implements AndroidBindingModule_ContributeAdvertisementActivityInjector.AdvertisementActivitySubcomponent.Factory {
    @Override
    public AndroidBindingModule_ContributeAdvertisementActivityInjector.AdvertisementActivitySubcomponent create(AdvertisementActivity activity) {
      Preconditions.checkNotNull(activity);
      return new AdvertisementActivitySubcomponentImpl(activity);
    }
  }

  private final class BluetoothConfiguredDevicesActivitySubcomponentImpl implements AndroidBindingModule_ContributeBluetoothConfiguredDevicesActivityInjector.BluetoothConfiguredDevicesActivitySubcomponent {
    private BluetoothConfiguredDevicesActivitySubcomponentImpl(BluetoothConfiguredDevicesActivity activity) {
    }

    @Override
    public void inject(BluetoothConfiguredDevicesActivity activity) {
      injectBluetoothConfiguredDevicesActivity(activity);
    }

    @CanIgnoreReturnValue
    private BluetoothConfiguredDevicesActivity injectBluetoothConfiguredDevicesActivity(
        BluetoothConfiguredDevicesActivity instance) {
      BluetoothConfiguredDevicesActivity_MembersInjector.injectBluetoothConfiguredDevicesPresenter(instance, getBluetoothConfiguredDevicesPresenter());
      return instance;
    }

    private BluetoothConfiguredDevicesPresenter getBluetoothConfiguredDevicesPresenter() {
      return injectBluetoothConfiguredDevicesPresenter(BluetoothConfiguredDevicesPresenter_Factory.newInstance());
    }

    @CanIgnoreReturnValue
    private BluetoothConfiguredDevicesPresenter injectBluetoothConfiguredDevicesPresenter(
        BluetoothConfiguredDevicesPresenter instance) {
      // Same pattern as the pairing screen: one new presenter per inject call, with its managers
      // taken from the shared providers.
      BluetoothConfiguredDevicesPresenter_MembersInjector.injectNgmmCommandManager(instance, provideNgmmCommandManagerProvider.get());
      BluetoothConfiguredDevicesPresenter_MembersInjector.injectVehicleManager(instance, provideVehicleManagerProvider.get());
      return instance;
    }
  }

  private final class BluetoothConfiguredDevicesActivitySubcomponentFactory implements AndroidBindingModule_ContributeBluetoothConfiguredDevicesActivityInjector.BluetoothConfiguredDevicesActivitySubcomponent.Factory {
    @Override
    public AndroidBindingModule_ContributeBluetoothConfiguredDevicesActivityInjector.BluetoothConfiguredDevicesActivitySubcomponent create(
        BluetoothConfiguredDevicesActivity activity) {
      Preconditions.checkNotNull(activity);
      return new BluetoothConfiguredDevicesActivitySubcomponentImpl(activity);
    }
  }

  private final class LinkVehicleActivitySubcomponentImpl implements AndroidBindingModule_ContributeLinkVehicleActivityInjector.LinkVehicleActivitySubcomponent {
    private LinkVehicleActivitySubcomponentImpl(LinkVehicleActivity activity) {
    }

    @Override
    public void inject(LinkVehicleActivity activity) {
      injectLinkVehicleActivity(activity);
    }

    @CanIgnoreReturnValue
    private LinkVehicleActivity injectLinkVehicleActivity(LinkVehicleActivity instance) {
      // The activity and the status helper below both take GlobalBluetoothManager from the same
      // provider. They share one instance only if that provider returns one.
      LinkVehicleActivity_MembersInjector.injectGlobalBluetoothManager(instance, provideGlobalBluetoothManagerProvider.get());
      LinkVehicleActivity_MembersInjector.injectBluetoothStatusHelper(instance, getBluetoothStatusHelper());
      LinkVehicleActivity_MembersInjector.injectLinkVehiclePresenter(instance, getLinkVehiclePresenter());
      return instance;
    }

    private BluetoothStatusHelper getBluetoothStatusHelper() {
      // A new helper is made on every injection. Nothing keeps it between activities.
      return new BluetoothStatusHelper(provideGlobalBluetoothManagerProvider.get());
    }

    private LinkVehiclePresenter getLinkVehiclePresenter() {
      return injectLinkVehiclePresenter(LinkVehiclePresenter_Factory.newInstance());
    }

    @CanIgnoreReturnValue
    private LinkVehiclePresenter injectLinkVehiclePresenter(LinkVehiclePresenter instance) {
      LinkVehiclePresenter_MembersInjector.injectVehicleManager(instance, provideVehicleManagerProvider.get());
      LinkVehiclePresenter_MembersInjector.injectBluetoothManager(instance, provideBluetoothManagerProvider.get());
      LinkVehiclePresenter_MembersInjector.injectNgmmCommandManager(instance, provideNgmmCommandManagerProvider.get());
      return instance;
    }
  }

  private final class LinkVehicleActivitySubcomponentFactory implements AndroidBindingModule_ContributeLinkVehicleActivityInjector.LinkVehicleActivitySubcomponent.Factory {
    @Override
    public AndroidBindingModule_ContributeLinkVehicleActivityInjector.LinkVehicleActivitySubcomponent create(LinkVehicleActivity activity) {
      Preconditions.checkNotNull(activity);
      return new LinkVehicleActivitySubcomponentImpl(activity);
    }
  }

  private final class NewVehicleConfirmationActivitySubcomponentImpl implements AndroidBindingModule_ContributeNewVehicleConfirmationActivityInjector.NewVehicleConfirmationActivitySubcomponent {
    private Provider<NewVehicleConfirmationPresenter> newVehicleConfirmationPresenterProvider;

    private NewVehicleConfirmationActivitySubcomponentImpl(
        NewVehicleConfirmationActivity activity) {

      initialize(activity);

    }

    private void initialize(NewVehicleConfirmationActivity activity) {
      // DoubleCheck memoizes the factory. The presenter is created on the first get and reused for
      // every later inject through this same subcomponent. The outer providers are captured here,
      // so they must already be set when the subcomponent is built.
      this.newVehicleConfirmationPresenterProvider = DoubleCheck.provider(NewVehicleConfirmationPresenter_Factory.create(provideVehicleManagerProvider, provideBluetoothManagerProvider));
    }

    @Override
    public void inject(NewVehicleConfirmationActivity activity) {
      injectNewVehicleConfirmationActivity(activity);
    }

    @CanIgnoreReturnValue
    private NewVehicleConfirmationActivity injectNewVehicleConfirmationActivity(
        NewVehicleConfirmationActivity instance) {
      // Repeated inject calls on one subcomponent hand back the same presenter instance. A new
      // subcomponent gives a new presenter.
      NewVehicleConfirmationActivity_MembersInjector.injectConfirmationPresenter(instance, newVehicleConfirmationPresenterProvider.get());
      return instance;
    }
  }

  private final class NewVehicleConfirmationActivitySubcomponentFactory implements AndroidBindingModule_ContributeNewVehicleConfirmationActivityInjector.NewVehicleConfirmationActivitySubcomponent.Factory {
    @Override
    public AndroidBindingModule_ContributeNewVehicleConfirmationActivityInjector.NewVehicleConfirmationActivitySubcomponent create(
        NewVehicleConfirmationActivity activity) {
      Preconditions.checkNotNull(activity);
      return new NewVehicleConfirmationActivitySubcomponentImpl(activity);
    }
  }

  private final class WaterModeSettingActivitySubcomponentImpl implements AndroidBindingModule_ContributewaterModeSettingActivityInjector.WaterModeSettingActivitySubcomponent {
    private Provider<WaterModeSettingPresenter> waterModeSettingPresenterProvider;

    private WaterModeSettingActivitySubcomponentImpl(WaterModeSettingActivity activity) {

      initialize(activity);

    }

    /**
     * Each use-case getter builds a new object on every call. Nothing in this subcomponent caches
     * them.
     */
    private GetDatabasePowerSportStatusUseCase getGetDatabasePowerSportStatusUseCase() {
      return new GetDatabasePowerSportStatusUseCase(providerSubscriberSchedulerProvider.get(), providerObserverSchedulerProvider.get());
    }

    private GetAlertHistoryForAssetUseCase getGetAlertHistoryForAssetUseCase() {
      return new GetAlertHistoryForAssetUseCase(providerSubscriberSchedulerProvider.get(), providerObserverSchedulerProvider.get(), provideApiManagerProvider.get(), provideSessionManagerProvider.get());
    }

    private FetchAndSaveAlertHistoryForAllAssetsUseCase getFetchAndSaveAlertHistoryForAllAssetsUseCase() {
      // Calls the getter above, so each alert-history fetch gets its own
      // GetAlertHistoryForAssetUseCase rather than a shared one.
      return new FetchAndSaveAlertHistoryForAllAssetsUseCase(providerSubscriberSchedulerProvider.get(), providerObserverSchedulerProvider.get(), getGetAlertHistoryForAssetUseCase(), provideSessionManagerProvider.get());
    }

    private FetchPartialPowerSportStatusUseCase getFetchPartialPowerSportStatusUseCase() {
      // Builds the whole chain per call. One call makes four use cases and asks each scheduler
      // provider four times: two for this object, two for FetchAndSave, two for GetAlertHistory
      // and two for GetDatabase, split evenly between subscriber and observer.
      return new FetchPartialPowerSportStatusUseCase(providerSubscriberSchedulerProvider.get(), providerObserverSchedulerProvider.get(), getFetchAndSaveAlertHistoryForAllAssetsUseCase(), getGetDatabasePowerSportStatusUseCase());
    }

    private SendAlertCommand getSendAlertCommand() {
      return SendAlertCommand_Factory.newInstance(providerSubscriberSchedulerProvider.get(), providerObserverSchedulerProvider.get(), provideApiManagerProvider.get());
    }

    private ColtErrorDialog getColtErrorDialog() {
      return new ColtErrorDialog(provideSessionManagerProvider.get());
    }

    private void initialize(WaterModeSettingActivity activity) {
      // The presenter factory takes no providers. Memoizing it still keeps one presenter per
      // subcomponent across inject calls.
      this.waterModeSettingPresenterProvider = DoubleCheck.provider(WaterModeSettingPresenter_Factory.create());
    }

    @Override
    public void inject(WaterModeSettingActivity activity) {
      injectWaterModeSettingActivity(activity);
    }

    @CanIgnoreReturnValue
    private WaterModeSettingActivity injectWaterModeSettingActivity(
        WaterModeSettingActivity instance) {
      // Only the presenter is reused across injections. The dialog, the status use case and the
      // alert command are built new here each time. With the chain above, one injection asks each
      // scheduler provider five times.
      WaterModeSettingActivity_MembersInjector.injectWaterModeSettingPresenter(instance, waterModeSettingPresenterProvider.get());
      WaterModeSettingActivity_MembersInjector.injectColtErrorDialog(instance, getColtErrorDialog());
      WaterModeSettingActivity_MembersInjector.injectFetchPartialPowerSportStatusUseCase(instance, getFetchPartialPowerSportStatusUseCase());
      WaterModeSettingActivity_MembersInjector.injectSendAlertCommand(instance, getSendAlertCommand());
      return instance;
    }
  }

  private final class WaterModeSettingActivitySubcomponentFactory implements AndroidBindingModule_ContributewaterModeSettingActivityInjector.WaterModeSettingActivitySubcomponent.Factory {
    @Override
    public AndroidBindingModule_ContributewaterModeSettingActivityInjector.WaterModeSettingActivitySubcomponent create(
        WaterModeSettingActivity activity) {
      Preconditions.checkNotNull(activity);
      return new WaterModeSettingActivitySubcomponentImpl(activity);
    }
  }

  private final class TutorialActivitySubcomponentImpl implements AndroidBindingModule_ContributeTutorialActivityInjector.TutorialActivitySubcomponent {
    private Provider<TutorialPresenter> tutorialPresenterProvider;

    private TutorialActivitySubcomponentImpl(TutorialActivity activity) {

      initialize(activity);

    }

    private void initialize(TutorialActivity activity) {
      // Same memoization as the water-mode screen: one TutorialPresenter per subcomponent, made on
      // the first inject.
      this.tutorialPresenterProvider = DoubleCheck.provider(TutorialPresenter_Factory.create());
    }

    @Override
    public void inject(TutorialActivity activity) {
      injectTutorialActivity(activity);
    }

    @CanIgnoreReturnValue
    private TutorialActivity injectTutorialActivity(TutorialActivity instance) {
      TutorialActivity_MembersInjector.injectPresenter(instance, tutorialPresenterProvider.get());
      return instance;
    }
  }

  private final class TutorialActivitySubcomponentFactory implements AndroidBindingModule_ContributeTutorialActivityInjector.TutorialActivitySubcomponent.Factory {
    @Override
    public AndroidBindingModule_ContributeTutorialActivityInjector.TutorialActivitySubcomponent create(
        TutorialActivity activity) {
      // As in the other factories, a null activity fails here with a NullPointerException.
      Preconditions.checkNotNull(activity);
      return new TutorialActivitySubcomponentImpl(activity);
    }
  }
}
