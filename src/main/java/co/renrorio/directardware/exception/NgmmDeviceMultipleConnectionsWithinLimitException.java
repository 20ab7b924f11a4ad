/*
 * Fixed-message exception tagged NGMM_DEVICE_MULTIPLE_CONNECTIONS_WITHIN_LIMIT, for the device
 * opening several connections within a short time.
 */
package co.renrorio.directardware.exception;

public class NgmmDeviceMultipleConnectionsWithinLimitException extends NgmmDeviceException {

    public NgmmDeviceMultipleConnectionsWithinLimitException() {
        super(DirectedErrorCodes.NGMM_DEVICE_MULTIPLE_CONNECTIONS_WITHIN_LIMIT,
                "The device establishs multi connections within a very limit time.");
    }
}
