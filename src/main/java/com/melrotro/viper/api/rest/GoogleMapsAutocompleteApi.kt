/*
 * Retrofit interface for the Google Places autocomplete endpoint, where the absolute URL overrides
 * any base URL and the map entries become query parameters.
 */
package com.melrotro.viper.api.rest

import com.melrotro.viper.api.json.response.AutocompleteResponse
import retrofit2.http.GET
import retrofit2.http.QueryMap
import rx.Observable

interface GoogleMapsAutocompleteApi {

    @GET("https://maps.googleapis.com/maps/api/place/autocomplete/json")
    fun autocomplete(@QueryMap parameters: Map<String, String>): Observable<AutocompleteResponse>

}
