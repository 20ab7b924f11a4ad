package com.melrotro.viper.dependencies.module;

import com.melrotro.viper.activity.AppSettingsActivity;
import com.melrotro.viper.mvp.PerActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent so the installing component can create it whenever this activity is
 * injected.
 */
@dagger.Module(subcomponents = AndroidBindingModule_ContributeAppSettingsActivityInjector.AppSettingsActivitySubcomponent.class)
public abstract class AndroidBindingModule_ContributeAppSettingsActivityInjector {

    /**
     * The class holds only binding declarations and is never instantiated.
     */
    private AndroidBindingModule_ContributeAppSettingsActivityInjector() {
    }

    /**
     * Notifies dagger that this activity uses AppSettingsActivitySubcomponent
     */
    @PerActivity
    @Subcomponent
    public interface AppSettingsActivitySubcomponent extends AndroidInjector<AppSettingsActivity> {

        /**
         * Should be called if this activity is launched
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AppSettingsActivity> {
        }
    }

    /**
     * Checks validity of module and subcomponent type,adds keys to a map in application component
     */
    @Binds
    @IntoMap
    @ClassKey(AppSettingsActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AppSettingsActivitySubcomponent.Factory builder);
}
