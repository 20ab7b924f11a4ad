/*
 * Wraps one API call that posts a power-sport alert schedule for one asset. Callers set the asset
 * id with prepare and then take the request Observable from observable(). The id is kept in a
 * mutable field, so prepare must run before observable().
 */
package com.melrotro.viper.interactor.usecase.backend.colt.alerts.smartfence;

import com.melrotro.viper.api.ApiManager;
import com.melrotro.viper.api.json.response.EmptyResult;
import com.melrotro.viper.interactor.scheduler.observer.ObserverScheduler;
import com.melrotro.viper.interactor.scheduler.subscriber.SubscriberScheduler;
import com.melrotro.viper.interactor.usecase.ObservableUseCase;

import javax.inject.Inject;

import rx.Observable;

public class CreatePowerSportScheduleUseCase extends ObservableUseCase<EmptyResult> {

    private final ApiManager apiManager;

    /**
     * Set only by prepare and null until then; it is passed to the API call unchanged.
     */
    private String assetId;

    @Inject
    public CreatePowerSportScheduleUseCase(SubscriberScheduler subscriberScheduler, ObserverScheduler observerScheduler, ApiManager apiManager) {
        super(subscriberScheduler, observerScheduler);
        this.apiManager = apiManager;
    }

    @SuppressWarnings("hiding")
    public CreatePowerSportScheduleUseCase prepare(String assetId) {
        this.assetId = assetId;
        return this;
    }

    @Override
    public Observable<EmptyResult> observable() {
        // assetId is read when this method runs, so calling prepare again affects later calls but
        // not an Observable already returned.
        return apiManager.postCreatePowerSportAlertSchedule(assetId);
    }

}
