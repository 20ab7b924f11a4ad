/*
 * Bundles one BLE device and its open connection with one instance of each operations group. The
 * constructor builds every group from the same context, device and connection, so all of them
 * share that single connection. The accessors return these fixed instances rather than new ones,
 * and the notification helpers subscribe to characteristics on the connection directly.
 */
package co.renrorio.directardware.ngmm.connection;

import android.content.Context;

import co.renrorio.directardware.ngmm.NgmmCharacteristics;

import com.polidea.rxandroidble.RxBleConnection;
import com.polidea.rxandroidble.RxBleDevice;

import java.util.UUID;

import rx.Observable;

public class NgmmDeviceConnection {

    /**
     * 20-byte limit used by NgmmPacketWriter: values longer than this are sent as a long write in
     * batches of this size.
     */
    public static final int MAX_BATCH_SIZE_IN_BYTES = 20;

    private final RxBleDevice mBleDevice;
    private final RxBleConnection mBleConnection;

    private final BroadcastOperations mBroadcastOperations;
    private final D2dOperations mD2dOperations;
    private final FirmwareOperations mFirmwareOperations;
    private final NvfsOperations mNvfsOperations;
    private final SecurityOperations mSecurityOperations;
    private final SensorOperations mSensorOperations;
    private final UtilityOperations mUtilityOperations;
    private final WhiteListOperations mWhiteListOperations;

    /**
     * Creates every operations group eagerly, so all groups exist for the whole life of this
     * object.
     */
    public NgmmDeviceConnection(
            final Context context,
            final RxBleDevice bleDevice,
            final RxBleConnection bleConnection) {
        mBleConnection = bleConnection;
        mBleDevice = bleDevice;

        mBroadcastOperations = new BroadcastOperations(context, bleDevice, bleConnection);
        mD2dOperations = new D2dOperations(context, bleDevice, bleConnection);
        mFirmwareOperations = new FirmwareOperations(context, bleDevice, bleConnection);
        mNvfsOperations = new NvfsOperations(context, bleDevice, bleConnection);
        mSecurityOperations = new SecurityOperations(context, bleDevice, bleConnection);
        mSensorOperations = new SensorOperations(context, bleDevice, bleConnection);
        mUtilityOperations = new UtilityOperations(context, bleDevice, bleConnection);
        mWhiteListOperations = new WhiteListOperations(context, bleDevice, bleConnection);
    }

    public RxBleConnection getRxBleConnection() {
        return mBleConnection;
    }

    public RxBleDevice getRxBleDevice() {
        return mBleDevice;
    }

    public BroadcastOperations broadcast() {
        return mBroadcastOperations;
    }

    public D2dOperations d2d() {
        return mD2dOperations;
    }

    public FirmwareOperations firmware() {
        return mFirmwareOperations;
    }

    /**
     * setupNotification emits an inner Observable once the notification is set up; flatMap
     * flattens it into the stream of characteristic values.
     */
    public Observable<byte[]> notification(final UUID characteristic) {
        return mBleConnection.setupNotification(characteristic)
                .flatMap(observable -> observable);
    }

    /**
     * Merges the ACK_FROM, CONTROL_FROM and DATA_FROM notifications into one stream. Values
     * interleave in arrival order, and nothing in an item shows which characteristic it came from.
     */
    public Observable<byte[]> notifications() {
        return Observable.merge(
                mBleConnection.setupNotification(NgmmCharacteristics.ACK_FROM),
                mBleConnection.setupNotification(NgmmCharacteristics.CONTROL_FROM),
                mBleConnection.setupNotification(NgmmCharacteristics.DATA_FROM)
        ).flatMap(observable -> observable);
    }

    public NvfsOperations nvfs() {
        return mNvfsOperations;
    }

    public SecurityOperations security() {
        return mSecurityOperations;
    }

    public SensorOperations sensors() {
        return mSensorOperations;
    }

    public UtilityOperations utilities() {
        return mUtilityOperations;
    }

    public WhiteListOperations whiteList() {
        return mWhiteListOperations;
    }
}
