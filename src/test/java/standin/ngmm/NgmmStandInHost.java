package standin.ngmm;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.location.LocationManager;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowBluetoothLeScanner;

import standin.keystore.AndroidKeyStoreStandIn;

/**
 * STAND-IN host binding, not product code: puts an {@link NgmmStandInDevice} in Bluetooth range of
 * the phone that Robolectric emulates. The phone's Bluetooth is switched on with its permissions
 * granted, the device advertises to the running scans every 100 ms, and each GATT connection to its
 * address is handed to it. The app and the device library then reach it through the real
 * RxAndroidBle, unchanged. The phone's key store is put in place too, so the app keeps the session
 * keys it pairs with (AndroidNgmmSessionKeyRepository).
 */
public final class NgmmStandInHost {

    private static final ScheduledExecutorService ADVERTISING = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "ngmm-stand-in-advertising");
        thread.setDaemon(true);
        return thread;
    });
    private static ScheduledFuture<?> sAdvertising;

    public static NgmmStandInDevice install(NgmmStandInDevice device) {
        Application application = RuntimeEnvironment.getApplication();
        AndroidKeyStoreStandIn.install();
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(application.getSystemService(LocationManager.class)).setLocationEnabled(true);
        BluetoothAdapter adapter = application.getSystemService(BluetoothManager.class).getAdapter();
        shadowOf(adapter).setEnabled(true);

        BluetoothDevice bluetoothDevice = adapter.getRemoteDevice(device.getMacAddress());
        shadowOf(bluetoothDevice).setName(device.getName());
        shadowOf(bluetoothDevice).setGattConnectionInterceptor(gatt -> {
            ShadowBluetoothGatt shadowGatt = shadowOf(gatt);
            shadowGatt.setGattCallback(device.connect(gatt, shadowGatt.getGattCallback()));
            shadowGatt.addDiscoverableService(device.getService());
            for (BluetoothGattCharacteristic characteristic : device.getService().getCharacteristics()) {
                shadowGatt.allowCharacteristicNotification(characteristic);
            }
            ADVERTISING.execute(gatt::connect);
        });

        synchronized (NgmmStandInHost.class) {
            if (sAdvertising != null) {
                sAdvertising.cancel(false);
            }
            sAdvertising = ADVERTISING.scheduleAtFixedRate(
                    () -> advertise(application, adapter, bluetoothDevice, device), 0, 100, TimeUnit.MILLISECONDS);
        }
        return device;
    }

    /** Takes the device out of the phone's range: it stops advertising and no longer answers connections. */
    public static void outOfRange(NgmmStandInDevice device) {
        synchronized (NgmmStandInHost.class) {
            sAdvertising.cancel(false);
        }
        BluetoothAdapter adapter = RuntimeEnvironment.getApplication().getSystemService(BluetoothManager.class).getAdapter();
        shadowOf(adapter.getRemoteDevice(device.getMacAddress())).setGattConnectionInterceptor(gatt -> { });
    }

    private static void advertise(Application application, BluetoothAdapter adapter, BluetoothDevice bluetoothDevice,
                                  NgmmStandInDevice device) {
        if (RuntimeEnvironment.application != application) { // the field: asking would create the next test's app here
            throw new IllegalStateException("the test that installed the device has ended"); // ends the advertising
        }
        if (adapter.getBluetoothLeScanner() == null) {
            return;
        }
        ShadowBluetoothLeScanner scanner = shadowOf(adapter.getBluetoothLeScanner());
        ScanResult advertisement = device.advertisement(bluetoothDevice);
        List<ShadowBluetoothLeScanner.ScanParams> scans;
        try {
            scans = new ArrayList<>(scanner.getActiveScans());
        } catch (ConcurrentModificationException e) {
            return;
        }
        for (ShadowBluetoothLeScanner.ScanParams scan : scans) {
            if (scan.scanCallback() != null && (scan.scanFilters() == null || scan.scanFilters().isEmpty()
                    || scan.scanFilters().stream().anyMatch(filter -> filter.matches(advertisement)))) {
                scan.scanCallback().onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, advertisement);
            }
        }
    }

    private NgmmStandInHost() {
    }
}
