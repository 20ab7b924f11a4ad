/*
 * Provides firmware-level actions on a connected device. It can write a raw three-byte XklPacket
 * to CONTROL_TO to enter bootloader DFU mode, or run the flashing and CPU reset state machines
 * through the inherited toObservable helper. Flashing takes a caller-chosen timeout, while the
 * reset uses DEFAULT_TIMEOUT_IN_SECONDS.
 */
package co.renrorio.directardware.ngmm.connection;

import android.content.Context;

import co.renrorio.directardware.ngmm.NgmmCharacteristics;
import co.renrorio.directardware.ngmm.flashing.FirmwareBlob;
import co.renrorio.directardware.ngmm.flashing.FlashFirmwareProgressEvent;
import co.renrorio.directardware.ngmm.flashing.FlashFirmwareStateMachine;
import co.renrorio.directardware.ngmm.flashing.FlashResetCpuStateMachine;
import co.renrorio.directardware.packet.XklPacket;

import com.polidea.rxandroidble.RxBleConnection;
import com.polidea.rxandroidble.RxBleDevice;

import java.util.concurrent.TimeUnit;

import rx.Observable;

import static java.util.concurrent.TimeUnit.SECONDS;

public class FirmwareOperations extends AbstractNgmmDeviceOperations {

    FirmwareOperations(
            final Context context,
            final RxBleDevice bleDevice,
            final RxBleConnection bleConnection) {
        super(context, bleDevice, bleConnection);
    }

    /**
     * Bypasses the state machines and NgmmPacketWriter, writing the encoded packet payload
     * directly through the connection's writeCharacteristic by UUID.
     */
    public Observable<Void> bootloaderDfuMode() {
        return getConnection()
                .writeCharacteristic(
                        NgmmCharacteristics.CONTROL_TO,
                        XklPacket.encoder()
                                .writeRaw((byte) 11)
                                .writeRaw((byte) 1)
                                .writeRaw((byte) 0)
                                .encode()
                                .getPayload()
                )
                // The response is ignored.
                .flatMap(ignore -> null);
    }

    /**
     * Emits progress events while the firmware blob is sent. The timeout and unit are passed
     * straight to the flashing state machine.
     */
    public Observable<FlashFirmwareProgressEvent> flash(
            final FirmwareBlob blob,
            final long timeout,
            final TimeUnit timeUnit) {
        return toObservable(new FlashFirmwareStateMachine(blob, getConnection(), timeout, timeUnit));
    }

    /**
     * Uses the inherited default timeout in seconds rather than taking one from the caller.
     */
    public Observable<Void> resetCpu() {
        return toObservable(new FlashResetCpuStateMachine(getConnection(), DEFAULT_TIMEOUT_IN_SECONDS, SECONDS));
    }
}
