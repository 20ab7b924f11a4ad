/*
 * Lets a BluetoothReceiver be field-injected through its own child subcomponent, whose factory is
 * entered in the class-keyed injector map under BluetoothReceiver.
 */
package com.melrotro.viper.dependencies.module;

import com.melrotro.viper.bluetooth.BluetoothReceiver;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents =
        AndroidBindingModule_ContributeBluetoothReceiverInjector.BluetoothReceiverSubcomponent.class)
public abstract class AndroidBindingModule_ContributeBluetoothReceiverInjector {
  private AndroidBindingModule_ContributeBluetoothReceiverInjector() {}

  @Binds
  @IntoMap
  @ClassKey(BluetoothReceiver.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      BluetoothReceiverSubcomponent.Factory builder);

  /**
   * Unlike the activity subcomponents beside it, this one has no scope annotation, so it keeps no
   * per-receiver cache and can only hold unscoped bindings of its own.
   */
  @Subcomponent
  public interface BluetoothReceiverSubcomponent extends AndroidInjector<BluetoothReceiver> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BluetoothReceiver> {}
  }
}
