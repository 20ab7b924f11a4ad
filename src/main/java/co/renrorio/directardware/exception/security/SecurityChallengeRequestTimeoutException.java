/*
 * Challenge timeout for the case where the device never sends its challenge request; carries
 * SECURITY_CHALLENGE_REQUEST_TIMEOUT and a fixed message.
 */
package co.renrorio.directardware.exception.security;

import co.renrorio.directardware.exception.DirectedErrorCodes;

public class SecurityChallengeRequestTimeoutException extends SecurityChallengeTimeoutException {
    public SecurityChallengeRequestTimeoutException() {
        super(DirectedErrorCodes.SECURITY_CHALLENGE_REQUEST_TIMEOUT,
                "The device never gave us the challenge request data.");
    }
}
