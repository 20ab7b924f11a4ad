package com.melrotro.viper.dependencies.component;
import android.content.SharedPreferences;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.melrotro.viper.ColorProvider;
import com.melrotro.viper.activity.DashboardActivity;
import com.melrotro.viper.activity.DashboardActivity_MembersInjector;
import com.melrotro.viper.activity.DashboardBaseActivity_MembersInjector;
import com.melrotro.viper.activity.MapsActivity;
import com.melrotro.viper.activity.MapsActivity_MembersInjector;
import com.melrotro.viper.activity.NotificationsSettingsActivity;
import com.melrotro.viper.activity.NotificationsSettingsActivity_MembersInjector;
import com.melrotro.viper.activity.diagnostics.DiagnosticsActivity;
import com.melrotro.viper.activity.diagnostics.DiagnosticsActivity_MembersInjector;
import com.melrotro.viper.activity.login.ForgotPasswordActivity;
import com.melrotro.viper.activity.login.ForgotPasswordActivity_MembersInjector;
import com.melrotro.viper.activity.login.LoginActivity;
import com.melrotro.viper.activity.login.LoginActivity_MembersInjector;
import com.melrotro.viper.activity.motorclub.MotorClubRegisterActivity;
import com.melrotro.viper.activity.motorclub.MotorClubRegisterActivity_MembersInjector;
import com.melrotro.viper.activity.viper.ViperActivity_MembersInjector;
import com.melrotro.viper.api.ApiManager;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeDashboardActivityInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeDiagnosticsActivityInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeForgotPasswordActivityInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeLoginActivityInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeMapsActivityInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeMotorClubRegisterActivityInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeNotificationsSettingsActivityInjector;
import com.melrotro.viper.interactor.scheduler.observer.ObserverScheduler;
import com.melrotro.viper.interactor.scheduler.subscriber.SubscriberScheduler;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.FetchAndSaveAlertHistoryForAllAssetsUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.GetAlertHistoryForAssetUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.GetAlertsForVehiclesCounterUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.powersport.FetchPartialPowerSportStatusUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.powersport.GetDatabasePowerSportStatusUseCase;
import com.melrotro.viper.manager.BluetoothManager;
import com.melrotro.viper.manager.CommandManager;
import com.melrotro.viper.manager.GlobalBluetoothManager;
import com.melrotro.viper.manager.LastCommandManager;
import com.melrotro.viper.manager.LoginManager;
import com.melrotro.viper.manager.RssiManager;
import com.melrotro.viper.manager.SessionManager;
import com.melrotro.viper.manager.SettingsManager;
import com.melrotro.viper.manager.VehicleManager;
import com.melrotro.viper.presentation.dialog.ColtErrorDialog;
import com.melrotro.viper.repository.preferences.DashboardPopupPreferenceRepository;
import com.melrotro.viper.repository.preferences.DashboardPreferenceRepository;
import com.melrotro.viper.repository.preferences.GlobalSettingsChangedPreferenceRepository;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Application-wide component. It holds one Provider per shared binding. For each activity type it
 * pairs a factory with a subcomponent whose inject() fills that activity's fields from these
 * providers.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
    /**
     * The providers are shared by every subcomponent below. get() is only called inside the inject
     * and builder methods, so each injection asks the provider again and receives whatever that
     * provider returns at that moment.
     */
    private Provider<ColorProvider> colorProvider;
    private Provider<DashboardPopupPreferenceRepository> dashboardPopupPreferenceRepositoryProvider;
    private Provider<DashboardPreferenceRepository> dashboardPreferenceRepositoryProvider;
    private Provider<ApiManager> provideApiManagerProvider;
    private Provider<BluetoothManager> provideBluetoothManagerProvider;
    private Provider<SharedPreferences> provideCarSharedPreferencesProvider;
    private Provider<CommandManager> provideCommandManagerProvider;
    private Provider<GlobalBluetoothManager> provideGlobalBluetoothManagerProvider;
    private Provider<GlobalSettingsChangedPreferenceRepository> provideGlobalSettingsChangedPreferenceRepositoryProvider;
    private Provider<LastCommandManager> provideLastCommandManagerProvider;
    private Provider<LoginManager> provideLoginManagerProvider;
    private Provider<RssiManager> provideRssiManagerProvider;
    private Provider<SessionManager> provideSessionManagerProvider;
    private Provider<VehicleManager> provideVehicleManagerProvider;
    private Provider<ObserverScheduler> providerObserverSchedulerProvider;
    private Provider<SubscriberScheduler> providerSubscriberSchedulerProvider;

    /**
     * Injector for NotificationsSettingsActivity. The SettingsManager comes from the enclosing
     * component's own getSettingsManager(), not from a local builder as in the login and dashboard
     * subcomponents.
     */
    private final class NotificationsSettingsActivitySubcomponentImpl
            implements AndroidBindingModule_ContributeNotificationsSettingsActivityInjector.NotificationsSettingsActivitySubcomponent {

        /**
         * The activity argument is not stored. Injection works on the instance passed to inject(),
         * so one subcomponent holds no state between calls.
         */
        private NotificationsSettingsActivitySubcomponentImpl(NotificationsSettingsActivity notificationsSettingsActivity) {}

        @Override
        public void inject(NotificationsSettingsActivity notificationsSettingsActivity) {
            this.injectNotificationsSettingsActivity(notificationsSettingsActivity);
        }

        /**
         * The return value exists only for chaining, and inject() discards it.
         */
        @CanIgnoreReturnValue
        private NotificationsSettingsActivity injectNotificationsSettingsActivity(NotificationsSettingsActivity instance) {
            NotificationsSettingsActivity_MembersInjector.injectSettingsManager(
                    instance, DaggerApplicationComponent.this.getSettingsManager());
            NotificationsSettingsActivity_MembersInjector.injectApiManager(
                    instance, DaggerApplicationComponent.this.provideApiManagerProvider.get());
            return instance;
        }
    }

    /**
     * Each create() returns a new subcomponent. Since subcomponents keep no state, calling
     * create() once per activity instance is all that is needed.
     */
    private final class NotificationsSettingsActivitySubcomponentFactory
            implements AndroidBindingModule_ContributeNotificationsSettingsActivityInjector.NotificationsSettingsActivitySubcomponent.Factory {

        @Override
        public AndroidBindingModule_ContributeNotificationsSettingsActivityInjector.NotificationsSettingsActivitySubcomponent create(
                NotificationsSettingsActivity notificationsSettingsActivity) {
            // A null activity fails here with a NullPointerException, at creation time rather than
            // during injection.
            Preconditions.checkNotNull(notificationsSettingsActivity);
            return new NotificationsSettingsActivitySubcomponentImpl(notificationsSettingsActivity);
        }
    }

    private final class MotorClubRegisterActivitySubcomponentImpl
            implements AndroidBindingModule_ContributeMotorClubRegisterActivityInjector.MotorClubRegisterActivitySubcomponent {

        private MotorClubRegisterActivitySubcomponentImpl(MotorClubRegisterActivity motorClubRegisterActivity) {}

        @Override
        public void inject(MotorClubRegisterActivity motorClubRegisterActivity) {
            this.injectMotorClubRegisterActivity(motorClubRegisterActivity);
        }

        @CanIgnoreReturnValue
        private MotorClubRegisterActivity injectMotorClubRegisterActivity(MotorClubRegisterActivity instance) {
            // Only the ApiManager is injected. The motor club screen gets no session or vehicle
            // manager from this component.
            MotorClubRegisterActivity_MembersInjector.injectApiManager(
                    instance, DaggerApplicationComponent.this.provideApiManagerProvider.get());
            return instance;
        }
    }

    private final class MotorClubRegisterActivitySubcomponentFactory
            implements AndroidBindingModule_ContributeMotorClubRegisterActivityInjector.MotorClubRegisterActivitySubcomponent.Factory {

        @Override
        public AndroidBindingModule_ContributeMotorClubRegisterActivityInjector.MotorClubRegisterActivitySubcomponent create(
                MotorClubRegisterActivity motorClubRegisterActivity) {
            Preconditions.checkNotNull(motorClubRegisterActivity);
            return new MotorClubRegisterActivitySubcomponentImpl(motorClubRegisterActivity);
        }
    }

    private final class MapsActivitySubcomponentImpl implements AndroidBindingModule_ContributeMapsActivityInjector.MapsActivitySubcomponent {

        private MapsActivitySubcomponentImpl(MapsActivity mapsActivity) {}

        /**
         * A new dialog is made per injection. Only the SessionManager inside it comes from the
         * shared provider.
         */
        private ColtErrorDialog getColtErrorDialog() {
            return new ColtErrorDialog(DaggerApplicationComponent.this.provideSessionManagerProvider.get());
        }

        /**
         * Innermost link of the alert use case chain and the only one that takes the ApiManager
         * directly. Every outer use case reaches the backend through this one.
         */
        private GetAlertHistoryForAssetUseCase getGetAlertHistoryForAssetUseCase() {
            return new GetAlertHistoryForAssetUseCase(DaggerApplicationComponent.this.providerSubscriberSchedulerProvider.get(),
                    DaggerApplicationComponent.this.providerObserverSchedulerProvider.get(),
                    DaggerApplicationComponent.this.provideApiManagerProvider.get(),
                    DaggerApplicationComponent.this.provideSessionManagerProvider.get());
        }

        private FetchAndSaveAlertHistoryForAllAssetsUseCase getFetchAndSaveAlertHistoryForAllAssetsUseCase() {
            return new FetchAndSaveAlertHistoryForAllAssetsUseCase(DaggerApplicationComponent.this.providerSubscriberSchedulerProvider.get(),
                    DaggerApplicationComponent.this.providerObserverSchedulerProvider.get(),
                    getGetAlertHistoryForAssetUseCase(),
                    DaggerApplicationComponent.this.provideSessionManagerProvider.get());
        }

        private GetDatabasePowerSportStatusUseCase getGetDatabasePowerSportStatusUseCase() {
            return new GetDatabasePowerSportStatusUseCase(DaggerApplicationComponent.this.providerSubscriberSchedulerProvider.get(),
                    DaggerApplicationComponent.this.providerObserverSchedulerProvider.get());
        }

        /**
         * One call constructs four use cases in total: this one, the fetch-and-save use case, its
         * alert history use case, and the database power sport status use case.
         */
        private FetchPartialPowerSportStatusUseCase getFetchPartialPowerSportStatusUseCase() {
            return new FetchPartialPowerSportStatusUseCase(DaggerApplicationComponent.this.providerSubscriberSchedulerProvider.get(),
                    DaggerApplicationComponent.this.providerObserverSchedulerProvider.get(),
                    getFetchAndSaveAlertHistoryForAllAssetsUseCase(),
                    getGetDatabasePowerSportStatusUseCase());
        }

        @Override
        public void inject(MapsActivity mapsActivity) {
            this.injectMapsActivity(mapsActivity);
        }

        @CanIgnoreReturnValue
        private MapsActivity injectMapsActivity(MapsActivity instance) {
            // Same order as the dashboard injection: the ViperActivity fields first, then the
            // fields MapsActivity declares itself.
            ViperActivity_MembersInjector.injectVehicleManager(
                    instance, DaggerApplicationComponent.this.provideVehicleManagerProvider.get());
            ViperActivity_MembersInjector.injectRssiManager(
                    instance, DaggerApplicationComponent.this.provideRssiManagerProvider.get());
            ViperActivity_MembersInjector.injectAdvertisementManager(
                    instance, DaggerApplicationComponent.this.getAdvertisementManager());
            ViperActivity_MembersInjector.injectGlobalBluetoothManager(
                    instance, DaggerApplicationComponent.this.provideGlobalBluetoothManagerProvider.get());
            ViperActivity_MembersInjector.injectBluetoothManager(
                    instance, DaggerApplicationComponent.this.provideBluetoothManagerProvider.get());
            ViperActivity_MembersInjector.injectSessionManager(
                    instance, DaggerApplicationComponent.this.provideSessionManagerProvider.get());
            MapsActivity_MembersInjector.injectCommandManager(
                    instance, DaggerApplicationComponent.this.provideCommandManagerProvider.get());
            MapsActivity_MembersInjector.injectColtErrorDialog(instance, getColtErrorDialog());
            // Each injection builds a whole new chain. FetchPartialPowerSportStatusUseCase wraps a
            // new FetchAndSaveAlertHistoryForAllAssetsUseCase, which wraps a new
            // GetAlertHistoryForAssetUseCase, plus a new GetDatabasePowerSportStatusUseCase. None
            // of these outlive the call in this subcomponent.
            MapsActivity_MembersInjector.injectFetchPartialPowerSportStatusUseCase(
                    instance, getFetchPartialPowerSportStatusUseCase());
            return instance;
        }
    }

    private final class MapsActivitySubcomponentFactory implements AndroidBindingModule_ContributeMapsActivityInjector.MapsActivitySubcomponent.Factory {

        @Override
        public AndroidBindingModule_ContributeMapsActivityInjector.MapsActivitySubcomponent create(MapsActivity mapsActivity) {
            Preconditions.checkNotNull(mapsActivity);
            return new MapsActivitySubcomponentImpl(mapsActivity);
        }
    }

    private final class LoginActivitySubcomponentImpl implements AndroidBindingModule_ContributeLoginActivityInjector.LoginActivitySubcomponent {

        private LoginActivitySubcomponentImpl(LoginActivity loginActivity) {}

        /**
         * As in the dashboard subcomponent, a new SettingsManager is built on every call.
         * LoginActivity calls it once per injection.
         */
        private SettingsManager getSettingsManager() {
            return new SettingsManager(DaggerApplicationComponent.this.provideCarSharedPreferencesProvider.get(),
                    DaggerApplicationComponent.this.provideApiManagerProvider.get());
        }

        @Override
        public void inject(LoginActivity loginActivity) {
            this.injectLoginActivity(loginActivity);
        }

        @CanIgnoreReturnValue
        private LoginActivity injectLoginActivity(LoginActivity instance) {
            // The settings manager is set before the session, login and vehicle managers. Any code
            // in LoginActivity that reads these fields must wait until inject() returns.
            LoginActivity_MembersInjector.injectSettingsManager(instance, getSettingsManager());
            LoginActivity_MembersInjector.injectSessionManager(
                    instance, DaggerApplicationComponent.this.provideSessionManagerProvider.get());
            LoginActivity_MembersInjector.injectLoginManager(
                    instance, DaggerApplicationComponent.this.provideLoginManagerProvider.get());
            LoginActivity_MembersInjector.injectVehicleManager(
                    instance, DaggerApplicationComponent.this.provideVehicleManagerProvider.get());
            return instance;
        }
    }

    private final class LoginActivitySubcomponentFactory implements AndroidBindingModule_ContributeLoginActivityInjector.LoginActivitySubcomponent.Factory {

        @Override
        public AndroidBindingModule_ContributeLoginActivityInjector.LoginActivitySubcomponent create(LoginActivity loginActivity) {
            Preconditions.checkNotNull(loginActivity);
            return new LoginActivitySubcomponentImpl(loginActivity);
        }
    }

    private final class ForgotPasswordActivitySubcomponentImpl
            implements AndroidBindingModule_ContributeForgotPasswordActivityInjector.ForgotPasswordActivitySubcomponent {

        private ForgotPasswordActivitySubcomponentImpl(ForgotPasswordActivity forgotPasswordActivity) {}

        @Override
        public void inject(ForgotPasswordActivity forgotPasswordActivity) {
            this.injectForgotPasswordActivity(forgotPasswordActivity);
        }

        @CanIgnoreReturnValue
        private ForgotPasswordActivity injectForgotPasswordActivity(ForgotPasswordActivity instance) {
            // Only the ApiManager is injected here, so the password reset screen works without a
            // session.
            ForgotPasswordActivity_MembersInjector.injectApiManager(
                    instance, DaggerApplicationComponent.this.provideApiManagerProvider.get());
            return instance;
        }
    }

    private final class ForgotPasswordActivitySubcomponentFactory
            implements AndroidBindingModule_ContributeForgotPasswordActivityInjector.ForgotPasswordActivitySubcomponent.Factory {

        @Override
        public AndroidBindingModule_ContributeForgotPasswordActivityInjector.ForgotPasswordActivitySubcomponent create(
                ForgotPasswordActivity forgotPasswordActivity) {
            Preconditions.checkNotNull(forgotPasswordActivity);
            return new ForgotPasswordActivitySubcomponentImpl(forgotPasswordActivity);
        }
    }

    private final class DiagnosticsActivitySubcomponentImpl
            implements AndroidBindingModule_ContributeDiagnosticsActivityInjector.DiagnosticsActivitySubcomponent {

        private DiagnosticsActivitySubcomponentImpl(DiagnosticsActivity diagnosticsActivity) {}

        @Override
        public void inject(DiagnosticsActivity diagnosticsActivity) {
            this.injectDiagnosticsActivity(diagnosticsActivity);
        }

        @CanIgnoreReturnValue
        private DiagnosticsActivity injectDiagnosticsActivity(DiagnosticsActivity instance) {
            // Diagnostics receives only the color provider. No manager or use case is built for
            // this activity.
            DiagnosticsActivity_MembersInjector.injectColorProvider(
                    instance, DaggerApplicationComponent.this.colorProvider.get());
            return instance;
        }
    }

    private final class DiagnosticsActivitySubcomponentFactory
            implements AndroidBindingModule_ContributeDiagnosticsActivityInjector.DiagnosticsActivitySubcomponent.Factory {

        @Override
        public AndroidBindingModule_ContributeDiagnosticsActivityInjector.DiagnosticsActivitySubcomponent create(
                DiagnosticsActivity diagnosticsActivity) {
            Preconditions.checkNotNull(diagnosticsActivity);
            return new DiagnosticsActivitySubcomponentImpl(diagnosticsActivity);
        }
    }

    private final class DashboardActivitySubcomponentImpl
            implements AndroidBindingModule_ContributeDashboardActivityInjector.DashboardActivitySubcomponent {

        private DashboardActivitySubcomponentImpl(DashboardActivity dashboardActivity) {}

        /**
         * Nothing is cached here. Every call constructs a fresh SettingsManager from the car
         * shared preferences provider and the ApiManager provider, and injecting DashboardActivity
         * calls it twice.
         */
        private SettingsManager getSettingsManager() {
            return new SettingsManager(DaggerApplicationComponent.this.provideCarSharedPreferencesProvider.get(),
                    DaggerApplicationComponent.this.provideApiManagerProvider.get());
        }

        private GetAlertHistoryForAssetUseCase getGetAlertHistoryForAssetUseCase() {
            return new GetAlertHistoryForAssetUseCase(DaggerApplicationComponent.this.providerSubscriberSchedulerProvider.get(),
                    DaggerApplicationComponent.this.providerObserverSchedulerProvider.get(),
                    DaggerApplicationComponent.this.provideApiManagerProvider.get(),
                    DaggerApplicationComponent.this.provideSessionManagerProvider.get());
        }

        /**
         * Wraps a freshly built GetAlertHistoryForAssetUseCase, so two separate calls never share
         * that inner use case.
         */
        private FetchAndSaveAlertHistoryForAllAssetsUseCase getFetchAndSaveAlertHistoryForAllAssetsUseCase() {
            return new FetchAndSaveAlertHistoryForAllAssetsUseCase(DaggerApplicationComponent.this.providerSubscriberSchedulerProvider.get(),
                    DaggerApplicationComponent.this.providerObserverSchedulerProvider.get(),
                    getGetAlertHistoryForAssetUseCase(),
                    DaggerApplicationComponent.this.provideSessionManagerProvider.get());
        }

        /**
         * Outermost link of the dashboard alert chain. One call constructs three use cases: this
         * one, FetchAndSaveAlertHistoryForAllAssetsUseCase and GetAlertHistoryForAssetUseCase.
         */
        private GetAlertsForVehiclesCounterUseCase getGetAlertsForVehiclesCounterUseCase() {
            return new GetAlertsForVehiclesCounterUseCase(DaggerApplicationComponent.this.providerSubscriberSchedulerProvider.get(),
                    DaggerApplicationComponent.this.providerObserverSchedulerProvider.get(),
                    getFetchAndSaveAlertHistoryForAllAssetsUseCase(),
                    DaggerApplicationComponent.this.provideVehicleManagerProvider.get(),
                    DaggerApplicationComponent.this.provideSessionManagerProvider.get());
        }

        @Override
        public void inject(DashboardActivity dashboardActivity) {
            this.injectDashboardActivity(dashboardActivity);
        }

        @CanIgnoreReturnValue
        private DashboardActivity injectDashboardActivity(DashboardActivity instance) {
            // Fields are filled one class level at a time, from the top of the hierarchy down:
            // ViperActivity first, then DashboardBaseActivity, then DashboardActivity. Several
            // managers are requested again at each level through a separate get().
            ViperActivity_MembersInjector.injectVehicleManager(
                    instance, DaggerApplicationComponent.this.provideVehicleManagerProvider.get());
            ViperActivity_MembersInjector.injectRssiManager(
                    instance, DaggerApplicationComponent.this.provideRssiManagerProvider.get());
            ViperActivity_MembersInjector.injectAdvertisementManager(
                    instance, DaggerApplicationComponent.this.getAdvertisementManager());
            ViperActivity_MembersInjector.injectGlobalBluetoothManager(
                    instance, DaggerApplicationComponent.this.provideGlobalBluetoothManagerProvider.get());
            ViperActivity_MembersInjector.injectBluetoothManager(
                    instance, DaggerApplicationComponent.this.provideBluetoothManagerProvider.get());
            ViperActivity_MembersInjector.injectSessionManager(
                    instance, DaggerApplicationComponent.this.provideSessionManagerProvider.get());
            // First of two SettingsManager builds in this method; see the second one in the
            // DashboardActivity block below.
            DashboardBaseActivity_MembersInjector.injectSettingsManager(instance, getSettingsManager());
            DashboardBaseActivity_MembersInjector.injectDashboardPreferenceRepository(
                    instance, DaggerApplicationComponent.this.dashboardPreferenceRepositoryProvider.get());
            DashboardBaseActivity_MembersInjector.injectDashboardPopupPreferenceRepository(
                    instance, DaggerApplicationComponent.this.dashboardPopupPreferenceRepositoryProvider.get());
            DashboardBaseActivity_MembersInjector.injectGlobalSettingsChangedPreferenceRepository(
                    instance, DaggerApplicationComponent.this.provideGlobalSettingsChangedPreferenceRepositoryProvider.get());
            DashboardBaseActivity_MembersInjector.injectLastCommandManager(
                    instance, DaggerApplicationComponent.this.provideLastCommandManagerProvider.get());
            DashboardBaseActivity_MembersInjector.injectVehicleManager(
                    instance, DaggerApplicationComponent.this.provideVehicleManagerProvider.get());
            DashboardBaseActivity_MembersInjector.injectSessionManager(
                    instance, DaggerApplicationComponent.this.provideSessionManagerProvider.get());
            DashboardBaseActivity_MembersInjector.injectGlobalBluetoothManager(
                    instance, DaggerApplicationComponent.this.provideGlobalBluetoothManagerProvider.get());
            // DashboardActivity has its own fields for types already set on DashboardBaseActivity,
            // and each one gets its own provider call. Whether both fields see the same object
            // depends on that provider, not on this method.
            DashboardActivity_MembersInjector.injectDashboardPreferenceRepository(
                    instance, DaggerApplicationComponent.this.dashboardPreferenceRepositoryProvider.get());
            // getSettingsManager() builds a new SettingsManager on every call. This field and the
            // one set by DashboardBaseActivity_MembersInjector above therefore hold two distinct
            // instances, both made from the same two providers during one injection.
            DashboardActivity_MembersInjector.injectSettingsManager(instance, getSettingsManager());
            DashboardActivity_MembersInjector.injectGlobalBluetoothManager(
                    instance, DaggerApplicationComponent.this.provideGlobalBluetoothManagerProvider.get());
            DashboardActivity_MembersInjector.injectSessionManager(
                    instance, DaggerApplicationComponent.this.provideSessionManagerProvider.get());
            DashboardActivity_MembersInjector.injectVehicleManager(
                    instance, DaggerApplicationComponent.this.provideVehicleManagerProvider.get());
            DashboardActivity_MembersInjector.injectGetAlertsForVehiclesCounterUseCase(
                    instance, getGetAlertsForVehiclesCounterUseCase());
            return instance;
        }
    }
}
