/*
 * Wires EmptyCommandControlsDashboardFragment into dagger.android. Its class is the map key, and
 * the mapped factory builds a subcomponent each time that fragment is injected, filling its
 * members from the subcomponent and its parent.
 */
package com.melrotro.viper.dependencies.module;

import com.melrotro.viper.fragment.dashboard.EmptyCommandControlsDashboardFragment;
import com.melrotro.viper.mvp.PerActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AndroidBindingModule_ContributeVehicleAlertsSlidingFragmentInjector.EmptyCommandControlsDashboardFragmentSubcomponent.class)
public abstract class AndroidBindingModule_ContributeVehicleAlertsSlidingFragmentInjector {
  private AndroidBindingModule_ContributeVehicleAlertsSlidingFragmentInjector() {}

  /**
   * Only the class named in ClassKey decides which object this injector serves; the module and
   * method names play no part.
   */
  @Binds
  @IntoMap
  @ClassKey(EmptyCommandControlsDashboardFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(EmptyCommandControlsDashboardFragmentSubcomponent.Factory builder);

  @PerActivity
  @Subcomponent
  public interface EmptyCommandControlsDashboardFragmentSubcomponent extends AndroidInjector<EmptyCommandControlsDashboardFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EmptyCommandControlsDashboardFragment> {}
  }
}
