/*
 * Keeps the latest signal level per device ID, each stamped with its save time, and republishes
 * every save on a subject. Levels come from command responses through updateRssiFromCommand or
 * extractAndSaveRssi, or from read-device responses. Raw dBm strings are parsed and bucketed by
 * getLevelFromSignalStrength into 1 to 5, and unreachable devices are stored as 0. getRssiLevel
 * reports LEVEL_UNKNOWN when there is no entry or the entry is a minute old or more.
 */
package com.melrotro.viper.manager;

import android.support.annotation.NonNull;

import com.melrotro.viper.api.ApiManager;
import com.melrotro.viper.api.json.response.ColtStatus;
import com.melrotro.viper.api.json.response.dccs.GetDeviceResponse;
import com.melrotro.viper.api.json.response.dccs.SendCommandResponse;
import com.melrotro.viper.model.object.InterfaceType;
import com.melrotro.viper.model.object.Vehicle;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;

import rx.Observable;
import rx.subjects.PublishSubject;

import timber.log.Timber;

public class RssiManager {

    /**
     * 60,000 ms; entries at least this old are reported as unknown.
     */
    private static final long ONE_MINUTE = TimeUnit.MINUTES.toMillis(1);

    /**
     * Distinct from 0, which marks a device that was unreachable.
     */
    public static final int LEVEL_UNKNOWN = -1;

    public static class RssiEntry {
        public final String deviceId;
        public final long timestamp;
        public final int level;

        public RssiEntry(final String deviceId, final long timestamp, final int level) {
            this.deviceId = deviceId;
            this.timestamp = timestamp;
            this.level = level;
        }
    }

    /**
     * Guarded by synchronizing on the map itself. It holds one entry per device ID, and each save
     * replaces the previous one.
     */
    private final Map<String, RssiEntry> levelsByDevice = new HashMap<>();
    /**
     * Has no replay, so subscribers only see saves made after they subscribe. getRssiObservable
     * returns the subject itself.
     */
    private final PublishSubject<RssiEntry> rssiMonitor = PublishSubject.create();

    //region Rssi from SendCommandResponse

    public void updateRssiFromCommand(@NonNull final ApiManager apiManager, @NonNull final SendCommandResponse response,
                                      @NonNull final Vehicle vehicle) {
        // The unreachable check comes first, so a 0 is stored even for vehicles that would
        // otherwise need the extra read call.
        if (vehicleIsUnreacheable(response)) {
            saveRssiLevel(vehicle.getDeviceId(), 0);

        } else if (vehicleNeedsToPerformExtraCallForRssi(vehicle)) {
            // Non-D2D vehicles take no RSSI from the command response. This only starts the
            // read-device call and saves nothing here.
            apiManager.readDevice(vehicle.getDeviceId()).subscribe();

        } else {
            this.extractAndSaveRssi(vehicle.getDeviceId(), response);
        }
    }

    private boolean vehicleIsUnreacheable(final SendCommandResponse response) {
        // Only the first error is inspected. HISTORIC_DATA counts as unreachable here, so through
        // updateRssiFromCommand it stores 0 before extractAndSaveRssi's own handling of that code
        // is reached.
        return response.getErrors() != null && !response.getErrors().isEmpty()
                && (response.getErrors().get(0).getCode() == ColtStatus.DEVICE_NOT_REACHABLE.getId()
                || response.getErrors().get(0).getCode() == ColtStatus.HISTORIC_DATA.getId());
    }

    public void saveRssiLevel(@NonNull final String deviceId, final int rssi) {
        synchronized (levelsByDevice) {
            Timber.d("RSSI :: update device [%s] RSSI level [%d].", deviceId, rssi);
            final RssiEntry entry = new RssiEntry(deviceId, System.currentTimeMillis(), rssi);
            levelsByDevice.put(deviceId, entry);
            // Emitted inside the lock, so subscribers run while holding it and see saves in the
            // order they were stored.
            rssiMonitor.onNext(entry);
        }
    }

    public Observable<RssiEntry> getRssiObservable() {
        return rssiMonitor;
    }

    public int getRssiLevel(@NonNull final String deviceId) {
        synchronized (levelsByDevice) {
            final RssiEntry entry = levelsByDevice.get(deviceId);
            // The check is strict: an entry saved at time t is returned up to t + 59,999 ms and is
            // LEVEL_UNKNOWN from t + 60,000 ms.
            return (entry != null && (System.currentTimeMillis() - entry.timestamp) < ONE_MINUTE) ? entry.level : LEVEL_UNKNOWN;
        }
    }

    private boolean vehicleNeedsToPerformExtraCallForRssi(final Vehicle vehicle) {
        return vehicle.getInterfaceType2() != InterfaceType.D2D;
    }

    public void extractAndSaveRssi(@NonNull final String deviceId, final SendCommandResponse response) {
        // Checks run in order, and the first failing one only logs. A first error of HISTORIC_DATA
        // or LAST_KNOWN_DATA is not treated as a failure, so the results are still read. Any other
        // first error stops here, and DEVICE_NOT_REACHABLE also stores 0.
        if (response == null) {
            Timber.e("Could not extract RSSI info from command response, response is empty");

        } else if (response.getErrors() != null && !response.getErrors().isEmpty()
                && response.getErrors().get(0).getCode() != ColtStatus.HISTORIC_DATA.getId()
                && response.getErrors().get(0).getCode() != ColtStatus.LAST_KNOWN_DATA.getId()) {
            if (response.getErrors().get(0).getCode() == ColtStatus.DEVICE_NOT_REACHABLE.getId()) {
                saveRssiLevel(deviceId, 0);
            }

            Timber.e("Could not extract RSSI info from command response, command failed");

        } else if (response.getResults() == null) {
            Timber.e("Could not extract RSSI info from command response, response results is empty");

        } else if (response.getResults().getDevice() == null) {
            Timber.e("Could not extract RSSI info from command response, response results device is empty");

        } else if (StringUtils.isBlank(response.getResults().getDevice().getRssi())) {
            Timber.e("Could not extract RSSI info from command response, RSSI info is empty");

        } else {
            parseAndSaveRssi(deviceId, response.getResults().getDevice().getRssi());
        }
    }

    private void parseAndSaveRssi(@NonNull final String deviceId, final String rssi) {
        try {
            // For example, "-90" parses to -90 dBm, which is level 3. Integer.parseInt throws
            // NumberFormatException for null or non-numeric text, so such values are logged and
            // nothing is saved.
            this.saveRssiLevel(deviceId, getLevelFromSignalStrength(Integer.parseInt(rssi)));
            Timber.d("RSSI [%s].", rssi);

        } catch (NumberFormatException e) {
            Timber.e(e, "Cannot parse RSSI.");
        }
    }

    //endregion

    //region Rssi from ReadDevice

    public void extractAndSaveRssiFromReadDevice(@NonNull final String deviceId, final GetDeviceResponse response) {
        // Unusable responses return silently, unlike the command path, which logs each case.
        if (response == null || !response.isSuccessful() || response.getResults() == null) {
            return;
        }
        parseAndSaveRssi(deviceId, response.getResults().getLastKnownRSSI());
    }

    //endregion

    /**
     * Converts a signal strength in dBm into a level from 1 (weakest) to 5 (strongest).
     *
     * @param rssi the signal strength in dBm
     * @return the signal level
     */
    public static int getLevelFromSignalStrength(int rssi) {
        // Bounds are inclusive: -102 gives 1, -101 and -93 give 2, -92 and -87 give 3, -86 and -78
        // give 4, and -77 or anything higher gives 5.
        if (rssi <= -102) { // <= -102 dBm
            return 1;
        } else if (rssi <= -93) { // <= -93 dBm
            return 2;
        } else if (rssi <= -87) { // <= -87 dBm
            return 3;
        } else if (rssi <= -78) { // <= -78 dBm
            return 4;
        } else {
            return 5;
        }
    }
}
