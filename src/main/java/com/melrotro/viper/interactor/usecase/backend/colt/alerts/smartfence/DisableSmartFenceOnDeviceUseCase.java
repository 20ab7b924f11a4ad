/*
 * Switches a smart fence off on one device in two steps. First it calls the inherited
 * smartFenceGeoCircle() with the inputs handed to the parent's prepare. Then, only if that step
 * returns ColtStatus.OK, it sends the direction-specific disable command through
 * SendCellularCommandUseCase. prepare has to run before observable() because it sets both the
 * parent state and the order and direction types used in the second step. A status other than OK
 * from the first step becomes the single emitted result.
 */
package com.melrotro.viper.interactor.usecase.backend.colt.alerts.smartfence;

import com.melrotro.viper.api.ApiManager;
import com.melrotro.viper.api.json.response.ColtStatus;
import com.melrotro.viper.interactor.scheduler.observer.ObserverScheduler;
import com.melrotro.viper.interactor.scheduler.subscriber.SubscriberScheduler;
import com.melrotro.viper.interactor.usecase.backend.colt.SendCellularCommandUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.model.Alerts;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.model.SmartFenceDirectionType;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.model.SmartFenceOrderType;

import javax.inject.Inject;

import rx.Observable;

public class DisableSmartFenceOnDeviceUseCase extends ToggleSmartFenceOnDeviceUseCase<ColtStatus> {

    /**
     * Fixed radius passed to the parent in place of a radius chosen by the caller; prepare offers
     * no radius parameter.
     */
    private static final String DISABLE_RADIUS = "0.00miles";

    private final SendCellularCommandUseCase sendCellularCommandUseCase;

    private SmartFenceOrderType smartFenceOrderType;
    private SmartFenceDirectionType directionType;

    @Inject
    public DisableSmartFenceOnDeviceUseCase(SubscriberScheduler subscriberScheduler, ObserverScheduler observerScheduler, ApiManager apiManager, SendCellularCommandUseCase sendCellularCommandUseCase) {
        super(subscriberScheduler, observerScheduler, apiManager);
        this.sendCellularCommandUseCase = sendCellularCommandUseCase;
    }

    @SuppressWarnings("hiding")
    public DisableSmartFenceOnDeviceUseCase prepare(String deviceId, String latitude, String longitude, SmartFenceOrderType smartFenceOrderType, SmartFenceDirectionType directionType) {
        // super.prepare runs first, which sets the inherited deviceId later read by
        // disableSmartFenceDirectionObservable. The circle command variant depends only on whether
        // the order type is A.
        super.prepare(deviceId, DISABLE_RADIUS, latitude, longitude, Alerts.getSetCircleCommand(SmartFenceOrderType.A == smartFenceOrderType));
        this.smartFenceOrderType = smartFenceOrderType;
        this.directionType = directionType;
        return this;
    }

    @Override
    public Observable<ColtStatus> observable() {
        // The disable Observable, including its prepare call on the shared cellular use case, is
        // built for every first-step response. ifChainSucceeds returns it only when the status is
        // OK.
        return smartFenceGeoCircle().flatMap(sendCommandResponse -> ifChainSucceeds(sendCommandResponse.getColtStatus(), disableSmartFenceDirectionObservable()));
    }

    private Observable<ColtStatus> disableSmartFenceDirectionObservable() {
        String dropGeoFenceCommand = Alerts.getDisableSmartFenceCommand(directionType, smartFenceOrderType);
        // deviceId is the inherited field set through super.prepare. The cellular use case is
        // prepared here each time, replacing any earlier input.
        return sendCellularCommandUseCase.prepare(deviceId, dropGeoFenceCommand).observable();
    }

    private Observable<ColtStatus> ifChainSucceeds(ColtStatus coltStatus, Observable<ColtStatus> chainOb) {
        // Short-circuits on any status other than OK. For example, a failure status from the
        // circle step is emitted once through Observable.just, so subscribers receive it as a
        // value rather than as an error, and chainOb is never subscribed to.
        if (coltStatus != ColtStatus.OK) {
            return Observable.just(coltStatus);
        }
        return chainOb;
    }

}
