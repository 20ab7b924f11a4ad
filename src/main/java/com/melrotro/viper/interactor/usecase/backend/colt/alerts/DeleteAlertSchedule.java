/*
 * Deletes every alert schedule of one asset whose action equals a given string, and reduces the
 * outcome to a single ColtStatus. prepare stores the asset id and action, and observable then
 * reads them. It fetches the asset's schedules, issues one delete call per matching schedule, and
 * maps each reply's status code. The stream emits the first status other than OK, or OK when no
 * delete failed or no schedule matched.
 */
package com.melrotro.viper.interactor.usecase.backend.colt.alerts;

import com.melrotro.viper.api.ApiManager;
import com.melrotro.viper.api.json.response.ColtStatus;
import com.melrotro.viper.interactor.scheduler.observer.ObserverScheduler;
import com.melrotro.viper.interactor.scheduler.subscriber.SubscriberScheduler;
import com.melrotro.viper.interactor.usecase.ObservableUseCase;

import javax.inject.Inject;

import rx.Observable;

public class DeleteAlertSchedule extends ObservableUseCase<ColtStatus> {

    private final ApiManager apiManager;

    /**
     * Set only by prepare and read when observable runs, so prepare must be called before
     * observable.
     */
    private String action, assetId;

    @Inject
    protected DeleteAlertSchedule(final SubscriberScheduler subscriberScheduler,
                                  final ObserverScheduler observerScheduler,
                                  final ApiManager apiManager) {

        super(subscriberScheduler, observerScheduler);
        this.apiManager = apiManager;
    }

    /**
     * Prepares the assetId and action that will be used on the observable call.
     *
     * @param assetId the Asset's ID.
     * @param action  the action to delete.
     * @return this object for method chaining.
     */
    public DeleteAlertSchedule prepare(final String assetId,
                                       final String action) {

        this.action = action;
        this.assetId = assetId;
        return this;
    }

    @Override
    public Observable<ColtStatus> observable() {

        // Example: two matching schedules whose deletes return OK and then an error emit that
        // error status, because take(1) keeps the first non-OK status to arrive and drops the
        // rest.
        return apiManager.getAlertSchedules(assetId)
                .flatMap(response -> Observable
                        .from(response.getResults().getSchedules())
                        .filter(item -> item.getAction().equals(action))
                        .flatMap(item -> apiManager.deleteAlertSchedules(item.getId()))
                        .map(deleteResponse -> ColtStatus.Companion.fromId(deleteResponse.getStatusCode()))
                        .filter(status -> status != ColtStatus.OK)
                        .take(1)
                        .defaultIfEmpty(ColtStatus.OK));
    }

}
