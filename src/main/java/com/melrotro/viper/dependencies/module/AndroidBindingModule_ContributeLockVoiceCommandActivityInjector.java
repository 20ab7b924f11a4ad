package com.melrotro.viper.dependencies.module;

import com.melrotro.viper.activity.voice.LockVoiceCommandActivity;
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
@dagger.Module(subcomponents = AndroidBindingModule_ContributeLockVoiceCommandActivityInjector.LockVoiceCommandActivitySubcomponent.class)
public abstract class AndroidBindingModule_ContributeLockVoiceCommandActivityInjector {

    /**
     * This class is never instantiated; Dagger reads only its annotations and abstract methods.
     */
    private AndroidBindingModule_ContributeLockVoiceCommandActivityInjector() {
    }

    /**
     * Notifies dagger that this activity uses LockVoiceCommandActivitySubcomponent
     */
    @PerActivity
    @Subcomponent
    public interface LockVoiceCommandActivitySubcomponent extends AndroidInjector<LockVoiceCommandActivity> {

        /**
         * Should be called if this activity is launched
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<LockVoiceCommandActivity> {
        }
    }

    /**
     * Checks validity of module and subcomponent type,adds keys to a map in application component
     */
    @Binds
    @IntoMap
    @ClassKey(LockVoiceCommandActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LockVoiceCommandActivitySubcomponent.Factory builder);
}
