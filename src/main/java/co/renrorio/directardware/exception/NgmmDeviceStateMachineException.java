/*
 * Base for failures while running the device state machine. The public constructor fixes the
 * generic NGMM_DEVICE_STATE_MACHINE_EXCEPTION code, while the protected ones let subclasses such
 * as the timeout and security exceptions supply their own code.
 */
package co.renrorio.directardware.exception;

public class NgmmDeviceStateMachineException extends NgmmDeviceException {

    public NgmmDeviceStateMachineException(Throwable pCause, String pMessage, Object... pParams) {
        this(DirectedErrorCodes.NGMM_DEVICE_STATE_MACHINE_EXCEPTION, pCause, pMessage, pParams);
    }

    protected NgmmDeviceStateMachineException(DirectedErrorCodes pErrorCode, String pMessage,
            Object... pParams) {
        super(pErrorCode, pMessage, pParams);
    }

    protected NgmmDeviceStateMachineException(DirectedErrorCodes pErrorCode, Throwable pCause,
            String pMessage, Object... pParams) {
        super(pErrorCode, pCause, pMessage, pParams);
    }
}
