/*
 * Produces a vehicle's power-sport status in up to two rounds. It first runs the partial fetch,
 * which runs the alert history step for this vehicle and then reads the status from the database.
 * If that status shows the vehicle neither awake nor with its starter enabled, it loads the
 * schedules for the vehicle's asset and reads the database status again, emitting that second
 * status instead. Callers must call prepare with a vehicle before observable, because both rounds
 * read the vehicle from one mutable field.
 */
package com.melrotro.viper.interactor.usecase.backend.colt.alerts.powersport;

import com.melrotro.viper.interactor.scheduler.observer.ObserverScheduler;
import com.melrotro.viper.interactor.scheduler.subscriber.SubscriberScheduler;
import com.melrotro.viper.interactor.usecase.ObservableUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.GetSchedulesForAssetsUseCase;
import com.melrotro.viper.model.PowerSportStatus;
import com.melrotro.viper.model.object.Vehicle;

import javax.inject.Inject;

import rx.Observable;

public class FetchCompletePowerSportStatusUseCase extends ObservableUseCase<PowerSportStatus> {

    private final FetchPartialPowerSportStatusUseCase fetchPartialPowerSportStatusUseCase;
    private final GetSchedulesForAssetsUseCase        getSchedulesForAssetsUseCase;
    private final GetDatabasePowerSportStatusUseCase  getDatabasePowerSportStatusUseCase;

    /**
     * Null until prepare is called; the schedule step reads it again inside the flatMap, at
     * emission time rather than when the chain is built.
     */
    private Vehicle vehicle;

    @Inject
    protected FetchCompletePowerSportStatusUseCase(SubscriberScheduler subscriberScheduler,
                                                   ObserverScheduler observerScheduler,
                                                   FetchPartialPowerSportStatusUseCase fetchPartialPowerSportStatusUseCase,
                                                   GetSchedulesForAssetsUseCase getSchedulesForAssetsUseCase,
                                                   GetDatabasePowerSportStatusUseCase getDatabasePowerSportStatusUseCase) {
        super(subscriberScheduler, observerScheduler);
        this.fetchPartialPowerSportStatusUseCase = fetchPartialPowerSportStatusUseCase;
        this.getSchedulesForAssetsUseCase = getSchedulesForAssetsUseCase;
        this.getDatabasePowerSportStatusUseCase = getDatabasePowerSportStatusUseCase;
    }

    /**
     * Returns this so callers can chain prepare(vehicle).observable().
     */
    public FetchCompletePowerSportStatusUseCase prepare(Vehicle vehicle) {
        this.vehicle = vehicle;
        return this;
    }

    @Override
    public Observable<PowerSportStatus> observable() {

        return fetchPartialPowerSportStatusUseCase.prepare(vehicle)
                .observable()
                .flatMap(powerSportStatus -> {
                    // Only a status that is both not awake and not starter-enabled starts the
                    // second round. For example, awake=false with starterEnabled=false goes on to
                    // the schedules, while awake=true emits the partial status as it is.
                    if (!powerSportStatus.isAwake() && !powerSportStatus.isStarterEnabled()) {
                        return getSchedulesForAssetsUseCase.prepare(vehicle.getAssetId())
                                .observable()
                                .flatMap(schedules -> {
                                    return getDatabasePowerSportStatusUseCase.prepare(vehicle)
                                            .single()
                                            .toObservable();
                                });
                    }
                    // Any other status passes through unchanged as a single item.
                    return Observable.just(powerSportStatus);
                });
    }


}
