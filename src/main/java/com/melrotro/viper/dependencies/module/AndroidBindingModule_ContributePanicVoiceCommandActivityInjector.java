package com.melrotro.viper.dependencies.module;

import com.melrotro.viper.activity.voice.PanicVoiceCommandActivity;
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
@dagger.Module(subcomponents = AndroidBindingModule_ContributePanicVoiceCommandActivityInjector.PanicVoiceCommandActivitySubcomponent.class)
public abstract class AndroidBindingModule_ContributePanicVoiceCommandActivityInjector {

    /**
     * This class is never instantiated; Dagger reads only its annotations and abstract methods.
     */
    private AndroidBindingModule_ContributePanicVoiceCommandActivityInjector() {
    }

    /**
     * Notifies dagger that this activity uses PanicVoiceCommandActivitySubcomponent
     */
    @PerActivity
    @Subcomponent
    public interface PanicVoiceCommandActivitySubcomponent extends AndroidInjector<PanicVoiceCommandActivity> {

        /**
         * Should be called if this activity is launched
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PanicVoiceCommandActivity> {
        }
    }

    /**
     * Checks validity of module and subcomponent type,adds keys to a map in application component
     */
    @Binds
    @IntoMap
    @ClassKey(PanicVoiceCommandActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PanicVoiceCommandActivitySubcomponent.Factory builder);
}
