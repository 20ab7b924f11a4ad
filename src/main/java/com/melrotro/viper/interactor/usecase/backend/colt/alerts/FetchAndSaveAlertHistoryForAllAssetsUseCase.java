package com.melrotro.viper.interactor.usecase.backend.colt.alerts;

import android.text.TextUtils;

import com.google.common.collect.FluentIterable;
import com.google.common.collect.Lists;
import com.google.common.collect.Ordering;
import com.melrotro.viper.api.ColtApiDatabaseConverter;
import com.melrotro.viper.exception.EmptyAlertDescriptionException;
import com.melrotro.viper.interactor.scheduler.observer.ObserverScheduler;
import com.melrotro.viper.interactor.scheduler.subscriber.SubscriberScheduler;
import com.melrotro.viper.interactor.usecase.CompletableUseCase;
import com.melrotro.viper.manager.SessionManager;
import com.melrotro.viper.model.object.Vehicle;
import com.melrotro.viper.model.object.alert.Alert;
import com.melrotro.viper.model.object.alert.VehicleMetadata;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Completable;
import rx.Observable;

import timber.log.Timber;

/**
 * Use this {@link FetchAndSaveAlertHistoryForAllAssetsUseCase} to fetch the alerts of a user's vehicle assets
 * since their last successful update. This will simply update and fetch any missing data and
 * save it into our database.
 */
public class FetchAndSaveAlertHistoryForAllAssetsUseCase extends CompletableUseCase {

    private final GetAlertHistoryForAssetUseCase getAlertHistoryForAssetUseCase;
    private final SessionManager sessionManager;

    private List<Vehicle> vehicles;
    private boolean includeActions;

    @Inject
    public FetchAndSaveAlertHistoryForAllAssetsUseCase(final SubscriberScheduler subscriberScheduler,
                                                       final ObserverScheduler observerScheduler,
                                                       final GetAlertHistoryForAssetUseCase getAlertHistoryForAssetUseCase,
                                                       final SessionManager sessionManager) {

        super(subscriberScheduler, observerScheduler);
        this.getAlertHistoryForAssetUseCase = getAlertHistoryForAssetUseCase;
        this.sessionManager = sessionManager;
        includeActions = false;
    }

    /**
     * Sets includeActions before copying the vehicles. The one-argument prepare leaves
     * includeActions as it was last set.
     */
    public FetchAndSaveAlertHistoryForAllAssetsUseCase prepare(final List<Vehicle> vehicles,
                                                               final boolean includeActions) {

        this.includeActions = includeActions;
        return prepare(vehicles);
    }

    public FetchAndSaveAlertHistoryForAllAssetsUseCase prepare(final List<Vehicle> vehicles) {

        // Copies the list so later changes to the caller's list do not reach a pending run.
        this.vehicles = Lists.newArrayList(vehicles);
        return this;
    }

    @Override
    public Completable completable() {

        final Map<String, Date> successDates = new HashMap<>();
        // Bluetooth-only vehicles are skipped. Any other error ends the completable with that
        // error. So does an EmptyAlertDescriptionException once the retry count, which starts at
        // 1, reaches 3. A retry fetches every vehicle again, while alerts already emitted stay in
        // the list gathered by toList.
        return Observable
                .from(vehicles)
                .filter(vehicle -> !vehicle.isBluetoothVehicleOnly())
                .flatMap(vehicle -> getAlertHistoryForAssetUseCase.prepare(vehicle, includeActions).observable())
                .flatMap(response -> {

                    // Filled in by GetAlertHistoryForAssetUseCase before the response reaches this
                    // point.
                    final String assetId = response.getResults().getAssetId();
                    // A failed vehicle is only logged and adds no alerts; the other vehicles carry
                    // on.
                    if (!response.isSuccessful()) {
                        Timber.w("We couldn't retrieve the alerts for vehicle id [%s].", assetId);
                        return Observable.empty();
                    }

                    //Transform the {@link AlertHistory} list we got back and sort it.
                    final List<Alert> alertHistoryList = FluentIterable.from(response.getResults().getHistory())
                            .transform(ColtApiDatabaseConverter::convertAlertHistoryToAlertDatabase)
                            .toSortedList(Ordering.natural().reverse());

                    // With no alerts the stored date is left as it was, so the next fetch uses the
                    // same start.
                    if (alertHistoryList.size() > 0) {

                        //If we need to use this API call to get actions (with their descriptions)
                        //then ensure that all of the actions that will be saved have a description.
                        //If any do not, instead, return an error that will trigger a re-subscribe.
                        if (includeActions) {

                            for (final Alert alert : alertHistoryList) {

                                // One Action without a description fails the whole stream, not
                                // just this vehicle.
                                if ("Action".equals(alert.getType()) && TextUtils.isEmpty(alert.getDescription())) {
                                    return Observable.error(new EmptyAlertDescriptionException());
                                }
                            }
                        }

                        //Ensure that we save the latest alert's date from this response so that
                        //we can query from this date next time (without having to go back and fetch old ones).
                        final Date date = alertHistoryList.get(0).getDate();
                        // Kept per vehicle as each response arrives and stored only after
                        // sortAndSave saves the alerts. It uses the first element under reversed natural order.
                        successDates.put(assetId, date);
                    }

                    return Observable.from(alertHistoryList);
                })
                .retry((integer, throwable) -> integer < 3 && throwable instanceof EmptyAlertDescriptionException)
                .toList()
                .flatMap(alerts -> {
                    final Observable<Void> saved = sortAndSave(alerts);
                    final String userId = sessionManager.getLastUserLoggedInAccountId();
                    for (final Map.Entry<String, Date> entry : successDates.entrySet()) {
                        saveUpdateVehicleAlertSuccessDate(userId, entry.getKey(), entry.getValue());
                    }
                    return saved;
                })
                .toCompletable();
    }

    /**
     * We wan't to also store a copy of the date when these events have been successful
     * so that we know it is up to that date for when we later fetch the user's events.
     */
    private void saveUpdateVehicleAlertSuccessDate(final String userId,
                                                   final String assetId,
                                                   final Date dateUpdated) {

        // Reuses the stored row for this user and asset, or creates one. The keys are set every
        // time, so a new row matches this lookup next time.
        VehicleMetadata vehicleMetadata = VehicleMetadata.getLastUpdateForVehicle(userId, assetId);
        if (vehicleMetadata == null) {
            vehicleMetadata = new VehicleMetadata();
        }

        vehicleMetadata.setAccountId(userId);
        vehicleMetadata.setAssetId(assetId);
        vehicleMetadata.setDateLastUpdated(dateUpdated);
        vehicleMetadata.save();
    }

    /**
     * Drops null and non-savable alerts. It then saves the alerts of all vehicles in one call, in
     * reversed natural order.
     */
    private Observable<Void> sortAndSave(final List<Alert> alerts) {

        //Filter, sort and save the list of alerts
        final List<Alert> sortedAlerts = FluentIterable.from(alerts)
                .filter(alert -> alert != null && alert.isSavable())
                .toSortedList(Ordering.natural().reverse());

        Alert.saveAlerts(sortedAlerts);
        return null;
    }
}
