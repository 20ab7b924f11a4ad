/*
 * Stand-in for pl.charmas.android.reactivelocation's ReactiveLocationProvider (which no registry
 * serves). No location service runs here, so the phone is where the system properties
 * viper.location.lat and viper.location.lng put it (default 33.1554429, -117.2212486), read afresh
 * on each fix; location settings come from the platform's LocationManager. Reverse geocoding asks the
 * maps service, as the platform's geocoder does on a phone: when viper.cloud.url is set, the cloud
 * stand-in's {base}maps/api/geocode/json?latlng=... (its results' locality and state); else the
 * platform's Geocoder (which, without a geocoding service, gives the phone's country only).
 */
package pl.charmas.android.reactivelocation;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.location.LocationSettingsStatusCodes;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;

/**
 * Hands out made-up fixes and settings answers instead of asking Google Play services. Only the
 * request's interval and number of updates are read, so its priority, fastest interval and expiry
 * have no effect, whereas the library passes the whole request to the fused provider.
 */
public class ReactiveLocationProvider {

    private static final String DEFAULT_LATITUDE = "33.1554429";
    private static final String DEFAULT_LONGITUDE = "-117.2212486";

    private final Context context;

    public ReactiveLocationProvider(Context context) {
        this.context = context;
    }

    public Observable<Location> getLastKnownLocation() {
        // Emits a fix on every subscription, whereas the library's version reads the fused
        // provider's last location and completes without emitting when none is known.
        return Observable.fromCallable(this::currentLocation);
    }

    /**
     * A fix now and then one each request interval, up to the request's number of updates.
     */
    public Observable<Location> getUpdatedLocation(LocationRequest locationRequest) {
        Observable<Location> updates = Observable.interval(0, Math.max(locationRequest.getInterval(), 1L), TimeUnit.MILLISECONDS)
                .map(tick -> currentLocation());
        int numUpdates = locationRequest.getNumUpdates();
        return numUpdates < Integer.MAX_VALUE ? updates.take(numUpdates) : updates;
    }

    public Observable<LocationSettingsResult> checkLocationSettings(LocationSettingsRequest locationSettingsRequest) {
        return Observable.fromCallable(() -> {
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            LocationSettingsStates states = new LocationSettingsStates(gps, network, false, gps, network, false);
            // A status built from the code alone carries no resolution intent, so hasResolution is
            // false and startResolutionForResult cannot open the system dialog that a Play
            // services answer with this code can.
            Status status = gps || network ? Status.RESULT_SUCCESS : new Status(LocationSettingsStatusCodes.RESOLUTION_REQUIRED);
            return new LocationSettingsResult(status, states);
        });
    }

    public Observable<List<Address>> getReverseGeocodeObservable(double latitude, double longitude, int maxResults) {
        return Observable.fromCallable(() -> {
            if (System.getProperty("viper.cloud.url") != null) {
                return cloudAddresses(System.getProperty("viper.cloud.url"), latitude, longitude, maxResults);
            }
            List<Address> addresses = new Geocoder(context, Locale.getDefault()).getFromLocation(latitude, longitude, maxResults);
            if ((addresses == null || addresses.isEmpty()) && maxResults > 0) {
                // A platform without a geocoding service (the host here) knows only the phone's own country.
                Address address = new Address(Locale.getDefault());
                address.setLatitude(latitude);
                address.setLongitude(longitude);
                address.setCountryCode(Locale.getDefault().getCountry());
                return Collections.singletonList(address);
            }
            return addresses != null ? addresses : Collections.<Address>emptyList();
        });
    }

    private static List<Address> cloudAddresses(String baseUrl, double latitude, double longitude, int maxResults)
            throws IOException, JSONException {
        URL url = new URL(baseUrl + String.format(Locale.US, "maps/api/geocode/json?latlng=%f,%f", latitude, longitude));
        JSONArray results;
        try (InputStream in = url.openStream()) {
            results = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONArray("results");
        }
        List<Address> addresses = new ArrayList<>();
        for (int i = 0; i < Math.min(results.length(), maxResults); i++) {
            JSONObject result = results.getJSONObject(i);
            JSONObject location = result.getJSONObject("geometry").getJSONObject("location");
            Address address = new Address(Locale.getDefault());
            address.setAddressLine(0, result.getString("formatted_address"));
            address.setLatitude(location.getDouble("lat"));
            address.setLongitude(location.getDouble("lng"));
            JSONArray components = result.getJSONArray("address_components");
            for (int j = 0; j < components.length(); j++) {
                JSONObject component = components.getJSONObject(j);
                String types = component.getJSONArray("types").toString();
                if (types.contains("\"locality\"")) {
                    address.setLocality(component.getString("long_name"));
                } else if (types.contains("\"administrative_area_level_1\"")) {
                    address.setAdminArea(component.getString("short_name"));
                }
            }
            addresses.add(address);
        }
        return addresses;
    }

    private Location currentLocation() {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(Double.parseDouble(System.getProperty("viper.location.lat", DEFAULT_LATITUDE)));
        location.setLongitude(Double.parseDouble(System.getProperty("viper.location.lng", DEFAULT_LONGITUDE)));
        location.setAccuracy(5f);
        location.setTime(System.currentTimeMillis());
        return location;
    }
}
