/*
 * Lets PairingViperConnectActivity receive injection. A lookup by the activity's class finds this
 * factory, which creates a fresh subcomponent and fills the activity's injected members.
 */
package com.melrotro.viper.dependencies.module;

import com.melrotro.viper.mvp.PerActivity;
import com.melrotro.viper.screen.pairing.PairingViperConnectActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AndroidBindingModule_ContributePairingViperConnectActivityInjector.PairingViperConnectActivitySubcomponent.class)
public abstract class AndroidBindingModule_ContributePairingViperConnectActivityInjector {
  /**
   * The constructor is private because every method is abstract, so Dagger reads the annotations
   * and never instantiates the module.
   */
  private AndroidBindingModule_ContributePairingViperConnectActivityInjector() {}

  @Binds
  @IntoMap
  @ClassKey(PairingViperConnectActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PairingViperConnectActivitySubcomponent.Factory builder);

  @PerActivity
  @Subcomponent
  public interface PairingViperConnectActivitySubcomponent
      extends AndroidInjector<PairingViperConnectActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PairingViperConnectActivity> {}
  }
}
