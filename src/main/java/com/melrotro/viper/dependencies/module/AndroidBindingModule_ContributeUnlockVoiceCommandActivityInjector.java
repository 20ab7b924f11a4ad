package com.melrotro.viper.dependencies.module;

import com.melrotro.viper.activity.voice.UnlockVoiceCommandActivity;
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
@dagger.Module(subcomponents = AndroidBindingModule_ContributeUnlockVoiceCommandActivityInjector.UnlockVoiceCommandActivitySubcomponent.class)
public abstract class AndroidBindingModule_ContributeUnlockVoiceCommandActivityInjector {

    /**
     * This class is never instantiated; Dagger reads only its annotations and abstract methods.
     */
    private AndroidBindingModule_ContributeUnlockVoiceCommandActivityInjector() {
    }

    /**
     * Notifies dagger that this activity uses UnlockVoiceCommandActivitySubcomponent
     */
    @PerActivity
    @Subcomponent
    public interface UnlockVoiceCommandActivitySubcomponent extends AndroidInjector<UnlockVoiceCommandActivity> {

        /**
         * Should be called if this activity is launched
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<UnlockVoiceCommandActivity> {
        }
    }

    /**
     * Checks validity of module and subcomponent type,adds keys to a map in application component
     */
    @Binds
    @IntoMap
    @ClassKey(UnlockVoiceCommandActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(UnlockVoiceCommandActivitySubcomponent.Factory builder);
}
