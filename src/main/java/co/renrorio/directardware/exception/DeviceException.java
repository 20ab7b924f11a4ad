/*
 * Base for device-related failures that builds its message from a printf-style format and
 * parameters.
 */
package co.renrorio.directardware.exception;

import java.util.Locale;

public class DeviceException extends DirectedException {
    protected DeviceException(DirectedErrorCodes pErrorCodes) {
        super(pErrorCodes);
    }

    protected DeviceException(DirectedErrorCodes pErrorCodes, String pMessage, Object... pParams) {
        // Delegates with a null cause.
        this(pErrorCodes, null, pMessage, pParams);
    }

    /**
     * Formats with Locale.US so numbers render the same whatever the device locale; extra params
     * are ignored, but too few for the placeholders throws.
     */
    protected DeviceException(DirectedErrorCodes pErrorCodes, Throwable pCause, String pMessage, Object... pParams) {
        super(pErrorCodes, String.format(Locale.US, pMessage, pParams), pCause);
    }
}
