/*
 * Wires SmartFenceEditLocationActivity into member injection. The activity's class keys a map
 * entry holding the factory of this module's subcomponent, and each activity instance passed to
 * that factory yields a subcomponent that injects it.
 */
package com.melrotro.viper.dependencies.module;

import com.melrotro.viper.activity.SmartFenceEditLocationActivity;
import com.melrotro.viper.mvp.PerActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AndroidBindingModule_ContributeSmartFenceEditLocationActivityInjector.SmartFenceEditLocationActivitySubcomponent.class)
public abstract class AndroidBindingModule_ContributeSmartFenceEditLocationActivityInjector {
  private AndroidBindingModule_ContributeSmartFenceEditLocationActivityInjector() {}

  /**
   * Only one binding per key is allowed, so contributing SmartFenceEditLocationActivity from a
   * second module breaks graph construction.
   */
  @Binds
  @IntoMap
  @ClassKey(SmartFenceEditLocationActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SmartFenceEditLocationActivitySubcomponent.Factory builder);

  @PerActivity
  @Subcomponent
  public interface SmartFenceEditLocationActivitySubcomponent
      extends AndroidInjector<SmartFenceEditLocationActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SmartFenceEditLocationActivity> {}
  }
}
