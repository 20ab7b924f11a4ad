/*
 * Retrofit declaration of one weather lookup. The absolute URL in GET overrides the base URL and
 * fixes key, format and includeLocation, and the caller's query is appended as q.
 */
package com.melrotro.viper.api.rest;

import com.melrotro.viper.api.json.response.WeatherResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface WeatherApi {

  /**
   * Get weather observable.
   *
   * @param query the query
   */
  @GET("https://api.worldweatheronline.com/premium/v1/weather.ashx" +
      "?key=YOUR_WORLDWEATHERONLINE_API_KEY" +
      "&format=json" +
      "&includeLocation=yes")
  Observable<WeatherResponse> getWeather(@Query("q") String query);
}
