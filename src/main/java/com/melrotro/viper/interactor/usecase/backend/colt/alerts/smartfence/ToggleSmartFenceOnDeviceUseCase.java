/*
 * Shared base for on-device smart fence use cases. prepare stores the device, circle and command
 * values, and smartFenceGeoCircle sends them in one ApiManager call. Subclasses must call prepare
 * before smartFenceGeoCircle, since the call reads those fields.
 */
package com.melrotro.viper.interactor.usecase.backend.colt.alerts.smartfence;

import com.google.common.base.Strings;
import com.melrotro.viper.api.ApiManager;
import com.melrotro.viper.api.json.response.dccs.SendCommandResponse;
import com.melrotro.viper.interactor.scheduler.observer.ObserverScheduler;
import com.melrotro.viper.interactor.scheduler.subscriber.SubscriberScheduler;
import com.melrotro.viper.interactor.usecase.ObservableUseCase;

import rx.Observable;

abstract class ToggleSmartFenceOnDeviceUseCase<T> extends ObservableUseCase<T> {
    private String command;
    private String radius;
    private String latitude;
    private String longitude;
    /**
     * Protected so subclasses can address their follow-up commands to the same device.
     */
    protected String deviceId;
    private final ApiManager apiManager;

    public ToggleSmartFenceOnDeviceUseCase(SubscriberScheduler subscriberScheduler, ObserverScheduler observerScheduler, ApiManager apiManager) {
        super(subscriberScheduler, observerScheduler);
        this.apiManager = apiManager;
    }

    protected void prepare(String deviceId, String radius, String latitude, String longitude, String command) {
        this.deviceId = deviceId;
        // Null circle values and a null command become empty strings before they reach the API
        // call. deviceId is kept as given, so it may still be null.
        this.radius = Strings.nullToEmpty(radius);
        this.latitude = Strings.nullToEmpty(latitude);
        this.longitude = Strings.nullToEmpty(longitude);
        this.command = Strings.nullToEmpty(command);
    }

    protected Observable<SendCommandResponse> smartFenceGeoCircle(){
        return apiManager.sendSmartFenceCommand(deviceId, command, radius, latitude, longitude);
    }
}
