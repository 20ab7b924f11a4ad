/*
 * Registers member injection for PairingSearchFragment. The module declares a child subcomponent
 * and publishes that subcomponent's factory in a class-keyed map, which dagger.android consults
 * when the fragment asks to be injected.
 */
package com.melrotro.viper.dependencies.module;

import com.melrotro.viper.fragment.PairingSearchFragment;
import com.melrotro.viper.mvp.PerActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AndroidBindingModule_ContributePairingSearchFragmentInjector.PairingSearchFragmentSubcomponent.class)
public abstract class AndroidBindingModule_ContributePairingSearchFragmentInjector {
  private AndroidBindingModule_ContributePairingSearchFragmentInjector() {}

  /**
   * This adds an entry to the multibound injector-factory map under PairingSearchFragment.class. A
   * second entry with the same key anywhere in the graph fails the build.
   */
  @Binds
  @IntoMap
  @ClassKey(PairingSearchFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PairingSearchFragmentSubcomponent.Factory builder);

  @PerActivity
  @Subcomponent
  public interface PairingSearchFragmentSubcomponent extends AndroidInjector<PairingSearchFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PairingSearchFragment> {}
  }
}
