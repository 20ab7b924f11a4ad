/*
 * Retrofit declaration of service-style endpoints for authentication, user registration,
 * diagnostic trouble codes, plans, adding and removing DS4 devices, and smart schedules, all
 * resolved against the Retrofit instance's base URL. Most calls emit the generic DcsResponse
 * through an Observable, while login and DTC history return a Single.
 */
package com.melrotro.viper.api.rest;

import com.melrotro.viper.api.json.model.AddDs4DeviceRequestBody;
import com.melrotro.viper.api.json.model.DcsLoginResponse;
import com.melrotro.viper.api.json.model.RemoveDs4DeviceRequest;
import com.melrotro.viper.api.json.plan.Plan;
import com.melrotro.viper.api.json.response.DcsResponse;
import com.melrotro.viper.api.json.response.GetSchedulesResponse;
import com.melrotro.viper.model.DtcHistoryResponse;
import com.melrotro.viper.model.realm.SmartSchedule;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

public interface DcsApi {

    /**
     * Login dcs
     */
    @FormUrlEncoded
    @Headers({"Accept:application/json", "Accept-Encoding:gzip, deflate"})
    @POST("AuthenticationService/UserLogin")
    rx.Single<DcsLoginResponse> loginDcs(@Field("username") String username,
                                         @Field("password") String password);

    /**
     * The placeholder is named username, but the parameter is smsResponseUrl; its value fills that
     * path segment.
     */
    @GET("CustomerService/IsUsernameAvailable/{username}")
    Observable<DcsResponse> checkAvailableUsername(@Path("username") String smsResponseUrl);

    /**
     * Field names are sent capitalized exactly as written, and the values are form-encoded.
     */
    @FormUrlEncoded
    @POST("CustomerService/RegisterUser")
    Observable<DcsResponse> registerUser(@Field("FirstName") String firstName,
                                         @Field("LastName") String lastName,
                                         @Field("Username") String userName,
                                         @Field("Password") String password);

    @GET("AlertService/GetDtcHistory/{assetId}")
    rx.Single<DtcHistoryResponse> getDiagnosticsHistory(@Path("assetId") String assetId);

    @GET("AlertService/GetCurrentDtcCodes/{assetId}")
    Observable<DcsResponse> getCurrentDtcCodes(@Path("assetId") String assetId);

    /**
     * The reply is a bare JSON array parsed straight into a list, with no wrapper object around
     * it.
     */
    @GET("products/{deviceId}")
    Observable<List<Plan>> getAvailablePlans(@Path("deviceId") String deviceId);

    /**
     * Content-Type is set explicitly for the JSON bodies of add, remove and setSchedules.
     */
    @POST("deviceservice/AddDS4Device")
    @Headers({"Content-Type: application/json; charset=UTF-8"})
    Observable<DcsResponse> addVehicle(@Body AddDs4DeviceRequestBody addDs4DeviceRequestBody);

    @POST("deviceservice/RemoveDS4Device")
    @Headers({"Content-Type: application/json; charset=UTF-8"})
    Observable<DcsResponse> removeVehicle(@Body RemoveDs4DeviceRequest removeDs4DeviceRequest);

    @GET("SmartScheduleService/GetSchedules/{assetId}")
    Observable<GetSchedulesResponse> getSchedules(@Path("assetId") Long assetId);

    /**
     * The schedule list is serialized as a JSON array body.
     */
    @POST("SmartScheduleService/SetSchedules")
    @Headers({"Content-Type: application/json; charset=UTF-8"})
    Observable<DcsResponse> setSchedules(@Body List<SmartSchedule> schedules);
}
