/*
 * Lets MobileStartCarListenerService receive injected dependencies. It declares a subcomponent for
 * the service and binds that subcomponent's factory into the class-keyed injector map, the same
 * map used for the activities and fragments.
 */
package com.melrotro.viper.dependencies.module;

import com.melrotro.viper.wearable.listener.MobileStartCarListenerService;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = AndroidBindingModule_ContributeMobileStartCarListenerServiceInjector
        .MobileStartCarListenerServiceSubcomponent.class)
public abstract class AndroidBindingModule_ContributeMobileStartCarListenerServiceInjector {
  private AndroidBindingModule_ContributeMobileStartCarListenerServiceInjector() {}

  @Binds
  @IntoMap
  @ClassKey(MobileStartCarListenerService.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MobileStartCarListenerServiceSubcomponent.Factory builder);

  /**
   * Unlike the other subcomponents here it carries no PerActivity annotation, so no
   * PerActivity-scoped binding can be resolved inside it.
   */
  @Subcomponent
  public interface MobileStartCarListenerServiceSubcomponent
      extends AndroidInjector<MobileStartCarListenerService> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MobileStartCarListenerService> {}
  }
}
