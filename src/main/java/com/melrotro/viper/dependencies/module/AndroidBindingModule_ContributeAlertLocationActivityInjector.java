package com.melrotro.viper.dependencies.module;

import com.melrotro.viper.activity.AlertLocationActivity;
import com.melrotro.viper.mvp.PerActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Listing the subcomponent lets the installing component create it and hand over its own bindings.
 */
@dagger.Module(subcomponents = AndroidBindingModule_ContributeAlertLocationActivityInjector.AlertLocationActivitySubcomponent.class)
public abstract class AndroidBindingModule_ContributeAlertLocationActivityInjector {

    /**
     * Dagger reads only annotations and abstract methods here, so the class is never instantiated.
     */
    private AndroidBindingModule_ContributeAlertLocationActivityInjector() {
    }

    /**
     * Notifies dagger that this activity uses AlertLocationActivitySubcomponent
     */
    @PerActivity
    @Subcomponent
    public interface AlertLocationActivitySubcomponent extends AndroidInjector<AlertLocationActivity> {

        /**
         * Should be called if this activity is launched
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AlertLocationActivity> {
        }
    }

    /**
     * Checks validity of module and subcomponent type,adds keys to a map in application component
     */
    @Binds
    @IntoMap
    @ClassKey(AlertLocationActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AlertLocationActivitySubcomponent.Factory builder);
}
