/*
 * Lets HelpActivity be field-injected. It declares a HelpActivity subcomponent and publishes the
 * subcomponent's factory into the injector-factory map under the HelpActivity class key.
 */
package com.melrotro.viper.dependencies.module;

import com.melrotro.viper.mvp.PerActivity;
import com.melrotro.viper.screen.help.HelpActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = AndroidBindingModule_ContributeHelpActivityInjector.HelpActivitySubcomponent
        .class)
public abstract class AndroidBindingModule_ContributeHelpActivityInjector {
  /**
   * Every binding here is abstract, so Dagger never needs a module instance; the private
   * constructor keeps one from being made.
   */
  private AndroidBindingModule_ContributeHelpActivityInjector() {}

  @Binds
  @IntoMap
  @ClassKey(HelpActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      HelpActivitySubcomponent.Factory builder);

  /**
   * A new subcomponent is built for each injected HelpActivity, so bindings annotated PerActivity
   * are held once per subcomponent rather than once per app.
   */
  @PerActivity
  @Subcomponent
  public interface HelpActivitySubcomponent extends AndroidInjector<HelpActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HelpActivity> {}
  }
}
