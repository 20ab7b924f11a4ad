/*
 * Injects a NewVehicleConfirmationPresenter into the confirmationPresenter field of
 * NewVehicleConfirmationActivity. The provider is kept from construction or create, and each
 * injectMembers call asks it for a presenter and passes that to the static setter.
 */
package com.melrotro.viper.activity.vehicle;

import com.melrotro.viper.screen.vehicle.NewVehicleConfirmationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewVehicleConfirmationActivity_MembersInjector implements MembersInjector<NewVehicleConfirmationActivity> {
    private final Provider<NewVehicleConfirmationPresenter> confirmationPresenterProvider;

    public NewVehicleConfirmationActivity_MembersInjector(
            Provider<NewVehicleConfirmationPresenter> confirmationPresenterProvider) {
        this.confirmationPresenterProvider = confirmationPresenterProvider;
    }

    public static MembersInjector<NewVehicleConfirmationActivity> create(
            Provider<NewVehicleConfirmationPresenter> confirmationPresenterProvider) {
        return new NewVehicleConfirmationActivity_MembersInjector(confirmationPresenterProvider);
    }

    @Override
    public void injectMembers(NewVehicleConfirmationActivity instance) {
        // The provider is queried on every injection, so whether instances are shared depends on
        // the provider, not on this class.
        injectConfirmationPresenter(instance, confirmationPresenterProvider.get());
    }

    public static void injectConfirmationPresenter(NewVehicleConfirmationActivity instance,
                                                   NewVehicleConfirmationPresenter confirmationPresenter) {
        // Writes the field directly, so the field must be visible from this package; the static
        // form lets a caller inject a presenter it already holds.
        instance.confirmationPresenter = confirmationPresenter;
    }
}
