/*
 * Challenge timeout for the case where the device never answers the challenge response sent to it;
 * carries SECURITY_CHALLENGE_RESPONSE_TIMEOUT.
 */
package co.renrorio.directardware.exception.security;

import co.renrorio.directardware.exception.DirectedErrorCodes;

public class SecurityChallengeResponseTimeoutException extends SecurityChallengeTimeoutException {
    public SecurityChallengeResponseTimeoutException() {
        super(DirectedErrorCodes.SECURITY_CHALLENGE_RESPONSE_TIMEOUT,
                "The device never answered our challenge response.");
    }
}
