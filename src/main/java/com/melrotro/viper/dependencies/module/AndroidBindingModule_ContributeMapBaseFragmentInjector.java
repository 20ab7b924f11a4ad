/*
 * Supplies the injector for MapBaseFragment. A PerActivity subcomponent is declared for it, and
 * its factory is put into the class-keyed injector map used to inject fragments by their class.
 */
package com.melrotro.viper.dependencies.module;

import com.melrotro.viper.fragment.map.MapBaseFragment;
import com.melrotro.viper.mvp.PerActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = AndroidBindingModule_ContributeMapBaseFragmentInjector
        .MapBaseFragmentSubcomponent.class)
public abstract class AndroidBindingModule_ContributeMapBaseFragmentInjector {
  private AndroidBindingModule_ContributeMapBaseFragmentInjector() {}

  /**
   * The key is MapBaseFragment.class exactly; dagger.android looks up by the instance's concrete
   * class, so an instance of a subclass would not match this entry.
   */
  @Binds
  @IntoMap
  @ClassKey(MapBaseFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MapBaseFragmentSubcomponent.Factory builder);

  @PerActivity
  @Subcomponent
  public interface MapBaseFragmentSubcomponent extends AndroidInjector<MapBaseFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MapBaseFragment> {}
  }
}
