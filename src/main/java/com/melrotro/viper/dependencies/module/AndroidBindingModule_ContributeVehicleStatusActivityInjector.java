/*
 * Lets VehicleStatusActivity be injected by dagger.android. The binding files this subcomponent's
 * factory under the activity's class, and the factory creates the subcomponent that fills the
 * activity's injected members.
 */
package com.melrotro.viper.dependencies.module;

import com.melrotro.viper.activity.VehicleStatusActivity;
import com.melrotro.viper.mvp.PerActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AndroidBindingModule_ContributeVehicleStatusActivityInjector.VehicleStatusActivitySubcomponent.class)
public abstract class AndroidBindingModule_ContributeVehicleStatusActivityInjector {
  private AndroidBindingModule_ContributeVehicleStatusActivityInjector() {}

  /**
   * If the activity requests injection but this module is not installed in the parent component,
   * the dispatcher finds no factory for its class and injection fails.
   */
  @Binds
  @IntoMap
  @ClassKey(VehicleStatusActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VehicleStatusActivitySubcomponent.Factory builder);

  @PerActivity
  @Subcomponent
  public interface VehicleStatusActivitySubcomponent extends AndroidInjector<VehicleStatusActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<VehicleStatusActivity> {}
  }
}
