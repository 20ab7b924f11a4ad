/*
 * Lets dagger.android inject ViperWidgetProvider by mapping its class to the subcomponent factory
 * declared here.
 */
package com.melrotro.viper.dependencies.module;

import com.melrotro.viper.widget.ViperWidgetProvider;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AndroidBindingModule_ContributeViperWidgetProviderInjector.ViperWidgetProviderSubcomponent.class)
public abstract class AndroidBindingModule_ContributeViperWidgetProviderInjector {
  private AndroidBindingModule_ContributeViperWidgetProviderInjector() {}

  /**
   * The dispatcher matches by the provider's runtime class, so an instance of any other class
   * finds no entry here.
   */
  @Binds
  @IntoMap
  @ClassKey(ViperWidgetProvider.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ViperWidgetProviderSubcomponent.Factory builder);

  /**
   * No scope annotation is present, so this subcomponent can only use unscoped bindings and those
   * scoped in its ancestors.
   */
  @Subcomponent
  public interface ViperWidgetProviderSubcomponent extends AndroidInjector<ViperWidgetProvider> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ViperWidgetProvider> {}
  }
}
