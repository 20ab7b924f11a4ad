/*
 * Registers injection for QueuedDcsRequestService. The service's class keys a factory entry, and
 * that factory builds a child subcomponent which injects the service instance.
 */
package com.melrotro.viper.dependencies.module;

import com.melrotro.viper.service.QueuedDcsRequestService;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AndroidBindingModule_ContributeQueuedDcsRequestServiceInjector.QueuedDcsRequestServiceSubcomponent.class)
public abstract class AndroidBindingModule_ContributeQueuedDcsRequestServiceInjector {
  private AndroidBindingModule_ContributeQueuedDcsRequestServiceInjector() {}

  @Binds
  @IntoMap
  @ClassKey(QueuedDcsRequestService.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      QueuedDcsRequestServiceSubcomponent.Factory builder);

  @Subcomponent
  public interface QueuedDcsRequestServiceSubcomponent
      extends AndroidInjector<QueuedDcsRequestService> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<QueuedDcsRequestService> {}
  }
}
