/*
 * Puts a smart fence on a device in three steps. It sends the geo circle through the base class's
 * API call, then a cellular command that disables the other direction, then one that enables the
 * chosen direction and order. Each step runs only if the one before reported ColtStatus.OK, and
 * the first non-OK status becomes the emitted result. prepare must run before observable(), since
 * both cellular commands read the stored order and direction when their steps are built.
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

public class EnableSmartFenceOnDeviceUseCase extends ToggleSmartFenceOnDeviceUseCase<ColtStatus> {
    private SmartFenceOrderType smartFenceOrderType;
    private SmartFenceDirectionType smartFenceDirectionType;
    private final SendCellularCommandUseCase sendCellularCommandUseCase;

    @Inject
    public EnableSmartFenceOnDeviceUseCase(SubscriberScheduler subscriberScheduler, ObserverScheduler observerScheduler, ApiManager apiManager, SendCellularCommandUseCase sendCellularCommandUseCase) {
        super(subscriberScheduler, observerScheduler, apiManager);
        this.sendCellularCommandUseCase = sendCellularCommandUseCase;
    }

    public EnableSmartFenceOnDeviceUseCase prepare(String deviceId, String radius, String latitude, String longitude, SmartFenceOrderType smartFenceOrderType, SmartFenceDirectionType smartFenceDirectionType) {
        // The set-circle command variant is chosen by whether the order type is A, passing true or
        // false to Alerts; any other order type gets the false variant.
        super.prepare(deviceId, radius, latitude, longitude, Alerts.getSetCircleCommand(smartFenceOrderType == SmartFenceOrderType.A));
        this.smartFenceOrderType = smartFenceOrderType;
        this.smartFenceDirectionType = smartFenceDirectionType;
        return this;
    }

    @Override
    public Observable<ColtStatus> observable() {
        // The disable command is built inside the first flatMap and the enable command inside the
        // second. The shared sendCellularCommandUseCase is therefore prepared with the enable
        // command only after the disable step has emitted.
        return smartFenceGeoCircle()
                .flatMap(sendCommandResponse -> ifChainSucceeds(sendCommandResponse.getColtStatus(), disableSmartFenceObservable())
                        .flatMap(coltStatus -> ifChainSucceeds(coltStatus, enableSmartFenceObservable())));
    }

    /**
     * The observable argument is created before this check. When the status is not OK it is never
     * subscribed, so that command is not sent.
     */
    private Observable<ColtStatus> ifChainSucceeds(ColtStatus coltStatus, Observable<ColtStatus> observable) {
        if (coltStatus == ColtStatus.OK) {
            return observable;
        }
        return Observable.just(coltStatus);
    }

    private Observable<ColtStatus> disableSmartFenceObservable() {
        String disableOtherDirectionSmartFenceCommand = Alerts.getDisableOtherDirectionSmartFenceCommand(smartFenceDirectionType, smartFenceOrderType);
        return sendCellularCommandUseCase.prepare(deviceId, disableOtherDirectionSmartFenceCommand).observable();
    }

    private Observable<ColtStatus> enableSmartFenceObservable() {
        String command = Alerts.getEnableSmartFenceCommand(smartFenceDirectionType, smartFenceOrderType);
        return sendCellularCommandUseCase.prepare(deviceId, command).observable();
    }
}
