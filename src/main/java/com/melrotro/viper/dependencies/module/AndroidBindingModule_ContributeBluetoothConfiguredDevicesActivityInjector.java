/*
 * Registers how a BluetoothConfiguredDevicesActivity gets its dependencies: the module declares a
 * child subcomponent, and its factory is put into a class-keyed map that a dispatching injector
 * searches by the object's runtime class.
 */
package com.melrotro.viper.dependencies.module;

import com.melrotro.viper.mvp.PerActivity;
import com.melrotro.viper.screen.bluetooth.BluetoothConfiguredDevicesActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents =
        AndroidBindingModule_ContributeBluetoothConfiguredDevicesActivityInjector
            .BluetoothConfiguredDevicesActivitySubcomponent.class
)
public abstract class AndroidBindingModule_ContributeBluetoothConfiguredDevicesActivityInjector {
  private AndroidBindingModule_ContributeBluetoothConfiguredDevicesActivityInjector() {}

  /**
   * The subcomponent factory itself becomes the map value, so no factory class has to be written
   * by hand; a second entry under the same class key would fail the build.
   */
  @Binds
  @IntoMap
  @ClassKey(BluetoothConfiguredDevicesActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      BluetoothConfiguredDevicesActivitySubcomponent.Factory builder);

  @PerActivity
  @Subcomponent
  public interface BluetoothConfiguredDevicesActivitySubcomponent
      extends AndroidInjector<BluetoothConfiguredDevicesActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BluetoothConfiguredDevicesActivity> {}
  }
}
