/*
 * Fetches one vehicle's alert history from the API for a date window that starts just after the
 * last saved update, or a fixed number of months back. prepare stores the vehicle and the
 * includeActions flag and derives whether events are fetched. observable computes the window from
 * VehicleMetadata and the current UTC time, then requests up to 100 entries. It stamps the asset
 * id onto the response so callers can tell which vehicle each reply belongs to.
 */
package com.melrotro.viper.interactor.usecase.backend.colt.alerts;

import com.melrotro.viper.api.ApiManager;
import com.melrotro.viper.api.json.response.dccs.AssetHistoryResponse;
import com.melrotro.viper.interactor.scheduler.observer.ObserverScheduler;
import com.melrotro.viper.interactor.scheduler.subscriber.SubscriberScheduler;
import com.melrotro.viper.interactor.usecase.ObservableUseCase;
import com.melrotro.viper.manager.SessionManager;
import com.melrotro.viper.model.object.Vehicle;
import com.melrotro.viper.model.object.alert.VehicleMetadata;
import com.melrotro.viper.utils.Dates;

import java.util.Date;

import javax.inject.Inject;

import rx.Observable;

public class GetAlertHistoryForAssetUseCase extends ObservableUseCase<AssetHistoryResponse> {

    /**
     * Maximum number of history entries requested in one call.
     */
    private static final int ALERT_HISTORY_FETCH_LIMIT = 100;

    /**
     * Look-back window, in months, for power sport vehicles. EVENTS_MONTHS_BEFORE_TODAY covers all
     * other vehicles.
     */
    private static final int POWER_SPORT_EVENTS_MONTHS_BEFORE_TODAY = 6;
    private static final int EVENTS_MONTHS_BEFORE_TODAY = 1;

    private final ApiManager apiManager;
    private final SessionManager sessionManager;

    /**
     * Mirrors vehicle.isPowerSport() as captured at prepare time and is passed to the API as the
     * events flag.
     */
    private boolean shouldFetchEvents;
    private boolean includeActions;
    private Vehicle vehicle;

    @Inject
    public GetAlertHistoryForAssetUseCase(final SubscriberScheduler subscriberScheduler,
                                          final ObserverScheduler observerScheduler,
                                          final ApiManager apiManager,
                                          final SessionManager sessionManager) {

        super(subscriberScheduler, observerScheduler);
        this.sessionManager = sessionManager;
        this.apiManager = apiManager;
        this.includeActions = false;
    }

    /**
     * Prepares the vehicle that will be used on the observable call.
     *
     * @param vehicle the vehicle to fetch the alert history for.
     * @return this object for method chaining.
     */
    public GetAlertHistoryForAssetUseCase prepare(final Vehicle vehicle,
                                                  final boolean includeActions) {

        this.vehicle = vehicle;
        // Requires a non-null vehicle, because isPowerSport is called on it here.
        this.shouldFetchEvents = vehicle.isPowerSport();
        this.includeActions = includeActions;
        return this;
    }

    @Override
    public Observable<AssetHistoryResponse> observable() {

        final String assetId = vehicle.getAssetId();
        // The start date depends on the last logged-in account and on metadata saved after earlier
        // fetches, so repeated calls can request a narrower window.
        final Date startDate = getUpToDateStartDate(sessionManager.getLastUserLoggedInAccountId(), assetId);
        final Date endDate = Dates.getCurrentDateUtc();
        return apiManager
                .getAssetHistory(assetId, startDate, endDate, ALERT_HISTORY_FETCH_LIMIT, includeActions, shouldFetchEvents)
                .doOnNext(response -> response.getResults().setAssetId(assetId));
    }

    /**
     * Gets the Starting Date to try and get alerts from MINIMUM possible.
     *
     * @param assetId Asset ID.
     * @return start date.
     */
    private Date getUpToDateStartDate(final String userId,
                                      final String assetId) {

        final VehicleMetadata vehicleMetadata = VehicleMetadata.getLastUpdateForVehicle(userId, assetId);
        // True only when metadata exists and its last update lies within the vehicle's look-back
        // window.
        final boolean afterOneMonthAgo = vehicleMetadata != null
                && !Dates.isDateOlderThanANumberOfMonths(getNumberOfMonths(), vehicleMetadata.getDateLastUpdated());

        // Example: for a power sport vehicle last updated two months ago, the window is six
        // months, so the start is that update plus one second. A regular vehicle with the same
        // date uses one month, so it starts one month ago. With no metadata, it also starts at the
        // look-back.
        return afterOneMonthAgo ? Dates.addOneSecondToDate(vehicleMetadata.getDateLastUpdated()) : Dates.getMonthsAgoFromNowDate(getNumberOfMonths());
    }

    /**
     * Calculates how many months ago we'd like to take past events from.
     *
     * @return number of months to go back.
     */
    private int getNumberOfMonths() {

        // Reads the vehicle set by prepare, so calling this before prepare would fail on the null
        // vehicle.
        return vehicle.isPowerSport() ? POWER_SPORT_EVENTS_MONTHS_BEFORE_TODAY : EVENTS_MONTHS_BEFORE_TODAY;
    }
}
