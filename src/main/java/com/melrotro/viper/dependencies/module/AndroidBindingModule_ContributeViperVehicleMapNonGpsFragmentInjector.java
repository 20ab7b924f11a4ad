/*
 * Registers ViperVehicleMapNonGpsFragment in dagger.android's injector map. When the fragment asks
 * to be injected, its class selects the factory below, which creates a subcomponent and injects
 * the fragment's members.
 */
package com.melrotro.viper.dependencies.module;

import com.melrotro.viper.fragment.ViperVehicleMapNonGpsFragment;
import com.melrotro.viper.mvp.PerActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AndroidBindingModule_ContributeViperVehicleMapNonGpsFragmentInjector.ViperVehicleMapNonGpsFragmentSubcomponent.class)
public abstract class AndroidBindingModule_ContributeViperVehicleMapNonGpsFragmentInjector {
  private AndroidBindingModule_ContributeViperVehicleMapNonGpsFragmentInjector() {}

  /**
   * The key is the fragment's exact class, so this entry is separate from the one for
   * ViperVehicleMapFragment and each fragment gets its own subcomponent.
   */
  @Binds
  @IntoMap
  @ClassKey(ViperVehicleMapNonGpsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ViperVehicleMapNonGpsFragmentSubcomponent.Factory builder);

  @PerActivity
  @Subcomponent
  public interface ViperVehicleMapNonGpsFragmentSubcomponent extends AndroidInjector<ViperVehicleMapNonGpsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ViperVehicleMapNonGpsFragment> {}
  }
}
