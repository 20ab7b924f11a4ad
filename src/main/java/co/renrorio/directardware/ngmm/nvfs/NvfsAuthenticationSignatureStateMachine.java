/*
 * Runs the authentication signature exchange: start registers the states and writes the prebuilt
 * signature packet, and processPacket then waits for the completion response. The machine finishes
 * with a null result once that response carries a success status, or with an error when the status
 * is anything else. Packets of any other type are ignored, so the machine stays in START until the
 * completion packet arrives.
 */
package co.renrorio.directardware.ngmm.nvfs;

import co.renrorio.directardware.exception.XklPacketException;
import co.renrorio.directardware.packet.XklPacketDecoder;
import co.renrorio.directardware.packet.XklPacketType;

import com.google.common.base.Preconditions;
import com.polidea.rxandroidble.RxBleConnection;

import java.util.concurrent.TimeUnit;

public class NvfsAuthenticationSignatureStateMachine extends NvfsStateMachine<Void, NvfsAuthenticationSignatureStateMachine.NvfsAuthSigState> {

    ////// VARIABLES //////
    private NvfsAuthenticationSignatureRequest mAuthenticationSignatureRequest;

    ////// CONSTRUCTORS //////
    public NvfsAuthenticationSignatureStateMachine(NvfsAuthenticationSignatureRequest authenticationSignatureRequest,
                                                   RxBleConnection rxBleConnection,
                                                   long timeout,
                                                   TimeUnit timeoutTimeUnit) {
        super(rxBleConnection, timeout, timeoutTimeUnit);
        // A null request is rejected here, so start never has to dereference a missing request.
        mAuthenticationSignatureRequest = Preconditions.checkNotNull(authenticationSignatureRequest, "AuthenticationSignatureRequest must be set.");
    }

    ////// METHODS //////
    @Override
    protected void start() {
        states(NvfsAuthSigState.values());
        writePacket(mAuthenticationSignatureRequest.getPacket());
    }

    @Override
    protected void processPacket(XklPacketDecoder packet) throws XklPacketException {
        XklPacketType packetType = packet.readResponseType();
        if (packetType == XklPacketType.FLASH_NVFS_AUTHSIG_COMPLETE) {
            processComplete(packet);
        }
    }

    /**
     * isFinished is checked twice. The first check covers the case where the state change itself
     * ended the machine. The second covers checkResponseStatus, which finishes with an error on a
     * non-success status, and then no result may be reported.
     */
    private void processComplete(XklPacketDecoder packet) throws XklPacketException {
        transitionTo(NvfsAuthSigState.COMPLETE_RECEIVED);
        if (isFinished()) {
            return;
        }

        checkResponseStatus(packet);
        if (isFinished()) {
            return;
        }

        finishWithResult(null);
    }

    ////// CLASSES //////
    public enum NvfsAuthSigState {
        START,
        COMPLETE_RECEIVED
    }
}
