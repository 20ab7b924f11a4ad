/*
 * Sets the two injected fields of MobileStartCarListenerService from Dagger providers.
 * injectMembers asks each provider for an instance on every call, the session manager first and
 * then the vehicle manager, and passes them to the static setters. Those setters assign the fields
 * directly, which works because the fields are package-private and this class shares their
 * package.
 */
package com.melrotro.viper.wearable.listener;

import com.melrotro.viper.manager.SessionManager;
import com.melrotro.viper.manager.VehicleManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Member Injector.
 */
public final class MobileStartCarListenerService_MembersInjector implements MembersInjector<MobileStartCarListenerService> {

    /**
     * Providers are kept rather than instances, so each injectMembers call gets whatever the
     * binding supplies at that moment.
     */
    private final Provider<SessionManager> sessionManagerProvider;
    private final Provider<VehicleManager> vehicleManagerProvider;

    public MobileStartCarListenerService_MembersInjector(final Provider<SessionManager> sessionManagerProvider,
                                                                  final Provider<VehicleManager> vehicleManagerProvider) {
        this.sessionManagerProvider = sessionManagerProvider;
        this.vehicleManagerProvider = vehicleManagerProvider;
    }

    public static MembersInjector<MobileStartCarListenerService> create(final Provider<SessionManager> sessionManagerProvider,
                                                                                 final Provider<VehicleManager> vehicleManagerProvider) {
        return new MobileStartCarListenerService_MembersInjector(sessionManagerProvider, vehicleManagerProvider);
    }

    @Override
    public void injectMembers(final MobileStartCarListenerService listenerService) {
        injectSessionManager(listenerService, sessionManagerProvider.get());
        injectVehicleManager(listenerService, vehicleManagerProvider.get());
    }

    /**
     * Static so a single field can be set on an existing service without building an injector.
     */
    public static void injectSessionManager(final MobileStartCarListenerService mobileStartCarListenerService, final SessionManager sessionManager) {
        mobileStartCarListenerService.sessionManager = sessionManager;
    }

    public static void injectVehicleManager(final MobileStartCarListenerService mobileStartCarListenerService, final VehicleManager vehicleManager) {
        mobileStartCarListenerService.vehicleManager = vehicleManager;
    }
}
