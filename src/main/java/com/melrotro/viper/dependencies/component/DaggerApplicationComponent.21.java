package com.melrotro.viper.dependencies.component;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.melrotro.viper.ColorProvider;
import com.melrotro.viper.activity.AlertsActivity;
import com.melrotro.viper.activity.AlertsActivity_MembersInjector;
import com.melrotro.viper.activity.motorclub.MotorClubViperActivity;
import com.melrotro.viper.activity.vehicle.settings.bluetooth.BluetoothCommandExecutor;
import com.melrotro.viper.activity.vehicle.settings.bluetooth.BluetoothCommandExecutor_MembersInjector;
import com.melrotro.viper.activity.viper.ViperActivity_MembersInjector;
import com.melrotro.viper.api.ApiManager;
import com.melrotro.viper.bluetooth.helper.BluetoothStatusHelper;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeAccountInformationActivityInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeAlertsActivityInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeBluetoothVehicleSettingsActivityInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeMotorClubViperActivityInjector;
import com.melrotro.viper.dependencies.module.ApplicationModule;
import com.melrotro.viper.dependencies.module.ManagerModule;
import com.melrotro.viper.dependencies.module.NetworkModule;
import com.melrotro.viper.dependencies.module.StorageModule;
import com.melrotro.viper.interactor.scheduler.observer.ObserverScheduler;
import com.melrotro.viper.interactor.scheduler.subscriber.SubscriberScheduler;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.FetchAndSaveAlertHistoryForAllAssetsUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.GetAlertHistoryForAssetUseCase;
import com.melrotro.viper.interactor.usecase.vehicle.CheckBluetoothInRange;
import com.melrotro.viper.interactor.usecase.vehicle.RemoveOrUnlinkVehicleUseCase;
import com.melrotro.viper.manager.BluetoothManager;
import com.melrotro.viper.manager.GlobalBluetoothManager;
import com.melrotro.viper.manager.LoginManager;
import com.melrotro.viper.manager.NgmmCommandManager;
import com.melrotro.viper.manager.RssiManager;
import com.melrotro.viper.manager.SessionManager;
import com.melrotro.viper.manager.SettingsManager;
import com.melrotro.viper.manager.VehicleManager;
import com.melrotro.viper.repository.preferences.GlobalSettingsChangedPreferenceRepository;
import com.melrotro.viper.screen.billing.accountinformation.AccountInformationActivity;
import com.melrotro.viper.screen.billing.accountinformation.AccountInformationActivity_MembersInjector;
import com.melrotro.viper.screen.billing.accountinformation.AccountInformationPresenter_Factory;
import com.melrotro.viper.screen.settings.vehicle.BluetoothVehicleSettingsActivity;
import com.melrotro.viper.screen.settings.vehicle.BluetoothVehicleSettingsActivity_MembersInjector;
import com.melrotro.viper.screen.settings.vehicle.BluetoothVehicleSettingsPresenter;
import com.melrotro.viper.screen.settings.vehicle.BluetoothVehicleSettingsPresenter_Factory;
import com.melrotro.viper.utils.provider.string.StringProvider;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root graph for the application. Each field supplies one app-wide binding, and the activity
 * subcomponents below reach these fields through DaggerApplicationComponent.this. Whether a get()
 * call returns a shared or a new instance depends on how that provider was built.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<ColorProvider> colorProvider;
  private Provider<ApiManager> provideApiManagerProvider;
  private Provider<Context> provideApplicationContextProvider;
  private Provider<BluetoothManager> provideBluetoothManagerProvider;
  private Provider<SharedPreferences> provideCarSharedPreferencesProvider;
  private Provider<GlobalBluetoothManager> provideGlobalBluetoothManagerProvider;
  private Provider<GlobalSettingsChangedPreferenceRepository> provideGlobalSettingsChangedPreferenceRepositoryProvider;
  private Provider<LoginManager> provideLoginManagerProvider;
  private Provider<NgmmCommandManager> provideNgmmCommandManagerProvider;
  private Provider<RssiManager> provideRssiManagerProvider;
  private Provider<SessionManager> provideSessionManagerProvider;
  private Provider<VehicleManager> provideVehicleManagerProvider;
  private Provider<ObserverScheduler> providerObserverSchedulerProvider;
  private Provider<SubscriberScheduler> providerSubscriberSchedulerProvider;
  private Provider<StringProvider> stringProvider;

  /**
   * Collects the single required input, the Application, before the graph can be created.
   */
  private static final class Builder implements ApplicationComponent.Builder {
    private Application application;

    @Override
    public Builder application(Application application) {
      // A null Application fails right away here with a NullPointerException, not later at
      // build().
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public ApplicationComponent build() {
      // Throws IllegalStateException if application(...) was never called, so a component cannot
      // exist without an Application.
      Preconditions.checkBuilderRequirement(application, Application.class);
      // Every build() creates new module instances, so two components built separately do not
      // share module state.
      return new DaggerApplicationComponent(
          new ApplicationModule(), new StorageModule(), new NetworkModule(), new ManagerModule(),application);
    }
  }

  /**
   * Creates one AlertsActivity subcomponent for each injection request.
   */
  private final class AlertsActivitySubcomponentFactory
      implements AndroidBindingModule_ContributeAlertsActivityInjector.AlertsActivitySubcomponent.Factory {
    @Override
    public AndroidBindingModule_ContributeAlertsActivityInjector.AlertsActivitySubcomponent create(
        AlertsActivity activity) {
      // A null activity is rejected here with a NullPointerException. The subcomponent itself
      // never reads the activity.
      Preconditions.checkNotNull(activity);
      return new AlertsActivitySubcomponentImpl(activity);
    }
  }

  private final class AlertsActivitySubcomponentImpl
      implements AndroidBindingModule_ContributeAlertsActivityInjector.AlertsActivitySubcomponent {

    private AlertsActivitySubcomponentImpl(AlertsActivity activity) {}

    @Override
    public void inject(AlertsActivity activity) {
      injectAlertsActivity(activity);
    }

    /**
     * Returns the same instance it was given. The return value is only for chaining, so callers
     * may ignore it.
     */
    @CanIgnoreReturnValue
    private AlertsActivity injectAlertsActivity(AlertsActivity instance) {
      AlertsActivity_MembersInjector.injectSessionManager(
          instance, DaggerApplicationComponent.this.provideSessionManagerProvider.get());
      // getSettingsManager() builds a new SettingsManager on every injection, so each activity
      // gets its own instance. The preferences and ApiManager inside it come from the shared
      // providers.
      AlertsActivity_MembersInjector.injectSettingsManager(instance, getSettingsManager());
      AlertsActivity_MembersInjector.injectStringProvider(
          instance, DaggerApplicationComponent.this.stringProvider.get());
      AlertsActivity_MembersInjector.injectFetchAndSaveAlertHistoryForAllAssetsUseCase(
          instance, getFetchAndSaveAlertHistoryForAllAssetsUseCase());
      AlertsActivity_MembersInjector.injectColorProvider(
          instance, colorProvider.get());
      return instance;
    }

    /**
     * Builds a new use case, together with its own GetAlertHistoryForAssetUseCase, on every call.
     * Nothing is cached between injections.
     */
    private FetchAndSaveAlertHistoryForAllAssetsUseCase
        getFetchAndSaveAlertHistoryForAllAssetsUseCase() {
      // Arguments are passed by position and must follow the constructor's parameter order.
      // Swapping the two scheduler arguments would still compile because they have different
      // types, but any reordering must match the constructor.
      return new FetchAndSaveAlertHistoryForAllAssetsUseCase(
          providerSubscriberSchedulerProvider.get(),
          providerObserverSchedulerProvider.get(),
          getGetAlertHistoryForAssetUseCase(),
          provideSessionManagerProvider.get());
    }

    private GetAlertHistoryForAssetUseCase getGetAlertHistoryForAssetUseCase() {
      return new GetAlertHistoryForAssetUseCase(
          providerSubscriberSchedulerProvider.get(),
          providerObserverSchedulerProvider.get(),
          provideApiManagerProvider.get(),
          provideSessionManagerProvider.get());
    }

    private SettingsManager getSettingsManager() {
      return new SettingsManager(
          provideCarSharedPreferencesProvider.get(), provideApiManagerProvider.get());
    }
  }

  private final class BluetoothVehicleSettingsActivitySubcomponentFactory
      implements AndroidBindingModule_ContributeBluetoothVehicleSettingsActivityInjector
          .BluetoothVehicleSettingsActivitySubcomponent.Factory {
    @Override
    public AndroidBindingModule_ContributeBluetoothVehicleSettingsActivityInjector
            .BluetoothVehicleSettingsActivitySubcomponent
        create(BluetoothVehicleSettingsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new BluetoothVehicleSettingsActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Each injection builds new presenter, use case and helper objects. Managers and repositories
   * come from the application-level providers.
   */
  private final class BluetoothVehicleSettingsActivitySubcomponentImpl
      implements AndroidBindingModule_ContributeBluetoothVehicleSettingsActivityInjector
          .BluetoothVehicleSettingsActivitySubcomponent {

    private BluetoothVehicleSettingsActivitySubcomponentImpl(BluetoothVehicleSettingsActivity activity) {
    }

    @Override
    public void inject(BluetoothVehicleSettingsActivity activity) {
      injectBluetoothVehicleSettingsActivity(activity);
    }

    /**
     * Sets only the GlobalBluetoothManager member on an executor that already exists.
     */
    @CanIgnoreReturnValue
    private BluetoothCommandExecutor injectBluetoothCommandExecutor(
        BluetoothCommandExecutor instance) {
      BluetoothCommandExecutor_MembersInjector.injectGlobalBluetoothManager(
          instance, provideGlobalBluetoothManagerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private BluetoothVehicleSettingsActivity injectBluetoothVehicleSettingsActivity(
        BluetoothVehicleSettingsActivity instance) {
      BluetoothVehicleSettingsActivity_MembersInjector
          .injectGlobalSettingsChangedPreferenceRepository(
              instance, provideGlobalSettingsChangedPreferenceRepositoryProvider.get());
      BluetoothVehicleSettingsActivity_MembersInjector.injectBluetoothCommandExecutor(
          instance, getBluetoothCommandExecutor());
      BluetoothVehicleSettingsActivity_MembersInjector.injectNgmmCommandManager(
          instance, DaggerApplicationComponent.this.provideNgmmCommandManagerProvider.get());
      BluetoothVehicleSettingsActivity_MembersInjector.injectVehicleManager(
          instance, DaggerApplicationComponent.this.provideVehicleManagerProvider.get());
      BluetoothVehicleSettingsActivity_MembersInjector.injectGlobalBluetoothManager(
          instance, DaggerApplicationComponent.this.provideGlobalBluetoothManagerProvider.get());
      BluetoothVehicleSettingsActivity_MembersInjector.injectLoginManager(
          instance, DaggerApplicationComponent.this.provideLoginManagerProvider.get());
      BluetoothVehicleSettingsActivity_MembersInjector.injectPresenter(
          instance, getBluetoothVehicleSettingsPresenter());
      BluetoothVehicleSettingsActivity_MembersInjector.injectColorProvider(
          instance, colorProvider.get());
      return instance;
    }

    /**
     * A new helper on every call. It wraps the GlobalBluetoothManager returned by the shared
     * provider.
     */
    private BluetoothStatusHelper getBluetoothStatusHelper() {
      return new BluetoothStatusHelper(provideGlobalBluetoothManagerProvider.get());
    }

    /**
     * newInstance calls the presenter constructor directly, so no scoping applies and every
     * activity injection gets a new presenter.
     */
    private BluetoothVehicleSettingsPresenter getBluetoothVehicleSettingsPresenter() {
      return BluetoothVehicleSettingsPresenter_Factory.newInstance(
          provideSessionManagerProvider.get(),
          getRemoveOrUnlinkVehicleUseCase(),
          getCheckBluetoothInRange());
    }

    /**
     * Gets its own BluetoothStatusHelper through getBluetoothStatusHelper(). This instance is
     * separate from any other helper created during the same injection.
     */
    private CheckBluetoothInRange getCheckBluetoothInRange() {
      return new CheckBluetoothInRange(
          provideApplicationContextProvider.get(),
          providerSubscriberSchedulerProvider.get(),
          providerObserverSchedulerProvider.get(),
          provideNgmmCommandManagerProvider.get(),
          getBluetoothStatusHelper());
    }

    /**
     * Nine positional dependencies. The order must match the RemoveOrUnlinkVehicleUseCase
     * constructor exactly.
     */
    private RemoveOrUnlinkVehicleUseCase getRemoveOrUnlinkVehicleUseCase() {
      return new RemoveOrUnlinkVehicleUseCase(
          provideApplicationContextProvider.get(),
          providerSubscriberSchedulerProvider.get(),
          providerObserverSchedulerProvider.get(),
          provideVehicleManagerProvider.get(),
          provideSessionManagerProvider.get(),
          provideGlobalBluetoothManagerProvider.get(),
          provideGlobalSettingsChangedPreferenceRepositoryProvider.get(),
          provideNgmmCommandManagerProvider.get(),
          provideBluetoothManagerProvider.get());
    }
  }

  private final class AccountInformationActivitySubcomponentFactory
      implements AndroidBindingModule_ContributeAccountInformationActivityInjector
          .AccountInformationActivitySubcomponent.Factory {
    @Override
    public AndroidBindingModule_ContributeAccountInformationActivityInjector
            .AccountInformationActivitySubcomponent
        create(AccountInformationActivity activity) {
      Preconditions.checkNotNull(activity);
      return new AccountInformationActivitySubcomponentImpl(activity);
    }
  }

  private final class AccountInformationActivitySubcomponentImpl
      implements AndroidBindingModule_ContributeAccountInformationActivityInjector
          .AccountInformationActivitySubcomponent {
    /**
     * Holds a DoubleCheck-wrapped provider, so the presenter is created once for each subcomponent
     * instance.
     */
    private Provider accountInformationPresenterProvider;

    private AccountInformationActivitySubcomponentImpl(AccountInformationActivity activity) {

      initialize(activity);
    }

    /**
     * The activity argument is not used. Only the presenter provider is set up here.
     */
    private void initialize(final AccountInformationActivity activity) {
      this.accountInformationPresenterProvider =
          DoubleCheck.provider(AccountInformationPresenter_Factory.create());
    }

    @Override
    public void inject(AccountInformationActivity activity) {
      injectAccountInformationActivity(activity);
    }

    @CanIgnoreReturnValue
    private AccountInformationActivity injectAccountInformationActivity(
        AccountInformationActivity instance) {
      AccountInformationActivity_MembersInjector.injectPresenter(
          instance, accountInformationPresenterProvider.get());
      return instance;
    }
  }

  private final class MotorClubViperActivitySubcomponentFactory
      implements AndroidBindingModule_ContributeMotorClubViperActivityInjector
          .MotorClubViperActivitySubcomponent.Factory {
    @Override
    public AndroidBindingModule_ContributeMotorClubViperActivityInjector
            .MotorClubViperActivitySubcomponent
        create(MotorClubViperActivity activity) {
      Preconditions.checkNotNull(activity);
      return new MotorClubViperActivitySubcomponentImpl(activity);
    }
  }

  private final class MotorClubViperActivitySubcomponentImpl
      implements AndroidBindingModule_ContributeMotorClubViperActivityInjector
          .MotorClubViperActivitySubcomponent {

    private MotorClubViperActivitySubcomponentImpl(MotorClubViperActivity activity) {}

    @Override
    public void inject(MotorClubViperActivity activity) {
      injectMotorClubViperActivity(activity);
    }

    /**
     * All members are set through ViperActivity_MembersInjector. Only these six are injected, and
     * MotorClubViperActivity gains no other injected members here.
     */
    @CanIgnoreReturnValue
    private MotorClubViperActivity injectMotorClubViperActivity(MotorClubViperActivity instance) {
      ViperActivity_MembersInjector.injectVehicleManager(
          instance, DaggerApplicationComponent.this.provideVehicleManagerProvider.get());
      ViperActivity_MembersInjector.injectRssiManager(
          instance, DaggerApplicationComponent.this.provideRssiManagerProvider.get());
      // The advertisement manager comes from a method on the outer component, not from a provider
      // field like the other members.
      ViperActivity_MembersInjector.injectAdvertisementManager(
          instance, DaggerApplicationComponent.this.getAdvertisementManager());
      ViperActivity_MembersInjector.injectGlobalBluetoothManager(
          instance, DaggerApplicationComponent.this.provideGlobalBluetoothManagerProvider.get());
      ViperActivity_MembersInjector.injectBluetoothManager(
          instance, DaggerApplicationComponent.this.provideBluetoothManagerProvider.get());
      ViperActivity_MembersInjector.injectSessionManager(
          instance, DaggerApplicationComponent.this.provideSessionManagerProvider.get());
      return instance;
    }
  }
}
