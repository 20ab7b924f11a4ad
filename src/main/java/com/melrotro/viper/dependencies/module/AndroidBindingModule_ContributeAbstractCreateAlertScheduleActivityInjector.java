package com.melrotro.viper.dependencies.module;

import com.melrotro.viper.activity.AbstractCreateAlertScheduleActivity;
import com.melrotro.viper.mvp.PerActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent so Dagger can create it as a child of whichever component installs
 * this module.
 */
@dagger.Module(subcomponents = AndroidBindingModule_ContributeAbstractCreateAlertScheduleActivityInjector.AbstractCreateAlertScheduleActivitySubcomponent.class)
public abstract class AndroidBindingModule_ContributeAbstractCreateAlertScheduleActivityInjector {

    /**
     * The constructor is private because the class only carries binding declarations and is never
     * instantiated.
     */
    private AndroidBindingModule_ContributeAbstractCreateAlertScheduleActivityInjector() {
    }

    /**
     * Notifies dagger that this activity uses AbstractCreateAlertScheduleActivitySubcomponent
     */
    @PerActivity
    @Subcomponent
    public interface AbstractCreateAlertScheduleActivitySubcomponent extends AndroidInjector<AbstractCreateAlertScheduleActivity> {

        /**
         * Should be called if this activity is launched
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AbstractCreateAlertScheduleActivity> {
        }
    }

    /**
     * Checks validity of module and subcomponent type,adds keys to a map in application component
     */
    @Binds
    @IntoMap
    @ClassKey(AbstractCreateAlertScheduleActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AbstractCreateAlertScheduleActivitySubcomponent.Factory builder);
}
