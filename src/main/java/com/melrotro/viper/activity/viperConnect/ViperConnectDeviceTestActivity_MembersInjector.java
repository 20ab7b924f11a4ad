/*
 * Sets the installation model field of ViperConnectDeviceTestActivity from a Dagger provider, so
 * the activity gets its model without building it.
 */
package com.melrotro.viper.activity.viperConnect;

import com.melrotro.viper.model.ViperConnectInstallationModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ViperConnectDeviceTestActivity_MembersInjector implements MembersInjector<ViperConnectDeviceTestActivity> {

    private final Provider<ViperConnectInstallationModel> installationModelProvider;

    public ViperConnectDeviceTestActivity_MembersInjector(Provider<ViperConnectInstallationModel> installationModelProvider) {
        this.installationModelProvider = installationModelProvider;
    }

    public static MembersInjector<ViperConnectDeviceTestActivity> create(Provider<ViperConnectInstallationModel> installationModelProvider) {
        return new ViperConnectDeviceTestActivity_MembersInjector(installationModelProvider);
    }

    @Override
    public void injectMembers(ViperConnectDeviceTestActivity instance) {
        // Calls get() on each injection; whether the same model comes back depends on the
        // provider's binding scope.
        injectInstallationModel(instance, installationModelProvider.get());
    }

    /**
     * Static so the field can be set from a value obtained elsewhere; injectMembers passes it the
     * provider's value.
     */
    public static void injectInstallationModel(ViperConnectDeviceTestActivity instance, ViperConnectInstallationModel installationModel) {
        instance.installationModel = installationModel;
    }

}
