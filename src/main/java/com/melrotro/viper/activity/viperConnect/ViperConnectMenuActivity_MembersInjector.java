/*
 * Fills three injected fields of ViperConnectMenuActivity from Dagger providers: the vehicle
 * manager, the API manager and the global-settings-changed preference repository. injectMembers
 * pulls one value from each provider and passes it to a matching static setter. The order is
 * fixed: vehicle manager, then API manager, then repository. The static setters write the fields
 * directly, so they can also be called with values that did not come from these providers.
 */
package com.melrotro.viper.activity.viperConnect;

import com.melrotro.viper.api.ApiManager;
import com.melrotro.viper.manager.VehicleManager;
import com.melrotro.viper.repository.preferences.GlobalSettingsChangedPreferenceRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ViperConnectMenuActivity_MembersInjector implements MembersInjector<ViperConnectMenuActivity> {

    /**
     * One provider per injected field; each is consulted only when injectMembers runs, not when
     * this injector is built.
     */
    private final Provider<VehicleManager> vehicleManagerProvider;
    private final Provider<ApiManager> apiManagerProvider;
    private final Provider<GlobalSettingsChangedPreferenceRepository> globalSettingsChangedPreferenceRepositoryProvider;


    public ViperConnectMenuActivity_MembersInjector(Provider<VehicleManager> vehicleManagerProvider,
                                                    Provider<ApiManager> apiManagerProvider,
                                                    Provider<GlobalSettingsChangedPreferenceRepository> globalSettingsChangedPreferenceRepositoryProvider) {
        this.vehicleManagerProvider = vehicleManagerProvider;

        this.apiManagerProvider = apiManagerProvider;

        this.globalSettingsChangedPreferenceRepositoryProvider = globalSettingsChangedPreferenceRepositoryProvider;
    }

    /**
     * Static factory equivalent to the constructor, taking the same three providers in the same
     * order.
     */
    public static MembersInjector<ViperConnectMenuActivity> create(Provider<VehicleManager> vehicleManagerProvider,
                                                                   Provider<ApiManager> apiManagerProvider,
                                                                   Provider<GlobalSettingsChangedPreferenceRepository> globalSettingsChangedPreferenceRepositoryProvider) {
        return new ViperConnectMenuActivity_MembersInjector(vehicleManagerProvider, apiManagerProvider, globalSettingsChangedPreferenceRepositoryProvider);
    }

    @Override
    public void injectMembers(ViperConnectMenuActivity instance) {
        // Each field is set right after its own value is fetched. If a provider throws, the fields
        // before it are already set and the ones after it are left untouched.
        injectVehicleManager(instance, vehicleManagerProvider.get());
        injectApiManager(instance, apiManagerProvider.get());
        injectGlobalSettingsChangedPreferenceRepository(instance, globalSettingsChangedPreferenceRepositoryProvider.get());
    }

    /**
     * Writes the field with no null check, so a null argument is stored as-is.
     */
    public static void injectVehicleManager(ViperConnectMenuActivity instance, VehicleManager vehicleManager) {
        instance.vehicleManager = vehicleManager;
    }

    public static void injectApiManager(ViperConnectMenuActivity instance, ApiManager apiManager) {
        instance.apiManager = apiManager;
    }

    public static void injectGlobalSettingsChangedPreferenceRepository(ViperConnectMenuActivity instance, GlobalSettingsChangedPreferenceRepository globalSettingsChangedPreferenceRepository) {
        instance.globalSettingsChangedPreferenceRepository = globalSettingsChangedPreferenceRepository;
    }

}
