/*
 * State-machine failure with the SECURITY_UNAUTHORIZED code and a fixed message, for the device
 * refusing to let the app keep using it.
 */
package co.renrorio.directardware.exception.security;

import co.renrorio.directardware.exception.DirectedErrorCodes;
import co.renrorio.directardware.exception.NgmmDeviceStateMachineException;

public class SecurityUnauthorizedException extends NgmmDeviceStateMachineException {
    public SecurityUnauthorizedException() {
        super(DirectedErrorCodes.SECURITY_UNAUTHORIZED,
                "The device did not authorized us to continue using the device.");
    }
}
