package com.melrotro.viper.dependencies.module;

import com.melrotro.viper.activity.voice.Aux1VoiceCommandActivity;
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
@dagger.Module(subcomponents = AndroidBindingModule_ContributeAux1VoiceCommandActivityInjector.Aux1VoiceCommandActivitySubcomponent.class)
public abstract class AndroidBindingModule_ContributeAux1VoiceCommandActivityInjector {

    /**
     * This class is never instantiated; Dagger reads only its annotations and abstract methods.
     */
    private AndroidBindingModule_ContributeAux1VoiceCommandActivityInjector() {
    }

    /**
     * Notifies dagger that this activity uses Aux1VoiceCommandActivitySubcomponent
     */
    @PerActivity
    @Subcomponent
    public interface Aux1VoiceCommandActivitySubcomponent extends AndroidInjector<Aux1VoiceCommandActivity> {

        /**
         * Should be called if this activity is launched
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<Aux1VoiceCommandActivity> {
        }
    }

    /**
     * Checks validity of module and subcomponent type,adds keys to a map in application component
     */
    @Binds
    @IntoMap
    @ClassKey(Aux1VoiceCommandActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(Aux1VoiceCommandActivitySubcomponent.Factory builder);
}
