/*
 * Abstract parent of the NGMM device exceptions; it only forwards error code, format message,
 * optional cause and params to DeviceException, so it is never thrown directly.
 */
package co.renrorio.directardware.exception;

public abstract class NgmmDeviceException extends DeviceException {

    protected NgmmDeviceException(DirectedErrorCodes pErrorCodes, String pMessage,
            Object... pParams) {
        super(pErrorCodes, pMessage, pParams);
    }

    protected NgmmDeviceException(DirectedErrorCodes pErrorCodes, Throwable pCause,
            String pMessage, Object... pParams) {
        super(pErrorCodes, pCause, pMessage, pParams);
    }
}
