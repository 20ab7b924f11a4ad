package com.melrotro.viper.dependencies.module;

import com.melrotro.viper.activity.AcknowledgmentsActivity;
import com.melrotro.viper.mvp.PerActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Listing the subcomponent here lets the installing component create it and share its own
 * bindings.
 */
@dagger.Module(subcomponents = AndroidBindingModule_ContributeAcknowledgmentsActivityInjector.AcknowledgmentsActivitySubcomponent.class)
public abstract class AndroidBindingModule_ContributeAcknowledgmentsActivityInjector {

    /**
     * Dagger reads only the annotations and abstract methods here, so construction is blocked.
     */
    private AndroidBindingModule_ContributeAcknowledgmentsActivityInjector() {
    }

    /**
     * Notifies dagger that this activity uses AcknowledgmentsActivitySubcomponent
     */
    @PerActivity
    @Subcomponent
    public interface AcknowledgmentsActivitySubcomponent extends AndroidInjector<AcknowledgmentsActivity> {

        /**
         * Should be called if this activity is launched
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AcknowledgmentsActivity> {
        }
    }

    /**
     * Checks validity of module and subcomponent type,adds keys to a map in application component
     */
    @Binds
    @IntoMap
    @ClassKey(AcknowledgmentsActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AcknowledgmentsActivitySubcomponent.Factory builder);
}
