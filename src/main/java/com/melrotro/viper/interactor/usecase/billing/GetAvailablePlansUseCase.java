/*
 * Emits the list from PlanMockDataProvider as a single-item observable, but only after prepare has
 * stored a non-null device id. Callers chain prepare(deviceId) and then subscribe through
 * ObservableUseCase, which holds the two schedulers passed in by the constructor.
 */
package com.melrotro.viper.interactor.usecase.billing;

import android.support.annotation.NonNull;

import com.melrotro.viper.api.json.plan.Plan;
import com.melrotro.viper.api.json.plan.PlanMockDataProvider;
import com.melrotro.viper.interactor.scheduler.observer.ObserverScheduler;
import com.melrotro.viper.interactor.scheduler.subscriber.SubscriberScheduler;
import com.melrotro.viper.interactor.usecase.ObservableUseCase;
import com.melrotro.viper.utils.Preconditions;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetAvailablePlansUseCase extends ObservableUseCase<List<Plan>> {

    /**
     * Set only by prepare. observable() requires it to be non-null but does not otherwise read it.
     */
    private String deviceId;

    @Inject
    public GetAvailablePlansUseCase(SubscriberScheduler subscriberScheduler, ObserverScheduler observerScheduler) {
        super(subscriberScheduler, observerScheduler);
    }

    @Override
    public Observable<List<Plan>> observable() {
        // Throws if prepare was never called on this instance.
        Preconditions.checkState(deviceId != null, "Device Id must be set, did you forget to call prepare?");
        return Observable.just(PlanMockDataProvider.getMockPlanList());
    }

    public GetAvailablePlansUseCase prepare(@NonNull String deviceId) {
        // checkNotNull rejects a null id and returns the argument, which is then stored.
        this.deviceId = Preconditions.checkNotNull(deviceId, "Device Id must be set.");
        return this;
    }
}
