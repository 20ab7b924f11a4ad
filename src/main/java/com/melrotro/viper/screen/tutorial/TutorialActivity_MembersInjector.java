/*
 * Fills TutorialActivity's presenter field from a provider: create wraps the provider, and
 * injectMembers fetches one presenter per call and assigns it through injectPresenter.
 */
package com.melrotro.viper.screen.tutorial;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TutorialActivity_MembersInjector
        implements MembersInjector<TutorialActivity> {
    private final Provider<TutorialPresenter> presenterProvider;

    public TutorialActivity_MembersInjector(
            Provider<TutorialPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<TutorialActivity> create(
            Provider<TutorialPresenter> presenterProvider) {
        return new TutorialActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(TutorialActivity instance) {
        // Asks the provider anew on each injection, so whether activities share a presenter
        // depends on that provider.
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(
            TutorialActivity instance, TutorialPresenter presenter) {
        instance.presenter = presenter;
    }
}
