/*
 * Sets up a smart fence on a device and then registers two alert schedules for the asset: one
 * sends the enable command at effectiveTime and the other sends the disable command at
 * inactiveTime. prepare stores all inputs in mutable fields and must be called before
 * observable(). observable() first sends the geo-circle command. Only a successful response with
 * ColtStatus.OK leads to posting the enable schedule and then the disable schedule. Any other
 * response fails the stream with a ColtException that carries the returned status.
 */
package com.melrotro.viper.interactor.usecase.backend.colt.alerts.smartfence;

import com.google.common.base.Strings;
import com.melrotro.viper.api.ApiManager;
import com.melrotro.viper.api.json.response.ColtStatus;
import com.melrotro.viper.api.json.response.dccs.EmptyResponse;
import com.melrotro.viper.api.json.response.dccs.SendCommandResponse;
import com.melrotro.viper.exception.ColtException;
import com.melrotro.viper.interactor.scheduler.observer.ObserverScheduler;
import com.melrotro.viper.interactor.scheduler.subscriber.SubscriberScheduler;
import com.melrotro.viper.interactor.usecase.ObservableUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.model.Alerts;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.model.SmartFenceDirectionType;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.model.SmartFenceOrderType;

import javax.inject.Inject;

import rx.Observable;

public class CreateSmartFenceScheduleUseCase extends ObservableUseCase<EmptyResponse> {

    private final ApiManager apiManager;

    private String assetId;
    private String deviceId;
    private String radius;
    private String latitude;
    private String longitude;
    private String startDate;
    private String endDate;
    private SmartFenceOrderType smartFenceOrderType;
    private SmartFenceDirectionType smartFenceDirectionType;
    private String effectiveTime;
    private String inactiveTime;
    private String interval;
    private String type;

    @Inject
    public CreateSmartFenceScheduleUseCase(SubscriberScheduler subscriberScheduler, ObserverScheduler observerScheduler, ApiManager apiManager) {
        super(subscriberScheduler, observerScheduler);
        this.apiManager = apiManager;
    }

    @SuppressWarnings("hiding")
    public CreateSmartFenceScheduleUseCase prepare(String assetId, String deviceId, String radius, String latitude, String longitude, String startDate, String endDate, SmartFenceOrderType smartFenceOrderType, SmartFenceDirectionType smartFenceDirectionType, String effectiveTime, String inactiveTime, String interval, String type) {
        this.assetId = assetId;
        this.deviceId = deviceId;
        // Radius and coordinates are turned from null into empty strings, so the circle command
        // always receives non-null strings. The other fields keep null if null is passed.
        this.radius = Strings.nullToEmpty(radius);
        this.latitude = Strings.nullToEmpty(latitude);
        this.longitude = Strings.nullToEmpty(longitude);
        this.startDate = startDate;
        this.endDate = endDate;
        this.smartFenceOrderType = smartFenceOrderType;
        this.smartFenceDirectionType = smartFenceDirectionType;
        this.effectiveTime = effectiveTime;
        this.inactiveTime = inactiveTime;
        this.interval = interval;
        this.type = type;
        return this;
    }

    @Override
    public Observable<EmptyResponse> observable() {
        // The enable and disable commands are both derived from the same direction and order pair,
        // so the two schedules switch the same fence on and off.
        String commandOn = Alerts.getEnableSmartFenceCommand(smartFenceDirectionType, smartFenceOrderType);
        // The Observable is created here but is subscribed to only inside the flatMap below, after
        // the circle command has succeeded.
        Observable<EmptyResponse> scheduleStartOB  = apiManager.postCreateAlertSchedule(assetId, commandOn, "", startDate, endDate, effectiveTime, interval, type);

        String commandOff = Alerts.getDisableSmartFenceCommand(smartFenceDirectionType, smartFenceOrderType);
        // Uses the same asset, dates, interval and type as the enable schedule. Only the command
        // and the time differ: inactiveTime is used instead of effectiveTime.
        Observable<EmptyResponse> scheduleEndOB  = apiManager.postCreateAlertSchedule(assetId, commandOff, "", startDate, endDate, inactiveTime, interval, type);

        return smartFenceGeoCircle().flatMap(sendCommandResponse -> {
            // Both checks are required. For example, a response that reports success but carries a
            // status other than OK still takes the throw path.
            if (sendCommandResponse.isSuccessful() && sendCommandResponse.getColtStatus() == ColtStatus.OK) {
                // concatWith subscribes to the disable schedule only after the enable schedule
                // completes, so an error while posting the first means the second is never posted.
                return scheduleStartOB.concatWith(scheduleEndOB);
            }
            // Because this is thrown inside flatMap, RxJava delivers it as onError on the returned
            // stream and neither schedule is subscribed to.
            throw new ColtException(sendCommandResponse.getColtStatus());
        });
    }

    private Observable<SendCommandResponse> smartFenceGeoCircle() {
        // The circle command variant is chosen only by whether the order type is A. Radius,
        // latitude and longitude are the values prepare normalized from null to empty.
        return apiManager.sendSmartFenceCommand(deviceId, Alerts.getSetCircleCommand(SmartFenceOrderType.A == smartFenceOrderType), radius, latitude, longitude);
    }

}
