/*
 * Declares how LinkVehicleActivity gets its dependencies. A dedicated subcomponent injects the
 * activity, and its factory is added to the class-keyed injector map so the activity can be
 * matched to it at injection time.
 */
package com.melrotro.viper.dependencies.module;

import com.melrotro.viper.activity.LinkVehicleActivity;
import com.melrotro.viper.mvp.PerActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = AndroidBindingModule_ContributeLinkVehicleActivityInjector
        .LinkVehicleActivitySubcomponent.class)
public abstract class AndroidBindingModule_ContributeLinkVehicleActivityInjector {
  private AndroidBindingModule_ContributeLinkVehicleActivityInjector() {}

  @Binds
  @IntoMap
  @ClassKey(LinkVehicleActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      LinkVehicleActivitySubcomponent.Factory builder);

  /**
   * Each injection creates its own subcomponent, so PerActivity bindings are not shared between
   * two LinkVehicleActivity instances.
   */
  @PerActivity
  @Subcomponent
  public interface LinkVehicleActivitySubcomponent extends AndroidInjector<LinkVehicleActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LinkVehicleActivity> {}
  }
}
