/*
 * Lets Dagger inject AdvertisementActivity: the declared subcomponent does the member injection,
 * and the binding below makes its factory reachable by the activity's class.
 */
package com.melrotro.viper.dependencies.module;

import com.melrotro.viper.mvp.PerActivity;
import com.melrotro.viper.screen.advertisement.AdvertisementActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AndroidBindingModule_ContributeAdvertisementActivityInjector.AdvertisementActivitySubcomponent.class)
public abstract class AndroidBindingModule_ContributeAdvertisementActivityInjector {

    private AndroidBindingModule_ContributeAdvertisementActivityInjector() {
    }

    @PerActivity
    @Subcomponent
    public interface AdvertisementActivitySubcomponent extends AndroidInjector<AdvertisementActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AdvertisementActivity> {
        }
    }

    /**
     * Binds rather than provides: Dagger uses the subcomponent's factory itself as the map value,
     * so no method body is needed.
     */
    @Binds
    @IntoMap
    @ClassKey(AdvertisementActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AdvertisementActivitySubcomponent.Factory builder);
}
