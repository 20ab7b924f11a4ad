/*
 * Provides operations on the device's NVFS variable store: authentication signature, delete, dump,
 * read, trust and write. Each one builds the matching request object and state machine around the
 * shared connection with DEFAULT_TIMEOUT_IN_SECONDS, then runs it through toObservable.
 * NvfsVariable overloads forward the variable's internal name, and single-byte writes wrap the
 * byte in a one-element array. As a result, every read ends in read(String) and every write ends
 * in write(String, byte[]).
 */
package co.renrorio.directardware.ngmm.connection;

import android.content.Context;

import co.renrorio.directardware.ngmm.nvfs.NvfsAuthenticationSignatureRequest;
import co.renrorio.directardware.ngmm.nvfs.NvfsAuthenticationSignatureStateMachine;
import co.renrorio.directardware.ngmm.nvfs.NvfsDeleteRequest;
import co.renrorio.directardware.ngmm.nvfs.NvfsDeleteStateMachine;
import co.renrorio.directardware.ngmm.nvfs.NvfsDumpRequest;
import co.renrorio.directardware.ngmm.nvfs.NvfsDumpResult;
import co.renrorio.directardware.ngmm.nvfs.NvfsDumpStateMachine;
import co.renrorio.directardware.ngmm.nvfs.NvfsReadRequest;
import co.renrorio.directardware.ngmm.nvfs.NvfsReadStateMachine;
import co.renrorio.directardware.ngmm.nvfs.NvfsTrustStateMachine;
import co.renrorio.directardware.ngmm.nvfs.NvfsVariable;
import co.renrorio.directardware.ngmm.nvfs.NvfsWriteRequest;
import co.renrorio.directardware.ngmm.nvfs.NvfsWriteStateMachine;

import com.polidea.rxandroidble.RxBleConnection;
import com.polidea.rxandroidble.RxBleDevice;

import rx.Observable;

import static java.util.concurrent.TimeUnit.SECONDS;

public class NvfsOperations extends AbstractNgmmDeviceOperations {

    NvfsOperations(
            final Context context,
            final RxBleDevice bleDevice,
            final RxBleConnection bleConnection) {
        super(context, bleDevice, bleConnection);
    }

    /**
     * Sends the authentication signature to the device.
     *
     * @param blob blob to be given to NGMM.
     * @return completes when the signature has been processed.
     */
    public Observable<Void> authenticationSignature(final byte[] blob) {
        // The blob is wrapped in a request object and processed by its own state machine with the
        // default timeout in seconds.
        return toObservable(
                new NvfsAuthenticationSignatureStateMachine(
                        new NvfsAuthenticationSignatureRequest(blob),
                        getConnection(),
                        DEFAULT_TIMEOUT_IN_SECONDS,
                        SECONDS));
    }

    /**
     * Used to delete a variable from NVFS through Direct ARdware.
     *
     * @param variable String variable name.
     * @return <code>Void</code> if the deletion is completed successfully.
     */
    public Observable<Void> delete(final String variable) {
        return toObservable(
                new NvfsDeleteStateMachine(
                        new NvfsDeleteRequest(variable),
                        getConnection(),
                        DEFAULT_TIMEOUT_IN_SECONDS,
                        SECONDS));
    }

    /**
     * Takes no variable name; the dump request is built with no arguments and the state machine's
     * result type is NvfsDumpResult.
     */
    public Observable<NvfsDumpResult> dump() {
        return toObservable(
                new NvfsDumpStateMachine(
                        new NvfsDumpRequest(),
                        getConnection(),
                        DEFAULT_TIMEOUT_IN_SECONDS,
                        SECONDS));
    }

    /**
     * Uses the variable's internal name, so reading by enum and by the equal string reach the same
     * state machine.
     */
    public Observable<byte[]> read(final NvfsVariable variable) {
        return read(variable.getInternalName());
    }

    public Observable<byte[]> read(final String variable) {
        return toObservable(
                new NvfsReadStateMachine(
                        new NvfsReadRequest(variable),
                        getConnection(),
                        DEFAULT_TIMEOUT_IN_SECONDS,
                        SECONDS));
    }

    /**
     * Unlike the other operations, no request object is built; the state machine gets only the
     * connection and timeout, and its raw response bytes are emitted.
     */
    public Observable<byte[]> trust() {
        return toObservable(new NvfsTrustStateMachine(getConnection(), DEFAULT_TIMEOUT_IN_SECONDS, SECONDS));
    }

    /**
     * Wraps the single byte in a one-element array, so one-byte and multi-byte writes share the
     * same request path.
     */
    public Observable<Void> write(final String variable, final byte value) {
        return write(variable, new byte[]{value});
    }

    public Observable<Void> write(final NvfsVariable variable, final byte value) {
        return write(variable.getInternalName(), value);
    }

    public Observable<Void> write(final NvfsVariable variable, final byte[] value) {
        return write(variable.getInternalName(), value);
    }

    /**
     * Every write overload ends here: the name and bytes form one NvfsWriteRequest run with the
     * default timeout in seconds.
     */
    public Observable<Void> write(final String variable, final byte[] value) {
        return toObservable(new NvfsWriteStateMachine(
                new NvfsWriteRequest(variable, value),
                getConnection(),
                DEFAULT_TIMEOUT_IN_SECONDS,
                SECONDS));
    }
}
