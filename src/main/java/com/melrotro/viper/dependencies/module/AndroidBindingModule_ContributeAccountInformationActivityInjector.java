/*
 * Registers how Dagger injects AccountInformationActivity: a subcomponent scoped with PerActivity
 * performs the injection, and its factory is bound into a map keyed by the activity class, which
 * Android injection looks up when the activity asks to be injected.
 */
package com.melrotro.viper.dependencies.module;

import com.melrotro.viper.mvp.PerActivity;
import com.melrotro.viper.screen.billing.accountinformation.AccountInformationActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AndroidBindingModule_ContributeAccountInformationActivityInjector.AccountInformationActivitySubcomponent.class)
public abstract class AndroidBindingModule_ContributeAccountInformationActivityInjector {

    /**
     * Private constructor: the module is never instantiated, since its only binding is abstract.
     */
    private AndroidBindingModule_ContributeAccountInformationActivityInjector() {
    }

    @PerActivity
    @Subcomponent
    public interface AccountInformationActivitySubcomponent extends AndroidInjector<AccountInformationActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AccountInformationActivity> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(AccountInformationActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AccountInformationActivitySubcomponent.Factory builder);
}
