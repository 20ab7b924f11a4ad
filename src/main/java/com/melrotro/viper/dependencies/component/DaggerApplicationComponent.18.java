package com.melrotro.viper.dependencies.component;
import android.content.SharedPreferences;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.melrotro.viper.ColorProvider;
import com.melrotro.viper.activity.AbstractCreateAlertScheduleActivity;
import com.melrotro.viper.activity.AbstractCreateAlertScheduleActivity_MembersInjector;
import com.melrotro.viper.activity.AcknowledgmentsActivity;
import com.melrotro.viper.activity.AcknowledgmentsActivity_MembersInjector;
import com.melrotro.viper.activity.AlertLocationActivity;
import com.melrotro.viper.activity.AlertLocationActivity_MembersInjector;
import com.melrotro.viper.activity.AppSettingsActivity;
import com.melrotro.viper.activity.AppSettingsActivity_MembersInjector;
import com.melrotro.viper.activity.AuxSettingsActivity;
import com.melrotro.viper.activity.AuxSettingsActivity_MembersInjector;
import com.melrotro.viper.activity.CreateAccountActivity;
import com.melrotro.viper.activity.CreateAccountActivity_MembersInjector;
import com.melrotro.viper.activity.viper.ViperActivity_MembersInjector;
import com.melrotro.viper.activity.voice.AbstractVoiceCommandActivity;
import com.melrotro.viper.activity.voice.AbstractVoiceCommandActivity_MembersInjector;
import com.melrotro.viper.api.ApiManager;
import com.melrotro.viper.api.rest.DcsApi;
import com.melrotro.viper.bluetooth.AddBluetoothVehicleActivity;
import com.melrotro.viper.bluetooth.AddBluetoothVehicleActivity_MembersInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeAbstractCreateAlertScheduleActivityInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeAbstractVoiceCommandActivityInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeAcknowledgmentsActivityInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeAddBluetoothVehicleActivityInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeAlertLocationActivityInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeAppSettingsActivityInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeAuxSettingsActivityInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeCreateAccountActivityInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeHelpActivityInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeWebViewActivityInjector;
import com.melrotro.viper.manager.BluetoothManager;
import com.melrotro.viper.manager.CommandManager;
import com.melrotro.viper.manager.GlobalBluetoothManager;
import com.melrotro.viper.manager.MapManager;
import com.melrotro.viper.manager.NgmmCommandManager;
import com.melrotro.viper.manager.RssiManager;
import com.melrotro.viper.manager.SessionManager;
import com.melrotro.viper.manager.SettingsManager;
import com.melrotro.viper.manager.VehicleManager;
import com.melrotro.viper.presentation.dialog.ColtErrorDialog;
import com.melrotro.viper.repository.preferences.DashboardPreferenceRepository;
import com.melrotro.viper.repository.preferences.GlobalSettingsChangedPreferenceRepository;
import com.melrotro.viper.screen.help.HelpActivity;
import com.melrotro.viper.screen.webview.WebViewActivity;
import com.melrotro.viper.screen.webview.WebViewActivity_MembersInjector;
import com.melrotro.viper.screen.webview.WebViewModule_ProvideWebViewPasswordFactory;
import com.melrotro.viper.screen.webview.WebViewModule_ProvideWebViewUrlFactory;
import com.melrotro.viper.screen.webview.WebViewModule_ProvideWebViewUsernameFactory;
import com.melrotro.viper.screen.webview.WebViewPresenter;
import com.melrotro.viper.screen.webview.WebViewPresenter_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Application component. Holds the subcomponent implementations and factories
 * that inject members into the app's activities.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * The component-level providers are shared by every subcomponent below. Each injection calls
   * get() on them at the moment it runs, so whatever caching a provider does decides whether
   * activities share one instance.
   */
  private Provider<BluetoothManager> provideBluetoothManagerProvider;

  private Provider<SessionManager> provideSessionManagerProvider;

  private Provider<DashboardPreferenceRepository> dashboardPreferenceRepositoryProvider;

  private Provider<NgmmCommandManager> provideNgmmCommandManagerProvider;

  private Provider<VehicleManager> provideVehicleManagerProvider;

  private Provider<GlobalBluetoothManager> provideGlobalBluetoothManagerProvider;

  private Provider<ColorProvider> colorProvider;

  private Provider<DcsApi> provideDcsApiProvider;

  private Provider<RssiManager> provideRssiManagerProvider;

  private Provider<SharedPreferences> provideCarSharedPreferencesProvider;

  private Provider<ApiManager> provideApiManagerProvider;

  private Provider<CommandManager> provideCommandManagerProvider;

  private Provider<GlobalSettingsChangedPreferenceRepository> provideGlobalSettingsChangedPreferenceRepositoryProvider;

  private Provider<MapManager> provideMapManagerProvider;

  /**
   * Factories that build one subcomponent per activity. The other nine factories follow the same
   * pattern.
   */
  private final class CreateAccountActivitySubcomponentFactory
    implements
      AndroidBindingModule_ContributeCreateAccountActivityInjector.CreateAccountActivitySubcomponent.Factory {
    @Override
    public AndroidBindingModule_ContributeCreateAccountActivityInjector.CreateAccountActivitySubcomponent create(
        CreateAccountActivity activity) {
      // A null activity fails here with a NullPointerException before any subcomponent is built.
      // Every factory in this class makes the same check.
      Preconditions.checkNotNull(activity);
      return new CreateAccountActivitySubcomponentImpl(activity);
    }
  }

  private final class AuxSettingsActivitySubcomponentFactory
    implements
      AndroidBindingModule_ContributeAuxSettingsActivityInjector.AuxSettingsActivitySubcomponent.Factory {
    @Override
    public AndroidBindingModule_ContributeAuxSettingsActivityInjector.AuxSettingsActivitySubcomponent create(
        AuxSettingsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new AuxSettingsActivitySubcomponentImpl(activity);
    }
  }

  private final class HelpActivitySubcomponentFactory
    implements
      AndroidBindingModule_ContributeHelpActivityInjector.HelpActivitySubcomponent.Factory {
    @Override
    public AndroidBindingModule_ContributeHelpActivityInjector.HelpActivitySubcomponent create(
        HelpActivity activity) {
      Preconditions.checkNotNull(activity);
      return new HelpActivitySubcomponentImpl(activity);
    }
  }

  private final class AppSettingsActivitySubcomponentFactory
    implements
      AndroidBindingModule_ContributeAppSettingsActivityInjector.AppSettingsActivitySubcomponent.Factory {
    @Override
    public AndroidBindingModule_ContributeAppSettingsActivityInjector.AppSettingsActivitySubcomponent create(
        AppSettingsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new AppSettingsActivitySubcomponentImpl(activity);
    }
  }

  private final class AlertLocationActivitySubcomponentFactory
    implements
      AndroidBindingModule_ContributeAlertLocationActivityInjector.AlertLocationActivitySubcomponent.Factory {
    @Override
    public AndroidBindingModule_ContributeAlertLocationActivityInjector.AlertLocationActivitySubcomponent create(
        AlertLocationActivity activity) {
      Preconditions.checkNotNull(activity);
      return new AlertLocationActivitySubcomponentImpl(activity);
    }
  }

  private final class AddBluetoothVehicleActivitySubcomponentFactory
    implements
      AndroidBindingModule_ContributeAddBluetoothVehicleActivityInjector.AddBluetoothVehicleActivitySubcomponent.Factory {
    @Override
    public AndroidBindingModule_ContributeAddBluetoothVehicleActivityInjector.AddBluetoothVehicleActivitySubcomponent create(
        AddBluetoothVehicleActivity activity) {
      Preconditions.checkNotNull(activity);
      return new AddBluetoothVehicleActivitySubcomponentImpl(activity);
    }
  }

  private final class AcknowledgmentsActivitySubcomponentFactory
    implements
      AndroidBindingModule_ContributeAcknowledgmentsActivityInjector.AcknowledgmentsActivitySubcomponent.Factory {
    @Override
    public AndroidBindingModule_ContributeAcknowledgmentsActivityInjector.AcknowledgmentsActivitySubcomponent create(
        AcknowledgmentsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new AcknowledgmentsActivitySubcomponentImpl(activity);
    }
  }

  private final class AbstractVoiceCommandActivitySubcomponentFactory
    implements
      AndroidBindingModule_ContributeAbstractVoiceCommandActivityInjector.AbstractVoiceCommandActivitySubcomponent.Factory {
    @Override
    public AndroidBindingModule_ContributeAbstractVoiceCommandActivityInjector.AbstractVoiceCommandActivitySubcomponent create(
        AbstractVoiceCommandActivity activity) {
      Preconditions.checkNotNull(activity);
      return new AbstractVoiceCommandActivitySubcomponentImpl(activity);
    }
  }

  private final class AbstractCreateAlertScheduleActivitySubcomponentFactory
    implements
      AndroidBindingModule_ContributeAbstractCreateAlertScheduleActivityInjector.AbstractCreateAlertScheduleActivitySubcomponent.Factory {
    @Override
    public AndroidBindingModule_ContributeAbstractCreateAlertScheduleActivityInjector.AbstractCreateAlertScheduleActivitySubcomponent create(
        AbstractCreateAlertScheduleActivity activity) {
      Preconditions.checkNotNull(activity);
      return new AbstractCreateAlertScheduleActivitySubcomponentImpl(activity);
    }
  }

  private final class WebViewActivitySubcomponentFactory
    implements
      AndroidBindingModule_ContributeWebViewActivityInjector.WebViewActivitySubcomponent.Factory {
    @Override
    public AndroidBindingModule_ContributeWebViewActivityInjector.WebViewActivitySubcomponent create(
        WebViewActivity activity) {
      Preconditions.checkNotNull(activity);
      return new WebViewActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Subcomponents are inner classes so they can read the outer component's providers directly
   * instead of receiving them as arguments.
   */
  private final class CreateAccountActivitySubcomponentImpl
    implements
      AndroidBindingModule_ContributeCreateAccountActivityInjector.CreateAccountActivitySubcomponent {
    /**
     * The activity is accepted to fit the factory signature but is not stored. Injection works on
     * the instance passed to inject(), which may be a different object.
     */
    private CreateAccountActivitySubcomponentImpl(CreateAccountActivity activity) {}

    /**
     * Builds a new dialog on every call. Each injected activity gets its own ColtErrorDialog,
     * while the session manager comes from the shared provider.
     */
    private ColtErrorDialog getColtErrorDialog() {
      return new ColtErrorDialog((SessionManager) provideSessionManagerProvider.get());
    }

    @Override
    public void inject(CreateAccountActivity createAccountActivity) {
      injectCreateAccountActivity(createAccountActivity);
    }

    /**
     * The returned instance is always the argument itself. The annotation marks it as safe to
     * drop, as inject() does.
     */
    @CanIgnoreReturnValue
    private CreateAccountActivity injectCreateAccountActivity(
        CreateAccountActivity instance) {
      // Fields are set in the listed order. Each get() runs at injection time, not when the
      // subcomponent is created.
      CreateAccountActivity_MembersInjector.injectSessionManager(instance, provideSessionManagerProvider.get());
      CreateAccountActivity_MembersInjector.injectDcsApi(instance, provideDcsApiProvider.get());
      CreateAccountActivity_MembersInjector.injectColtErrorDialog(instance, getColtErrorDialog());
      CreateAccountActivity_MembersInjector.injectColorProvider(instance, colorProvider.get());
      return instance;
    }
  }

  private final class AuxSettingsActivitySubcomponentImpl
    implements
      AndroidBindingModule_ContributeAuxSettingsActivityInjector.AuxSettingsActivitySubcomponent {
    private AuxSettingsActivitySubcomponentImpl(AuxSettingsActivity activity) {

    }

    @Override
    public void inject(AuxSettingsActivity auxSettingsActivity) {
      injectAuxSettingsActivity(auxSettingsActivity);
    }

    @CanIgnoreReturnValue
    private AuxSettingsActivity injectAuxSettingsActivity(
        AuxSettingsActivity instance) {
      AuxSettingsActivity_MembersInjector.injectGlobalSettingsChangedPreferenceRepository(instance, provideGlobalSettingsChangedPreferenceRepositoryProvider.get());
      return instance;
    }
  }

  private final class HelpActivitySubcomponentImpl
    implements
      AndroidBindingModule_ContributeHelpActivityInjector.HelpActivitySubcomponent {
    private HelpActivitySubcomponentImpl(HelpActivity activity) {}

    @Override
    public void inject(HelpActivity helpActivity) {
      injectHelpActivity(helpActivity);
    }

    /**
     * HelpActivity is filled in only through ViperActivity's members injector. Fields it declares
     * itself would not be set by this method.
     */
    @CanIgnoreReturnValue
    private HelpActivity injectHelpActivity(HelpActivity instance) {
      ViperActivity_MembersInjector.injectVehicleManager(instance, provideVehicleManagerProvider.get());
      ViperActivity_MembersInjector.injectRssiManager(instance, provideRssiManagerProvider.get());
      // The advertisement manager comes from a component-level method rather than a provider
      // field, so it is obtained anew for each injection.
      ViperActivity_MembersInjector.injectAdvertisementManager(instance, getAdvertisementManager());
      ViperActivity_MembersInjector.injectGlobalBluetoothManager(instance, provideGlobalBluetoothManagerProvider.get());
      ViperActivity_MembersInjector.injectBluetoothManager(instance, provideBluetoothManagerProvider.get());
      ViperActivity_MembersInjector.injectSessionManager(instance, provideSessionManagerProvider.get());
      return instance;
    }
  }

  private final class AppSettingsActivitySubcomponentImpl
    implements
      AndroidBindingModule_ContributeAppSettingsActivityInjector.AppSettingsActivitySubcomponent {
    private AppSettingsActivitySubcomponentImpl(AppSettingsActivity activity) {}

    /**
     * A new SettingsManager is built for each injection from the car preferences and the API
     * manager. Two settings activities never share one instance through this method.
     */
    private SettingsManager getSettingsManager() {
      return new SettingsManager((SharedPreferences) provideCarSharedPreferencesProvider.get(), (ApiManager) provideApiManagerProvider.get());
    }

    @Override
    public void inject(AppSettingsActivity appSettingsActivity) {
      injectAppSettingsActivity(appSettingsActivity);
    }

    @CanIgnoreReturnValue
    private AppSettingsActivity injectAppSettingsActivity(
        AppSettingsActivity instance) {
      AppSettingsActivity_MembersInjector.injectSettingsManager(instance, getSettingsManager());
      return instance;
    }
  }

  private final class AlertLocationActivitySubcomponentImpl
    implements
      AndroidBindingModule_ContributeAlertLocationActivityInjector.AlertLocationActivitySubcomponent {
    private AlertLocationActivitySubcomponentImpl(AlertLocationActivity activity) {}

    @Override
    public void inject(AlertLocationActivity alertLocationActivity) {
      injectAlertLocationActivity(alertLocationActivity);
    }

    @CanIgnoreReturnValue
    private AlertLocationActivity injectAlertLocationActivity(
        AlertLocationActivity instance) {
      AlertLocationActivity_MembersInjector.injectMapManager(instance, provideMapManagerProvider.get());
      return instance;
    }
  }

  private final class AddBluetoothVehicleActivitySubcomponentImpl
    implements
      AndroidBindingModule_ContributeAddBluetoothVehicleActivityInjector.AddBluetoothVehicleActivitySubcomponent {
    private AddBluetoothVehicleActivitySubcomponentImpl(
        AddBluetoothVehicleActivity activity) {}

    @Override
    public void inject(AddBluetoothVehicleActivity addBluetoothVehicleActivity) {
      injectAddBluetoothVehicleActivity(addBluetoothVehicleActivity);
    }

    @CanIgnoreReturnValue
    private AddBluetoothVehicleActivity injectAddBluetoothVehicleActivity(
        AddBluetoothVehicleActivity instance) {
      AddBluetoothVehicleActivity_MembersInjector.injectSessionManager(instance, provideSessionManagerProvider.get());
      AddBluetoothVehicleActivity_MembersInjector.injectDashboardPreferenceRepository(instance, dashboardPreferenceRepositoryProvider.get());
      AddBluetoothVehicleActivity_MembersInjector.injectNgmmCommandManager(instance, provideNgmmCommandManagerProvider.get());
      AddBluetoothVehicleActivity_MembersInjector.injectVehicleManager(instance, provideVehicleManagerProvider.get());
      AddBluetoothVehicleActivity_MembersInjector.injectGlobalBluetoothManager(instance, provideGlobalBluetoothManagerProvider.get());
      AddBluetoothVehicleActivity_MembersInjector.injectBluetoothManager(instance, provideBluetoothManagerProvider.get());
      AddBluetoothVehicleActivity_MembersInjector.injectColorProvider(instance, colorProvider.get());
      return instance;
    }
  }

  private final class AcknowledgmentsActivitySubcomponentImpl
    implements
      AndroidBindingModule_ContributeAcknowledgmentsActivityInjector.AcknowledgmentsActivitySubcomponent {
    private AcknowledgmentsActivitySubcomponentImpl(AcknowledgmentsActivity activity) {

    }

    @Override
    public void inject(AcknowledgmentsActivity acknowledgmentsActivity) {
      injectAcknowledgmentsActivity(acknowledgmentsActivity);
    }

    @CanIgnoreReturnValue
    private AcknowledgmentsActivity injectAcknowledgmentsActivity(
        AcknowledgmentsActivity instance) {
      AcknowledgmentsActivity_MembersInjector.injectColorProvider(instance, colorProvider.get());
      return instance;
    }
  }

  private final class AbstractVoiceCommandActivitySubcomponentImpl
    implements
      AndroidBindingModule_ContributeAbstractVoiceCommandActivityInjector.AbstractVoiceCommandActivitySubcomponent {
    private AbstractVoiceCommandActivitySubcomponentImpl(
        AbstractVoiceCommandActivity activity) {

    }

    @Override
    public void inject(AbstractVoiceCommandActivity abstractVoiceCommandActivity) {
      injectAbstractVoiceCommandActivity(abstractVoiceCommandActivity);
    }

    @CanIgnoreReturnValue
    private AbstractVoiceCommandActivity injectAbstractVoiceCommandActivity(
        AbstractVoiceCommandActivity instance) {
      AbstractVoiceCommandActivity_MembersInjector.injectVehicleManager(instance, provideVehicleManagerProvider.get());
      AbstractVoiceCommandActivity_MembersInjector.injectCommandManager(instance, provideCommandManagerProvider.get());
      return instance;
    }
  }

  private final class AbstractCreateAlertScheduleActivitySubcomponentImpl
    implements
      AndroidBindingModule_ContributeAbstractCreateAlertScheduleActivityInjector.AbstractCreateAlertScheduleActivitySubcomponent {
    private AbstractCreateAlertScheduleActivitySubcomponentImpl(
        AbstractCreateAlertScheduleActivity activity) {}

    /**
     * This duplicates the AppSettings subcomponent's method. The two subcomponents build separate
     * SettingsManager instances from the same providers.
     */
    private SettingsManager getSettingsManager() {
      return new SettingsManager((SharedPreferences) provideCarSharedPreferencesProvider.get(), (ApiManager) provideApiManagerProvider.get());
    }

    @Override
    public void inject(
        AbstractCreateAlertScheduleActivity abstractCreateAlertScheduleActivity) {
      injectAbstractCreateAlertScheduleActivity(abstractCreateAlertScheduleActivity);
    }

    @CanIgnoreReturnValue
    private AbstractCreateAlertScheduleActivity injectAbstractCreateAlertScheduleActivity(
        AbstractCreateAlertScheduleActivity instance) {
      AbstractCreateAlertScheduleActivity_MembersInjector.injectSettingsManager(instance, getSettingsManager());
      return instance;
    }
  }

  /**
   * This is the only subcomponent that keeps the activity. Its URL, username and password bindings
   * are read from the activity instance passed to the factory.
   */
  private final class WebViewActivitySubcomponentImpl
    implements
      AndroidBindingModule_ContributeWebViewActivityInjector.WebViewActivitySubcomponent {
    private Provider<String> provideWebViewUrlProvider;

    private Provider<String> provideWebViewUsernameProvider;

    private Provider<String> provideWebViewPasswordProvider;

    private Provider<WebViewPresenter> webViewPresenterProvider;

    /**
     * This wraps the activity given to the factory, which is the source for all the string
     * bindings below.
     */
    private Provider<WebViewActivity> arg0Provider;

    /**
     * All providers are wired once here, so they stay tied to this one activity for the
     * subcomponent's lifetime.
     */
    private WebViewActivitySubcomponentImpl(WebViewActivity activity) {

      initialize(activity);
    }

    /**
     * Order matters: each factory captures the current value of the field it is given. If the URL,
     * username or password factories ran before arg0Provider was set, they would hold null. If the
     * presenter factory ran before them, it would hold null as well.
     */
    private void initialize(final WebViewActivity activity) {
      this.arg0Provider = InstanceFactory.create(activity);
      // These string providers are not cached. Each get() asks the activity again.
      this.provideWebViewUrlProvider = WebViewModule_ProvideWebViewUrlFactory.create(arg0Provider);
      this.provideWebViewUsernameProvider = WebViewModule_ProvideWebViewUsernameFactory.create(arg0Provider);
      this.provideWebViewPasswordProvider = WebViewModule_ProvideWebViewPasswordFactory.create(arg0Provider);
      // DoubleCheck memoizes the presenter, so this subcomponent has at most one. It is created
      // lazily on the first get(), and the URL, username and password are read from the activity
      // at that moment, not at construction.
      this.webViewPresenterProvider = DoubleCheck.provider(WebViewPresenter_Factory.create(provideWebViewUrlProvider, provideWebViewUsernameProvider, provideWebViewPasswordProvider));
    }

    @Override
    public void inject(WebViewActivity webViewActivity) {
      injectWebViewActivity(webViewActivity);
    }

    @CanIgnoreReturnValue
    private WebViewActivity injectWebViewActivity(WebViewActivity instance) {
      // The first injection creates the presenter. Injecting again through the same subcomponent
      // hands back that same presenter rather than a new one.
      WebViewActivity_MembersInjector.injectPresenter(instance, webViewPresenterProvider.get());
      return instance;
    }
  }
}
