/*
 * Tracks how long a vehicle's engine may keep running and drives a live countdown of it,
 * persisting the status and limit in shared preferences so they survive restarts. Status values go
 * through a behavior relay. Its internal subscriber stores each new status and calls refresh,
 * which runs that status's side effects: RUNTIME_REQUEST fetches the limit, RUNTIME_COUNTDOWN
 * starts a one-second ticker, and NONE or RUNTIME_NOT_AVAILABLE clear the stored limit. The limit
 * comes from either an NGMM poll or a server command whose reply passes through
 * engineRuntimeStream. Ticking runs only while statusChanges has at least one subscriber and the
 * limit is still in the future.
 */
package com.melrotro.viper.manager;

import android.content.SharedPreferences;
import android.support.annotation.NonNull;

import com.jakewharton.rxrelay.BehaviorRelay;
import com.melrotro.viper.api.ApiManager;
import com.melrotro.viper.api.json.response.NgmmCommandStatus;
import com.melrotro.viper.api.json.response.dccs.SendCommandResponse;
import com.melrotro.viper.interfaces.AppMessage;
import com.melrotro.viper.interfaces.AppMessageD2d;
import com.melrotro.viper.interfaces.DeviceProtocol;
import com.melrotro.viper.manager.command.VehicleCommand;
import com.melrotro.viper.model.VehicleEngineRuntime;
import com.melrotro.viper.model.object.Vehicle;
import com.melrotro.viper.rx.RxStream;
import com.melrotro.viper.utils.Time;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

public class EngineStatusManager {
    /**
     * Keys in the injected preferences; both are written together when a countdown starts and
     * removed together when it is cleared.
     */
    private static final String PREFS_CURRENT_STATUS = "engine_status_manager.current_status";
    private static final String PREFS_RUNTIME_LIMIT_TIMESTAMP_MS = "engine_status_manager.runtime_limit_timestamp_ms";

    /**
     * Replays the latest status to each new subscriber and delivers every value, including
     * repeats, to external subscribers.
     */
    private final BehaviorRelay<EngineStatus> statusRelay = BehaviorRelay.create();
    /**
     * Splits the server reply for the runtime command into a success channel and a failure
     * channel, wired up in the constructor.
     */
    private final RxStream<SendCommandResponse, Throwable> engineRuntimeStream = new RxStream<>();
    private final ApiManager apiManager;
    private final NgmmCommandManager ngmmCommandManager;
    private final SharedPreferences preferences;

    /**
     * Non-null only while the one-second ticker is running.
     */
    private Subscription tickSubscription;
    /**
     * Number of live subscriptions made through statusChanges; the ticker runs only while this is
     * above zero.
     */
    private int subscriptionsCount;
    /**
     * Absolute wall-clock time in milliseconds when the run time ends; 0 means no limit is known.
     */
    private long runtimeLimitTimestampMs;
    /**
     * Last status handled by refresh, used to skip repeated values.
     */
    private EngineStatus currentStatus;
    /**
     * Vehicle passed with the latest status; the one-argument updateStatus sets it to null.
     */
    private Vehicle currentVehicle;
    /**
     * Absolute end time computed from the NGMM minutes, turned back into a remaining duration in
     * onGetNgmmEngineRuntimeSuccess.
     */
    private long ngmmEngineRunTimeEndTimeStampMs;
    // Set once the NGMM engine run time has been fetched; consumed by the next runtime request.
    private boolean ngmmEngineRunTimeRetrieved = false;

    public EngineStatusManager(SharedPreferences preferences,
                               ApiManager apiManager,
                               NgmmCommandManager ngmmCommandManager) {
        this.preferences = preferences;
        this.apiManager = apiManager;
        this.ngmmCommandManager = ngmmCommandManager;

        // Handlers are attached before any request can be sent, so no runtime reply is missed.
        engineRuntimeStream
                .succeeds().subscribe(this::onGetEngineRuntimeSuccess);
        engineRuntimeStream
                .fails().subscribe(this::onGetEngineRuntimeFailure);

        // Restores a countdown limit saved before a restart; 0 when none was stored.
        runtimeLimitTimestampMs = preferences.getLong(PREFS_RUNTIME_LIMIT_TIMESTAMP_MS, 0);

        // Seeds the relay with the persisted status name, or NONE if none was stored.
        statusRelay.call(EngineStatus.valueOf(preferences.getString(PREFS_CURRENT_STATUS, EngineStatus.NONE.name())));
        // Because the relay is already seeded, this subscriber gets the restored status at once
        // and runs refresh. A restored RUNTIME_COUNTDOWN whose limit has passed is discarded to
        // NONE right away; otherwise ticking waits for a statusChanges subscriber.
        statusRelay.subscribe(currentStatus -> {
            // Repeats are ignored here, so the RUNTIME_COUNTDOWN re-sent on each tick does not
            // call refresh again, while external subscribers still receive it.
            if (this.currentStatus == currentStatus) return;
            this.currentStatus = currentStatus;
            refresh();
        }, Timber::e);
    }

    private void refresh() {
        switch (currentStatus) {
            case RUNTIME_REQUEST:
                // The NGMM branch uses the end time stored by pollNgmmEngineRunTime instead of
                // asking the server.
                if (ngmmEngineRunTimeRetrieved) {
                    this.onGetNgmmEngineRuntimeSuccess();
                    break;
                }
                // The server's reply goes to onGetEngineRuntimeSuccess or
                // onGetEngineRuntimeFailure through engineRuntimeStream.
                apiManager.sendCommand(VehicleCommand.REQUEST_RUNTIME.getServerCommand(), currentVehicle.getDeviceId())
                        .subscribe(engineRuntimeStream::onSuccess, engineRuntimeStream::onFailure);
                break;

            case RUNTIME_COUNTDOWN:
                startRuntimeTicking();
                break;
            case NONE:
            case RUNTIME_NOT_AVAILABLE:
                // Falls through into WAITING, so NONE and RUNTIME_NOT_AVAILABLE clear the limit
                // and persisted keys and also stop ticking.
                runtimeLimitTimestampMs = 0;
                preferences.edit().remove(PREFS_RUNTIME_LIMIT_TIMESTAMP_MS).remove(PREFS_CURRENT_STATUS).apply();
            case WAITING:
                stopRuntimeTicking();
                break;
        }
    }

    /**
     * Does nothing when no ticker is running.
     */
    private void stopRuntimeTicking() {
        if (tickSubscription == null) return;
        tickSubscription.unsubscribe();
        tickSubscription = null;
    }

    /**
     * Turns the absolute end time into a remaining duration, which updateRunTimeLimit adds back to
     * the current time. The flag is then cleared so the next RUNTIME_REQUEST goes to the server.
     */
    private void onGetNgmmEngineRuntimeSuccess() {
        updateRunTimeLimit(ngmmEngineRunTimeEndTimeStampMs - new Date().getTime());
        ngmmEngineRunTimeRetrieved = false;
    }

    /**
     * Guard order matters: the first check discards an expired or non-countdown status to NONE,
     * and the other two skip a duplicate ticker or one with no subscriber.
     */
    private void startRuntimeTicking() {
        if (!isRuntimeTickingValidOrStop()) return;
        if (tickSubscription != null) return;
        if (subscriptionsCount == 0) return;

        // The interval is observed on the main thread, so tick emissions and the state changes
        // they cause happen there.
        tickSubscription = Observable.interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> {
                    // When the limit passes, this check emits NONE, and that refresh stops this
                    // ticker.
                    if (!isRuntimeTickingValidOrStop()) return;
                    // Sending the same status again acts as a once-per-second heartbeat for UI
                    // subscribers.
                    statusRelay.call(EngineStatus.RUNTIME_COUNTDOWN);
                }, e -> Timber.e(e, "Error when ticking."));
    }

    /**
     * Converts a remaining duration into an absolute limit. For example, a remaining 1,795,000 ms
     * at time T gives a limit of T + 1,795,000.
     */
    private void updateRunTimeLimit(long remainingMs) {
        runtimeLimitTimestampMs = new Date().getTime() + remainingMs;
        Timber.d("Computed engine runtime remaining [%d ms].", remainingMs);
        // Persisted before the status is sent, so a restart during the countdown restores both the
        // limit and RUNTIME_COUNTDOWN.
        preferences.edit().putLong(PREFS_RUNTIME_LIMIT_TIMESTAMP_MS, runtimeLimitTimestampMs)
                .putString(PREFS_CURRENT_STATUS, EngineStatus.RUNTIME_COUNTDOWN.name()).apply();
        // Keeps the current vehicle instead of clearing it as the one-argument overload would.
        updateStatus(EngineStatus.RUNTIME_COUNTDOWN, currentVehicle);
    }

    private boolean isRuntimeTickingValidOrStop() {
        boolean valid = currentStatus == EngineStatus.RUNTIME_COUNTDOWN
                && new Date().getTime() < runtimeLimitTimestampMs;

        // Discarding emits NONE, whose refresh removes the persisted limit and stops ticking.
        if(!valid) discardStatus();

        return valid;
    }

    /**
     * The vehicle is stored before the emit because the relay calls refresh synchronously, and the
     * RUNTIME_REQUEST branch reads it.
     */
    public void updateStatus(EngineStatus status, Vehicle currentVehicle) {
        this.currentVehicle = currentVehicle;
        statusRelay.call(status);
    }

    public void discardStatus() {
        // Also clears the stored vehicle, since the one-argument overload passes null.
        updateStatus(EngineStatus.NONE);
    }

    public void updateStatus(EngineStatus status) {
        updateStatus(status, null);
    }

    /**
     * Each subscription is counted so the ticker runs only while someone is listening. The relay
     * replays the current status to the new subscriber.
     */
    public Observable<EngineStatus> statusChanges() {
        return statusRelay.doOnSubscribe(() -> {
            subscriptionsCount++;
            // Resumes a countdown for a new subscriber; startRuntimeTicking skips this if a ticker
            // already runs.
            if (currentStatus == EngineStatus.RUNTIME_COUNTDOWN) startRuntimeTicking();
        }).doOnUnsubscribe(() -> {
            subscriptionsCount--;
            // The last unsubscribe stops the ticker but keeps the status and limit, so a later
            // subscriber resumes the countdown.
            if (subscriptionsCount == 0) {
                stopRuntimeTicking();
            }
        });
    }

    /**
     * Absolute wall-clock milliseconds, or 0 when no countdown limit is known.
     */
    public long getRuntimeLimitTimestampMs() {
        return runtimeLimitTimestampMs;
    }

    /**
     * Asks the NGMM command manager for the run time in minutes by the vehicle's bluetooth
     * address. A non-zero value emits OK, and any other value emits an error without changing the
     * status.
     */
    public Observable<NgmmCommandStatus> pollNgmmEngineRunTime(@NonNull Vehicle vehicle) {
        return ngmmCommandManager.getEngineRunTimeMinutes(vehicle.getBluetoothAddress())
                .flatMap(minutes -> {
                    // A null, absent or zero value is treated as unsupported.
                    if(minutes != null && minutes.isPresent() && minutes.get() != 0) {
                        ngmmEngineRunTimeRetrieved = true;
                        Timber.i("Retrieved engine run time of [%d] minutes.", minutes.get());
                        ngmmEngineRunTimeEndTimeStampMs =
                                new Date().getTime() + TimeUnit.MINUTES.toMillis(minutes.get());
                        // The flag and end time are set first because this emit calls refresh
                        // synchronously, which reads both. For example, 45 minutes gives an end of
                        // now + 2,700,000 ms.
                        updateStatus(EngineStatus.RUNTIME_REQUEST, vehicle);
                        return Observable.just(NgmmCommandStatus.OK);
                    }
                    return Observable.error(new UnsupportedOperationException("The engine runtime of this device is returning 0 or null."));
                });
    }

    /**
     * Any transport failure drops to NONE, which clears the persisted countdown.
     */
    private void onGetEngineRuntimeFailure(Throwable ignored) {
        Timber.e(ignored, "Get engine runtime failed, showing nothing for run time.");
        updateStatus(EngineStatus.NONE);
    }

    /**
     * A missing, invalid or zero-minute runtime yields RUNTIME_NOT_AVAILABLE; any other value
     * starts a countdown.
     */
    private void onGetEngineRuntimeSuccess(SendCommandResponse response) {
        VehicleEngineRuntime vehicleEngineRuntime = getVehicleEngineRuntime(response);

        if (vehicleEngineRuntime == null
                || !vehicleEngineRuntime.isValid()
                || vehicleEngineRuntime.getLimitInMinutes() == 0) {
            updateStatus(EngineStatus.RUNTIME_NOT_AVAILABLE);
            return;
        }

        // The limit is shortened by five seconds, so 10 minutes becomes 600,000 − 5,000 = 595,000
        // ms.
        long actualRunTimeLimitMs = Time.toMilliseconds(vehicleEngineRuntime.getLimitInMinutes(), TimeUnit.MINUTES)
                - Time.toMilliseconds(5, TimeUnit.SECONDS);

        updateRunTimeLimit(actualRunTimeLimitMs);
    }

    /**
     * Returns null when the command failed, the payload could not be extracted, or the extracted
     * runtime is invalid.
     */
    private VehicleEngineRuntime getVehicleEngineRuntime(SendCommandResponse response) {
        if (!response.isSuccessful()) {
            Timber.d("Engine runtime request failed, no engine runtime to return.");
            return null;
        }

        VehicleEngineRuntime vehicleEngineRuntime = extractVehicleEngineRuntimeFromResponse(response);

        if (vehicleEngineRuntime == null) {
            Timber.d("Unable to extract engine runtime from response.");
            return null;
        }

        if (!vehicleEngineRuntime.isValid()) {
            Timber.d("Extract engine runtime is invalid, assuming unsupported, nothing to display.");
            return null;
        }

        return vehicleEngineRuntime;
    }

    private VehicleEngineRuntime extractVehicleEngineRuntimeFromResponse(SendCommandResponse response) {
        final AppMessage appMessage = response.getAppMessage();
        VehicleEngineRuntime vehicleEngineRuntime;

        // Only D2D-protocol messages are decoded; a null message or any other protocol yields
        // null.
        if (appMessage == null || appMessage.getDeviceProtocol() != DeviceProtocol.D2D) {
            Timber.d("App message either null or not from a D2D device, returning null.");
            vehicleEngineRuntime = null;
        } else {
            // The cast relies on the protocol check above.
            vehicleEngineRuntime = VehicleEngineRuntime.decode((AppMessageD2d) appMessage);
            Timber.d("Extracted vehicle engine runtime from Colt Response. Got [%s] minute.", vehicleEngineRuntime);
        }
        return vehicleEngineRuntime;
    }
}
