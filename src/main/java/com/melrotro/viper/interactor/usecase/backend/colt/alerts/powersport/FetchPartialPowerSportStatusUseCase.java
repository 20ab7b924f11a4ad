/*
 * Runs the alert history step for one vehicle and then reads that vehicle's power-sport status
 * from the local database, emitting it as one item. The vehicle comes from prepare, which must be
 * called before observable. The database read starts only after the history step completes, and an
 * error in that step ends the stream without a status.
 */
package com.melrotro.viper.interactor.usecase.backend.colt.alerts.powersport;

import com.melrotro.viper.interactor.scheduler.observer.ObserverScheduler;
import com.melrotro.viper.interactor.scheduler.subscriber.SubscriberScheduler;
import com.melrotro.viper.interactor.usecase.ObservableUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.FetchAndSaveAlertHistoryForAllAssetsUseCase;
import com.melrotro.viper.model.PowerSportStatus;
import com.melrotro.viper.model.object.Vehicle;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class FetchPartialPowerSportStatusUseCase extends ObservableUseCase<PowerSportStatus> {

    private final FetchAndSaveAlertHistoryForAllAssetsUseCase
            fetchAndSaveAlertHistoryForAllAssetsUseCase;
    private final GetDatabasePowerSportStatusUseCase          getDatabasePowerSportStatusUseCase;

    /**
     * Null until prepare is called. It is read when observable builds the chain, not when the
     * stream is subscribed.
     */
    private Vehicle vehicle;

    @Inject
    public FetchPartialPowerSportStatusUseCase(SubscriberScheduler subscriberScheduler,
                                               ObserverScheduler observerScheduler,
                                               FetchAndSaveAlertHistoryForAllAssetsUseCase fetchAndSaveAlertHistoryForAllAssetsUseCase,
                                               GetDatabasePowerSportStatusUseCase getDatabasePowerSportStatusUseCase) {
        super(subscriberScheduler, observerScheduler);
        this.fetchAndSaveAlertHistoryForAllAssetsUseCase = fetchAndSaveAlertHistoryForAllAssetsUseCase;
        this.getDatabasePowerSportStatusUseCase = getDatabasePowerSportStatusUseCase;
    }

    public FetchPartialPowerSportStatusUseCase prepare(Vehicle vehicle) {
        this.vehicle = vehicle;
        return this;
    }

    @Override
    public Observable<PowerSportStatus> observable() {
        // The history use case takes a list, so the single vehicle is wrapped in a new one-element
        // list.
        List<Vehicle> vehicles = new ArrayList<>();
        vehicles.add(vehicle);
        // The history use case is prepared here, when observable is called, not at subscription.
        // Building a second chain before subscribing to the first overwrites its input.
        fetchAndSaveAlertHistoryForAllAssetsUseCase.prepare(vehicles, true);
        // andThen subscribes to the database Single only after the completable finishes. A failure
        // in the history step therefore skips the read entirely.
        return fetchAndSaveAlertHistoryForAllAssetsUseCase.completable()
                .andThen(getDatabasePowerSportStatusUseCase.prepare(vehicle).single())
                .toObservable();
    }

}
