package com.melrotro.viper.dependencies.module;

import com.melrotro.viper.activity.voice.TrunkVoiceCommandActivity;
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
@dagger.Module(subcomponents = AndroidBindingModule_ContributeTrunkVoiceCommandActivityInjector.TrunkVoiceCommandActivitySubcomponent.class)
public abstract class AndroidBindingModule_ContributeTrunkVoiceCommandActivityInjector {

    /**
     * This class is never instantiated; Dagger reads only its annotations and abstract methods.
     */
    private AndroidBindingModule_ContributeTrunkVoiceCommandActivityInjector() {
    }

    /**
     * Notifies dagger that this activity uses TrunkVoiceCommandActivitySubcomponent
     */
    @PerActivity
    @Subcomponent
    public interface TrunkVoiceCommandActivitySubcomponent extends AndroidInjector<TrunkVoiceCommandActivity> {

        /**
         * Should be called if this activity is launched
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<TrunkVoiceCommandActivity> {
        }
    }

    /**
     * Checks validity of module and subcomponent type,adds keys to a map in application component
     */
    @Binds
    @IntoMap
    @ClassKey(TrunkVoiceCommandActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TrunkVoiceCommandActivitySubcomponent.Factory builder);
}
