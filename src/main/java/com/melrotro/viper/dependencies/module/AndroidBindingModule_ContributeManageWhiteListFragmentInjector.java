/*
 * Registers ManageWhiteListFragment for member injection. A subcomponent typed to that fragment is
 * created from the fragment instance, and the factory that creates it is stored in the
 * injector-factory map under ManageWhiteListFragment.class.
 */
package com.melrotro.viper.dependencies.module;

import com.melrotro.viper.fragment.whitelist.ManageWhiteListFragment;
import com.melrotro.viper.mvp.PerActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = AndroidBindingModule_ContributeManageWhiteListFragmentInjector
        .ManageWhiteListFragmentSubcomponent.class)
public abstract class AndroidBindingModule_ContributeManageWhiteListFragmentInjector {
  private AndroidBindingModule_ContributeManageWhiteListFragmentInjector() {}

  /**
   * Makes the factory reachable through the map by class key instead of by its own type, which is
   * how dagger.android dispatches injection without naming each screen.
   */
  @Binds
  @IntoMap
  @ClassKey(ManageWhiteListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ManageWhiteListFragmentSubcomponent.Factory builder);

  @PerActivity
  @Subcomponent
  public interface ManageWhiteListFragmentSubcomponent
      extends AndroidInjector<ManageWhiteListFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ManageWhiteListFragment> {}
  }
}
