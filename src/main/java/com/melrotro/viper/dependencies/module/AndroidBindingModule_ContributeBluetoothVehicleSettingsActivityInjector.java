/*
 * Wires BluetoothVehicleSettingsActivity into dagger-android: the module names a child
 * subcomponent, and the @Binds method puts that subcomponent's factory into the map keyed by the
 * activity class.
 */
package com.melrotro.viper.dependencies.module;

import com.melrotro.viper.mvp.PerActivity;
import com.melrotro.viper.screen.settings.vehicle.BluetoothVehicleSettingsActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents =
        AndroidBindingModule_ContributeBluetoothVehicleSettingsActivityInjector
            .BluetoothVehicleSettingsActivitySubcomponent.class
)
public abstract class AndroidBindingModule_ContributeBluetoothVehicleSettingsActivityInjector {
  /**
   * The constructor is private because the module holds only an abstract binding, and Dagger never
   * needs an instance of it.
   */
  private AndroidBindingModule_ContributeBluetoothVehicleSettingsActivityInjector() {}

  @Binds
  @IntoMap
  @ClassKey(BluetoothVehicleSettingsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      BluetoothVehicleSettingsActivitySubcomponent.Factory builder);

  @PerActivity
  @Subcomponent
  public interface BluetoothVehicleSettingsActivitySubcomponent
      extends AndroidInjector<BluetoothVehicleSettingsActivity> {

    /**
     * create receives the activity instance and binds it into the subcomponent graph, and then
     * inject fills the activity's fields.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BluetoothVehicleSettingsActivity> {}
  }
}
