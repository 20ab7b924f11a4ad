package co.renrorio.directardware.ngmm.connection;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.VisibleForTesting;

import co.renrorio.directardware.ble.BondEvent;
import co.renrorio.directardware.ble.BondState;
import co.renrorio.directardware.ble.BroadcastReceiverObservable;
import co.renrorio.directardware.ble.IntentToBleBondEvent;
import co.renrorio.directardware.exception.security.SecurityUnauthorizedException;
import co.renrorio.directardware.ngmm.security.PhoneId;
import co.renrorio.directardware.ngmm.security.SecurityChallengeStateMachine;
import co.renrorio.directardware.ngmm.security.SecurityPairingStateMachine;
import co.renrorio.directardware.ngmm.security.SessionKeyProvider;
import co.renrorio.directardware.packet.XklPacket;
import co.renrorio.directardware.packet.XklPacketType;

import com.polidea.rxandroidble.RxBleConnection;
import com.polidea.rxandroidble.RxBleDevice;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import rx.Completable;
import rx.Observable;
import rx.Scheduler;
import rx.Single;

import timber.log.Timber;

/**
 * Provides NGSSA security related BLE operations.
 */
public class SecurityOperations extends AbstractNgmmDeviceOperations {

    /** BroadcastReceiver over the BondEvents. Mostly here so we can mock it for unit testing. */
    private final Observable<Intent> mBroadcastReceiver;

    /**
     * Production constructor: listens only to ACTION_BOND_STATE_CHANGED broadcasts and passes a
     * null scheduler so the default one is used.
     */
    SecurityOperations(final Context context, final RxBleDevice device, final RxBleConnection connection) {
        this(context,
                device,
                connection,
                null, // Default scheduler
                new BroadcastReceiverObservable(context, BluetoothDevice.ACTION_BOND_STATE_CHANGED));
    }

    /**
     * Lets tests inject the scheduler and a fake bond broadcast stream in place of the real
     * receiver.
     */
    @VisibleForTesting
    SecurityOperations(final Context context,
                       final RxBleDevice device,
                       final RxBleConnection connection,
                       final Scheduler scheduler,
                       final Observable<Intent> broadcastReceiver) {
        super(context, device, connection, scheduler);
        mBroadcastReceiver = broadcastReceiver;
    }

    /**
     * Send a request to the connected NGMM to allow new phones to pair with it.
     * @return a Completable that completes when the command request is finished.
     */
    public Completable allowUserPairing() {
        // Sends the packet type alone with no extra fields. The Completable only completes or
        // fails.
        return NgmmPacketWriter.write(
            getConnection(),
            XklPacket.encoder().writeType(XklPacketType.ALLOW_USER_PAIRING).encode().getPayload());
    }

    /**
     * @see #allowUserPairing()
     * @return an Observable that completes when the command request is finished.
     */
    public Observable<Void> allowUserPairingObservable() {
        // Writes the same packet as allowUserPairing(). The resulting Observable emits no items
        // and only completes or errors.
        return NgmmPacketWriter.write(
                getConnection(),
                XklPacket.encoder().writeType(XklPacketType.ALLOW_USER_PAIRING).encode().getPayload()
        ).toObservable();
    }

    /**
     * Try authorizing your device to communicate with the NGMM. This exchanges challenges with the NGMM and verifies the
     * response it sends.
     * @param phoneId the PhoneId associated with this app.
     * @param sessionKeyProvider the secret session key provider, will be used to verify the NGMM challenge response.
     * @return an Observable that emits whether the challenge response was authorized.
     */
    public Observable<Boolean> authorize(final PhoneId phoneId, final SessionKeyProvider sessionKeyProvider) {
        // A new challenge state machine is built on every call, so each subscription runs its own
        // exchange.
        return toObservable(new SecurityChallengeStateMachine(phoneId, sessionKeyProvider, getConnection()));
    }

    /**
     * Request android to complete bonding with this device.
     *
     * On devices with android version SDK < 19, it is not possible to request bonding programmatically,
     * so this finishes right away with false.
     *
     * @return a Single that always returns. If it emits true, then bonding succeeded.
     * If it emits false, we couldn't bond.
     */
    public Single<Boolean> bond() {
        // createBond() exists only from KITKAT (API 19), so older phones report false instead of
        // calling it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            Timber.d("This phone does not support programmatic bond, finishing right away.");
            return Single.just(false);
        }
        // If it is already bond, don't bother trying to bonding again.
        if (getDevice().getBluetoothDevice().getBondState() == BluetoothDevice.BOND_BONDED) {
            // Returns true without calling createBond(), so no bond broadcast is waited for.
            Timber.d("Device is already bonded with Android, finishing right away");
            return Single.just(true);
        }
        // Any error from the chain, including the 5 second timeout, becomes false. The returned
        // Single never errors.
        return Single
                .fromCallable(() -> startBonding())
                .flatMap(didStartBonding -> waitForBonded(didStartBonding))
                .onErrorResumeNext(error -> {
                    Timber.d(error, "Bonding did not complete successfully.");
                    return Single.just(false);
                }
        );
    }

    /**
     * Actually start the bonding process.
     * @return true if the bonding process could be started with this device.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private boolean startBonding() {
        // False means Android refused to start bonding. That leads to an immediate false without
        // listening for broadcasts.
        return getDevice().getBluetoothDevice().createBond();
    }

    /**
     * Waits for bonding callback to be received. If we called {@link BluetoothDevice#createBond()} with this
     * device, then it should quickly be received.
     * @param hasStartedBonding indicates if we could start the bonding process for this device.
     * @return a Single that emits true once bonded, false if bonding could not be started,
     * or an error if no bond event arrives within 5 seconds.
     */
    private Single<Boolean> waitForBonded(final boolean hasStartedBonding) {
        if (!hasStartedBonding) {
            Timber.d("The Android BLE notified us that create bond failed.");
            return Single.just(false);
        }

        // The receiver is subscribed only after createBond() has returned true.
        return mBroadcastReceiver
                .compose(new IntentToBleBondEvent())
                .filter(this::isBonded)
                .map(event -> true)
                .take(1)
                .toSingle()
                .timeout(5, TimeUnit.SECONDS, getTimeoutScheduler());
    }

    /**
     * Verify this event is a valid bond event.
     * We are interested if the event is our device, and the bonding has succeeded.
     */
    private boolean isBonded(final BondEvent event) {
        // Exact string comparison. An event with a null address never matches.
        return getDevice().getMacAddress().equals(event.getDeviceAddress())
                && event.getState() == BondState.BONDED;
    }

    /**
     * Pair the phone with the connected NGMM.
     *
     * @param phoneId identifies the phone attempting to pair.
     * @return an Observable that emits the key received during pairing once the phone has been authorized.
     */
    public Observable<byte[]> pair(final PhoneId phoneId) {
        /*
         * 1. Start pairing state machine, which emits the key received from the connected NGMM.
         * 2. Authorize using that key as session key; the provider hands out a copy of it.
         * 3. If authorized, re-emit the key, otherwise fail with SecurityUnauthorizedException.
         */
        return toObservable(new SecurityPairingStateMachine(getConnection()))
                .flatMap(k -> authorize(phoneId, () -> Arrays.copyOf(k, k.length))
                    .flatMap(authorized -> authorized
                            ? Observable.just(k)
                            : Observable.error(new SecurityUnauthorizedException())
                )
        );
    }
}
