/*
 * Registers an injector for Ds4PairingInstructionsBluetoothFragment: a @PerActivity child
 * subcomponent whose factory is stored in the injector map under the fragment's class.
 */
package com.melrotro.viper.dependencies.module;

import com.melrotro.viper.fragment.ds4pairinginstructions.Ds4PairingInstructionsBluetoothFragment;
import com.melrotro.viper.mvp.PerActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declaring the subcomponent here makes it a child of the component that installs this module, so
 * the fragment can receive that parent's bindings.
 */
@Module(
    subcomponents =
        AndroidBindingModule_ContributeDs4PairingInstructionsBluetoothFragmentInjector
            .Ds4PairingInstructionsBluetoothFragmentSubcomponent.class)
public abstract class AndroidBindingModule_ContributeDs4PairingInstructionsBluetoothFragmentInjector {
  private AndroidBindingModule_ContributeDs4PairingInstructionsBluetoothFragmentInjector() {}

  @Binds
  @IntoMap
  @ClassKey(Ds4PairingInstructionsBluetoothFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      Ds4PairingInstructionsBluetoothFragmentSubcomponent.Factory builder);

  @PerActivity
  @Subcomponent
  public interface Ds4PairingInstructionsBluetoothFragmentSubcomponent
      extends AndroidInjector<Ds4PairingInstructionsBluetoothFragment> {

    /**
     * The factory's create receives the fragment instance, which the subcomponent then binds and
     * injects.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<Ds4PairingInstructionsBluetoothFragment> {}
  }
}
