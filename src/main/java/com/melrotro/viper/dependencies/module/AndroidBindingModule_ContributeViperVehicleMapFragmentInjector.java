/*
 * Makes ViperVehicleMapFragment injectable through dagger.android. The fragment's class keys a map
 * entry whose factory builds a per-injection subcomponent to provide its dependencies.
 */
package com.melrotro.viper.dependencies.module;

import com.melrotro.viper.fragment.ViperVehicleMapFragment;
import com.melrotro.viper.mvp.PerActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AndroidBindingModule_ContributeViperVehicleMapFragmentInjector.ViperVehicleMapFragmentSubcomponent.class)
public abstract class AndroidBindingModule_ContributeViperVehicleMapFragmentInjector {
  private AndroidBindingModule_ContributeViperVehicleMapFragmentInjector() {}

  @Binds
  @IntoMap
  @ClassKey(ViperVehicleMapFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ViperVehicleMapFragmentSubcomponent.Factory builder);

  /**
   * The subcomponent adds no modules, so apart from the fragment instance itself, everything it
   * injects comes from the parent component's bindings.
   */
  @PerActivity
  @Subcomponent
  public interface ViperVehicleMapFragmentSubcomponent extends AndroidInjector<ViperVehicleMapFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ViperVehicleMapFragment> {}
  }
}
