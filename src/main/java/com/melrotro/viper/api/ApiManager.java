/*
 * Wraps the ColtApi REST client for account, asset, alert-schedule, notification, device, BLE and
 * cellular vehicle-command calls, returning RxJava Completable, Single and Observable streams.
 * Most methods subscribe on a scheduler built from the injected ThreadExecutor and observe on the
 * PostExecutionThread scheduler, so network work runs off the caller's thread and results come
 * back on the delivery thread. Failures are usually turned into an empty response object by
 * ErrorHandlerDccs, which uses the injected ErrorsModel converter, so subscribers get a normal
 * emission instead of onError. Command responses also pass through RssiManager, and vehicle
 * commands are converted into CommandResponse objects carrying a D2D ExtendedStatus when one is
 * present.
 */
package com.melrotro.viper.api;

import android.support.annotation.NonNull;

import co.renrorio.directardware.status.ExtendedStatus;

import com.google.firebase.iid.FirebaseInstanceId;
import com.melrotro.viper.api.json.request.dccs.AlertsPostRequest;
import com.melrotro.viper.api.json.request.dccs.AlertsPutRequest;
import com.melrotro.viper.api.json.request.dccs.AssetRequest;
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
import com.melrotro.viper.api.json.response.ApiResponse;
import com.melrotro.viper.api.json.response.ColtStatus;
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
import com.melrotro.viper.api.json.response.dccs.ErrorHandlerDccs;
import com.melrotro.viper.api.json.response.dccs.ErrorsModel;
import com.melrotro.viper.api.json.response.dccs.GetAssetAlertsResponse;
import com.melrotro.viper.api.json.response.dccs.GetDeviceResponse;
import com.melrotro.viper.api.json.response.dccs.SearchScheduleResponse;
import com.melrotro.viper.api.json.response.dccs.SendCommandResponse;
import com.melrotro.viper.api.json.response.dccs.ViperConnectInstallResponse;
import com.melrotro.viper.api.json.response.dccs.ViperConnectPairingResponse;
import com.melrotro.viper.api.rest.ColtApi;
import com.melrotro.viper.interfaces.AppMessage;
import com.melrotro.viper.interfaces.AppMessageD2d;
import com.melrotro.viper.interfaces.DeviceProtocol;
import com.melrotro.viper.manager.RssiManager;
import com.melrotro.viper.manager.command.CommandResponse;
import com.melrotro.viper.manager.command.VehicleCommand;
import com.melrotro.viper.model.AdvertisementResult;
import com.melrotro.viper.model.object.Vehicle;
import com.melrotro.viper.model.store.UserStore;
import com.melrotro.viper.rx.executor.PostExecutionThread;
import com.melrotro.viper.rx.executor.ThreadExecutor;
import com.melrotro.viper.utils.Closeables;
import com.melrotro.viper.utils.Dates;
import com.squareup.moshi.Moshi;
import com.urbanairship.UAirship;

import java.net.HttpURLConnection;
import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.apache.commons.lang3.StringUtils;

import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;

import rx.Completable;
import rx.Observable;
import rx.Single;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class ApiManager {


    /**
     * Fixed values sent only in the SchedulePowerSportRequest built by
     * postCreatePowerSportAlertSchedule; the schedule is always created with frequency "once".
     */
    private static final int DEFAULT_SCHEDULE_BY = 1;
    private static final String ONCE_FREQUENCY = "once";
    private static final int TRIGGER_EVENT_ID = 6030;
    /**
     * Source of the background scheduler passed to subscribeOn; a new Scheduler wrapper is created
     * from it on every call.
     */
    private final ThreadExecutor threadExecutor;
    /**
     * Supplies the scheduler passed to observeOn, so emissions reach subscribers on this thread
     * rather than on the executor.
     */
    private final PostExecutionThread postExecutionThread;
    private final ColtApi coltApi;
    /**
     * Read only by the deprecated inferApiResponseContentFromException path, to parse an HTTP
     * error body into ApiResponse content.
     */
    private final Moshi moshi;
    private final RssiManager rssiManager;
    /**
     * Handed to every ErrorHandlerDccs so it can decode an HTTP error body into an ErrorsModel
     * when filling the fallback response.
     */
    private final Converter<ResponseBody, ErrorsModel> converter;

    @Inject
    public ApiManager(ColtApi coltApi, Moshi moshi, ThreadExecutor threadExecutor,
               PostExecutionThread postExecutionThread, RssiManager rssiManager,
               Converter<ResponseBody, ErrorsModel> converter) {
        this.threadExecutor = threadExecutor;
        this.postExecutionThread = postExecutionThread;
        this.coltApi = coltApi;
        this.moshi = moshi;
        this.rssiManager = rssiManager;
        this.converter = converter;
    }

    /**
     * Has no error fallback, so a failed request reaches the subscriber's onError instead of being
     * turned into a default value.
     */
    public Completable forgotPassword(String email) {
        return coltApi
                .forgotPassword(new ForgotPasswordPostRequest(email))
                .subscribeOn(Schedulers.from(threadExecutor))
                .observeOn(postExecutionThread.getScheduler());
    }

    /**
     * onErrorReturn sits after observeOn, so the fallback SearchScheduleResponse is built on the
     * post-execution thread and emitted like a normal result.
     */
    public Observable<SearchScheduleResponse> getAlertSchedules(String assetId) {
        return coltApi.getAlertSchedules(assetId)
                .subscribeOn(Schedulers.from(threadExecutor))
                .observeOn(postExecutionThread.getScheduler())
                .onErrorReturn(new ErrorHandlerDccs<>(new SearchScheduleResponse(), converter));

    }

    public Observable<AssetHistoryResponse> getAssetHistory(String assetId, Date fromDate, Date toDate,
                                                            int pageNumber, boolean lastknowedStatus,
                                                            boolean recentTrips) {
        // The single asset id is wrapped in a one-element array; the constants 0 and true are
        // passed positionally along with the caller's page number and flags.
        GetDeviceAssetHistoryRequest request = new GetDeviceAssetHistoryRequest(
                new String[]{assetId}, fromDate, toDate, 0, pageNumber,
                lastknowedStatus, recentTrips, true);
        return coltApi.getAssetHistory(request)
                .subscribeOn(Schedulers.from(threadExecutor))
                .observeOn(postExecutionThread.getScheduler())
                .onErrorReturn(new ErrorHandlerDccs<>(new AssetHistoryResponse(), converter));
    }

    /**
     * The trailing flatMap(Observable::just) re-emits each item unchanged, so the stream's values
     * match a plain call to the error-mapped request.
     */
    public Observable<AirtimeHistoryResponse> getDeviceAirtimeHistory(String deviceId) {
        return coltApi.getDeviceAirtimeHistory(deviceId)
                .subscribeOn(Schedulers.from(threadExecutor))
                .observeOn(postExecutionThread.getScheduler())
                .onErrorReturn(new ErrorHandlerDccs<>(new AirtimeHistoryResponse(), converter))
                .flatMap(Observable::just);
    }

    /**
     * Same shape as getDeviceAirtimeHistory: background subscribe, post-thread observe, and an
     * empty CurrentAirtimePlanResponse in place of any error.
     */
    public Observable<CurrentAirtimePlanResponse> getDeviceAirtimeUsage(String deviceId) {
        return coltApi.getDeviceAirtimeUsage(deviceId)
                .subscribeOn(Schedulers.from(threadExecutor))
                .observeOn(postExecutionThread.getScheduler())
                .onErrorReturn(new ErrorHandlerDccs<>(new CurrentAirtimePlanResponse(), converter))
                .flatMap(Observable::just);
    }

    /**
     * Looks up an air ID with an exact match, excluding inactive devices.
     */
    public Observable<AirIdLookupResponse> lookupAirID(String airId) {
        return lookupAirID(airId, true, false);
    }

    /**
     * General lookup; the exact-match and allow-inactive flags are forwarded unchanged to ColtApi,
     * with errors replaced by an empty AirIdLookupResponse.
     */
    public Observable<AirIdLookupResponse> lookupAirID(String airId, boolean exactMatch, boolean allowInactive) {
        return coltApi.lookupAirID(airId, exactMatch, allowInactive)
                .subscribeOn(Schedulers.from(threadExecutor))
                .observeOn(postExecutionThread.getScheduler())
                .onErrorReturn(new ErrorHandlerDccs<>(new AirIdLookupResponse(), converter));
    }

    /**
     * Unlike lookupAirID, no subscribeOn or observeOn is applied, so the request runs on whatever
     * thread subscribes and results arrive there.
     */
    public Observable<AirIdLookupResponse> validateByAirId(String airId, boolean exactMatch,
                                                           boolean AllowInactive, String partnerName, String moduleCode) {
        return coltApi.validateByAirId(airId, exactMatch, AllowInactive, partnerName, moduleCode)
                .onErrorReturn(new ErrorHandlerDccs<>(new AirIdLookupResponse(), converter));
    }

    /**
     * installViperConnect - doesn't handle errors.
     */
    public Single<ViperConnectInstallResponse> installViperConnect(Vehicle vehicle, String imei, String message, String serialNumber) {
        // The enum's name() is sent when an install type is set; otherwise null goes into the
        // request body.
        String viperConnectInstallTypeString = vehicle.getViperConnectInstallType() != null ? vehicle.getViperConnectInstallType().name() : null;
        // Body built from the vehicle's name, VIN, year, make and model, with an empty string as
        // the second argument and false as the boolean flag.
        final ViperConnectInstallRequest bodyRequest = new ViperConnectInstallRequest(
                vehicle.getName(), "",
                vehicle.getVin(), vehicle.getYear(), vehicle.getMake(),
                vehicle.getModel(), false, viperConnectInstallTypeString);

        return coltApi.installViperConnect(vehicle.getAirId(),
                imei, message, serialNumber, bodyRequest);
    }

    /**
     * Returned as ColtApi produces it, with no scheduler change and no error mapping, so HTTP
     * failures reach onError.
     */
    public Observable<DeviceResponse> getDevice(String deviceId, String imei, String serialNumber) {
        return coltApi.getDevice(deviceId, imei, serialNumber);
    }


    /**
     * A Single whose failure is replaced by an empty DeviceSearchResponse; the scheduling is left
     * to the caller.
     */
    public Single<DeviceSearchResponse> getDevices(String serialNumber) {
        return coltApi.getDevices(serialNumber)
                .onErrorReturn(new ErrorHandlerDccs<>(new DeviceSearchResponse(), converter));
    }

    public Observable<EmptyResponse> deleteAlertSchedules(Long alertScheduleId) {
        return coltApi.deleteAlertSchedule(alertScheduleId)
                .subscribeOn(Schedulers.from(threadExecutor))
                .observeOn(postExecutionThread.getScheduler())
                .onErrorReturn(new ErrorHandlerDccs<>(new EmptyResponse(), converter));

    }

    /**
     * Here onErrorReturn comes before the scheduler operators, so the fallback
     * GetAssetAlertsResponse is produced wherever the error occurs and then delivered on the
     * post-execution thread.
     */
    public Observable<GetAssetAlertsResponse> getNotificationSettings(String assetId) {
        return coltApi.getNotificationSettings(new DeviceAssetsAlertsPostModel(new String[]{assetId}))
                .onErrorReturn(new ErrorHandlerDccs<>(new GetAssetAlertsResponse(), converter))
                .subscribeOn(Schedulers.from(threadExecutor))
                .observeOn(postExecutionThread.getScheduler());
    }

    /**
     * take(1) completes the stream after the first carrier list and unsubscribes from the source.
     */
    public Observable<CarriersResponse> getSmsCarriers() {
        return coltApi
                .getSmsCarriers().take(1)
                .onErrorReturn(new ErrorHandlerDccs<>(new CarriersResponse(), converter))
                .subscribeOn(Schedulers.from(threadExecutor))
                .observeOn(postExecutionThread.getScheduler());
    }

    /**
     * Requests extended status with the "req_extended_status" command and keeps only the first
     * reply. Because doOnNext precedes onErrorReturn, RssiManager sees only real replies, and an
     * exception thrown inside it is also converted into the empty SendCommandResponse.
     */
    public Observable<SendCommandResponse> getStatusExtended(@NonNull final Vehicle vehicle) {
        return coltApi.command(new CommandRequest(vehicle.getDeviceId(), "req_extended_status")).take(1)
                .doOnNext(response -> rssiManager.updateRssiFromCommand(this, response, vehicle))
                .onErrorReturn(new ErrorHandlerDccs<>(new SendCommandResponse(), converter))
                .subscribeOn(Schedulers.from(threadExecutor))
                .observeOn(postExecutionThread.getScheduler());
    }

    /**
     * Same as getStatusExtended but sends "read_active" and applies the schedulers first, so the
     * RSSI update and the error fallback both run on the post-execution thread; there is no
     * take(1), so every emission passes through.
     */
    public Observable<SendCommandResponse> getStatusReadActive(@NonNull final Vehicle vehicle) {
        return coltApi.command(new CommandRequest(vehicle.getDeviceId(), "read_active"))
                .subscribeOn(Schedulers.from(threadExecutor))
                .observeOn(postExecutionThread.getScheduler())
                .doOnNext(response -> rssiManager.updateRssiFromCommand(this, response, vehicle))
                .onErrorReturn(new ErrorHandlerDccs<>(new SendCommandResponse(), converter))
                .flatMap(Observable::just)
                ;
    }

    /**
     * Sends "read_current" for a raw device id; no RSSI update is done here, unlike the
     * vehicle-based status calls.
     */
    public Observable<SendCommandResponse> getStatusReadCurrent(String deviceId) {
        return coltApi.command(new CommandRequest(deviceId, "read_current"))
                .subscribeOn(Schedulers.from(threadExecutor))
                .observeOn(postExecutionThread.getScheduler())
                .onErrorReturn(new ErrorHandlerDccs<>(new SendCommandResponse(), converter))
                .flatMap(Observable::just)
                ;
    }

    /**
     * Polls the result of an earlier command identified by commandCuid. RSSI is saved only from
     * real replies; a failure becomes an empty SendCommandResponse, which is still converted into
     * a CommandResponse. fromCallable delays that conversion until the inner Observable is
     * subscribed.
     */
    public Observable<CommandResponse> pollVehicleCommand(String commandCuid, VehicleCommand command, Vehicle vehicle, String assetId) {
        return coltApi.pollVehicleCommand(new PoolCommandRequest(vehicle.getDeviceId(), commandCuid, assetId))
                .subscribeOn(Schedulers.from(threadExecutor)).observeOn(postExecutionThread.getScheduler())
                .doOnNext(r -> rssiManager.extractAndSaveRssi(vehicle.getDeviceId(), r))
                .onErrorReturn(new ErrorHandlerDccs<>(new SendCommandResponse(), converter))
                .flatMap(response -> Observable.fromCallable(() -> responseToCommandResponse(response, command, vehicle)));
    }

    /**
     * Combines the requested command and vehicle with the reply's Colt status, command sequence
     * number, success flag and any D2D extended status into one CommandResponse.
     */
    private CommandResponse responseToCommandResponse(SendCommandResponse response, VehicleCommand command, Vehicle vehicle) {
        ColtStatus status = response.getColtStatus();
        String commandId = response.getCommandSequenceNumber();
        return CommandResponse.fromCellular(command, vehicle,
                getVehicleExtendedStatus(response), status,
                commandId, response.isSuccessful());
    }

    /**
     * Extended status is decoded only from D2D app messages; for a null message or any other
     * protocol this returns null, and CommandResponse.fromCellular receives that null.
     */
    private ExtendedStatus getVehicleExtendedStatus(SendCommandResponse response) {
        final AppMessage appMessage = response.getAppMessage();
        if (appMessage != null && appMessage.getDeviceProtocol() == DeviceProtocol.D2D) {
            Timber.d("Extracting vehicle extended status from app message [%s].", appMessage);
            // The cast is sound because the protocol was checked as D2D just above.
            ExtendedStatus vehicleStatus = ExtendedStatus.from(((AppMessageD2d) appMessage).getData());
            Timber.d("Extracted vehicle extended status [%s].", vehicleStatus);
            return vehicleStatus;
        } else {
            Timber.d("App message either null or not from a D2D device, returning null.");
            return null;
        }
    }

    public Observable<EmptyResponse> postCreateAlertSchedule(String assetId, String action, String params, String startDate,
                                                             String endTime, String effectiveTime, String criticalLevel,
                                                             String triggerConditionId) {
        // Logs every argument before the request is built; the values fill the labelled slots in
        // the order they are passed.
        Timber.d("postCreateAlertSchedule\n" +
                "{\n" +
                "\tassetId: %s\n" +
                "\taction: %s\n" +
                "\tparam: %s\n" +
                "\tstartDate: %s\n" +
                "\tendDate: %s\n" +
                "\teffectiveTime: %s\n" +
                "\tinterval: %s\n" +
                "\ttype: %s\n" +
                "}", assetId, action, params, startDate, endTime, effectiveTime, criticalLevel, triggerConditionId);
        // The API takes an array of asset requests; only the one given asset is scheduled.
        AssetRequest[] selectedAssetId = new AssetRequest[]{
                new AssetRequest(assetId)
        };

        SchedulesPostRequest schedulesPostRequest = new SchedulesPostRequest(0L, selectedAssetId, action, "", params, startDate, endTime, effectiveTime, criticalLevel, triggerConditionId);
        return coltApi.postCreateAlertSchedule(schedulesPostRequest)
                .subscribeOn(Schedulers.from(threadExecutor))
                .observeOn(postExecutionThread.getScheduler())
                .onErrorReturn(new ErrorHandlerDccs<>(new EmptyResponse(), converter));
    }

    /**
     * The schedule starts at the current moment and ends one calendar year later, as computed from
     * the same Calendar instance below.
     */
    public Observable<EmptyResult> postCreatePowerSportAlertSchedule(String assetId) {

        Calendar calendar = Calendar.getInstance();
        Date startDate = calendar.getTime();
        // Calendar.add moves the same instance forward a year, so startDate must be read before
        // this line to keep the two dates distinct.
        calendar.add(Calendar.YEAR, +1);
        Date endDate = calendar.getTime();

        Timber.d("postCreateAlertSchedule\n" +
                "{\n" +
                "\tassetId: %s\n" +
                "\tstartDate: %s\n" +
                "}", assetId, startDate);

        AssetRequest[] selectedAssetId = new AssetRequest[]{
                new AssetRequest(assetId)
        };


        // The action is fixed to "enable_starter" and the schedule uses the class constants for
        // schedule-by, trigger event and frequency, with the current time formatted by
        // Dates.getCurrentTimeForCalamp.
        SchedulePowerSportRequest schedulesPostRequest =
                new SchedulePowerSportRequest(0L,
                        selectedAssetId,
                        "enable_starter",
                        "",
                        "",
                        startDate,
                        endDate,
                        Dates.getCurrentTimeForCalamp(),
                        DEFAULT_SCHEDULE_BY,
                        TRIGGER_EVENT_ID,
                        ONCE_FREQUENCY);

        // Uses the deprecated inner ErrorHandler rather than ErrorHandlerDccs, so a failure is
        // mapped through inferApiResponseContentFromException into the EmptyResult's content.
        return coltApi.postCreatePowerAlertSchedule(schedulesPostRequest)
                .subscribeOn(Schedulers.from(threadExecutor))
                .observeOn(postExecutionThread.getScheduler())
                .onErrorReturn(new ErrorHandler<>(new EmptyResult()));
    }

    public Completable postCreateNotificationSettings(String assetId, String alertAddress,
                                                      String alertName, String alertType,
                                                      String deliveryPreference, String msisdnId) {
        // Every notification setting is created with these seven event codes, whatever alert type
        // the caller passes.
        String[] activeEventCodes = new String[]{"1", "2", "3", "5", "6", "32", "33"};
        String[] selectedAssetId = new String[]{assetId};

        AlertsPostRequest alertsPostRequest = new AlertsPostRequest(
                alertType,
                null,
                alertName,
                alertAddress,
                msisdnId,
                deliveryPreference,
                activeEventCodes,
                selectedAssetId
        );
        // A Completable with no fallback: errors go to the subscriber's onError.
        return coltApi.postCreateNotificationSettings(alertsPostRequest)
                .subscribeOn(Schedulers.from(threadExecutor))
                .observeOn(postExecutionThread.getScheduler());
    }


    /**
     * Applies no schedulers, so the PUT runs on the subscribing thread; postUpdateAsset adds
     * background scheduling on top of this.
     */
    public Completable postUpdateAssetSameThread(Vehicle vehicle) {
        AssetsPutRequest assetsPutRequest = new AssetsPutRequest(vehicle.getName(), vehicle.getMake(), vehicle.getModel(), vehicle.getYear(),
                vehicle.getVin(), vehicle.getMotorClubStatus(),
                vehicle.getViperConnectInstallTypeAsString(), vehicle.isNewInAccount());
        return coltApi.postUpdateAsset(vehicle.getAssetId(), assetsPutRequest);
    }

    /**
     * Sent exactly as given, with no scheduling and no error mapping.
     */
    public Completable patchAsset(String assetId, AssetsPatchRequest request) {
        return coltApi.patchAsset(assetId, request);
    }

    /**
     * Reuses the same request as postUpdateAssetSameThread and only moves work to the executor and
     * delivery to the post-execution thread.
     */
    public Completable postUpdateAsset(Vehicle vehicle) {
        return postUpdateAssetSameThread(vehicle)
                .subscribeOn(Schedulers.from(threadExecutor))
                .observeOn(postExecutionThread.getScheduler());
    }

    public Completable postUpdateNotificationSettings(String alertCuid, String assetId,
                                                      String recipientAddress, String alertName,
                                                      String alertType, String deliveryPreference, String msisdnId) {
        String[] selectedAssetId = new String[]{assetId};


        // Similar to the create call but addressed by alertCuid and with no event-code list in the
        // body.
        AlertsPutRequest alertspPutRequest = new AlertsPutRequest(alertType, null, alertName, recipientAddress, msisdnId, deliveryPreference, selectedAssetId);
        return coltApi.postUpdateNotificationSettings(alertCuid, alertspPutRequest)
                .subscribeOn(Schedulers.from(threadExecutor))
                .observeOn(postExecutionThread.getScheduler());
    }

    /**
     * Saves RSSI from each real device reply before error mapping, so the fallback
     * GetDeviceResponse never reaches RssiManager.
     */
    public Observable<GetDeviceResponse> readDevice(String deviceId) {
        return coltApi
                .readDevice(deviceId)
                .subscribeOn(Schedulers.from(threadExecutor))
                .observeOn(postExecutionThread.getScheduler())
                .doOnNext(response -> rssiManager.extractAndSaveRssiFromReadDevice(deviceId, response))
                .onErrorReturn(new ErrorHandlerDccs<>(new GetDeviceResponse(), converter));
    }

    /**
     * Fire-and-forget: registers the Firebase token and the Urban Airship channel id for the
     * current user, subscribing on Schedulers.io and only logging the result, so callers cannot
     * observe success or failure.
     */
    public void registerPushToken() {
        String pushToken = FirebaseInstanceId.getInstance().getToken();
        String notificationToken = UAirship.shared().getPushManager().getChannelId();
        // The user id is read before the blank check, so the user store must already hold a user
        // even when registration is then skipped.
        final long userId = UserStore.getInstance().get().getId();
        // Only the channel id is checked; when it is null, empty or whitespace the method returns
        // without any request.
        if (StringUtils.isBlank(notificationToken)) {
            Timber.e("Cannot register push token because missing, ignore.");
            return;
        }
        Timber.d("Register push token to COLT: [%s].", notificationToken);
        Timber.d("New Push Message:" + userId + notificationToken + "  -   android  -   viper   -  5.1.0264");
        String appVersion = "5.1.0 (264)";

        // The user id is sent as a string path or query value alongside a body carrying the fixed
        // app version, platform "android" and app name "viper".
        coltApi.registerPushToken(new RegisterDeviceTokenPostRequest(pushToken, notificationToken,
                        appVersion, "android", "viper"), String.valueOf(userId))
                .subscribeOn(Schedulers.io()).subscribe(
                response -> Timber.d("Register push token Done"),
                e -> Timber.e(e, "Register push token: failure."));
    }

    /**
     * Both advertisement calls return ColtApi's streams unchanged, with no scheduling or error
     * mapping.
     */
    public Observable<AdvertisementResponse> syncAdvertisement(long advertisementId) {
        return coltApi.syncAdvertisement(advertisementId);
    }

    public Completable advertisementResult(AdvertisementResult result) {
        return coltApi.advertisementResult(result);
    }

    /**
     * sendCommand - cellular command
     *
     * @param commandName Name of the command
     * @param deviceId    vehicle device id
     */
    public Observable<SendCommandResponse> sendCommand(String commandName, String deviceId) {
        // Generic cellular command keyed by name; the first reply ends the stream.
        Timber.d("Sending Command [%s] via cellular link for vehicle [%s].", commandName, deviceId);
        // doOnNext follows onErrorReturn here, so even the empty fallback SendCommandResponse is
        // passed to extractAndSaveRssi.
        return coltApi.command(new CommandRequest(deviceId, commandName)).take(1)
                .onErrorReturn(new ErrorHandlerDccs<>(new SendCommandResponse(), converter))
                .doOnNext(r -> rssiManager.extractAndSaveRssi(deviceId, r))
                .subscribeOn(Schedulers.from(threadExecutor))
                .observeOn(postExecutionThread.getScheduler());
    }

    public Observable<SendCommandResponse> sendSpeedCommand(String deviceId, String commandValue) {
        Timber.d("Sending Speed Command via cellular link for vehicle [%s].", deviceId);
        // The speed value travels as the third CommandRequest argument under the fixed
        // "set_speed_alert" command name.
        return coltApi.command(new CommandRequest(deviceId, "set_speed_alert", commandValue)).take(1)
                .subscribeOn(Schedulers.from(threadExecutor))
                .observeOn(postExecutionThread.getScheduler())
                .onErrorReturn(new ErrorHandlerDccs<>(new SendCommandResponse(), converter));
    }

    public Observable<SendCommandResponse> sendSmartFenceCommand(String deviceId, String enable, String latitude,
                                                                 String longitude, String radius) {
        // The enable argument is used as the command name and the value is
        // "latitude,longitude,radius" joined by commas, e.g. "40.1", "-74.2" and "500" become
        // "40.1,-74.2,500".
        return coltApi.command(new CommandRequest(deviceId, enable, latitude + "," + longitude + "," + radius)).take(1)
                .onErrorReturn(new ErrorHandlerDccs<>(new SendCommandResponse(), converter))
                .subscribeOn(Schedulers.from(threadExecutor))
                .observeOn(postExecutionThread.getScheduler());
    }

    /**
     * take(1) is applied after the conversion, so exactly one CommandResponse is emitted, built
     * from either the real reply or the empty fallback.
     */
    public Observable<CommandResponse> sendVehicleCommand(String commandName, VehicleCommand command, Vehicle vehicle) {
        return coltApi.command(new CommandRequest(vehicle.getDeviceId(), commandName))
                .doOnNext(response -> rssiManager.updateRssiFromCommand(this, response, vehicle))
                .onErrorReturn(new ErrorHandlerDccs<>(new SendCommandResponse(), converter))
                .flatMap(response -> Observable.just(responseToCommandResponse(response, command, vehicle)))
                .take(1)
                .subscribeOn(Schedulers.from(threadExecutor))
                .observeOn(postExecutionThread.getScheduler());
    }


    /**
     * The BLE calls below return ColtApi's streams unchanged; scheduling and error handling are
     * left to the caller.
     */
    public Completable bleUnbond(String deviceId) {
        return coltApi.bleUnbond(deviceId);
    }

    public Completable bleUnbond(String airId, String imei, String serialNumber) {
        return coltApi.bleUnbond(airId, imei, serialNumber);
    }

    /**
     * Returns the raw Retrofit Response, so the caller reads the HTTP status and body itself.
     */
    public Single<Response<okhttp3.ResponseBody>> putDeviceInPairing(String deviceId, String message) {
        return coltApi.putDeviceInPairing(deviceId, message);
    }

    public Single<ViperConnectPairingResponse> bleStatusByDeviceId(String deviceId) {
        return coltApi.bleStatusByDeviceId(deviceId);
    }

    public Single<ViperConnectPairingResponse> bleStatusByAirId(String airId, String imei, String serialNumber) {
        return coltApi.bleStatusByAirId(airId, imei, serialNumber);
    }

    @Deprecated
    private ApiResponse.Content inferApiResponseContentFromException(Throwable t) {
        // Four outcomes: a non-HTTP error gives GENERIC_ERROR; HTTP 408 gives NETWORK_TIMEOUT; a
        // parsable error body gives its own content; anything else gives NETWORK_ERROR.
        if (!(t instanceof HttpException)) {
            // Not an HTTP error, nothing to extract.
            ApiResponse.Content content = new ApiResponse.Content<>();
            content.getResponse().setStatusCode(ColtStatus.GENERIC_ERROR.getId());
            return content;
        } else {
            HttpException httpException = (HttpException) t;
            if (httpException.code() == HttpURLConnection.HTTP_CLIENT_TIMEOUT) {
                ApiResponse.Content content = new ApiResponse.Content<>();
                content.getResponse().setStatusCode(ColtStatus.NETWORK_TIMEOUT.getId());
                return content;
            }

            Response<?> response = httpException.response();
            ResponseBody responseBody = response.errorBody();
            if (responseBody != null) {
                try {
                    Timber.d("Parsing api response from error body.");
                    ApiResponse.Content content = ApiResponse.parse(moshi, responseBody.source()).getContent();
                    return content;
                } catch (Exception ex) {
                    Timber.d(ex, "An error occurred while extracting api response from error body.");
                } finally {
                    // Runs after both a successful parse and a failed one, so the error body is
                    // always closed once it has been read.
                    Closeables.closeQuietly(responseBody);
                }
                // Reached only when parsing the error body threw; the caller then gets a
                // NETWORK_ERROR status.
                ApiResponse.Content content = new ApiResponse.Content<>();
                content.getResponse().setStatusCode(ColtStatus.NETWORK_ERROR.getId());
                return content;
            } else {
                ApiResponse.Content content = new ApiResponse.Content<>();
                content.getResponse().setStatusCode(ColtStatus.NETWORK_ERROR.getId());
                return content;
            }
        }
    }

    /**
     * Exposes the delivery thread so callers can observe their own streams on the same scheduler
     * this class uses.
     */
    public PostExecutionThread getPostExecutionThread() {
        return postExecutionThread;
    }

    /**
     * Error Handler which save the error inside API Response
     * by setting {@link ColtStatus} according to the error.
     *
     * @param <T> the ApiResponse extended type
     */
    @Deprecated
    private class ErrorHandler<T extends ApiResponse> implements Func1<Throwable, T> {

        /**
         * The same instance is filled and returned on every call, so its content reflects the most
         * recent error.
         */
        private T object;

        public ErrorHandler(T object) {
            this.object = object;
        }


        /**
         * Replaces the stream's error with the stored object after setting its content from the
         * exception.
         */
        @Override
        public T call(Throwable t) {
            ApiResponse.Content content = inferApiResponseContentFromException(t);
            object.setContent(content);
            return object;
        }

    }
}
