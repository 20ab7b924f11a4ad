package com.melrotro.viper.dependencies.module;

import com.melrotro.viper.activity.AuxSettingsActivity;
import com.melrotro.viper.mvp.PerActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Listing the subcomponent makes it a child of the installing component, with access to its
 * bindings.
 */
@dagger.Module(subcomponents = AndroidBindingModule_ContributeAuxSettingsActivityInjector.AuxSettingsActivitySubcomponent.class)
public abstract class AndroidBindingModule_ContributeAuxSettingsActivityInjector {

    /**
     * Construction is blocked, since Dagger reads only the annotations and abstract methods here.
     */
    private AndroidBindingModule_ContributeAuxSettingsActivityInjector() {
    }

    /**
     * Notifies dagger that this activity uses AuxSettingsActivitySubcomponent
     */
    @PerActivity
    @Subcomponent
    public interface AuxSettingsActivitySubcomponent extends AndroidInjector<AuxSettingsActivity> {

        /**
         * Should be called if this activity is launched
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AuxSettingsActivity> {
        }
    }

    /**
     * Checks validity of module and subcomponent type,adds keys to a map in application component
     */
    @Binds
    @IntoMap
    @ClassKey(AuxSettingsActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AuxSettingsActivitySubcomponent.Factory builder);
}
