/*
 * Registers ViperConnectMenuActivity with dagger.android by putting its subcomponent factory in
 * the class-keyed map. A request to inject the activity then creates that subcomponent and injects
 * the activity's members.
 */
package com.melrotro.viper.dependencies.module;

import com.melrotro.viper.activity.viperConnect.ViperConnectMenuActivity;
import com.melrotro.viper.mvp.PerActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Listing the subcomponent here makes it a child of any component that installs this module, which
 * is what lets Dagger supply the Factory used below.
 */
@Module(subcomponents = AndroidBindingModule_ContributeViperConnectMenuActivityInjector.ViperConnectMenuActivitySubcomponent.class)
public abstract class AndroidBindingModule_ContributeViperConnectMenuActivityInjector {
  private AndroidBindingModule_ContributeViperConnectMenuActivityInjector() {}

  @Binds
  @IntoMap
  @ClassKey(ViperConnectMenuActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ViperConnectMenuActivitySubcomponent.Factory builder);

  @PerActivity
  @Subcomponent
  public interface ViperConnectMenuActivitySubcomponent extends AndroidInjector<ViperConnectMenuActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ViperConnectMenuActivity> {}
  }
}
