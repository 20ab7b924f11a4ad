/*
 * Signals that the device itself reported an internal timeout, always tagged
 * NGMM_DEVICE_INTERNAL_TIMEOUT.
 */
package co.renrorio.directardware.exception;

public class NgmmDeviceInternalTimeoutException extends NgmmDeviceException {

    public NgmmDeviceInternalTimeoutException() {
        // The default text has no format specifiers, so formatting leaves it unchanged.
        this("The device replied with an internal device timeout error");
    }

    public NgmmDeviceInternalTimeoutException(String pMessage, Object... pParams) {
        super(DirectedErrorCodes.NGMM_DEVICE_INTERNAL_TIMEOUT, pMessage, pParams);
    }
}
