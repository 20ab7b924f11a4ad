/*
 * Supplies DiagnosticsActivity with a @PerActivity child subcomponent and binds that
 * subcomponent's factory into the injector map under the DiagnosticsActivity key.
 */
package com.melrotro.viper.dependencies.module;

import com.melrotro.viper.activity.diagnostics.DiagnosticsActivity;
import com.melrotro.viper.mvp.PerActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents =
        AndroidBindingModule_ContributeDiagnosticsActivityInjector
            .DiagnosticsActivitySubcomponent.class)
public abstract class AndroidBindingModule_ContributeDiagnosticsActivityInjector {
  private AndroidBindingModule_ContributeDiagnosticsActivityInjector() {}

  @Binds
  @IntoMap
  @ClassKey(DiagnosticsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DiagnosticsActivitySubcomponent.Factory builder);

  @PerActivity
  @Subcomponent
  public interface DiagnosticsActivitySubcomponent extends AndroidInjector<DiagnosticsActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DiagnosticsActivity> {}
  }
}
