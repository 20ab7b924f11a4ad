/*
 * Binds application-wide objects into the dependency graph. It turns the injected Application into
 * a Context, a location provider and a preferences repository, maps the ThreadExecutor and
 * PostExecutionThread interfaces onto JobExecutor and UiThread, and builds the two schedulers.
 * Every provider here is @Singleton, so Dagger keeps one instance of each per component that
 * installs this module. The subscriber scheduler needs a ThreadExecutor, which
 * provideThreadExecutor resolves to JobExecutor, so those bindings form one chain.
 * ViperConnectInstallationComponent is declared as a subcomponent, so it can be created as a child
 * of the graph that includes this module.
 */
package com.melrotro.viper.dependencies.module;

import android.app.Application;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.melrotro.viper.dependencies.component.ViperConnectInstallationComponent;
import com.melrotro.viper.interactor.scheduler.observer.AndroidMainThreadObserverScheduler;
import com.melrotro.viper.interactor.scheduler.observer.ObserverScheduler;
import com.melrotro.viper.interactor.scheduler.subscriber.SubscriberScheduler;
import com.melrotro.viper.interactor.scheduler.subscriber.WorkerPoolSubscriberScheduler;
import com.melrotro.viper.presentation.UiThread;
import com.melrotro.viper.repository.preferences.GlobalSettingsChangedPreferenceRepository;
import com.melrotro.viper.rx.executor.JobExecutor;
import com.melrotro.viper.rx.executor.PostExecutionThread;
import com.melrotro.viper.rx.executor.ThreadExecutor;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import pl.charmas.android.reactivelocation.ReactiveLocationProvider;

/**
 * A module to wrap the Application state and expose it to the graph.
 */
@Module(subcomponents = {ViperConnectInstallationComponent.class})
public class ApplicationModule {
    // Returns the application-level context instead of the Application itself, so anything asking
    // for Context gets one that is not tied to an activity.
    @Provides @Singleton public Context provideApplicationContext(Application application) {
        return application.getApplicationContext();
    }

    // Wraps whatever ThreadExecutor the graph binds, which provideThreadExecutor below resolves to
    // JobExecutor.
    @Provides @Singleton SubscriberScheduler providerSubscriberScheduler(ThreadExecutor executor) {
        return new WorkerPoolSubscriberScheduler(executor);
    }

    @Provides @Singleton ObserverScheduler providerObserverScheduler() {
        return new AndroidMainThreadObserverScheduler();
    }

    @Provides @Singleton public ReactiveLocationProvider provideReactiveLocationProvider(Application application) {
        return new ReactiveLocationProvider(application);
    }

    @Provides @Singleton
    GlobalSettingsChangedPreferenceRepository provideGlobalSettingsChangedPreferenceRepository(Application application) {
        return new GlobalSettingsChangedPreferenceRepository(application);
    }

    // The @Named qualifier keeps this String apart from other String bindings; injection points
    // must use the same name. Because it is @Singleton, the SIM country is read once per component
    // and a later SIM change is not seen.
    @Provides
    @Named("phoneSimCountry")
    @Singleton
    String phoneSimCountry(Context context) {
         return ((TelephonyManager) context
                 .getSystemService(Context.TELEPHONY_SERVICE)).getSimCountryIso();
    }

    // Exposes the UiThread instance under the PostExecutionThread interface; the graph must be
    // able to build UiThread by itself.
    @Provides @Singleton PostExecutionThread providePostExecutionThread(UiThread uiThread) {
        return uiThread;
    }

    // Exposes JobExecutor under the ThreadExecutor interface, so code that depends on the
    // interface gets this implementation.
    @Provides @Singleton ThreadExecutor provideThreadExecutor(JobExecutor jobExecutor) {
        return jobExecutor;
    }
}
