/*
 * Provides the injector for NewVehicleConfirmationActivity. A subcomponent typed to the activity
 * injects its fields, and the subcomponent's factory is stored in the class-keyed injector-factory
 * map.
 */
package com.melrotro.viper.dependencies.module;

import com.melrotro.viper.activity.vehicle.NewVehicleConfirmationActivity;
import com.melrotro.viper.mvp.PerActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = AndroidBindingModule_ContributeNewVehicleConfirmationActivityInjector
        .NewVehicleConfirmationActivitySubcomponent.class)
public abstract class AndroidBindingModule_ContributeNewVehicleConfirmationActivityInjector {
  private AndroidBindingModule_ContributeNewVehicleConfirmationActivityInjector() {}

  /**
   * The ClassKey has to match the subcomponent's type argument so that a lookup by this activity's
   * class returns a factory able to inject it.
   */
  @Binds
  @IntoMap
  @ClassKey(NewVehicleConfirmationActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      NewVehicleConfirmationActivitySubcomponent.Factory builder);

  @PerActivity
  @Subcomponent
  public interface NewVehicleConfirmationActivitySubcomponent
      extends AndroidInjector<NewVehicleConfirmationActivity> {
    /**
     * Its inherited create method receives the activity instance and returns the subcomponent that
     * injects it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NewVehicleConfirmationActivity> {}
  }
}
