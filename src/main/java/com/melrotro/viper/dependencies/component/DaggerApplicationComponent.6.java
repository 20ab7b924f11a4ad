package com.melrotro.viper.dependencies.component;
import android.content.Context;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.melrotro.viper.activity.viperConnect.ViperConnectDeviceTestActivity;
import com.melrotro.viper.activity.viperConnect.ViperConnectDeviceTestActivity_MembersInjector;
import com.melrotro.viper.activity.viperConnect.ViperConnectInstallationActivity;
import com.melrotro.viper.activity.viperConnect.ViperConnectInstallationActivity_MembersInjector;
import com.melrotro.viper.activity.viperConnect.ViperConnectMenuActivity;
import com.melrotro.viper.activity.viperConnect.ViperConnectMenuActivity_MembersInjector;
import com.melrotro.viper.api.ApiManager;
import com.melrotro.viper.api.json.response.DcsResponse;
import com.melrotro.viper.api.json.response.dccs.ErrorsModel;
import com.melrotro.viper.application.ViperApplication;
import com.melrotro.viper.application.ViperApplication_MembersInjector;
import com.melrotro.viper.bluetooth.helper.BluetoothStatusHelper;
import com.melrotro.viper.dependencies.module.ViperConnectInstallationModule;
import com.melrotro.viper.dependencies.module.ViperConnectInstallationModule_ProvideInstallationModelFactory;
import com.melrotro.viper.fragment.ds4pairinginstructions.Ds4PairingInstructionsViperConnectFragment;
import com.melrotro.viper.fragment.ds4pairinginstructions.Ds4PairingInstructionsViperConnectFragment_MembersInjector;
import com.melrotro.viper.fragment.viperconnect.AirIdInfoInfoFragment;
import com.melrotro.viper.fragment.viperconnect.AirIdInfoInfoFragment_MembersInjector;
import com.melrotro.viper.fragment.viperconnect.AirIdInfoManuallyFragment;
import com.melrotro.viper.fragment.viperconnect.AirIdInfoManuallyFragment_MembersInjector;
import com.melrotro.viper.fragment.viperconnect.BaseBluetoothCheckFragment_MembersInjector;
import com.melrotro.viper.fragment.viperconnect.ConnectToDs4Fragment;
import com.melrotro.viper.fragment.viperconnect.DeviceAvailableFragment;
import com.melrotro.viper.fragment.viperconnect.DeviceAvailableFragment_MembersInjector;
import com.melrotro.viper.fragment.viperconnect.Ds4ConfirmationFragment;
import com.melrotro.viper.fragment.viperconnect.Ds4ConfirmationFragment_MembersInjector;
import com.melrotro.viper.fragment.viperconnect.Ds4PhonePairingFragment;
import com.melrotro.viper.fragment.viperconnect.Ds4SearchFragment;
import com.melrotro.viper.fragment.viperconnect.Ds4SearchFragment_MembersInjector;
import com.melrotro.viper.fragment.viperconnect.ExistingDs4SelectorFragment;
import com.melrotro.viper.fragment.viperconnect.ExistingDs4SelectorFragment_MembersInjector;
import com.melrotro.viper.fragment.viperconnect.TestViperConnectFragment;
import com.melrotro.viper.fragment.viperconnect.TestViperConnectFragment_MembersInjector;
import com.melrotro.viper.fragment.viperconnect.UsageDs4ModeSelectionFragment;
import com.melrotro.viper.fragment.viperconnect.UsageDs4ModeSelectionFragment_MembersInjector;
import com.melrotro.viper.fragment.viperconnect.UsageFragment;
import com.melrotro.viper.fragment.viperconnect.UsageFragment_MembersInjector;
import com.melrotro.viper.fragment.viperconnect.ViperConnectInstallResultFragment;
import com.melrotro.viper.fragment.viperconnect.ViperConnectInstallResultFragment_MembersInjector;
import com.melrotro.viper.fragment.viperconnect.ViperConnectPairingFragment;
import com.melrotro.viper.fragment.viperconnect.presenter.ConnectToDs4Presenter;
import com.melrotro.viper.fragment.viperconnect.presenter.Ds4ConfirmationPresenter;
import com.melrotro.viper.fragment.viperconnect.presenter.Ds4PhonePairingPresenter;
import com.melrotro.viper.fragment.viperconnect.presenter.Ds4SearchPresenter;
import com.melrotro.viper.fragment.viperconnect.presenter.ExistingDs4SelectorPresenter;
import com.melrotro.viper.fragment.viperconnect.presenter.TestViperConnectPresenter;
import com.melrotro.viper.fragment.viperconnect.presenter.UsagePresenter;
import com.melrotro.viper.fragment.viperconnect.presenter.ViperConnectInstallResultPresenter;
import com.melrotro.viper.fragment.viperconnect.presenter.ViperConnectPairingPresenter;
import com.melrotro.viper.fragment.viperconnectmenu.ViperConnectDeviceTestExtendedFragment;
import com.melrotro.viper.fragment.whitelist.MaximumNumberDevicesReachedFragment;
import com.melrotro.viper.manager.AdvertisementManager;
import com.melrotro.viper.manager.BluetoothManager;
import com.melrotro.viper.manager.GlobalBluetoothManager;
import com.melrotro.viper.manager.LoginManager;
import com.melrotro.viper.manager.NgmmCommandManager;
import com.melrotro.viper.manager.NgmmManager;
import com.melrotro.viper.manager.SessionManager;
import com.melrotro.viper.manager.VehicleManager;
import com.melrotro.viper.model.ViperConnectInstallationModel;
import com.melrotro.viper.repository.preferences.DashboardPreferenceRepository;
import com.melrotro.viper.repository.preferences.GlobalSettingsChangedPreferenceRepository;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;
import okhttp3.ResponseBody;

import pl.charmas.android.reactivelocation.ReactiveLocationProvider;

import retrofit2.Converter;

/**
 * Application-level component. Its provider fields back both the application's own injection and
 * every ViperConnectInstallationComponentImpl created from it, so any change to one provider
 * reaches both.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<Context> provideApplicationContextProvider;

  private Provider<LoginManager> provideLoginManagerProvider;

  private Provider<SessionManager> provideSessionManagerProvider;

  private Provider<VehicleManager> provideVehicleManagerProvider;

  private Provider<ApiManager> provideApiManagerProvider;

  private Provider<AdvertisementManager> advertisementManagerProvider;

  private Provider<Converter<ResponseBody, ErrorsModel>> provideColtErrorConverterProvider;

  private Provider<Converter<ResponseBody, DcsResponse>> provideDcsErrorConverterProvider;

  private Provider<GlobalSettingsChangedPreferenceRepository>
      provideGlobalSettingsChangedPreferenceRepositoryProvider;

  private Provider<DashboardPreferenceRepository> dashboardPreferenceRepositoryProvider;

  private Provider<ReactiveLocationProvider> provideReactiveLocationProvider;

  private Provider<GlobalBluetoothManager> provideGlobalBluetoothManagerProvider;

  private Provider<BluetoothManager> provideBluetoothManagerProvider;

  private Provider<NgmmCommandManager> provideNgmmCommandManagerProvider;

  private Provider<NgmmManager> provideNgmmManagerProvider;

  private Provider<ViperConnectInstallationComponent.Builder>
      viperConnectInstallationComponentBuilderProvider;

  /**
   * Fills the dagger-android injector fields first, then the application's own fields. Managers
   * are resolved eagerly here, so they are built when the application is injected, except the
   * advertisement manager, which is lazy.
   */
  @CanIgnoreReturnValue
  private ViperApplication injectViperApplication(ViperApplication instance) {
    DaggerApplication_MembersInjector.injectActivityInjector(
        instance, getDispatchingAndroidInjectorOfActivity());
    DaggerApplication_MembersInjector.injectBroadcastReceiverInjector(
        instance, getDispatchingAndroidInjectorOfBroadcastReceiver());
    DaggerApplication_MembersInjector.injectFragmentInjector(
        instance, getDispatchingAndroidInjectorOfFragment());
    DaggerApplication_MembersInjector.injectServiceInjector(
        instance, getDispatchingAndroidInjectorOfService());
    DaggerApplication_MembersInjector.injectContentProviderInjector(
        instance, getDispatchingAndroidInjectorOfContentProvider());
    // Marks dagger-android injection as done for this instance. It runs after the five dispatching
    // injectors above have been set.
    DaggerApplication_MembersInjector.injectSetInjected(instance);
    // Fully qualified because the support-library members injector has the same simple name as the
    // imported dagger.android one.
    dagger.android.support.DaggerApplication_MembersInjector.injectSupportFragmentInjector(
        instance, getDispatchingAndroidInjectorOfFragment2());
    ViperApplication_MembersInjector.injectDashboardPreferenceRepository(
        instance, dashboardPreferenceRepositoryProvider.get());
    ViperApplication_MembersInjector.injectGlobalBluetoothManager(
        instance, provideGlobalBluetoothManagerProvider.get());
    // DoubleCheck.lazy defers building the AdvertisementManager until the application first calls
    // get() on the Lazy. After that the same instance is returned on every call.
    ViperApplication_MembersInjector.injectAdvertisementManager(
        instance, DoubleCheck.lazy(advertisementManagerProvider));
    ViperApplication_MembersInjector.injectSessionManager(
        instance, provideSessionManagerProvider.get());
    ViperApplication_MembersInjector.injectLoginManager(instance, provideLoginManagerProvider.get());
    ViperApplication_MembersInjector.injectDccsErrorConverter(
        instance, provideColtErrorConverterProvider.get());
    ViperApplication_MembersInjector.injectDcsErrorConverter(
        instance, provideDcsErrorConverterProvider.get());
    // The provider itself is passed rather than one builder. The application can then obtain a
    // builder each time it needs a new installation component after injection has finished.
    ViperApplication_MembersInjector.injectInstallationBuilder(
        instance, viperConnectInstallationComponentBuilderProvider);
    return instance;
  }

  /**
   * Inner, non-static class so it can read the enclosing component's providers directly. Only the
   * installation model binding belongs to this component itself.
   */
  private final class ViperConnectInstallationComponentImpl
      implements ViperConnectInstallationComponent {
    /**
     * Assigned only in initialize(), which the constructor calls. Every injection method reads it,
     * so it must never be left unset.
     */
    private Provider<ViperConnectInstallationModel> provideInstallationModelProvider;

    private ViperConnectInstallationComponentImpl(ViperConnectInstallationModule module) {

      initialize(module);
    }

    /**
     * Returns a new presenter on each call, so each injected fragment gets its own presenter. All
     * of them still share the component's single installation model.
     */
    private TestViperConnectPresenter getTestViperConnectPresenter() {
      return new TestViperConnectPresenter(
          provideApplicationContextProvider.get(),
          provideApiManagerProvider.get(),
          provideVehicleManagerProvider.get(),
          provideInstallationModelProvider.get(),
          provideReactiveLocationProvider.get());
    }

    private ViperConnectInstallResultPresenter getViperConnectInstallResultPresenter() {
      return new ViperConnectInstallResultPresenter(
          provideVehicleManagerProvider.get(),
          provideApiManagerProvider.get(),
          provideInstallationModelProvider.get());
    }

    private UsagePresenter getUsagePresenter() {
      return new UsagePresenter(
          provideSessionManagerProvider.get(),
          provideVehicleManagerProvider.get(),
          provideNgmmManagerProvider.get());
    }

    /**
     * Not cached. Each fragment that extends the bluetooth-check base receives a fresh helper
     * wrapping the shared GlobalBluetoothManager.
     */
    private BluetoothStatusHelper getBluetoothStatusHelper() {
      return new BluetoothStatusHelper(provideGlobalBluetoothManagerProvider.get());
    }

    private ExistingDs4SelectorPresenter getExistingDs4SelectorPresenter() {
      return new ExistingDs4SelectorPresenter(provideVehicleManagerProvider.get());
    }

    private Ds4ConfirmationPresenter getDs4ConfirmationPresenter() {
      return new Ds4ConfirmationPresenter(provideVehicleManagerProvider.get());
    }

    private Ds4SearchPresenter getDs4SearchPresenter() {
      return new Ds4SearchPresenter(provideNgmmManagerProvider.get());
    }

    /**
     * The presenter receives the installation model instance that the fragments of this component
     * also hold. Changes it makes to the model are visible to them.
     */
    private ConnectToDs4Presenter getConnectToDs4Presenter() {
      return new ConnectToDs4Presenter(
          provideVehicleManagerProvider.get(),
          provideNgmmManagerProvider.get(),
          provideNgmmCommandManagerProvider.get(),
          provideInstallationModelProvider.get());
    }

    private Ds4PhonePairingPresenter getDs4PhonePairingPresenter() {
      return new Ds4PhonePairingPresenter(
          provideNgmmCommandManagerProvider.get(), provideInstallationModelProvider.get(),
          provideVehicleManagerProvider.get());
    }

    /**
     * Needs five dependencies. Adding a constructor parameter to the presenter requires passing
     * the matching provider's value here.
     */
    private ViperConnectPairingPresenter getViperConnectPairingPresenter() {
      return new ViperConnectPairingPresenter(
          provideApiManagerProvider.get(),
          provideNgmmCommandManagerProvider.get(),
          provideBluetoothManagerProvider.get(),
          provideVehicleManagerProvider.get(),
          provideInstallationModelProvider.get());
    }

    /**
     * Wrapping the factory in DoubleCheck.provider makes the installation model a single instance
     * per component instance. Every activity, fragment and presenter injected through one
     * ViperConnectInstallationComponentImpl receives that same model. A second component instance
     * gets a separate model, so state written by one installation flow is not seen by another.
     */
    private void initialize(final ViperConnectInstallationModule module) {
      this.provideInstallationModelProvider =
          DoubleCheck.provider(
              ViperConnectInstallationModule_ProvideInstallationModelFactory.create(module));
    }

    @Override
    public void inject(ViperConnectInstallationActivity activity) {
      injectViperConnectInstallationActivity(activity);
    }

    @Override
    public void inject(ViperConnectDeviceTestActivity activity) {
      injectViperConnectDeviceTestActivity(activity);
    }

    @Override
    public void inject(ViperConnectMenuActivity activity) {
      injectViperConnectMenuActivity(activity);
    }

    @Override
    public void inject(Ds4PairingInstructionsViperConnectFragment fragment) {
      injectDs4PairingInstructionsViperConnectFragment(fragment);
    }

    @Override
    public void inject(AirIdInfoInfoFragment fragment) {
      injectAirIdInfoInfoFragment(fragment);
    }

    @Override
    public void inject(AirIdInfoManuallyFragment fragment) {
      injectAirIdInfoManuallyFragment(fragment);
    }

    @Override
    public void inject(DeviceAvailableFragment fragment) {
      injectDeviceAvailableFragment(fragment);
    }

    @Override
    public void inject(TestViperConnectFragment fragment) {
      injectTestViperConnectFragment(fragment);
    }

    @Override
    public void inject(ViperConnectInstallResultFragment fragment) {
      injectViperConnectInstallResultFragment(fragment);
    }

    @Override
    public void inject(UsageFragment fragment) {
      injectUsageFragment(fragment);
    }

    @Override
    public void inject(ExistingDs4SelectorFragment fragment) {
      injectExistingDs4SelectorFragment(fragment);
    }

    @Override
    public void inject(Ds4ConfirmationFragment fragment) {
      injectDs4ConfirmationFragment(fragment);
    }

    @Override
    public void inject(UsageDs4ModeSelectionFragment fragment) {
      injectUsageDs4ModeSelectionFragment(fragment);
    }

    @Override
    public void inject(Ds4SearchFragment fragment) {
      injectDs4SearchFragment(fragment);
    }

    @Override
    public void inject(ConnectToDs4Fragment fragment) {
      injectConnectToDs4Fragment(fragment);
    }

    @Override
    public void inject(Ds4PhonePairingFragment fragment) {
      injectDs4PhonePairingFragment(fragment);
    }

    @Override
    public void inject(ViperConnectPairingFragment fragment) {
      injectViperConnectPairingFragment(fragment);
    }

    @Override
    public void inject(ViperConnectDeviceTestExtendedFragment fragment) {
      injectViperConnectDeviceTestExtendedFragment(fragment);
    }

    @Override
    public void inject(MaximumNumberDevicesReachedFragment fragment) {
      injectMaximumNumberDevicesReachedFragment(fragment);
    }

    @CanIgnoreReturnValue
    private ViperConnectInstallationActivity injectViperConnectInstallationActivity(
        ViperConnectInstallationActivity instance) {
      ViperConnectInstallationActivity_MembersInjector.injectInstallation(
          instance, provideInstallationModelProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private ViperConnectDeviceTestActivity injectViperConnectDeviceTestActivity(
        ViperConnectDeviceTestActivity instance) {
      ViperConnectDeviceTestActivity_MembersInjector.injectInstallationModel(
          instance, provideInstallationModelProvider.get());
      return instance;
    }

    /**
     * Uses only application-level providers and does not touch the installation model. It still
     * has to be injected through this component because the inject method is declared here.
     */
    @CanIgnoreReturnValue
    private ViperConnectMenuActivity injectViperConnectMenuActivity(
        ViperConnectMenuActivity instance) {
      ViperConnectMenuActivity_MembersInjector.injectVehicleManager(
          instance, provideVehicleManagerProvider.get());
      ViperConnectMenuActivity_MembersInjector.injectApiManager(
          instance, provideApiManagerProvider.get());
      ViperConnectMenuActivity_MembersInjector.injectGlobalSettingsChangedPreferenceRepository(
          instance, provideGlobalSettingsChangedPreferenceRepositoryProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private Ds4PairingInstructionsViperConnectFragment injectDs4PairingInstructionsViperConnectFragment(
        Ds4PairingInstructionsViperConnectFragment instance) {
      Ds4PairingInstructionsViperConnectFragment_MembersInjector.injectInstallation(
          instance, provideInstallationModelProvider.get());
      return instance;
    }

    /**
     * Receives the shared installation model and the ApiManager. Both fields are set before the
     * fragment can use either.
     */
    @CanIgnoreReturnValue
    private AirIdInfoInfoFragment injectAirIdInfoInfoFragment(AirIdInfoInfoFragment instance) {
      AirIdInfoInfoFragment_MembersInjector.injectInstallation(
          instance, provideInstallationModelProvider.get());
      AirIdInfoInfoFragment_MembersInjector.injectApiManager(
          instance, provideApiManagerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private AirIdInfoManuallyFragment injectAirIdInfoManuallyFragment(
        AirIdInfoManuallyFragment instance) {
      AirIdInfoManuallyFragment_MembersInjector.injectInstallation(
          instance, provideInstallationModelProvider.get());
      AirIdInfoManuallyFragment_MembersInjector.injectApiManager(
          instance, provideApiManagerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private DeviceAvailableFragment injectDeviceAvailableFragment(
        DeviceAvailableFragment instance) {
      DeviceAvailableFragment_MembersInjector.injectInstallation(
          instance, provideInstallationModelProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private TestViperConnectFragment injectTestViperConnectFragment(
        TestViperConnectFragment instance) {
      TestViperConnectFragment_MembersInjector.injectTestPresenter(
          instance, getTestViperConnectPresenter());
      return instance;
    }

    /**
     * The fragment and its presenter are handed the same installation model instance, so both see
     * one result state.
     */
    @CanIgnoreReturnValue
    private ViperConnectInstallResultFragment injectViperConnectInstallResultFragment(
        ViperConnectInstallResultFragment instance) {
      ViperConnectInstallResultFragment_MembersInjector.injectInstallation(
          instance, provideInstallationModelProvider.get());
      ViperConnectInstallResultFragment_MembersInjector.injectViperConnectInstallResultPresenter(
          instance, getViperConnectInstallResultPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private UsageFragment injectUsageFragment(UsageFragment instance) {
      UsageFragment_MembersInjector.injectInstallation(
          instance, provideInstallationModelProvider.get());
      UsageFragment_MembersInjector.injectUsagePresenter(instance, getUsagePresenter());
      return instance;
    }

    /**
     * Fields declared on the bluetooth-check base class are injected before the subclass's own
     * presenter field. Supertype members go first, so the base-class state is set when the
     * presenter is assigned.
     */
    @CanIgnoreReturnValue
    private ExistingDs4SelectorFragment injectExistingDs4SelectorFragment(
        ExistingDs4SelectorFragment instance) {
      BaseBluetoothCheckFragment_MembersInjector.injectInstallation(
          instance, provideInstallationModelProvider.get());
      BaseBluetoothCheckFragment_MembersInjector.injectBluetoothStatusHelper(
          instance, getBluetoothStatusHelper());
      BaseBluetoothCheckFragment_MembersInjector.injectGlobalBluetoothManager(
          instance, provideGlobalBluetoothManagerProvider.get());
      ExistingDs4SelectorFragment_MembersInjector.injectExistingDs4SelectorPresenter(
          instance, getExistingDs4SelectorPresenter());
      return instance;
    }

    /**
     * Same order as the selector fragment: the three base-class fields first, then this fragment's
     * presenter.
     */
    @CanIgnoreReturnValue
    private Ds4ConfirmationFragment injectDs4ConfirmationFragment(Ds4ConfirmationFragment instance) {
      BaseBluetoothCheckFragment_MembersInjector.injectInstallation(
          instance, provideInstallationModelProvider.get());
      BaseBluetoothCheckFragment_MembersInjector.injectBluetoothStatusHelper(
          instance, getBluetoothStatusHelper());
      BaseBluetoothCheckFragment_MembersInjector.injectGlobalBluetoothManager(
          instance, provideGlobalBluetoothManagerProvider.get());
      Ds4ConfirmationFragment_MembersInjector.injectDs4ConfirmationPresenter(
          instance, getDs4ConfirmationPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private UsageDs4ModeSelectionFragment injectUsageDs4ModeSelectionFragment(
        UsageDs4ModeSelectionFragment instance) {
      UsageDs4ModeSelectionFragment_MembersInjector.injectInstallation(
          instance, provideInstallationModelProvider.get());
      return instance;
    }

    /**
     * A new Ds4SearchPresenter is built for each injected fragment. It takes only the NgmmManager
     * and not the installation model, which the fragment holds itself.
     */
    @CanIgnoreReturnValue
    private Ds4SearchFragment injectDs4SearchFragment(Ds4SearchFragment instance) {
      Ds4SearchFragment_MembersInjector.injectInstallation(
          instance, provideInstallationModelProvider.get());
      Ds4SearchFragment_MembersInjector.injectInjectedPresenter(
          instance, getDs4SearchPresenter());
      return instance;
    }


  }
}
