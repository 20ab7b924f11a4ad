package co.renrorio.directardware.ngmm;

import android.os.ParcelUuid;

import com.polidea.rxandroidble.RxBleClient;
import com.polidea.rxandroidble.RxBleDevice;
import com.polidea.rxandroidble.scan.ScanFilter;
import com.polidea.rxandroidble.scan.ScanResult;
import com.polidea.rxandroidble.scan.ScanSettings;

import rx.Observable;
import rx.functions.Func1;

/**
 * Scans for the NGMM devices around, those advertising the {@link NgmmCharacteristics#SERVICE}
 * service. The scan runs until unsubscribed.
 */
public class NgmmDeviceScanner {

    private static final ParcelUuid SERVICE = new ParcelUuid(NgmmCharacteristics.SERVICE);

    private final RxBleClient mRxBleClient;

    public NgmmDeviceScanner(RxBleClient rxBleClient) {
        mRxBleClient = rxBleClient;
    }

    /**
     * Emits each advertisement received, repeats included.
     */
    public Observable<Result> scan() {
        return mRxBleClient
                .scanBleDevices(
                        new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build(),
                        new ScanFilter.Builder().setServiceUuid(SERVICE).build())
                .map(Result::new);
    }

    /**
     * Emits each device once, devices being told apart by the given key.
     */
    public Observable<Result> scan(Func1<Result, String> distinctKey) {
        return scan().distinct(distinctKey);
    }

    public static String distinctMacAddress(Result result) {
        return result.getMacAddress();
    }

    /**
     * One advertisement. Two results are equal when they come from the same device with the same
     * pairing flag, whatever their signal strength.
     */
    public static class Result {

        private final RxBleDevice mBleDevice;
        private final int mRssi;
        private final boolean mPairingAllowed;

        Result(ScanResult scanResult) {
            mBleDevice = scanResult.getBleDevice();
            mRssi = scanResult.getRssi();
            byte[] flags = scanResult.getScanRecord() == null ? null : scanResult.getScanRecord().getServiceData(SERVICE);
            mPairingAllowed = flags != null && flags.length > 0
                    && (flags[0] & NgmmCharacteristics.ADVERTISING_FLAG_PAIRING_ALLOWED) != 0;
        }

        public String getMacAddress() {
            return mBleDevice.getMacAddress();
        }

        public RxBleDevice getBleDevice() {
            return mBleDevice;
        }

        public int getRssi() {
            return mRssi;
        }

        public boolean isPairingAllowed() {
            return mPairingAllowed;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Result)) {
                return false;
            }
            Result result = (Result) o;
            return mPairingAllowed == result.mPairingAllowed && getMacAddress().equals(result.getMacAddress());
        }

        @Override
        public int hashCode() {
            return 31 * getMacAddress().hashCode() + (mPairingAllowed ? 1 : 0);
        }
    }
}
