/*
 * Gives CommandService its own unscoped child subcomponent and registers that subcomponent's
 * factory under the CommandService class key, so a service injector can find it by runtime class.
 */
package com.melrotro.viper.dependencies.module;

import com.melrotro.viper.service.CommandService;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = AndroidBindingModule_ContributeCommandServiceInjector.CommandServiceSubcomponent
        .class)
public abstract class AndroidBindingModule_ContributeCommandServiceInjector {
  private AndroidBindingModule_ContributeCommandServiceInjector() {}

  /**
   * The key must be the exact class being injected, because lookup uses the object's runtime
   * class; a subclass of CommandService would find no entry.
   */
  @Binds
  @IntoMap
  @ClassKey(CommandService.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CommandServiceSubcomponent.Factory builder);

  @Subcomponent
  public interface CommandServiceSubcomponent extends AndroidInjector<CommandService> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CommandService> {}
  }
}
