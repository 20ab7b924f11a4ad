package com.melrotro.viper.dependencies.module;

import com.melrotro.viper.activity.AlertsActivity;
import com.melrotro.viper.mvp.PerActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent so the installing component can create it for this activity on
 * injection.
 */
@dagger.Module(subcomponents = AndroidBindingModule_ContributeAlertsActivityInjector.AlertsActivitySubcomponent.class)
public abstract class AndroidBindingModule_ContributeAlertsActivityInjector {

    /**
     * Construction is blocked because this class only holds binding declarations.
     */
    private AndroidBindingModule_ContributeAlertsActivityInjector() {
    }

    /**
     * Notifies dagger that this activity uses AlertsActivitySubcomponent
     */
    @PerActivity
    @Subcomponent
    public interface AlertsActivitySubcomponent extends AndroidInjector<AlertsActivity> {

        /**
         * Should be called if this activity is launched
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AlertsActivity> {
        }
    }

    /**
     * Checks validity of module and subcomponent type,adds keys to a map in application component
     */
    @Binds
    @IntoMap
    @ClassKey(AlertsActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AlertsActivitySubcomponent.Factory builder);
}
