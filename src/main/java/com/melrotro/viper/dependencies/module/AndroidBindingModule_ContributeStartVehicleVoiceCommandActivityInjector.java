package com.melrotro.viper.dependencies.module;

import com.melrotro.viper.activity.voice.StartVehicleVoiceCommandActivity;
import com.melrotro.viper.mvp.PerActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Listing the subcomponent here makes it a child of the installing component, with access to its
 * bindings.
 */
@dagger.Module(subcomponents = AndroidBindingModule_ContributeStartVehicleVoiceCommandActivityInjector.StartVehicleVoiceCommandActivitySubcomponent.class)
public abstract class AndroidBindingModule_ContributeStartVehicleVoiceCommandActivityInjector {

    /**
     * This class is never instantiated; Dagger reads only its annotations and abstract methods.
     */
    private AndroidBindingModule_ContributeStartVehicleVoiceCommandActivityInjector() {
    }

    /**
     * Notifies dagger that this activity uses StartVehicleVoiceCommandActivitySubcomponent
     */
    @PerActivity
    @Subcomponent
    public interface StartVehicleVoiceCommandActivitySubcomponent extends AndroidInjector<StartVehicleVoiceCommandActivity> {

        /**
         * Should be called if this activity is launched
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<StartVehicleVoiceCommandActivity> {
        }
    }

    /**
     * Checks validity of module and subcomponent type,adds keys to a map in application component
     */
    @Binds
    @IntoMap
    @ClassKey(StartVehicleVoiceCommandActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(StartVehicleVoiceCommandActivitySubcomponent.Factory builder);
}
