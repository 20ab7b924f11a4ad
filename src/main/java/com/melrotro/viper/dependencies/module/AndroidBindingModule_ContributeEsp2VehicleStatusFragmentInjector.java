/*
 * Lets Esp2VehicleStatusFragment be field-injected through a @PerActivity child subcomponent whose
 * factory is bound into the class-keyed injector map.
 */
package com.melrotro.viper.dependencies.module;

import com.melrotro.viper.fragment.Esp2VehicleStatusFragment;
import com.melrotro.viper.mvp.PerActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents =
        AndroidBindingModule_ContributeEsp2VehicleStatusFragmentInjector
            .Esp2VehicleStatusFragmentSubcomponent.class)
public abstract class AndroidBindingModule_ContributeEsp2VehicleStatusFragmentInjector {
  private AndroidBindingModule_ContributeEsp2VehicleStatusFragmentInjector() {}

  @Binds
  @IntoMap
  @ClassKey(Esp2VehicleStatusFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      Esp2VehicleStatusFragmentSubcomponent.Factory builder);

  @PerActivity
  @Subcomponent
  public interface Esp2VehicleStatusFragmentSubcomponent extends AndroidInjector<Esp2VehicleStatusFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<Esp2VehicleStatusFragment> {}
  }
}
