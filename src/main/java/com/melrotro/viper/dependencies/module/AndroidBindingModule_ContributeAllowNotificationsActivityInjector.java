package com.melrotro.viper.dependencies.module;

import com.melrotro.viper.activity.onboarding.AllowNotificationsActivity;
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
@dagger.Module(subcomponents = AndroidBindingModule_ContributeAllowNotificationsActivityInjector.AllowNotificationsActivitySubcomponent.class)
public abstract class AndroidBindingModule_ContributeAllowNotificationsActivityInjector {

    /**
     * Dagger uses only the annotations and abstract methods, so construction is blocked.
     */
    private AndroidBindingModule_ContributeAllowNotificationsActivityInjector() {
    }

    /**
     * Notifies dagger that this activity uses AllowNotificationsActivitySubcomponent
     */
    @PerActivity
    @Subcomponent
    public interface AllowNotificationsActivitySubcomponent extends AndroidInjector<AllowNotificationsActivity> {

        /**
         * Should be called if this activity is launched
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AllowNotificationsActivity> {
        }
    }

    /**
     * Checks validity of module and subcomponent type,adds keys to a map in application component
     */
    @Binds
    @IntoMap
    @ClassKey(AllowNotificationsActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AllowNotificationsActivitySubcomponent.Factory builder);
}
