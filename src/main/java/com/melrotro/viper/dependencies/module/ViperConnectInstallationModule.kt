/*
 * Supplies one ViperConnectInstallationModel per activity scope, shared by the injections within
 * that activity's component.
 */
package com.melrotro.viper.dependencies.module

import com.melrotro.viper.model.ViperConnectInstallationModel
import com.melrotro.viper.mvp.PerActivity

import dagger.Module
import dagger.Provides

@Module
class ViperConnectInstallationModule {
    @Provides
    @PerActivity
    fun provideInstallationModel(): ViperConnectInstallationModel {
        return ViperConnectInstallationModel()
    }
}
