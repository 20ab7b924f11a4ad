/*
 * Lets Dagger inject AlertsFragment through its own subcomponent, whose factory is stored in the
 * injector map under the fragment's class.
 */
package com.melrotro.viper.dependencies.module;

import com.melrotro.viper.fragment.AlertsFragment;
import com.melrotro.viper.mvp.PerActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AndroidBindingModule_ContributeAlertsFragmentInjector.AlertsFragmentSubcomponent.class)
public abstract class AndroidBindingModule_ContributeAlertsFragmentInjector {

    private AndroidBindingModule_ContributeAlertsFragmentInjector() {
    }

    @PerActivity
    @Subcomponent
    public interface AlertsFragmentSubcomponent extends AndroidInjector<AlertsFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AlertsFragment> {
        }
    }

    /**
     * The ClassKey must be the fragment's exact class, since the lookup uses the runtime class of
     * the instance, so a subclass would need its own entry.
     */
    @Binds
    @IntoMap
    @ClassKey(AlertsFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AlertsFragmentSubcomponent.Factory builder);
}
