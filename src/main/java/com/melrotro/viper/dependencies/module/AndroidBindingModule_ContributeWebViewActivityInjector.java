/*
 * Registers WebViewActivity with dagger.android and gives its subcomponent WebViewModule. That
 * module's bindings therefore exist only inside the subcomponent built when the activity is
 * injected.
 */
package com.melrotro.viper.dependencies.module;

import com.melrotro.viper.mvp.PerActivity;
import com.melrotro.viper.screen.webview.WebViewActivity;
import com.melrotro.viper.screen.webview.WebViewModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AndroidBindingModule_ContributeWebViewActivityInjector.WebViewActivitySubcomponent.class)
public abstract class AndroidBindingModule_ContributeWebViewActivityInjector {
  private AndroidBindingModule_ContributeWebViewActivityInjector() {}

  @Binds
  @IntoMap
  @ClassKey(WebViewActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WebViewActivitySubcomponent.Factory builder);

  /**
   * Anything the activity needs from WebViewModule must be reached through this subcomponent,
   * because the parent component cannot see those bindings.
   */
  @PerActivity
  @Subcomponent(modules = WebViewModule.class)
  public interface WebViewActivitySubcomponent extends AndroidInjector<WebViewActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WebViewActivity> {}
  }
}
