package com.melrotro.viper.dependencies.component;
import android.content.SharedPreferences;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.melrotro.viper.activity.AbstractCreateAlertScheduleActivity_MembersInjector;
import com.melrotro.viper.activity.CreateSmartFenceAlertActivity;
import com.melrotro.viper.activity.CreateSmartFenceAlertActivity_MembersInjector;
import com.melrotro.viper.activity.CreateSpeedAlertActivity;
import com.melrotro.viper.activity.CreateSpeedAlertActivity_MembersInjector;
import com.melrotro.viper.activity.DashboardActivity;
import com.melrotro.viper.api.ApiManager;
import com.melrotro.viper.api.rest.GoogleMapsGeocodeApi;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeCreateSmartFenceAlertActivityInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeCreateSpeedAlertActivityInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeDashboardActivityInjector;
import com.melrotro.viper.interactor.scheduler.observer.ObserverScheduler;
import com.melrotro.viper.interactor.scheduler.subscriber.SubscriberScheduler;
import com.melrotro.viper.interactor.usecase.backend.colt.SendCellularCommandUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.DeleteSchedulesForAssetsUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.FetchAndSaveAlertHistoryForAllAssetsUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.GetAlertHistoryForAssetUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.GetSchedulesForAssetsUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.powersport.FetchPartialPowerSportStatusUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.powersport.GetDatabasePowerSportStatusUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.smartfence.CreateSmartFenceScheduleUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.smartfence.DisableSmartFenceOnDeviceUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.smartfence.EnableSmartFenceAlwaysUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.smartfence.EnableSmartFenceOnDeviceUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.smartfence.EnableSmartFenceScheduledUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.speed.CreateAndEnableSpeedAlertUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.speed.CreateSpeedAlertScheduleUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.speed.EnableSpeedAlertAlwaysUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.speed.EnableSpeedAlertOnDeviceUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.speed.EnableSpeedAlertScheduledUseCase;
import com.melrotro.viper.manager.MapManager;
import com.melrotro.viper.manager.SessionManager;
import com.melrotro.viper.manager.SettingsManager;
import com.melrotro.viper.presentation.dialog.ColtErrorDialog;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.charmas.android.reactivelocation.ReactiveLocationProvider;

/**
 * Holds the application-wide providers that every activity subcomponent below reads. Each
 * subcomponent builds its own object graph from these providers whenever it injects.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
    /**
     * Each provider field is read through get() at the moment of injection, so it must hold a
     * provider before any subcomponent injects. Whether get() gives back a shared instance depends
     * on how that provider was built.
     */
    private Provider<GoogleMapsGeocodeApi> getGoogleMapsGeocodeApiProvider;
    private Provider<ApiManager> provideApiManagerProvider;
    private Provider<SharedPreferences> provideCarSharedPreferencesProvider;
    private Provider<MapManager> provideMapManagerProvider;
    private Provider<ReactiveLocationProvider> provideReactiveLocationProvider;
    private Provider<SessionManager> provideSessionManagerProvider;
    private Provider<ObserverScheduler> providerObserverSchedulerProvider;
    private Provider<SubscriberScheduler> providerSubscriberSchedulerProvider;

    /**
     * Factory for the dashboard subcomponent. The activity it receives only has to be non-null.
     */
    private final class DashboardActivitySubcomponentFactory implements AndroidBindingModule_ContributeDashboardActivityInjector.DashboardActivitySubcomponent.Factory {
        @Override
        public AndroidBindingModule_ContributeDashboardActivityInjector.DashboardActivitySubcomponent create(DashboardActivity instance) {
            // A null activity fails here with a NullPointerException, before any subcomponent
            // exists.
            Preconditions.checkNotNull(instance);
            return new DashboardActivitySubcomponentImpl(instance);
        }
    }

    /**
     * Factory for the speed alert subcomponent. It rejects a null activity in the same way the
     * other factories do.
     */
    private final class CreateSpeedAlertActivitySubcomponentFactory implements AndroidBindingModule_ContributeCreateSpeedAlertActivityInjector.CreateSpeedAlertActivitySubcomponent.Factory {
        @Override
        public AndroidBindingModule_ContributeCreateSpeedAlertActivityInjector.CreateSpeedAlertActivitySubcomponent create(CreateSpeedAlertActivity instance) {
            Preconditions.checkNotNull(instance);
            return new CreateSpeedAlertActivitySubcomponentImpl(instance);
        }
    }

    /**
     * Each get method here calls a constructor directly, so every call returns a new object. Two
     * use cases that need the same dependency each get their own copy, with no sharing inside one
     * injection.
     */
    private final class CreateSpeedAlertActivitySubcomponentImpl implements AndroidBindingModule_ContributeCreateSpeedAlertActivityInjector.CreateSpeedAlertActivitySubcomponent {
        /**
         * The activity is only checked by the factory and is not kept. The subcomponent holds no
         * state of its own.
         */
        private CreateSpeedAlertActivitySubcomponentImpl(CreateSpeedAlertActivity instance) {
        }

        /**
         * Built per injection from the car preferences and the API manager, so each activity gets
         * a separate settings manager.
         */
        private SettingsManager getSettingsManager() {
            return new SettingsManager(provideCarSharedPreferencesProvider.get(), provideApiManagerProvider.get());
        }

        private GetSchedulesForAssetsUseCase getGetSchedulesForAssetsUseCase() {
            return new GetSchedulesForAssetsUseCase(providerSubscriberSchedulerProvider.get(), providerObserverSchedulerProvider.get(), provideApiManagerProvider.get());
        }

        /**
         * Calls getGetSchedulesForAssetsUseCase() again, so every delete use case wraps its own
         * schedules lookup.
         */
        private DeleteSchedulesForAssetsUseCase getDeleteSchedulesForAssetsUseCase() {
            return new DeleteSchedulesForAssetsUseCase(providerSubscriberSchedulerProvider.get(), providerObserverSchedulerProvider.get(), provideApiManagerProvider.get(), getGetSchedulesForAssetsUseCase());
        }

        private EnableSpeedAlertOnDeviceUseCase getEnableSpeedAlertOnDeviceUseCase() {
            return new EnableSpeedAlertOnDeviceUseCase(providerSubscriberSchedulerProvider.get(), providerObserverSchedulerProvider.get(), provideApiManagerProvider.get());
        }

        private CreateSpeedAlertScheduleUseCase getCreateSpeedAlertScheduleUseCase() {
            return new CreateSpeedAlertScheduleUseCase(providerSubscriberSchedulerProvider.get(), providerObserverSchedulerProvider.get(), provideApiManagerProvider.get());
        }

        private EnableSpeedAlertScheduledUseCase getEnableSpeedAlertScheduledUseCase() {
            // The delete and enable-on-device use cases passed here are different objects from the
            // ones handed to the "always" use case below.
            return new EnableSpeedAlertScheduledUseCase(providerSubscriberSchedulerProvider.get(), providerObserverSchedulerProvider.get(), getDeleteSchedulesForAssetsUseCase(), getEnableSpeedAlertOnDeviceUseCase(), getCreateSpeedAlertScheduleUseCase());
        }

        private EnableSpeedAlertAlwaysUseCase getEnableSpeedAlertAlwaysUseCase() {
            return new EnableSpeedAlertAlwaysUseCase(providerSubscriberSchedulerProvider.get(), providerObserverSchedulerProvider.get(), getDeleteSchedulesForAssetsUseCase(), getEnableSpeedAlertOnDeviceUseCase());
        }

        /**
         * One call builds the whole speed alert chain: two delete use cases, two schedules
         * lookups, two enable-on-device use cases and one create-schedule use case.
         */
        private CreateAndEnableSpeedAlertUseCase getCreateAndEnableSpeedAlertUseCase() {
            return new CreateAndEnableSpeedAlertUseCase(providerSubscriberSchedulerProvider.get(), providerObserverSchedulerProvider.get(), getEnableSpeedAlertScheduledUseCase(), getEnableSpeedAlertAlwaysUseCase());
        }

        private ColtErrorDialog getColtErrorDialog() {
            return new ColtErrorDialog(provideSessionManagerProvider.get());
        }

        private GetAlertHistoryForAssetUseCase getGetAlertHistoryForAssetUseCase() {
            return new GetAlertHistoryForAssetUseCase(providerSubscriberSchedulerProvider.get(), providerObserverSchedulerProvider.get(), provideApiManagerProvider.get(), provideSessionManagerProvider.get());
        }

        private FetchAndSaveAlertHistoryForAllAssetsUseCase getFetchAndSaveAlertHistoryForAllAssetsUseCase() {
            return new FetchAndSaveAlertHistoryForAllAssetsUseCase(providerSubscriberSchedulerProvider.get(), providerObserverSchedulerProvider.get(), getGetAlertHistoryForAssetUseCase(), provideSessionManagerProvider.get());
        }

        private GetDatabasePowerSportStatusUseCase getGetDatabasePowerSportStatusUseCase() {
            return new GetDatabasePowerSportStatusUseCase(providerSubscriberSchedulerProvider.get(), providerObserverSchedulerProvider.get());
        }

        private FetchPartialPowerSportStatusUseCase getFetchPartialPowerSportStatusUseCase() {
            // This chain reaches down to a new alert history use case each time. One injection of
            // the activity runs it once.
            return new FetchPartialPowerSportStatusUseCase(providerSubscriberSchedulerProvider.get(), providerObserverSchedulerProvider.get(), getFetchAndSaveAlertHistoryForAllAssetsUseCase(), getGetDatabasePowerSportStatusUseCase());
        }

        /**
         * Every call builds a new graph. Injecting the same activity twice replaces all of its
         * members with new objects.
         */
        @Override
        public void inject(CreateSpeedAlertActivity activity) {
            injectCreateSpeedAlertActivity(activity);
        }

        /**
         * Returns the same activity it was given. inject() discards that value, which the
         * annotation permits.
         */
        @CanIgnoreReturnValue
        private CreateSpeedAlertActivity injectCreateSpeedAlertActivity(CreateSpeedAlertActivity instance) {
            // The inherited member from the abstract base activity is set before the subclass
            // members. This follows Dagger's order of injecting superclass members first.
            AbstractCreateAlertScheduleActivity_MembersInjector.injectSettingsManager(instance, getSettingsManager());
            CreateSpeedAlertActivity_MembersInjector.injectApiManager(instance, provideApiManagerProvider.get());
            CreateSpeedAlertActivity_MembersInjector.injectCreateAndEnableSpeedAlertUseCase(instance, getCreateAndEnableSpeedAlertUseCase());
            CreateSpeedAlertActivity_MembersInjector.injectColtErrorDialog(instance, getColtErrorDialog());
            CreateSpeedAlertActivity_MembersInjector.injectFetchPartialPowerSportStatusUseCase(instance, getFetchPartialPowerSportStatusUseCase());
            return instance;
        }
    }

    /**
     * Factory for the smart fence subcomponent. It rejects a null activity with a
     * NullPointerException.
     */
    private final class CreateSmartFenceAlertActivitySubcomponentFactory implements AndroidBindingModule_ContributeCreateSmartFenceAlertActivityInjector.CreateSmartFenceAlertActivitySubcomponent.Factory {
        @Override
        public AndroidBindingModule_ContributeCreateSmartFenceAlertActivityInjector.CreateSmartFenceAlertActivitySubcomponent create(CreateSmartFenceAlertActivity instance) {
            Preconditions.checkNotNull(instance);
            return new CreateSmartFenceAlertActivitySubcomponentImpl(instance);
        }
    }

    /**
     * Same per-call construction as the speed alert subcomponent. The "always" and "scheduled" use
     * cases each get their own delete use case and schedules lookup.
     */
    private final class CreateSmartFenceAlertActivitySubcomponentImpl implements AndroidBindingModule_ContributeCreateSmartFenceAlertActivityInjector.CreateSmartFenceAlertActivitySubcomponent {
        /**
         * The activity is not kept; only the factory's null check touches it.
         */
        private CreateSmartFenceAlertActivitySubcomponentImpl(CreateSmartFenceAlertActivity instance) {
        }

        private SettingsManager getSettingsManager() {
            return new SettingsManager(provideCarSharedPreferencesProvider.get(), provideApiManagerProvider.get());
        }

        private GetSchedulesForAssetsUseCase getGetSchedulesForAssetsUseCase() {
            return new GetSchedulesForAssetsUseCase(providerSubscriberSchedulerProvider.get(), providerObserverSchedulerProvider.get(), provideApiManagerProvider.get());
        }

        private DeleteSchedulesForAssetsUseCase getDeleteSchedulesForAssetsUseCase() {
            return new DeleteSchedulesForAssetsUseCase(providerSubscriberSchedulerProvider.get(), providerObserverSchedulerProvider.get(), provideApiManagerProvider.get(), getGetSchedulesForAssetsUseCase());
        }

        private SendCellularCommandUseCase getSendCellularCommandUseCase() {
            return new SendCellularCommandUseCase(providerSubscriberSchedulerProvider.get(), providerObserverSchedulerProvider.get(), provideApiManagerProvider.get());
        }

        private EnableSmartFenceOnDeviceUseCase getEnableSmartFenceOnDeviceUseCase() {
            // Enabling and disabling on the device each get their own cellular command use case,
            // because getSendCellularCommandUseCase() is called once for each.
            return new EnableSmartFenceOnDeviceUseCase(providerSubscriberSchedulerProvider.get(), providerObserverSchedulerProvider.get(), provideApiManagerProvider.get(), getSendCellularCommandUseCase());
        }

        private EnableSmartFenceAlwaysUseCase getEnableSmartFenceAlwaysUseCase() {
            // The delete use case here is a different object from the one inside the scheduled use
            // case that is injected next.
            return new EnableSmartFenceAlwaysUseCase(providerSubscriberSchedulerProvider.get(), providerObserverSchedulerProvider.get(), getDeleteSchedulesForAssetsUseCase(), getEnableSmartFenceOnDeviceUseCase());
        }

        private DisableSmartFenceOnDeviceUseCase getDisableSmartFenceOnDeviceUseCase() {
            return new DisableSmartFenceOnDeviceUseCase(providerSubscriberSchedulerProvider.get(), providerObserverSchedulerProvider.get(), provideApiManagerProvider.get(), getSendCellularCommandUseCase());
        }

        private CreateSmartFenceScheduleUseCase getCreateSmartFenceScheduleUseCase() {
            return new CreateSmartFenceScheduleUseCase(providerSubscriberSchedulerProvider.get(), providerObserverSchedulerProvider.get(), provideApiManagerProvider.get());
        }

        private EnableSmartFenceScheduledUseCase getEnableSmartFenceScheduledUseCase() {
            // The scheduled path takes the disable-on-device use case, not the enable one. The
            // "always" path above takes the enable one.
            return new EnableSmartFenceScheduledUseCase(providerSubscriberSchedulerProvider.get(), providerObserverSchedulerProvider.get(), getDeleteSchedulesForAssetsUseCase(), getDisableSmartFenceOnDeviceUseCase(), getCreateSmartFenceScheduleUseCase());
        }

        private GetAlertHistoryForAssetUseCase getGetAlertHistoryForAssetUseCase() {
            return new GetAlertHistoryForAssetUseCase(providerSubscriberSchedulerProvider.get(), providerObserverSchedulerProvider.get(), provideApiManagerProvider.get(), provideSessionManagerProvider.get());
        }

        private FetchAndSaveAlertHistoryForAllAssetsUseCase getFetchAndSaveAlertHistoryForAllAssetsUseCase() {
            return new FetchAndSaveAlertHistoryForAllAssetsUseCase(providerSubscriberSchedulerProvider.get(), providerObserverSchedulerProvider.get(), getGetAlertHistoryForAssetUseCase(), provideSessionManagerProvider.get());
        }

        private GetDatabasePowerSportStatusUseCase getGetDatabasePowerSportStatusUseCase() {
            return new GetDatabasePowerSportStatusUseCase(providerSubscriberSchedulerProvider.get(), providerObserverSchedulerProvider.get());
        }

        private FetchPartialPowerSportStatusUseCase getFetchPartialPowerSportStatusUseCase() {
            return new FetchPartialPowerSportStatusUseCase(providerSubscriberSchedulerProvider.get(), providerObserverSchedulerProvider.get(), getFetchAndSaveAlertHistoryForAllAssetsUseCase(), getGetDatabasePowerSportStatusUseCase());
        }

        private ColtErrorDialog getColtErrorDialog() {
            return new ColtErrorDialog(provideSessionManagerProvider.get());
        }

        @Override
        public void inject(CreateSmartFenceAlertActivity activity) {
            injectCreateSmartFenceAlertActivity(activity);
        }

        /**
         * Returns the given activity unchanged. Members are set in the order listed, with the base
         * class settings manager first.
         */
        @CanIgnoreReturnValue
        private CreateSmartFenceAlertActivity injectCreateSmartFenceAlertActivity(CreateSmartFenceAlertActivity instance) {
            AbstractCreateAlertScheduleActivity_MembersInjector.injectSettingsManager(instance, getSettingsManager());
            CreateSmartFenceAlertActivity_MembersInjector.injectMapManager(instance, provideMapManagerProvider.get());
            CreateSmartFenceAlertActivity_MembersInjector.injectApiManager(instance, provideApiManagerProvider.get());
            // The geocode API and the location provider come straight from application-level
            // providers and are not rebuilt per activity here.
            CreateSmartFenceAlertActivity_MembersInjector.injectGeocodeApi(instance, getGoogleMapsGeocodeApiProvider.get());
            CreateSmartFenceAlertActivity_MembersInjector.injectEnableSmartFenceAlwaysUseCase(instance, getEnableSmartFenceAlwaysUseCase());
            CreateSmartFenceAlertActivity_MembersInjector.injectEnableSmartFenceScheduledUseCase(instance, getEnableSmartFenceScheduledUseCase());
            CreateSmartFenceAlertActivity_MembersInjector.injectFetchPartialPowerSportStatusUseCase(instance, getFetchPartialPowerSportStatusUseCase());
            CreateSmartFenceAlertActivity_MembersInjector.injectReactiveLocationProvider(instance, provideReactiveLocationProvider.get());
            CreateSmartFenceAlertActivity_MembersInjector.injectColtErrorDialog(instance, getColtErrorDialog());
            return instance;
        }
    }
}
