/*
 * Sends one alert command to a vehicle's device and emits the resulting ColtStatus. Call prepare()
 * with the command and the vehicle before observable(), because observable() reads both fields at
 * once to build the request. The response is reduced to its status object.
 */
package com.melrotro.viper.interactor.usecase.backend.colt.alerts;

import com.melrotro.viper.api.ApiManager;
import com.melrotro.viper.api.json.response.ColtStatus;
import com.melrotro.viper.interactor.scheduler.observer.ObserverScheduler;
import com.melrotro.viper.interactor.scheduler.subscriber.SubscriberScheduler;
import com.melrotro.viper.interactor.usecase.ObservableUseCase;
import com.melrotro.viper.manager.command.AlertCommand;
import com.melrotro.viper.model.object.Vehicle;

import javax.inject.Inject;

import rx.Observable;

public class SendAlertCommand extends ObservableUseCase<ColtStatus>
{
    private Vehicle vehicle;
    private AlertCommand command;
    private final ApiManager apiManager;

    /**
     * Protected constructor; SendAlertCommand_Factory in the same package is able to call it.
     */
    @Inject
    protected SendAlertCommand(final SubscriberScheduler subscriberScheduler,
                            final ObserverScheduler observerScheduler,
                            final ApiManager apiManager)
    {
        super(subscriberScheduler, observerScheduler);
        this.apiManager = apiManager;
    }

    public SendAlertCommand prepare(final AlertCommand command, final Vehicle vehicle)
    {
        this.command = command;
        this.vehicle = vehicle;
        return this;
    }

    @Override
    public Observable<ColtStatus> observable()
    {
        // Sends the command's backend string, not the enum, keyed by the vehicle's device id. A
        // null command or vehicle throws at this call, before any request is made.
        return apiManager.sendCommand(command.getBackendValue(), vehicle.getDeviceId())
                .flatMap(x -> {
                    return Observable.just(x.getColtStatus());
                });
    }
}
