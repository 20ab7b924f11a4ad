/*
 * Sends a command string to a device through the API manager and reduces each response to its
 * status value. Call prepare with the device id and command first, because observable reads both
 * fields when the stream is built.
 */
package com.melrotro.viper.interactor.usecase.backend.colt;

import com.melrotro.viper.api.ApiManager;
import com.melrotro.viper.api.json.response.ColtStatus;
import com.melrotro.viper.api.json.response.dccs.SendCommandResponse;
import com.melrotro.viper.interactor.scheduler.observer.ObserverScheduler;
import com.melrotro.viper.interactor.scheduler.subscriber.SubscriberScheduler;
import com.melrotro.viper.interactor.usecase.ObservableUseCase;

import javax.inject.Inject;

import rx.Observable;

public class SendCellularCommandUseCase extends ObservableUseCase< ColtStatus > {
    private final ApiManager apiManager;
    private String deviceId;
    private String command;

    @Inject
    public SendCellularCommandUseCase(final SubscriberScheduler subscriberScheduler,
                                      final ObserverScheduler observerScheduler,
                                      final ApiManager apiManager) {
        super(subscriberScheduler, observerScheduler);

        this.apiManager = apiManager;
    }

    /**
     * Returns this, so prepare can be chained directly into execute.
     */
    public SendCellularCommandUseCase prepare(final String deviceId, final String command) {
        this.deviceId = deviceId;
        this.command = command;

        return this;
    }

    @Override
    public Observable<ColtStatus> observable() {
        // sendCommand takes the command before the device id, the reverse of prepare's order. Each
        // response is then mapped to its status.
        return apiManager.sendCommand(command, deviceId)
                .map(SendCommandResponse::getColtStatus);
    }
}
