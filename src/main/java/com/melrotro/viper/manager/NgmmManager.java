/*
 * Wraps one RxBleClient, and an NgmmDeviceScanner built on it, to find nearby Ngmm devices over
 * BLE and to keep paired DS4 device records in the ActiveAndroid database. The scan methods take
 * the scanner's stream of results and keep the ones of interest. Each result becomes an
 * NgmmDeviceDescriptor through mapScanResultToNgmmDevice, emitted singly, per time buffer or per
 * sorted five-second window. The pairing methods read the Ds4Device table through
 * getAllPairedDevices, and createOrUpdatePairedDs4Device writes a row only when no row with the
 * same MAC exists.
 */
package com.melrotro.viper.manager;

import android.content.Context;
import android.support.annotation.NonNull;

import co.renrorio.directardware.ngmm.NgmmDeviceScanner;

import com.activeandroid.query.Select;
import com.melrotro.viper.model.object.Ds4Device;
import com.melrotro.viper.ngmm.NgmmDeviceDescriptor;
import com.polidea.rxandroidble.RxBleClient;
import com.polidea.rxandroidble.RxBleDevice;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class NgmmManager {

    private final NgmmDeviceScanner deviceScanner;
    private final RxBleClient rxBleClient;


    /**
     * The log level call is static, so it applies to RxBleClient logging process-wide. The scanner
     * is handed this same client, which getRxBleClient also exposes.
     */
    public NgmmManager(Context context) {
        rxBleClient = RxBleClient.create(context);
        RxBleClient.setLogLevel(android.util.Log.DEBUG);
        deviceScanner = new NgmmDeviceScanner(rxBleClient);
    }

    public RxBleClient getRxBleClient() {
        return rxBleClient;
    }

    /**
     * Emits for every scan result with this exact MAC, not only when the state changes: PAIRING
     * while the result allows pairing, TRUSTED otherwise. Repeated advertisements therefore repeat
     * the same state.
     */
    public Observable<PairingState> onPairingStateChange(final String macAddress) {
        return deviceScanner.scan()
                .filter((scanResult) -> scanResult.getMacAddress().equals(macAddress))
                .flatMap(scanResult -> Observable.just(scanResult.isPairingAllowed() ? PairingState.PAIRING : PairingState.TRUSTED));
    }

    public Observable<List<NgmmDeviceDescriptor>> scanPairingNgmmDevicesBuffered(long timeWindow, TimeUnit timeUnit) {
        return deviceScanner.scan()
                .filter(NgmmDeviceScanner.Result::isPairingAllowed)
                .buffer(timeWindow, timeUnit)
                .map(resutList -> {
                    // Deduplicates each buffer by MAC with a linear search, keeping the first
                    // result seen for a MAC. Later results for that MAC in the same buffer, and
                    // their RSSI, are dropped, and a buffer with no results yields an empty list.
                    ArrayList<NgmmDeviceDescriptor> descriptors = new ArrayList<>();
                    for (NgmmDeviceScanner.Result scanResult : resutList){
                        boolean containsItem = false;
                        for (NgmmDeviceDescriptor descriptor : descriptors){
                            if (descriptor.getMacAddress().equals(scanResult.getMacAddress())){
                                containsItem = true;
                                break;
                            }
                        }

                        if (!containsItem) {
                            descriptors.add(mapScanResultToNgmmDevice(scanResult));
                        }
                    }

                    return descriptors;
                });
    }

    public Observable<List<NgmmDeviceDescriptor>> scanPairingNgmmDevices() {
        final Comparator descriptorComparator = new NgmmDeviceDescriptor.SignalStrengthComparator();

        // Scan result window needed to group scan results sync and throttled
        final long bufferingInterval = 5L;
        // Each five-second window becomes one list. Its results are deduplicated by distinct(),
        // which relies on the result's own equality, mapped to descriptors and ordered by
        // SignalStrengthComparator. A window's list is emitted only once that window closes.
        return deviceScanner.scan()
                .filter(NgmmDeviceScanner.Result::isPairingAllowed)
                .window(bufferingInterval, TimeUnit.SECONDS)
                .flatMap(scanResultObservableWindow ->
                        scanResultObservableWindow
                                .distinct()
                                .map(this::mapScanResultToNgmmDevice)
                                .sorted((item1, item2) -> sortNgmmDevices(descriptorComparator, item1, item2))
                                .toList()
                );
    }

    public Single<List<NgmmDeviceDescriptor>> scanPairingNgmmDevicesOnce() {
        // Takes the list from the first window, so it waits about five seconds. The empty list is
        // used only if the scan completes without emitting any window.
        return scanPairingNgmmDevices().firstOrDefault(Collections.emptyList()).toSingle();
    }

    public <T> Integer sortNgmmDevices(Comparator<T> descriptorComparator, T item1, T item2) {
        return descriptorComparator.compare(item1, item2);
    }

    public Observable<NgmmDeviceDescriptor> scanNgmmDevices(long timeout, TimeUnit unit) {
        // The timeout restarts on every emitted device. When it fires, the stream switches to an
        // empty observable, so it completes normally instead of signalling a TimeoutException.
        return scanBleDevices(NgmmDeviceScanner::distinctMacAddress)
                .map(this::mapScanResultToNgmmDevice)
                .timeout(timeout, unit, Observable.<NgmmDeviceDescriptor>empty());
    }

    /**
     * Scans for Ngmm devices with matching MAC address. This method may never complete if no matching device
     * is found while scanning.
     *
     * @param macAddress The mac address for the needed device
     * @return Single that emits the first matching {@link RxBleDevice}
     */
    public Single<RxBleDevice> searchForDevice(@NonNull String macAddress) {
        // Unlike scanBleDevices, no schedulers are set here. take(1) ends the scan after the first
        // match, and toSingle fails if the scan completes before any match.
        return deviceScanner.scan(NgmmDeviceScanner::distinctMacAddress)
                .filter(result -> macAddress.equals(result.getMacAddress()))
                .map(NgmmDeviceScanner.Result::getBleDevice)
                .take(1)
                .toSingle();
    }

    /**
     * Creates and returns a configured BLE scan to Ngmm devices.
     *
     * Scans on the io scheduler and delivers results on the main thread.
     *
     * @param macAddressFilter Duplicates filter function
     * @return an observable instance
     */
    private Observable<NgmmDeviceScanner.Result> scanBleDevices(Func1<NgmmDeviceScanner.Result, String> macAddressFilter) {
        return deviceScanner.scan(macAddressFilter)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private NgmmDeviceDescriptor mapScanResultToNgmmDevice(NgmmDeviceScanner.Result scanResult) {
        return new NgmmDeviceDescriptor(
                scanResult.getBleDevice().getMacAddress(),
                scanResult.getBleDevice().getName(),
                scanResult.getRssi());
    }

    /**
     * Only inserts: when a row with this MAC already exists, it is left unchanged and its name is
     * not updated.
     */
    public void createOrUpdatePairedDs4Device(NgmmDeviceDescriptor descriptor) {

        if (!isDeviceAlreadyPaired(descriptor.getMacAddress())) {
            Ds4Device ds4Device = new Ds4Device(descriptor.getBroadcastName(), descriptor.getMacAddress());
            ds4Device.save();
        }
    }

    public boolean isDeviceAlreadyPaired(String descriptor) {
        return getDs4Device(descriptor) != null;
    }

    public List<Ds4Device> getAllPairedDevices() {
        return new Select().from(Ds4Device.class).execute();
    }

    /**
     * Loads every paired row and compares MACs with case-sensitive equals. Returns null when none
     * matches, which is what isDeviceAlreadyPaired checks.
     */
    public Ds4Device getDs4Device(String macAddress) {
        for (Ds4Device device : getAllPairedDevices()) {
            if (device.getMacAddress().equals(macAddress)) {
                return device;
            }
        }

        return null;
    }

}
