/*
 * Makes DiagnosticsHistoryFragment injectable by declaring a @PerActivity child subcomponent and
 * contributing its factory to the class-keyed injector map.
 */
package com.melrotro.viper.dependencies.module;

import com.melrotro.viper.fragment.diagnostics.DiagnosticsHistoryFragment;
import com.melrotro.viper.mvp.PerActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents =
        AndroidBindingModule_ContributeDiagnosticsHistoryFragmentInjector
            .DiagnosticsHistoryFragmentSubcomponent.class)
public abstract class AndroidBindingModule_ContributeDiagnosticsHistoryFragmentInjector {
  private AndroidBindingModule_ContributeDiagnosticsHistoryFragmentInjector() {}

  /**
   * The wildcard factory type lets this entry sit in the same map as the activity and service
   * factories; the fragment's class key keeps it apart from them.
   */
  @Binds
  @IntoMap
  @ClassKey(DiagnosticsHistoryFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DiagnosticsHistoryFragmentSubcomponent.Factory builder);

  @PerActivity
  @Subcomponent
  public interface DiagnosticsHistoryFragmentSubcomponent extends AndroidInjector<DiagnosticsHistoryFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DiagnosticsHistoryFragment> {}
  }
}
