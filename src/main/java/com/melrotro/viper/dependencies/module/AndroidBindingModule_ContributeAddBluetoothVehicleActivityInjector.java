/*
 * Tells Dagger how to inject AddBluetoothVehicleActivity by declaring a subcomponent for it and
 * putting that subcomponent's factory into the class-keyed injector map.
 */
package com.melrotro.viper.dependencies.module;

import com.melrotro.viper.bluetooth.AddBluetoothVehicleActivity;
import com.melrotro.viper.mvp.PerActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AndroidBindingModule_ContributeAddBluetoothVehicleActivityInjector.AddBluetoothVehicleActivitySubcomponent.class)
public abstract class AndroidBindingModule_ContributeAddBluetoothVehicleActivityInjector {

    private AndroidBindingModule_ContributeAddBluetoothVehicleActivityInjector() {
    }

    /**
     * Each injection builds a new subcomponent through the factory, so PerActivity-scoped objects
     * live only as long as one AddBluetoothVehicleActivity instance.
     */
    @PerActivity
    @Subcomponent
    public interface AddBluetoothVehicleActivitySubcomponent extends AndroidInjector<AddBluetoothVehicleActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AddBluetoothVehicleActivity> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(AddBluetoothVehicleActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AddBluetoothVehicleActivitySubcomponent.Factory builder);
}
