/*
 * Retrofit declaration of the v1 REST endpoints: login and logout, device commands and lookups,
 * airtime, alerts and schedules, asset updates, Bluetooth pairing, push tokens, ads and asset
 * history. Retrofit generates the implementation, and each method maps to one HTTP call. The
 * return type sets the reactive shape: Single emits exactly one parsed value, Completable reports
 * only success or failure, and Observable emits the parsed body to subscribers. Paths are
 * relative, so they resolve against the base URL of the Retrofit instance that creates this
 * interface.
 */
package com.melrotro.viper.api.rest;

import com.melrotro.viper.api.json.request.dccs.AlertsPostRequest;
import com.melrotro.viper.api.json.request.dccs.AlertsPutRequest;
import com.melrotro.viper.api.json.request.dccs.AssetsPatchRequest;
import com.melrotro.viper.api.json.request.dccs.AssetsPutRequest;
import com.melrotro.viper.api.json.request.dccs.CommandRequest;
import com.melrotro.viper.api.json.request.dccs.DeviceAssetsAlertsPostModel;
import com.melrotro.viper.api.json.request.dccs.ForgotPasswordPostRequest;
import com.melrotro.viper.api.json.request.dccs.GetDeviceAssetHistoryRequest;
import com.melrotro.viper.api.json.request.dccs.PoolCommandRequest;
import com.melrotro.viper.api.json.request.dccs.RegisterDeviceTokenPostRequest;
import com.melrotro.viper.api.json.request.dccs.SchedulePowerSportRequest;
import com.melrotro.viper.api.json.request.dccs.SchedulesPostRequest;
import com.melrotro.viper.api.json.request.dccs.ViperConnectInstallRequest;
import com.melrotro.viper.api.json.response.EmptyResult;
import com.melrotro.viper.api.json.response.dccs.AdvertisementResponse;
import com.melrotro.viper.api.json.response.dccs.AirIdLookupResponse;
import com.melrotro.viper.api.json.response.dccs.AirtimeHistoryResponse;
import com.melrotro.viper.api.json.response.dccs.AssetHistoryResponse;
import com.melrotro.viper.api.json.response.dccs.CarriersResponse;
import com.melrotro.viper.api.json.response.dccs.CurrentAirtimePlanResponse;
import com.melrotro.viper.api.json.response.dccs.DeviceResponse;
import com.melrotro.viper.api.json.response.dccs.DeviceSearchResponse;
import com.melrotro.viper.api.json.response.dccs.EmptyResponse;
import com.melrotro.viper.api.json.response.dccs.GetAssetAlertsResponse;
import com.melrotro.viper.api.json.response.dccs.GetDeviceResponse;
import com.melrotro.viper.api.json.response.dccs.LoginResponse;
import com.melrotro.viper.api.json.response.dccs.SearchScheduleResponse;
import com.melrotro.viper.api.json.response.dccs.SendCommandResponse;
import com.melrotro.viper.api.json.response.dccs.ViperConnectInstallResponse;
import com.melrotro.viper.api.json.response.dccs.ViperConnectPairingResponse;
import com.melrotro.viper.model.AdvertisementResult;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface ColtApi {
    // v1
    @POST("v1/auth/login")
    @FormUrlEncoded
    rx.Single<LoginResponse> loginColt(@Field("username") String username,
                                       @Field("password") String password);

    /**
     * Logout is the only call here that takes the Authorization header as a parameter, so the
     * caller supplies the token value for each call.
     */
    @DELETE("v1/auth/logout")
    rx.Completable logout(@Header("Authorization") String authorization);

    @POST("v1/auth/forgotPassword")
    rx.Completable forgotPassword(@Body ForgotPasswordPostRequest body);

    /**
     * Both command calls post a JSON body and parse the reply into SendCommandResponse; the poll
     * variant targets pollcommand with a PoolCommandRequest.
     */
    @POST("v1/devices/command")
    Observable<SendCommandResponse> command(@Body CommandRequest body);

    @POST("v1/devices/pollcommand")
    Observable<SendCommandResponse> pollVehicleCommand(@Body PoolCommandRequest body);

    @GET("v1/devices/{deviceId}")
    Observable<GetDeviceResponse> readDevice(@Path("deviceId") String deviceId);

    /**
     * Unlike readDevice, this call adds accountId and assetId as query parameters, and Retrofit
     * leaves out any that are passed as null.
     */
    @GET("v1/devices/{deviceId}/info")
    Observable<DeviceResponse> getDevice(@Path("deviceId") String deviceId,
                                         @Query("accountId") String accountId,
                                         @Query("assetId") String assetId);

    /**
     * The fixed query parameters in the path (limit 100, Installed filter, subAccounts false) are
     * kept, and accountId is appended after them; for example, accountId 42 ends the URL with
     * subAccounts=false&accountId=42.
     */
    @GET("v1/devices/search/null?limit=100&deviceFilter=Installed&subAccounts=false")
    rx.Single<DeviceSearchResponse> getDevices(@Query("accountId") String accountId);

    @GET("v1/devices/airtime/current/{deviceId}")
    Observable<CurrentAirtimePlanResponse> getDeviceAirtimeUsage(@Path("deviceId") String deviceId);

    @GET("v1/devices/airtime/history/{deviceId}")
    Observable<AirtimeHistoryResponse> getDeviceAirtimeHistory(@Path("deviceId") String deviceId);


    @GET("v1/devices/carriers")
    Observable<CarriersResponse> getSmsCarriers();

    /**
     * Updating an alert is a PUT addressed by alert id, while creating one
     * (postCreateNotificationSettings) is a POST with no id; neither parses a body.
     */
    @PUT("v1/devices/alerts/{alertId}")
    rx.Completable postUpdateNotificationSettings(@Path("alertId") String alertId,
                                                  @Body AlertsPutRequest body);

    /**
     * Despite its get prefix this is a POST, because the asset selection travels in the request
     * body.
     */
    @POST("v1/devices/assets/alerts")
    Observable<GetAssetAlertsResponse> getNotificationSettings(@Body DeviceAssetsAlertsPostModel assetsPostModel);

    @PUT("v1/devices/assets/{assetId}")
    rx.Completable postUpdateAsset(@Path("assetId") String assetId, @Body AssetsPutRequest body);

    /**
     * PUT and PATCH share the asset path and differ only in HTTP method and body type.
     */
    @PATCH("v1/devices/assets/{assetId}")
    rx.Completable patchAsset(@Path("assetId") String assetId, @Body AssetsPatchRequest body);

    /**
     * Limit 100 and sorting by short_name descending are fixed in the path, so only the asset id
     * varies.
     */
    @GET("v1/devices/schedules/search/{assetId}?limit=100&offset=&sortCol=short_name&sortDir=desc")
    Observable<SearchScheduleResponse> getAlertSchedules(@Path("assetId") String assetId);

    /**
     * This is the same endpoint as postCreatePowerAlertSchedule below; the two differ only in body
     * type and in the type the response is parsed into.
     */
    @POST("v1/devices/schedules/")
    Observable<EmptyResponse> postCreateAlertSchedule(@Body SchedulesPostRequest schedulesPostRequest);

    @POST("v1/devices/schedules/")
    Observable<EmptyResult> postCreatePowerAlertSchedule(@Body SchedulePowerSportRequest request);

    @DELETE("v1/devices/schedules/{scheduleId}")
    Observable<EmptyResponse> deleteAlertSchedule(@Path("scheduleId") Long scheduleId);

    @POST("v1/devices/alerts/")
    rx.Completable postCreateNotificationSettings(@Body AlertsPostRequest body);

    /**
     * lookupAirID and validateByAirId call the same path. Here the placeholder is named deviceId
     * but receives the airId argument. validateByAirId also sends imei and iccid.
     */
    @GET("v1/devices/validateByAirId/{deviceId}")
    Observable<AirIdLookupResponse> lookupAirID(@Path("deviceId") String airId,
                                       @Query("isViperConnect") boolean isSmartviper,
                                       @Query("locate") boolean locate);

    @GET("v1/devices/validateByAirId/{airId}")
    Observable<AirIdLookupResponse> validateByAirId(@Path("airId") String airId,
                                                    @Query("isViperConnect") boolean isSmartViper,
                                                    @Query("locate") boolean locate,
                                                    @Query("imei") String imei,
                                                    @Query("iccid") String iccid);

    /**
     * The install call posts a JSON body, while region, imei and iccid go as query parameters
     * alongside the airId in the path.
     */
    @POST("v1/devices/consumer/install/{airId}")
    rx.Single<ViperConnectInstallResponse> installViperConnect(@Path("airId") String airId,
                                                           @Query("region") String region,
                                                           @Query("imei") String imei,
                                                           @Query("iccid") String iccid,
                                                           @Body ViperConnectInstallRequest request);

    /**
     * Pairing status can be read by airId together with imei and iccid, or by device id through
     * bleStatusByDeviceId; both parse into ViperConnectPairingResponse.
     */
    @GET("v1/devices/consumer/install/{airId}/ble/status")
    rx.Single<ViperConnectPairingResponse> bleStatusByAirId(@Path("airId") String airId,
                                                            @Query("imei") String imei,
                                                            @Query("iccid") String iccid);

    @GET("v1/devices/ble/{deviceId}/pair/status")
    rx.Single<ViperConnectPairingResponse> bleStatusByDeviceId(@Path("deviceId") String deviceId);

    /**
     * bleUnbond is overloaded: this version deletes the install-scoped status by airId, and the
     * one below deletes the current pair by device id.
     */
    @DELETE("v1/devices/consumer/install/{airId}/ble/status")
    rx.Completable bleUnbond(@Path("airId") String airId,
                             @Query("imei") String imei,
                             @Query("iccid") String iccid);

    @DELETE("v1/devices/ble/{deviceId}/pair/current")
    rx.Completable bleUnbond(@Path("deviceId") String deviceId);

    /**
     * The raw Response lets the caller read the HTTP status and the unparsed body; with the RxJava
     * adapter, a non-2xx status arrives as a value rather than as an error.
     */
    @PUT("v1/devices/ble/{deviceId}/pair/{pairName}")
    rx.Single<Response<ResponseBody>> putDeviceInPairing(@Path("deviceId") String deviceId,
                                                         @Path("pairName") String pairName);

    /**
     * The body comes before the path argument, which Retrofit allows because userId is placed by
     * its Path annotation, not by its position.
     */
    @POST("v1/users/{userId}/registerPushToken")
    Observable<Response<ResponseBody>> registerPushToken(@Body RegisterDeviceTokenPostRequest body,
                                                         @Path("userId") String userId);


    /**
     * Here userId is a long, while other user paths take a String; the header asks for a JSON
     * reply.
     */
    @GET("v1/smartstartads/findByUserId/{userId}")
    @Headers({"Accept: application/json"})
    Observable<AdvertisementResponse> syncAdvertisement(@Path("userId") long userId);

    @PUT("v1/smartstartads/adCampaignClicks")
    rx.Completable advertisementResult(@Body AdvertisementResult advertisementResult);

    /**
     * The history filters travel in the POST body rather than in the query string.
     */
    @POST("v1/devices/assets/history")
    Observable<AssetHistoryResponse> getAssetHistory(@Body GetDeviceAssetHistoryRequest request);
}
