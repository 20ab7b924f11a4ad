/*
 * Deletes all of one asset's schedules whose action belongs to the set that Alerts returns for a
 * ScheduledType, and reports one ColtStatus. prepare stores the asset id and type. observable
 * resolves the action set and lists the schedules through GetSchedulesForAssetsUseCase. It then
 * deletes each match with its own call and converts each reply's status code. It emits the first
 * status other than OK, or OK if nothing failed or nothing matched.
 */
package com.melrotro.viper.interactor.usecase.backend.colt.alerts;

import com.melrotro.viper.api.ApiManager;
import com.melrotro.viper.api.json.response.ColtStatus;
import com.melrotro.viper.interactor.scheduler.observer.ObserverScheduler;
import com.melrotro.viper.interactor.scheduler.subscriber.SubscriberScheduler;
import com.melrotro.viper.interactor.usecase.ObservableUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.model.Alerts;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.model.ScheduledType;

import java.util.Set;

import javax.inject.Inject;

import rx.Observable;

public class DeleteSchedulesForAssetsUseCase extends ObservableUseCase<ColtStatus> {

    private final ApiManager apiManager;
    private final GetSchedulesForAssetsUseCase getSchedulesForAssetsUseCase;

    /**
     * Both fields are written only by prepare and read when observable builds the stream, so
     * prepare must come first.
     */
    private ScheduledType scheduledType;
    private String assetId;

    @Inject
    public DeleteSchedulesForAssetsUseCase(final SubscriberScheduler subscriberScheduler,
                                           final ObserverScheduler observerScheduler,
                                           final ApiManager apiManager,
                                           final GetSchedulesForAssetsUseCase getSchedulesForAssetsUseCase) {

        super(subscriberScheduler, observerScheduler);
        this.apiManager = apiManager;
        this.getSchedulesForAssetsUseCase = getSchedulesForAssetsUseCase;
    }

    /**
     * Prepares the assetId and scheduled type that will be used on the observable call.
     */
    public DeleteSchedulesForAssetsUseCase prepare(final String assetId,
                                                   final ScheduledType scheduledType) {

        this.assetId = assetId;
        this.scheduledType = scheduledType;
        return this;
    }

    @Override
    public Observable<ColtStatus> observable() {

        // The set is resolved when observable is called, not at subscription, so a later prepare
        // does not change a stream already built.
        final Set<String> actionsForSchedule = Alerts.getActionsForSchedule(scheduledType);
        // Preparing the shared nested use case here overwrites its asset id on every call. Delete
        // replies that are null are dropped before mapping, so they count as neither OK nor a
        // failure.
        return getSchedulesForAssetsUseCase
                .prepare(assetId)
                .observable()
                .flatMap(response -> Observable
                        .from(response.getResults().getSchedules())
                        .filter(item -> actionsForSchedule.contains(item.getAction()))
                        .flatMap(item -> apiManager.deleteAlertSchedules(item.getId()))
                        .filter(deleteResponse -> deleteResponse != null)
                        .map(deleteResponse -> ColtStatus.Companion.fromId(deleteResponse.getStatusCode()))
                        .filter(status -> status != ColtStatus.OK)
                        .take(1)
                        .defaultIfEmpty(ColtStatus.OK));
    }
}
