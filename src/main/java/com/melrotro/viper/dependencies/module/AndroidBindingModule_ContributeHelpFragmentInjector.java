/*
 * Wires HelpFragment into the injector map. Its factory, keyed by HelpFragment.class, builds a
 * subcomponent from the fragment instance, and that subcomponent then injects the fragment's
 * fields.
 */
package com.melrotro.viper.dependencies.module;

import com.melrotro.viper.mvp.PerActivity;
import com.melrotro.viper.screen.help.HelpFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = AndroidBindingModule_ContributeHelpFragmentInjector.HelpFragmentSubcomponent
        .class)
public abstract class AndroidBindingModule_ContributeHelpFragmentInjector {
  private AndroidBindingModule_ContributeHelpFragmentInjector() {}

  @Binds
  @IntoMap
  @ClassKey(HelpFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      HelpFragmentSubcomponent.Factory builder);

  @PerActivity
  @Subcomponent
  public interface HelpFragmentSubcomponent extends AndroidInjector<HelpFragment> {
    /**
     * Inherits create(HelpFragment), which takes the fragment being injected and returns the
     * subcomponent that will inject it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HelpFragment> {}
  }
}
