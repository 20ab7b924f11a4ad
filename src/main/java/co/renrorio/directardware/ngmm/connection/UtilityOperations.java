package co.renrorio.directardware.ngmm.connection;

import android.content.Context;

import co.renrorio.directardware.exception.NgmmStateMachineTimeoutException;
import co.renrorio.directardware.exception.installer.InstallerNotAllowedException;
import co.renrorio.directardware.ngmm.NgmmCharacteristics;
import co.renrorio.directardware.ngmm.utility.GetXpressKitIdStateMachine;
import co.renrorio.directardware.ngmm.utility.HardResetMachine;
import co.renrorio.directardware.ngmm.utility.PingStateMachine;
import co.renrorio.directardware.packet.XklPacket;
import co.renrorio.directardware.packet.XklPacketType;

import com.google.common.base.Optional;
import com.polidea.rxandroidble.RxBleConnection;
import com.polidea.rxandroidble.RxBleDevice;
import com.polidea.rxandroidble.exceptions.BleDisconnectedException;

import java.util.concurrent.TimeUnit;

import rx.Observable;

import timber.log.Timber;

/**
 * Gathers utilities state machine.
 */
public class UtilityOperations extends AbstractNgmmDeviceOperations {

    /** Timeout for ping and XpressKit id requests. */
    protected static final long UTILITY_TIMEOUT_IN_SECONDS = 10L;

    /** Timeout for hard reset request. */
    protected static final long HARD_RESET_TIMEOUT_IN_SECONDS = 15L;

    /**
     * Ping and XpressKit id use the 10 second timeout. Hard reset uses the longer 15 second one.
     */
    UtilityOperations(final Context context, final RxBleDevice device, final RxBleConnection connection){
        super(context, device, connection);
    }

    /**
     * Send a force disconnect request to device, making it drop the BLE connection.
     *
     * @return an Observable that emits once the request has been written.
     */
    public Observable<Void> disconnect() {
        // Writes straight to CONTROL_TO without a state machine, so no reply packet is awaited.
        // The written bytes are mapped to null to give Void.
        return getConnection()
            .writeCharacteristic(
                NgmmCharacteristics.CONTROL_TO,
                XklPacket.encoder()
                    .writeType(XklPacketType.FORCE_DISCONNECT)
                    .encode()
                    .getPayload())
                    .doOnSubscribe(() -> Timber.d("About to send disconnection request to device."))
                    .map(response -> null);
    }

    /**
     * Send a hard reboot request to the NGMM.
     *
     * @return an Observable that emits the reset result, or false when no acknowledgement
     * is received before the timeout.
     */
    public Observable<Boolean> hardReset() {
        // Only a state machine timeout is turned into false. Any other error, such as a
        // disconnect, still reaches the subscriber.
        return toObservable(new HardResetMachine(getConnection()), HARD_RESET_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
                .onErrorResumeNext(throwable -> {
                    if (throwable instanceof NgmmStateMachineTimeoutException) {
                        Timber.d("We never received hard reset acknowledgement packet, assuming it failed.");
                        return Observable.just(false);
                    }
                    return Observable.error(throwable);
                });
    }

    /**
     * @return an Observable that emits the ping result.
     */
    public Observable<Boolean> ping() {
        // A disconnect during ping is reported as InstallerNotAllowedException; other errors pass
        // through unchanged.
        return toObservable(new PingStateMachine(getConnection()), UTILITY_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
                .onErrorResumeNext(this::transformPingException);
    }

    /**
     * Transform {@link BleDisconnectedException} into {@link InstallerNotAllowedException}.
     */
    private Observable<Boolean> transformPingException(final Throwable throwable) {
        if (throwable instanceof BleDisconnectedException) {
            return Observable.error(new InstallerNotAllowedException());
        }
        return Observable.error(throwable);
    }

    /**
     * @return an Observable that emits the device XpressKit id, or absent if an error occurred.
     */
    public Observable<Optional<byte[]>> xpressKitId() {
        // Every error, timeout included, is logged and turned into absent, so this Observable
        // never terminates with an error.
        return toObservable(new GetXpressKitIdStateMachine(getConnection()), UTILITY_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
                .onErrorReturn(throwable -> {
                    Timber.e(throwable, "An error occurred while retrieving XpressKit id from device.");
                    return Optional.absent();
                });
    }
}
