/*
 * Switches a device's smart fence to a schedule in three ordered steps. It deletes the asset's
 * existing schedules of the given type, disables the fence on the device, then creates an everyday
 * schedule that runs for one year from the time prepare was called. prepare stores every input and
 * the derived dates, and observable() prepares the three delegate use cases from them. The steps
 * are joined with concatWith, so each starts only after the one before completes, and every
 * ColtStatus they emit reaches the subscriber in order.
 */
package com.melrotro.viper.interactor.usecase.backend.colt.alerts.smartfence;

import com.google.common.base.Strings;
import com.melrotro.viper.api.json.response.ColtStatus;
import com.melrotro.viper.api.json.response.dccs.EmptyResponse;
import com.melrotro.viper.interactor.scheduler.observer.ObserverScheduler;
import com.melrotro.viper.interactor.scheduler.subscriber.SubscriberScheduler;
import com.melrotro.viper.interactor.usecase.ObservableUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.DeleteSchedulesForAssetsUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.model.ScheduledType;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.model.SmartFenceDirectionType;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.model.SmartFenceOrderType;
import com.melrotro.viper.utils.Dates;

import javax.inject.Inject;

import rx.Observable;

public class EnableSmartFenceScheduledUseCase extends ObservableUseCase<ColtStatus> {
    private String assetId;
    private ScheduledType scheduledType;
    private String deviceId;
    private String radius;
    private String latitude;
    private String longitude;
    private SmartFenceOrderType smartFenceOrderType;
    private SmartFenceDirectionType smartFenceDirectionType;
    /**
     * The three time-window values pass through unchanged to the schedule creation step; only
     * radius, latitude and longitude are null-checked.
     */
    private String effectiveTime;
    private String inactiveTime;
    private String interval;
    private String type;
    /**
     * Both dates are fixed when prepare runs, not when the chain is subscribed, so a late
     * subscription still starts the window at prepare time.
     */
    private String startDate;
    private String endDate;
    private final DeleteSchedulesForAssetsUseCase deleteSchedulesForAssetsUseCase;
    private final DisableSmartFenceOnDeviceUseCase disableSmartFenceOnDeviceUseCase;
    private final CreateSmartFenceScheduleUseCase createSmartFenceScheduleUseCase;

    @Inject
    public EnableSmartFenceScheduledUseCase(SubscriberScheduler subscriberScheduler, ObserverScheduler observerScheduler,
                                     DeleteSchedulesForAssetsUseCase deleteSchedulesForAssetsUseCase, DisableSmartFenceOnDeviceUseCase disableSmartFenceOnDeviceUseCase,
                                     CreateSmartFenceScheduleUseCase createSmartFenceScheduleUseCase) {
        super(subscriberScheduler, observerScheduler);
        this.deleteSchedulesForAssetsUseCase = deleteSchedulesForAssetsUseCase;
        this.disableSmartFenceOnDeviceUseCase = disableSmartFenceOnDeviceUseCase;
        this.createSmartFenceScheduleUseCase = createSmartFenceScheduleUseCase;
    }

    public EnableSmartFenceScheduledUseCase prepare(String assetId, ScheduledType scheduledType, String deviceId, String radius, String latitude, String longitude, String effectiveTime, String inactiveTime, String interval, SmartFenceOrderType smartFenceOrderType, SmartFenceDirectionType smartFenceDirectionType) {
        this.assetId = assetId;
        this.scheduledType = scheduledType;
        this.deviceId = deviceId;
        // A null radius, latitude or longitude becomes an empty string, so the delegates never see
        // null for them; assetId, deviceId and the type values are stored as given.
        this.radius = Strings.nullToEmpty(radius);
        this.latitude = Strings.nullToEmpty(latitude);
        this.longitude = Strings.nullToEmpty(longitude);
        this.smartFenceOrderType = smartFenceOrderType;
        this.smartFenceDirectionType = smartFenceDirectionType;
        this.startDate = Dates.getFormattedZonedNow();
        this.endDate = Dates.getZonedOneYearInTheFuture();
        this.effectiveTime = effectiveTime;
        this.inactiveTime = inactiveTime;
        this.interval = interval;
        // Every schedule created here uses this fixed type, whatever the caller passed.
        this.type = "everyday";
        return this;
    }

    @Override
    public Observable<ColtStatus> observable() {
        // All three delegate prepare calls happen here, when observable() runs; only the
        // subscriptions are sequential. concat stops only on an error, so a non-OK status from
        // deletion or disabling does not stop the later steps.
        return deleteSchedules()
                .concatWith(disableSmartFence())
                .concatWith(createSchedules().flatMap(response -> Observable.just(ColtStatus.OK)));
    }

    private Observable<ColtStatus> deleteSchedules() {
        return deleteSchedulesForAssetsUseCase.prepare(assetId, scheduledType).observable();
    }

    private Observable<ColtStatus> disableSmartFence() {
        return disableSmartFenceOnDeviceUseCase.prepare(deviceId, latitude, longitude, smartFenceOrderType, smartFenceDirectionType).observable();
    }

    private Observable<EmptyResponse> createSchedules() {
        return createSmartFenceScheduleUseCase.prepare(assetId, deviceId, radius, latitude, longitude, startDate, endDate, smartFenceOrderType, smartFenceDirectionType, effectiveTime, inactiveTime, interval, type).observable();
    }
}
