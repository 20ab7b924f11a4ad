/*
 * Registers an injector for D2dVehicleStatusFragment: a child subcomponent marked @PerActivity,
 * whose factory is contributed to the class-keyed injector map.
 */
package com.melrotro.viper.dependencies.module;

import com.melrotro.viper.fragment.D2dVehicleStatusFragment;
import com.melrotro.viper.mvp.PerActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents =
        AndroidBindingModule_ContributeD2dVehicleStatusFragmentInjector
            .D2dVehicleStatusFragmentSubcomponent.class)
public abstract class AndroidBindingModule_ContributeD2dVehicleStatusFragmentInjector {
  private AndroidBindingModule_ContributeD2dVehicleStatusFragmentInjector() {}

  @Binds
  @IntoMap
  @ClassKey(D2dVehicleStatusFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      D2dVehicleStatusFragmentSubcomponent.Factory builder);

  /**
   * Although the fragment's subcomponent uses the activity scope annotation, its scoped objects
   * belong to this subcomponent, which means one set is made for each injected fragment, apart
   * from any activity's set.
   */
  @PerActivity
  @Subcomponent
  public interface D2dVehicleStatusFragmentSubcomponent extends AndroidInjector<D2dVehicleStatusFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<D2dVehicleStatusFragment> {}
  }
}
