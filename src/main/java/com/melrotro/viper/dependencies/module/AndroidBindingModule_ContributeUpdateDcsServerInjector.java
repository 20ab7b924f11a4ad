/*
 * Registers an injector factory for UpdateDCSServer in dagger.android's class-keyed map so the
 * matching subcomponent can inject its members.
 */
package com.melrotro.viper.dependencies.module;

import com.melrotro.viper.service.UpdateDCSServer;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AndroidBindingModule_ContributeUpdateDcsServerInjector.UpdateDCSServerSubcomponent.class)
public abstract class AndroidBindingModule_ContributeUpdateDcsServerInjector {
  private AndroidBindingModule_ContributeUpdateDcsServerInjector() {}

  @Binds
  @IntoMap
  @ClassKey(UpdateDCSServer.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(UpdateDCSServerSubcomponent.Factory builder);

  /**
   * Unlike the activity and fragment subcomponents, this one carries no scope annotation, so it
   * cannot declare scoped bindings of its own.
   */
  @Subcomponent
  public interface UpdateDCSServerSubcomponent extends AndroidInjector<UpdateDCSServer> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<UpdateDCSServer> {}
  }
}
