/*
 * Downloads the alert schedules for one asset and replaces the locally stored schedules for that
 * asset with them. Call prepare() first to set the asset id, then observable(). The returned
 * stream fetches the schedules, converts each one, sorts them and rewrites storage. It then emits
 * the unchanged server response.
 */
package com.melrotro.viper.interactor.usecase.backend.colt.alerts;

import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Ordering;
import com.melrotro.viper.api.ApiManager;
import com.melrotro.viper.api.ColtApiDatabaseConverter;
import com.melrotro.viper.api.json.response.dccs.SearchScheduleResponse;
import com.melrotro.viper.interactor.scheduler.observer.ObserverScheduler;
import com.melrotro.viper.interactor.scheduler.subscriber.SubscriberScheduler;
import com.melrotro.viper.interactor.usecase.ObservableUseCase;
import com.melrotro.viper.model.object.alert.AlertSchedule;

import javax.inject.Inject;

import rx.Observable;

public class GetSchedulesForAssetsUseCase extends ObservableUseCase<SearchScheduleResponse>
{
    /**
     * Set by prepare() and read twice: once when observable() starts the request, and again inside
     * the response handler when rows are deleted and saved.
     */
    private String assetId;
    private final ApiManager apiManager;

    @Inject
    public GetSchedulesForAssetsUseCase(final SubscriberScheduler subscriberScheduler,
                                        final ObserverScheduler observerScheduler,
                                        final ApiManager apiManager)
    {
        super(subscriberScheduler, observerScheduler);
        this.apiManager = apiManager;
    }

    public GetSchedulesForAssetsUseCase prepare(String assetId)
    {
        this.assetId = assetId;
        return this;
    }

    @Override
    public Observable<SearchScheduleResponse> observable()
    {
        return apiManager.getAlertSchedules(assetId).flatMap(searchScheduleResponse ->
        {
            // Ordering.natural().reverse() sorts the converted schedules in descending natural
            // order, so AlertSchedule must be Comparable. Conversion and sorting finish before any
            // delete, so a failure here leaves the stored rows untouched.
            ImmutableList<AlertSchedule> sched = FluentIterable.from(searchScheduleResponse.getResults().getSchedules()).
                    transform(ColtApiDatabaseConverter::convertAlertScheduleDatabase).
                    toSortedList(Ordering.natural().reverse());
            // Deleting before saving makes the save a full replacement instead of an append. An
            // empty result still runs the delete.
            AlertSchedule.deleteAlertSchedulesAll(assetId);
            AlertSchedule.saveAlertSchedules(sched, assetId);
            return Observable.just(searchScheduleResponse);
        });
    }
}
