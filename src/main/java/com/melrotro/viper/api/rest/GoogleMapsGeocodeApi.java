package com.melrotro.viper.api.rest;

import com.melrotro.viper.api.json.response.GeocodeResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * The absolute URL overrides the Retrofit base URL. Retrofit URL-encodes address and key as query
 * parameters.
 */
public interface GoogleMapsGeocodeApi {

    /**
     * Geo code observable.
     *
     * @param address the address
     * @param key     the key
     */
    @GET("https://maps.googleapis.com/maps/api/geocode/json")
    Observable<GeocodeResponse> geocoding(@Query("address") String address,
                                          @Query("key") String key);
}
