/*
 * Fills a ViperApplication's dependency fields from a fixed set of providers. The constructor, or
 * create, stores one Provider per field. injectMembers then pulls from each provider in order: the
 * five framework base-class injectors, the support-fragment injector, then this app's own fields
 * through the static setters. Most fields get one instance taken at injection time. The
 * advertisement manager is wrapped so it resolves on first use, and the installation builder stays
 * a Provider that is asked again on each get(). Each static setter writes one package-private
 * field directly and can also be called on its own.
 */
package com.melrotro.viper.application;

import android.app.Activity;
import android.app.Fragment;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;

import com.melrotro.viper.api.json.response.DcsResponse;
import com.melrotro.viper.api.json.response.dccs.ErrorsModel;
import com.melrotro.viper.dependencies.component.ViperConnectInstallationComponent;
import com.melrotro.viper.manager.AdvertisementManager;
import com.melrotro.viper.manager.GlobalBluetoothManager;
import com.melrotro.viper.manager.LoginManager;
import com.melrotro.viper.manager.SessionManager;
import com.melrotro.viper.repository.preferences.DashboardPreferenceRepository;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * Holds only providers and no values, so one instance can inject any number of ViperApplication
 * objects, each getting whatever the providers return at that moment.
 */
@SuppressWarnings("WeakerAccess")
public final class ViperApplication_MembersInjector implements MembersInjector<ViperApplication> {
    /**
     * The first six providers feed the base classes' dispatching injectors, one per Android
     * component type. The support fragment belongs to the support base class and the other five to
     * the framework one.
     */
    private final Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider;

    private final Provider<DispatchingAndroidInjector<BroadcastReceiver>> broadcastReceiverInjectorProvider;

    private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

    private final Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider;

    private final Provider<DispatchingAndroidInjector<ContentProvider>> contentProviderInjectorProvider;

    private final Provider<DispatchingAndroidInjector<android.support.v4.app.Fragment>> supportFragmentInjectorProvider;

    private final Provider<DashboardPreferenceRepository> dashboardPreferenceRepositoryProvider;

    private final Provider<GlobalBluetoothManager> globalBluetoothManagerProvider;

    private final Provider<AdvertisementManager> advertisementManagerProvider;

    private final Provider<SessionManager> sessionManagerProvider;

    private final Provider<LoginManager> loginManagerProvider;

    private final Provider<Converter<ResponseBody, ErrorsModel>> dccsErrorConverterProvider;

    private final Provider<Converter<ResponseBody, DcsResponse>> dcsErrorConverterProvider;

    private final Provider<ViperConnectInstallationComponent.Builder> installationBuilderProvider;

    /**
     * Stores the providers without calling them, so nothing is created until injectMembers runs.
     */
    public ViperApplication_MembersInjector(Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider,
            Provider<DispatchingAndroidInjector<BroadcastReceiver>> broadcastReceiverInjectorProvider,
            Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
            Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider,
            Provider<DispatchingAndroidInjector<ContentProvider>> contentProviderInjectorProvider,
            Provider<DispatchingAndroidInjector<android.support.v4.app.Fragment>> supportFragmentInjectorProvider,
            Provider<DashboardPreferenceRepository> dashboardPreferenceRepositoryProvider, Provider<GlobalBluetoothManager> globalBluetoothManagerProvider,
            Provider<AdvertisementManager> advertisementManagerProvider, Provider<SessionManager> sessionManagerProvider, Provider<LoginManager> loginManagerProvider,
            Provider<Converter<ResponseBody, ErrorsModel>> dccsErrorConverterProvider,
            Provider<Converter<ResponseBody, DcsResponse>> dcsErrorConverterProvider,
            Provider<ViperConnectInstallationComponent.Builder> installationBuilderProvider) {
        this.activityInjectorProvider = activityInjectorProvider;
        this.broadcastReceiverInjectorProvider = broadcastReceiverInjectorProvider;
        this.fragmentInjectorProvider = fragmentInjectorProvider;
        this.serviceInjectorProvider = serviceInjectorProvider;
        this.contentProviderInjectorProvider = contentProviderInjectorProvider;
        this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
        this.dashboardPreferenceRepositoryProvider = dashboardPreferenceRepositoryProvider;
        this.globalBluetoothManagerProvider = globalBluetoothManagerProvider;
        this.advertisementManagerProvider = advertisementManagerProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.loginManagerProvider = loginManagerProvider;
        this.dccsErrorConverterProvider = dccsErrorConverterProvider;
        this.dcsErrorConverterProvider = dcsErrorConverterProvider;
        this.installationBuilderProvider = installationBuilderProvider;
    }

    /**
     * Static factory equal to the constructor, taking the same providers in the same order.
     */
    public static MembersInjector<ViperApplication> create(
            Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider,
            Provider<DispatchingAndroidInjector<BroadcastReceiver>> broadcastReceiverInjectorProvider,
            Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider, Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider,
            Provider<DispatchingAndroidInjector<ContentProvider>> contentProviderInjectorProvider,
            Provider<DispatchingAndroidInjector<android.support.v4.app.Fragment>> supportFragmentInjectorProvider,
            Provider<DashboardPreferenceRepository> dashboardPreferenceRepositoryProvider, Provider<GlobalBluetoothManager> globalBluetoothManagerProvider,
            Provider<AdvertisementManager> advertisementManagerProvider, Provider<SessionManager> sessionManagerProvider, Provider<LoginManager> loginManagerProvider,
            Provider<Converter<ResponseBody, ErrorsModel>> dccsErrorConverterProvider,
            Provider<Converter<ResponseBody, DcsResponse>> dcsErrorConverterProvider,
            Provider<ViperConnectInstallationComponent.Builder> installationBuilderProvider) {
        return new ViperApplication_MembersInjector(activityInjectorProvider, broadcastReceiverInjectorProvider, fragmentInjectorProvider, serviceInjectorProvider,
                contentProviderInjectorProvider, supportFragmentInjectorProvider, dashboardPreferenceRepositoryProvider, globalBluetoothManagerProvider,
                advertisementManagerProvider, sessionManagerProvider, loginManagerProvider, dccsErrorConverterProvider, dcsErrorConverterProvider,
                installationBuilderProvider);
    }

    @Override
    public void injectMembers(ViperApplication instance) {
        // Base-class injectors are set first, so superclass fields are filled before subclass
        // fields.
        DaggerApplication_MembersInjector.injectActivityInjector(instance, activityInjectorProvider.get());
        DaggerApplication_MembersInjector.injectBroadcastReceiverInjector(instance, broadcastReceiverInjectorProvider.get());
        DaggerApplication_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
        DaggerApplication_MembersInjector.injectServiceInjector(instance, serviceInjectorProvider.get());
        DaggerApplication_MembersInjector.injectContentProviderInjector(instance, contentProviderInjectorProvider.get());
        // Takes no provider; it finishes the framework base class's part before the support base
        // class's field is set.
        DaggerApplication_MembersInjector.injectSetInjected(instance);
        dagger.android.support.DaggerApplication_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
        ViperApplication_MembersInjector.injectDashboardPreferenceRepository(instance, dashboardPreferenceRepositoryProvider.get());
        ViperApplication_MembersInjector.injectGlobalBluetoothManager(instance, globalBluetoothManagerProvider.get());
        // DoubleCheck.lazy builds the manager on the first get() and returns that same instance
        // afterwards, even when called from several threads.
        ViperApplication_MembersInjector.injectAdvertisementManager(instance, DoubleCheck.lazy(advertisementManagerProvider));
        ViperApplication_MembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
        ViperApplication_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
        ViperApplication_MembersInjector.injectDccsErrorConverter(instance, dccsErrorConverterProvider.get());
        ViperApplication_MembersInjector.injectDcsErrorConverter(instance, dcsErrorConverterProvider.get());
        // Passes the Provider itself rather than a value, so getViperConnectInstallationComponent
        // asks the binding for a builder when it needs one.
        ViperApplication_MembersInjector.injectInstallationBuilder(instance, installationBuilderProvider);
    }

    /**
     * Writes the field directly with no check, storing whatever value the caller supplies.
     */
    public static void injectDashboardPreferenceRepository(ViperApplication instance,
            DashboardPreferenceRepository dashboardPreferenceRepository) {
        instance.dashboardPreferenceRepository = dashboardPreferenceRepository;
    }

    public static void injectGlobalBluetoothManager(ViperApplication instance,
            GlobalBluetoothManager globalBluetoothManager) {
        instance.globalBluetoothManager = globalBluetoothManager;
    }

    /**
     * Takes the Lazy wrapper, not the manager, to match the field's type.
     */
    public static void injectAdvertisementManager(ViperApplication instance,
            Lazy<AdvertisementManager> advertisementManager) {
        instance.advertisementManager = advertisementManager;
    }

    public static void injectSessionManager(ViperApplication instance,
            SessionManager sessionManager) {
        instance.sessionManager = sessionManager;
    }

    public static void injectLoginManager(ViperApplication instance, LoginManager loginManager) {
        instance.loginManager = loginManager;
    }

    public static void injectDccsErrorConverter(ViperApplication instance,
            Converter<ResponseBody, ErrorsModel> dccsErrorConverter) {
        instance.dccsErrorConverter = dccsErrorConverter;
    }

    public static void injectDcsErrorConverter(ViperApplication instance,
            Converter<ResponseBody, DcsResponse> dcsErrorConverter) {
        instance.dcsErrorConverter = dcsErrorConverter;
    }

    /**
     * Stores the Provider, so the field yields a builder only on demand.
     */
    public static void injectInstallationBuilder(ViperApplication instance,
            Provider<ViperConnectInstallationComponent.Builder> installationBuilder) {
        instance.installationBuilder = installationBuilder;
    }
}
