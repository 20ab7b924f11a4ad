package com.melrotro.viper.dependencies.component;

import android.app.Application;
import android.content.Context;

import com.melrotro.viper.application.ViperApplication;
import com.melrotro.viper.dependencies.module.AndroidBindingModule;
import com.melrotro.viper.dependencies.module.ApplicationModule;
import com.melrotro.viper.dependencies.module.ManagerModule;
import com.melrotro.viper.dependencies.module.NetworkModule;
import com.melrotro.viper.dependencies.module.StorageModule;
import com.melrotro.viper.manager.LoginManager;
import com.melrotro.viper.manager.SessionManager;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjectionModule;
import dagger.android.AndroidInjector;

import javax.inject.Singleton;

/**
 * Singleton bindings live once per component instance, so this component should be built once per
 * application.
 */
@Singleton
@Component(modules = {
        ApplicationModule.class,
        StorageModule.class,
        NetworkModule.class,
        ManagerModule.class,
        // tells dagger to generate a SubComponent for injecting into instances of android.app.Activity
        AndroidInjectionModule.class,
        // allows to add classes (screens) that need injection
        AndroidBindingModule.class
})
public interface ApplicationComponent extends AndroidInjector<ViperApplication> {

    // provide dependencies
    Context context();
    // Provision methods expose these objects to code that this component does not inject.
    LoginManager loginManager();
    SessionManager sessionManager();

    /**
     * Build Application components
     */
    @Component.Builder
    interface Builder {

        // saves the application context in graph
        @BindsInstance
        Builder application(Application application);

        /**
         * Dagger's build fails with IllegalStateException unless application() was called first.
         */
        ApplicationComponent build();
    }
}
