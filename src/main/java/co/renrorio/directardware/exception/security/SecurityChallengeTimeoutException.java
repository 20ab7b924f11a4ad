/*
 * Shared parent of the two challenge timeouts, so callers can catch either with one type; its
 * protected constructor leaves code and message to subclasses.
 */
package co.renrorio.directardware.exception.security;

import co.renrorio.directardware.exception.DirectedErrorCodes;
import co.renrorio.directardware.exception.NgmmDeviceStateMachineException;

public class SecurityChallengeTimeoutException extends NgmmDeviceStateMachineException {
    protected SecurityChallengeTimeoutException(DirectedErrorCodes pErrorCode, String pMessage) {
        super(pErrorCode, pMessage);
    }
}
