package com.melrotro.viper.dependencies.module;

import com.melrotro.viper.activity.voice.AbstractVoiceCommandActivity;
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
@dagger.Module(subcomponents = AndroidBindingModule_ContributeAbstractVoiceCommandActivityInjector.AbstractVoiceCommandActivitySubcomponent.class)
public abstract class AndroidBindingModule_ContributeAbstractVoiceCommandActivityInjector {

    /**
     * This class is never instantiated; Dagger reads only its annotations and abstract methods.
     */
    private AndroidBindingModule_ContributeAbstractVoiceCommandActivityInjector() {
    }

    /**
     * Notifies dagger that this activity uses AbstractVoiceCommandActivitySubcomponent
     */
    @PerActivity
    @Subcomponent
    public interface AbstractVoiceCommandActivitySubcomponent extends AndroidInjector<AbstractVoiceCommandActivity> {

        /**
         * Should be called if this activity is launched
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AbstractVoiceCommandActivity> {
        }
    }

    /**
     * Checks validity of module and subcomponent type,adds keys to a map in application component
     */
    @Binds
    @IntoMap
    @ClassKey(AbstractVoiceCommandActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AbstractVoiceCommandActivitySubcomponent.Factory builder);
}
