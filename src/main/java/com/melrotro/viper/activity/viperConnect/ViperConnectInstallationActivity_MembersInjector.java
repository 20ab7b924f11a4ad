/*
 * Sets the installation field of ViperConnectInstallationActivity from a Dagger provider, so the
 * activity gets its model without building it.
 */
package com.melrotro.viper.activity.viperConnect;

import com.melrotro.viper.model.ViperConnectInstallationModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ViperConnectInstallationActivity_MembersInjector implements MembersInjector<ViperConnectInstallationActivity> {

    private final Provider<ViperConnectInstallationModel> installationProvider;

    public ViperConnectInstallationActivity_MembersInjector(Provider<ViperConnectInstallationModel> installationProvider) {
        this.installationProvider = installationProvider;
    }

    public static MembersInjector<ViperConnectInstallationActivity> create(Provider<ViperConnectInstallationModel> installationProvider) {
        return new ViperConnectInstallationActivity_MembersInjector(installationProvider);
    }

    @Override
    public void injectMembers(ViperConnectInstallationActivity instance) {
        // Calls get() once per injection; whether repeated calls share one model depends on how
        // the provider is scoped.
        injectInstallation(instance, installationProvider.get());
    }

    /**
     * Static so the field can be set from a value obtained elsewhere; injectMembers passes it the
     * provider's value.
     */
    public static void injectInstallation(ViperConnectInstallationActivity instance, ViperConnectInstallationModel installation) {
        instance.installation = installation;
    }

}
