package com.melrotro.viper.dependencies.module;

import com.melrotro.viper.activity.voice.StartCarVoiceCommandActivity;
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
@dagger.Module(subcomponents = AndroidBindingModule_ContributeStartCarVoiceCommandActivityInjector.StartCarVoiceCommandActivitySubcomponent.class)
public abstract class AndroidBindingModule_ContributeStartCarVoiceCommandActivityInjector {

    /**
     * This class is never instantiated; Dagger reads only its annotations and abstract methods.
     */
    private AndroidBindingModule_ContributeStartCarVoiceCommandActivityInjector() {
    }

    /**
     * Notifies dagger that this activity uses StartCarVoiceCommandActivitySubcomponent
     */
    @PerActivity
    @Subcomponent
    public interface StartCarVoiceCommandActivitySubcomponent extends AndroidInjector<StartCarVoiceCommandActivity> {

        /**
         * Should be called if this activity is launched
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<StartCarVoiceCommandActivity> {
        }
    }

    /**
     * Checks validity of module and subcomponent type,adds keys to a map in application component
     */
    @Binds
    @IntoMap
    @ClassKey(StartCarVoiceCommandActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(StartCarVoiceCommandActivitySubcomponent.Factory builder);
}
