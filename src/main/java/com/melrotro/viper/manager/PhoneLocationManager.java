package com.melrotro.viper.manager;

import android.Manifest;
import android.content.Context;
import android.location.Address;
import android.location.Location;
import android.support.annotation.NonNull;

import com.google.android.gms.location.LocationRequest;
import com.melrotro.viper.utils.Permissions;

import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.threeten.bp.Duration;

import pl.charmas.android.reactivelocation.ReactiveLocationProvider;

import rx.Observable;

import timber.log.Timber;

/**
 * Manager handles operations related to the location of the phone.
 */
public class PhoneLocationManager {

    /**
     * 10 km. Updates closer than this to the last published update are dropped.
     */
    private static final int DISTANCE_THRESHOLD_IN_METERS = 10000;

    /**
     * Requested update interval; each update is checked against the distance threshold.
     */
    private static final Duration DEFAULT_PHONE_LOCATION_REFRESH_DELAY = Duration.ofSeconds(30);

    private Context context;

    private String lastKnownPhoneLocationName = null;

    private ReactiveLocationProvider reactiveLocationProvider;

    @Inject
    public PhoneLocationManager(Context context,
            ReactiveLocationProvider reactiveLocationProvider) {
        this.context = context;
        this.reactiveLocationProvider = reactiveLocationProvider;
    }

    /**
     * Returns an observable monitoring for location changes
     *
     * @return address corresponding to a location
     */
    public Observable<String> observePhoneLocationName() {
        // Each location that passes the distance filter triggers one reverse-geocode lookup, and
        // flatMap lets overlapping lookups interleave.
        return getPhoneLocationProviderWithDefaultThreshold()
                .flatMap(location -> {
                    Timber.d("Updating location name at phone location.");
                    //observe for changes in reverseGeocode
                    return getReverseGeocodeProvider(location)
                            .filter(addresses -> addresses != null && !addresses.isEmpty())
                            .map(addresses -> {
                                Address closeAddress = addresses.get(0); //get the first address
                                String vehicleLocationName = "";
                                // Gives "Locality, AdminArea" when both are set, otherwise the
                                // non-blank one. Example: locality "A", admin area "B" gives "A,
                                // B". If both are blank, the locality value is returned as is.
                                if (StringUtils.isBlank(closeAddress.getAdminArea())) {
                                    vehicleLocationName = closeAddress.getLocality();
                                } else if (StringUtils.isBlank(closeAddress.getLocality())) {
                                    vehicleLocationName = closeAddress.getAdminArea();
                                } else {
                                    vehicleLocationName = closeAddress.getLocality() + ", " + closeAddress.getAdminArea();
                                }

                                return vehicleLocationName;
                            });
                }).doOnNext(locationName -> updateLastKnownPhoneLocationName(locationName))
                .doOnError(throwable -> updateLastKnownPhoneLocationName(null));
    }

    /**
     * Provides updates of the phone location if the distance threshold is surpassed.
     *
     * @return observable of phone locations
     */
    public Observable<Location> getPhoneLocationProviderWithDefaultThreshold() {
        return getPhoneLocationProvider(DISTANCE_THRESHOLD_IN_METERS);
    }

    /**
     * Provides updates of the phone location if the distance threshold is surpassed.
     *
     * @param distanceThresholdInMeters distance difference required from the last location to
     * publish the new location via this observer
     * @return observable of phone locations, empty if the location permission is missing
     */
    public Observable<Location> getPhoneLocationProvider(int distanceThresholdInMeters) {
        // Only coarse permission is checked. Without it the stream completes at once with no
        // locations, and the cached name is left untouched.
        if (!Permissions.hasPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            return Observable.empty();
        }

        return reactiveLocationProvider.getUpdatedLocation(
                createLocationRequest(DEFAULT_PHONE_LOCATION_REFRESH_DELAY))
                .scan((lastPublished, location) -> isDistanceBetweenLocationsLessThan(lastPublished, location, distanceThresholdInMeters) ? lastPublished : location)
                .distinctUntilChanged();
    }

    private boolean isDistanceBetweenLocationsLessThan(Location location1, Location location2, int distanceThresholdInMeters) {
        // A null on either side counts as changed, so that update is emitted.
        return location1 != null && location2 != null && Math.abs(location1.distanceTo(location2)) < distanceThresholdInMeters;
    }

    private Observable<List<Address>> getReverseGeocodeProvider(@NonNull Location location) {
        // With at most one result, the later addresses.get(0) is the only entry.
        return reactiveLocationProvider.getReverseGeocodeObservable(
                location.getLatitude(),
                location.getLongitude(),
                1); //we only want the first address block
    }

    /**
     * Creates the location request to get the phone's location
     *
     * @param duration the interval to get the user's location.
     * @return the configured location request
     */
    private LocationRequest createLocationRequest(@NonNull Duration duration) {
        return LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY) // Use highest accuracy possible.
                .setInterval(duration.toMillis());
    }

    /**
     * Updates the last known phone location.
     *
     * @param lastKnownPhoneLocationName the new location name to cache
     */
    private synchronized void updateLastKnownPhoneLocationName(String lastKnownPhoneLocationName) {
        this.lastKnownPhoneLocationName = lastKnownPhoneLocationName;
    }

    public synchronized String getLastKnownPhoneLocationName() {
        return lastKnownPhoneLocationName;
    }
}
