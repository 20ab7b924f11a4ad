/*
 * Polls a vehicle's partial power-sport status every ten seconds until a status no longer shows an
 * enable-starter command pending. Call prepare with the vehicle before execute, because the stream
 * reads the vehicle field on each tick.
 */
package com.melrotro.viper.interactor.usecase.backend.colt;

import com.melrotro.viper.interactor.scheduler.observer.ObserverScheduler;
import com.melrotro.viper.interactor.scheduler.subscriber.SubscriberScheduler;
import com.melrotro.viper.interactor.usecase.ObservableUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.powersport.FetchPartialPowerSportStatusUseCase;
import com.melrotro.viper.model.PowerSportStatus;
import com.melrotro.viper.model.object.Vehicle;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;

public class FetchPartialPowerSportStatusRegularlyUseCase extends ObservableUseCase< PowerSportStatus > {
    private final FetchPartialPowerSportStatusUseCase fetchPartialPowerSportStatusUseCase;
    /**
     * Set by prepare and read each time the interval ticks, so changing it during a run affects
     * later fetches.
     */
    private Vehicle vehicle;

    @Inject
    public FetchPartialPowerSportStatusRegularlyUseCase(SubscriberScheduler subscriberScheduler,
                                                        ObserverScheduler observerScheduler,
                                                        FetchPartialPowerSportStatusUseCase fetchPartialPowerSportStatusUseCase) {
        super(subscriberScheduler, observerScheduler);

        this.fetchPartialPowerSportStatusUseCase = fetchPartialPowerSportStatusUseCase;
    }

    public FetchPartialPowerSportStatusRegularlyUseCase prepare(final Vehicle vehicle) {
        this.vehicle = vehicle;

        return this;
    }

    @Override
    public Observable< PowerSportStatus > observable() {
        // The first fetch starts ten seconds after subscribing, and take(1) keeps one status per
        // tick. takeUntil passes on the first status whose flag is clear and then completes.
        // Example: pending at 10s, pending at 20s and clear at 30s gives three items, then
        // completion.
        return Observable.interval(10L, TimeUnit.SECONDS)
                .flatMap(l -> fetchPartialPowerSportStatusUseCase.prepare(vehicle)
                        .observable()
                        .take(1))
                .takeUntil(status -> !status.isEnableStarterCommandPending());
    }
}
