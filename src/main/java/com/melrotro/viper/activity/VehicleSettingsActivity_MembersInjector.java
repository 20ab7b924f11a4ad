/*
 * Sets eight dependencies on a VehicleSettingsActivity by assigning its fields directly, each
 * value drawn from its own javax.inject Provider. The constructor, or create, stores the
 * providers. injectMembers then pulls one value from each provider and hands it to the matching
 * static inject method. The static methods also work alone, to set one field without touching the
 * others. Because they assign fields directly, the activity's fields must be visible from this
 * package, so they cannot be private.
 */
package com.melrotro.viper.activity;

import com.melrotro.viper.api.ApiManager;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.SendAlertCommand;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.powersport.FetchPartialPowerSportStatusUseCase;
import com.melrotro.viper.manager.VehicleManager;
import com.melrotro.viper.presentation.dialog.ColtErrorDialog;
import com.melrotro.viper.repository.preferences.DashboardPopupPreferenceRepository;
import com.melrotro.viper.repository.preferences.DashboardPreferenceRepository;
import com.melrotro.viper.repository.preferences.GlobalSettingsChangedPreferenceRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VehicleSettingsActivity_MembersInjector implements MembersInjector<VehicleSettingsActivity> {
    /**
     * There is one provider per injected field. They are fixed at construction and queried again
     * on every injectMembers call.
     */
    private final Provider<VehicleManager> vehicleManagerProvider;
    private final Provider<ApiManager> apiManagerProvider;
    private final Provider<FetchPartialPowerSportStatusUseCase> fetchPartialPowerSportStatusUseCaseProvider;
    private final Provider<SendAlertCommand> sendAlertCommandProvider;
    private final Provider<ColtErrorDialog> coltErrorDialogProvider;
    private final Provider<DashboardPreferenceRepository> dashboardPreferenceRepositoryProvider;
    private final Provider<DashboardPopupPreferenceRepository> dashboardPopupPreferenceRepositoryProvider;
    private final Provider<GlobalSettingsChangedPreferenceRepository> globalSettingsChangedPreferenceRepositoryProvider;

    /**
     * Arguments are stored as given, with no null checks. A null provider only shows up as a
     * NullPointerException when injectMembers calls get on it.
     */
    public VehicleSettingsActivity_MembersInjector(Provider<VehicleManager> vehicleManagerProvider,
                                                   Provider<ApiManager> apiManagerProvider,
                                                   Provider<FetchPartialPowerSportStatusUseCase> fetchPartialPowerSportStatusUseCaseProvider,
                                                   Provider<SendAlertCommand> sendAlertCommandProvider,
                                                   Provider<ColtErrorDialog> coltErrorDialogProvider,
                                                   Provider<DashboardPreferenceRepository> dashboardPreferenceRepositoryProvider,
                                                   Provider<DashboardPopupPreferenceRepository> dashboardPopupPreferenceRepositoryProvider,
                                                   Provider<GlobalSettingsChangedPreferenceRepository> globalSettingsChangedPreferenceRepositoryProvider) {
        this.vehicleManagerProvider = vehicleManagerProvider;
        this.apiManagerProvider = apiManagerProvider;
        this.fetchPartialPowerSportStatusUseCaseProvider = fetchPartialPowerSportStatusUseCaseProvider;
        this.sendAlertCommandProvider = sendAlertCommandProvider;
        this.coltErrorDialogProvider = coltErrorDialogProvider;
        this.dashboardPreferenceRepositoryProvider = dashboardPreferenceRepositoryProvider;
        this.dashboardPopupPreferenceRepositoryProvider = dashboardPopupPreferenceRepositoryProvider;
        this.globalSettingsChangedPreferenceRepositoryProvider = globalSettingsChangedPreferenceRepositoryProvider;
    }

    /**
     * Builds a new injector on every call, with nothing cached, so two calls give two injectors
     * sharing the same providers.
     */
    public static MembersInjector<VehicleSettingsActivity> create(Provider<VehicleManager> vehicleManagerProvider,
                                                                  Provider<ApiManager> apiManagerProvider,
                                                                  Provider<FetchPartialPowerSportStatusUseCase> fetchPartialPowerSportStatusUseCaseProvider,
                                                                  Provider<SendAlertCommand> sendAlertCommandProvider,
                                                                  Provider<ColtErrorDialog> coltErrorDialogProvider,
                                                                  Provider<DashboardPreferenceRepository> dashboardPreferenceRepositoryProvider,
                                                                  Provider<DashboardPopupPreferenceRepository> dashboardPopupPreferenceRepositoryProvider,
                                                                  Provider<GlobalSettingsChangedPreferenceRepository> globalSettingsChangedPreferenceRepositoryProvider) {
        return new VehicleSettingsActivity_MembersInjector(vehicleManagerProvider,
                apiManagerProvider,
                fetchPartialPowerSportStatusUseCaseProvider,
                sendAlertCommandProvider,
                coltErrorDialogProvider, dashboardPreferenceRepositoryProvider,
                dashboardPopupPreferenceRepositoryProvider,
                globalSettingsChangedPreferenceRepositoryProvider);
    }

    /**
     * Calls get on each provider once, in declaration order. Whether the activity gets a fresh or
     * a shared instance depends on how each provider is scoped. If a provider throws, injection
     * stops midway: earlier fields are set and later ones are left untouched.
     */
    @Override
    public void injectMembers(VehicleSettingsActivity instance) {
        injectVehicleManager(instance, vehicleManagerProvider.get());
        injectApiManager(instance, apiManagerProvider.get());
        injectFetchPartialPowerSportStatusUseCase(instance, fetchPartialPowerSportStatusUseCaseProvider.get());
        injectSendAlertCommand(instance, sendAlertCommandProvider.get());
        injectColtErrorDialog(instance, coltErrorDialogProvider.get());
        injectDashboardPreferenceRepository(instance, dashboardPreferenceRepositoryProvider.get());
        injectDashboardPopupPreferenceRepository(instance, dashboardPopupPreferenceRepositoryProvider.get());
        injectGlobalSettingsChangedPreferenceRepository(instance, globalSettingsChangedPreferenceRepositoryProvider.get());
    }

    /**
     * Each static inject method overwrites one field on instance with the given value, null
     * included, and does nothing else.
     */
    public static void injectVehicleManager(VehicleSettingsActivity instance, VehicleManager vehicleManager) {
        instance.vehicleManager = vehicleManager;
    }

    public static void injectApiManager(VehicleSettingsActivity instance, ApiManager apiManager) {
        instance.apiManager = apiManager;
    }

    public static void injectFetchPartialPowerSportStatusUseCase(VehicleSettingsActivity instance, FetchPartialPowerSportStatusUseCase fetchPartialPowerSportStatusUseCase) {
        instance.fetchPartialPowerSportStatusUseCase = fetchPartialPowerSportStatusUseCase;
    }

    /**
     * Like the others, this replaces any value already in sendAlertCommand, so a second
     * injectMembers call replaces all eight fields.
     */
    public static void injectSendAlertCommand(VehicleSettingsActivity instance, SendAlertCommand sendAlertCommand) {
        instance.sendAlertCommand = sendAlertCommand;
    }

    public static void injectColtErrorDialog(VehicleSettingsActivity instance, ColtErrorDialog coltErrorDialog) {
        instance.coltErrorDialog = coltErrorDialog;
    }

    /**
     * The dashboard and dashboard-popup repositories are separate fields with separate providers,
     * even though both are preference repositories.
     */
    public static void injectDashboardPreferenceRepository(VehicleSettingsActivity instance, DashboardPreferenceRepository dashboardPreferenceRepository) {
        instance.dashboardPreferenceRepository = dashboardPreferenceRepository;
    }

    public static void injectDashboardPopupPreferenceRepository(VehicleSettingsActivity instance, DashboardPopupPreferenceRepository dashboardPopupPreferenceRepository) {
        instance.dashboardPopupPreferenceRepository = dashboardPopupPreferenceRepository;
    }

    /**
     * This is last in the injectMembers order, so it is set only after all seven other providers
     * have returned.
     */
    public static void injectGlobalSettingsChangedPreferenceRepository(VehicleSettingsActivity instance, GlobalSettingsChangedPreferenceRepository globalSettingsChangedPreferenceRepository) {
        instance.globalSettingsChangedPreferenceRepository = globalSettingsChangedPreferenceRepository;
    }
}
