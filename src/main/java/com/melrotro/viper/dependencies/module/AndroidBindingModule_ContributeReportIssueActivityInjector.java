/*
 * Contributes the injector for ReportIssueActivity. Dagger pairs the activity's class with this
 * module's subcomponent factory, then uses that factory per instance to inject members.
 */
package com.melrotro.viper.dependencies.module;

import com.melrotro.viper.activity.ReportIssueActivity;
import com.melrotro.viper.mvp.PerActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AndroidBindingModule_ContributeReportIssueActivityInjector.ReportIssueActivitySubcomponent.class)
public abstract class AndroidBindingModule_ContributeReportIssueActivityInjector {
  private AndroidBindingModule_ContributeReportIssueActivityInjector() {}

  @Binds
  @IntoMap
  @ClassKey(ReportIssueActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ReportIssueActivitySubcomponent.Factory builder);

  @PerActivity
  @Subcomponent
  public interface ReportIssueActivitySubcomponent extends AndroidInjector<ReportIssueActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ReportIssueActivity> {}
  }
}
