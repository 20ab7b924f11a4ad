package com.melrotro.viper.dependencies.module;

import com.melrotro.viper.activity.voice.Aux2VoiceCommandActivity;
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
@dagger.Module(subcomponents = AndroidBindingModule_ContributeAux2VoiceCommandActivityInjector.Aux2VoiceCommandActivitySubcomponent.class)
public abstract class AndroidBindingModule_ContributeAux2VoiceCommandActivityInjector {

    /**
     * This class is never instantiated; Dagger reads only its annotations and abstract methods.
     */
    private AndroidBindingModule_ContributeAux2VoiceCommandActivityInjector() {
    }

    /**
     * Notifies dagger that this activity uses Aux2VoiceCommandActivitySubcomponent
     */
    @PerActivity
    @Subcomponent
    public interface Aux2VoiceCommandActivitySubcomponent extends AndroidInjector<Aux2VoiceCommandActivity> {

        /**
         * Should be called if this activity is launched
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<Aux2VoiceCommandActivity> {
        }
    }

    /**
     * Checks validity of module and subcomponent type,adds keys to a map in application component
     */
    @Binds
    @IntoMap
    @ClassKey(Aux2VoiceCommandActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(Aux2VoiceCommandActivitySubcomponent.Factory builder);
}
