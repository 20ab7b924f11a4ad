/*
 * Replaces the speed alert schedule for one asset and device as a single reactive chain. prepare
 * must be called before observable. It stores the ids, speed, time window and interval in mutable
 * fields, fixes the start date to the current time and the end date to a year ahead, and returns
 * this for chaining. observable then reads those fields to build three nested use case calls that
 * run strictly in order through concatWith: delete the asset's existing schedules, send an invalid
 * speed to the device, then create the new schedule. A second prepare before subscribing
 * overwrites the values from the first.
 */
package com.melrotro.viper.interactor.usecase.backend.colt.alerts.speed;

import com.google.common.base.Strings;
import com.melrotro.viper.api.json.response.ColtStatus;
import com.melrotro.viper.api.json.response.dccs.EmptyResponse;
import com.melrotro.viper.interactor.scheduler.observer.ObserverScheduler;
import com.melrotro.viper.interactor.scheduler.subscriber.SubscriberScheduler;
import com.melrotro.viper.interactor.usecase.ObservableUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.DeleteSchedulesForAssetsUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.model.ScheduledType;
import com.melrotro.viper.utils.Dates;
import com.melrotro.viper.utils.measurement.speed.Speed;

import javax.inject.Inject;

import rx.Observable;

public class EnableSpeedAlertScheduledUseCase extends ObservableUseCase<ColtStatus> {

    private String assetId;
    private String deviceId;
    private ScheduledType scheduledType;
    /**
     * Never null once prepare has run, because a null argument is replaced before being stored.
     */
    private String speed;
    private String startDate;
    private String endDate;
    private String effectiveTime;
    private String inactiveTime;
    private String interval;
    private String type;

    private final DeleteSchedulesForAssetsUseCase deleteSchedulesForAssetsUseCase;
    private final EnableSpeedAlertOnDeviceUseCase enableSpeedAlertOnDeviceUseCase;
    private final CreateSpeedAlertScheduleUseCase createSpeedAlertScheduleUseCase;

    @Inject
    public EnableSpeedAlertScheduledUseCase(SubscriberScheduler subscriberScheduler,
                                            ObserverScheduler observerScheduler,
                                            DeleteSchedulesForAssetsUseCase deleteSchedulesForAssetsUseCase,
                                            EnableSpeedAlertOnDeviceUseCase enableSpeedAlertOnDeviceUseCase,
                                            CreateSpeedAlertScheduleUseCase createSpeedAlertScheduleUseCase) {
        super(subscriberScheduler, observerScheduler);

        this.deleteSchedulesForAssetsUseCase = deleteSchedulesForAssetsUseCase;
        this.enableSpeedAlertOnDeviceUseCase = enableSpeedAlertOnDeviceUseCase;
        this.createSpeedAlertScheduleUseCase = createSpeedAlertScheduleUseCase;
    }

    public EnableSpeedAlertScheduledUseCase prepare(final String assetId,
                                                    final ScheduledType scheduledType,
                                                    final String deviceId,
                                                    final String speed,
                                                    final String effectiveTime,
                                                    final String inactiveTime,
                                                    final String interval) {
        this.assetId = assetId;
        this.scheduledType = scheduledType;
        this.deviceId = deviceId;
        // Turns a null speed into an empty string, so the schedule request built in
        // createSchedules never carries null for this value.
        this.speed = Strings.nullToEmpty(speed);
        // Both dates are computed when prepare runs, not at subscription. A chain subscribed some
        // time later therefore uses the earlier moment as its start date.
        this.startDate = Dates.getFormattedZonedNow();
        this.endDate = Dates.getZonedOneYearInTheFuture();
        this.effectiveTime = effectiveTime;
        this.inactiveTime = inactiveTime;
        this.interval = interval;
        // Every schedule created through this class uses this fixed type, whatever interval the
        // caller passes.
        this.type = "everyday";
        return this;
    }

    /**
     * concatWith subscribes to each step only after the previous one completes. An error in any
     * step ends the chain, so the later steps never run. The last step maps each EmptyResponse to
     * ColtStatus.OK, so subscribers receive the delete statuses first, then the device statuses,
     * then OK.
     */
    @Override
    public Observable<ColtStatus> observable() {
        //MUST BE DELETE SCHEDULES, DISABLE OUTDATED ALERT, AND RECREATE SCHEDULES!
        return deleteSchedules()
                .concatWith(disableSpeedAlertObservable())
                .concatWith(createSchedules().flatMap(response -> Observable.just(ColtStatus.OK)));
    }

    private Observable<ColtStatus> deleteSchedules() {
        return deleteSchedulesForAssetsUseCase.prepare(assetId, scheduledType).observable();
    }

    private Observable<ColtStatus> disableSpeedAlertObservable() {
        // Reuses the enabling use case with Speed.INVALID_SPEED_AND_UNIT in place of a real value;
        // no separate disable call is made here.
        return enableSpeedAlertOnDeviceUseCase.prepare(deviceId, Speed.INVALID_SPEED_AND_UNIT).observable();
    }

    private Observable<EmptyResponse> createSchedules() {
        // All eight arguments are strings, so their order must match
        // CreateSpeedAlertScheduleUseCase.prepare exactly; swapping two of them would still
        // compile and send wrong values.
        return createSpeedAlertScheduleUseCase.prepare(assetId, speed, startDate, endDate, effectiveTime, inactiveTime, interval, type).observable();
    }
}
