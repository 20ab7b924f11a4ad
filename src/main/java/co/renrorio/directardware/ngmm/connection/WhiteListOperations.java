package co.renrorio.directardware.ngmm.connection;

import android.content.Context;

import co.renrorio.directardware.ngmm.whitelist.TrustedDevice;
import co.renrorio.directardware.ngmm.whitelist.TrustedDevices;
import co.renrorio.directardware.ngmm.whitelist.TrustedPhoneDeleteRequest;
import co.renrorio.directardware.ngmm.whitelist.TrustedPhoneDeleteStateMachine;
import co.renrorio.directardware.ngmm.whitelist.TrustedPhoneListStateMachine;
import co.renrorio.directardware.ngmm.whitelist.TrustedPhoneNameRequest;
import co.renrorio.directardware.ngmm.whitelist.TrustedPhoneNameStateMachine;
import co.renrorio.directardware.ngmm.whitelist.TrustedPhoneReadStateMachine;
import co.renrorio.directardware.ngmm.whitelist.TrustedPhoneSwapRequest;
import co.renrorio.directardware.ngmm.whitelist.TrustedPhoneSwapStateMachine;

import com.polidea.rxandroidble.RxBleConnection;
import com.polidea.rxandroidble.RxBleDevice;

import java.util.concurrent.TimeUnit;

import rx.Completable;
import rx.Observable;
import rx.Single;

/**
 * Whitelist related BLE commands
 */
public class WhiteListOperations extends AbstractNgmmDeviceOperations {

    /**
     * Each whitelist request below uses a fixed 10 second timeout. phoneIndex is forwarded without
     * a range check.
     */
    WhiteListOperations(final Context context, final RxBleDevice device, final RxBleConnection connection) {
        super(context, device, connection);
    }

    /**
     * Remove selected phone from its collection.
     * @param phoneIndex select the phone to remove.
     * @return a Completable that finishes when delete action is completed.
     */
    public Completable deletePhone(int phoneIndex) {
        // The state machine is used directly as the subscribe function. It runs on each
        // subscription and completes after its first emission.
        return Observable.create(new TrustedPhoneDeleteStateMachine(
                new TrustedPhoneDeleteRequest(phoneIndex),
                getConnection(),
                DEFAULT_TIMEOUT_IN_SECONDS,
                TimeUnit.SECONDS))
                .take(1)
                .toCompletable();
    }

    /**
     * Remove selected phone from its collection.
     * @param phoneIndex select the phone to remove.
     * @return a Completable that finishes when delete action is completed.
     *
     * @see #deletePhone(int)
     */
    public Completable deleteRemote(int phoneIndex) {
        // Alias of deletePhone(int) that sends the same request.
        return deletePhone(phoneIndex);
    }

    /**
     * Set a name to selected phone.
     * @param phoneIndex select the phone's name to change.
     * @param phoneName the new phone name.
     * @return a Completable that finishes when selected phone has been successfully renamed.
     */
    public Completable namePhone(int phoneIndex, String phoneName) {
        // Completes once the state machine emits its first item. An error from it fails the
        // Completable.
        return toObservable(new TrustedPhoneNameStateMachine(
                new TrustedPhoneNameRequest(phoneIndex, phoneName),
                getConnection(),
                DEFAULT_TIMEOUT_IN_SECONDS,
                TimeUnit.SECONDS))
                .take(1)
                .toCompletable();
    }

    /**
     * Set a name to selected phone.
     * @param phoneIndex select the phone's name to change.
     * @param phoneName the new phone name.
     * @return a Completable that finishes when selected phone has been successfully renamed.
     *
     * @see #namePhone(int, String)
     */
    public Completable nameRemote(int phoneIndex, String phoneName) {
        // Alias of namePhone(int, String) that sends the same request.
        return namePhone(phoneIndex, phoneName);
    }

    /**
     * Move selected phone to first position in trusted phones collection.
     * @param phoneIndex select the phone to swap.
     * @return a Completable that finishes when swap is done successfully.
     */
    public Completable makePhonePrimary(int phoneIndex) {
        // The selected index is swapped with position 1, so the phone previously at 1 moves to
        // phoneIndex.
        return toObservable(new TrustedPhoneSwapStateMachine(
                new TrustedPhoneSwapRequest(phoneIndex, 1),
                getConnection(),
                DEFAULT_TIMEOUT_IN_SECONDS,
                TimeUnit.SECONDS))
                .take(1)
                .toCompletable();
    }

    /**
     * Move selected phone to first position in trusted phones collection.
     * @param phoneIndex select the phone to swap.
     * @return a Completable that finishes when swap is done successfully.
     *
     * @see #makePhonePrimary(int)
     */
    public Completable makeRemotePrimary(int phoneIndex) {
        // Alias of makePhonePrimary(int) that sends the same swap.
        return makePhonePrimary(phoneIndex);
    }

    /**
     * @return a {@link Single} that emits the list of trusted phones.
     */
    public Single<TrustedDevices> pairedPhones() {
        // toSingle() fails if the state machine completes without emitting a list, and extra
        // emissions are cut off by take(1).
        return toObservable(
                new TrustedPhoneListStateMachine(
                        getConnection(),
                        DEFAULT_TIMEOUT_IN_SECONDS,
                        TimeUnit.SECONDS))
                .take(1)
                .toSingle();
    }

    /**
     * Fetch specific trusted phone description, given an index position.
     * @param index select trusted phone to be fetched.
     * @return an Observable that emits the selected trusted phone description.
     */
    public Observable<TrustedDevice> pairedPhone(Integer index) {
        // No take(1) here, so every emission of the read state machine is forwarded.
        return toObservable(new TrustedPhoneReadStateMachine(
                index, getConnection(),
                DEFAULT_TIMEOUT_IN_SECONDS,
                TimeUnit.SECONDS));
    }

    /**
     * @return a {@link Single} that emits the list of trusted phones.
     *
     * @see #pairedPhones()
     */
    public Single<TrustedDevices> pairedRemotes() {
        // Alias of pairedPhones() that runs the same list request.
        return pairedPhones();
    }
}
