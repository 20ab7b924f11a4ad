/*
 * Fills the four dependency fields of a SetSmartScheduleActivity from providers handed in at
 * construction. A caller builds one instance through create or the constructor, then calls
 * injectMembers once per activity. That method asks each provider for a value and passes it to the
 * matching static setter, which writes straight into the activity's field. The static setters can
 * also be called on their own to set a single field, so those activity fields must stay reachable
 * from this package.
 */
package com.melrotro.viper.activity;

import com.melrotro.viper.manager.MapManager;
import com.melrotro.viper.manager.SettingsManager;
import com.melrotro.viper.manager.SmartScheduleManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.charmas.android.reactivelocation.ReactiveLocationProvider;

public final class SetSmartScheduleActivity_MembersInjector implements MembersInjector<SetSmartScheduleActivity> {
    /**
     * Each provider is kept instead of its value so that every injectMembers call does a fresh
     * get; whether that yields a shared or a new object depends on the provider.
     */
    private final Provider<MapManager> mapManagerProvider;

    private final Provider<SettingsManager> settingsManagerProvider;

    private final Provider<SmartScheduleManager> smartScheduleManagerProvider;

    private final Provider<ReactiveLocationProvider> reactiveLocationProvider;

    public SetSmartScheduleActivity_MembersInjector(
            Provider<MapManager> mapManagerProvider,
            Provider<SettingsManager> settingsManagerProvider,
            Provider<SmartScheduleManager> smartScheduleManagerProvider,
            Provider<ReactiveLocationProvider> reactiveLocationProvider) {
        this.mapManagerProvider = mapManagerProvider;
        this.settingsManagerProvider = settingsManagerProvider;
        this.smartScheduleManagerProvider = smartScheduleManagerProvider;
        this.reactiveLocationProvider = reactiveLocationProvider;
    }

    public static MembersInjector<SetSmartScheduleActivity> create(
            Provider<MapManager> mapManagerProvider,
            Provider<SettingsManager> settingsManagerProvider,
            Provider<SmartScheduleManager> smartScheduleManagerProvider,
            Provider<ReactiveLocationProvider> reactiveLocationProvider) {
        return new SetSmartScheduleActivity_MembersInjector(
                mapManagerProvider,
                settingsManagerProvider,
                smartScheduleManagerProvider,
                reactiveLocationProvider);
    }

    @Override
    public void injectMembers(SetSmartScheduleActivity instance) {
        // Fields are set in a fixed order: map, settings, schedule manager, then location
        // provider. A provider that throws leaves every later field unset.
        injectMapManager(instance, mapManagerProvider.get());
        injectSettingsManager(instance, settingsManagerProvider.get());
        injectSmartScheduleManager(instance, smartScheduleManagerProvider.get());
        injectReactiveLocationProvider(instance, reactiveLocationProvider.get());
    }

    public static void injectMapManager(SetSmartScheduleActivity instance, MapManager mapManager) {
        instance.mapManager = mapManager;
    }

    public static void injectSettingsManager(SetSmartScheduleActivity instance, SettingsManager settingsManager) {
        instance.settingsManager = settingsManager;
    }

    public static void injectSmartScheduleManager(SetSmartScheduleActivity instance, SmartScheduleManager smartScheduleManager) {
        instance.smartScheduleManager = smartScheduleManager;
    }

    public static void injectReactiveLocationProvider(SetSmartScheduleActivity instance, ReactiveLocationProvider reactiveLocationProvider) {
        instance.reactiveLocationProvider = reactiveLocationProvider;
    }
}
