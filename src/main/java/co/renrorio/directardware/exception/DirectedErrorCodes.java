/*
 * Lists the error categories attached to DirectedException, each tied to the numeric code that
 * getCode returns. Entries are declared in alphabetical order, not by code, so an entry's ordinal
 * says nothing about its code. Each code appears once, which keeps a lookup from code to entry
 * unambiguous.
 */
package co.renrorio.directardware.exception;

public enum DirectedErrorCodes {
    AUTHENTICATION_FAILURE(400),
    BRANDS_DO_NOT_MATCH(435),
    FIRMWARE_DOES_NOT_MATCH(431),
    INSTALLER_NOT_ALLOWED(830),
    KEY2GO_LOG_NOT_GENERATED(850),
    LATEST_ANALOG_FIRMWARE_NOT_FOUND(432),
    NETWORK_CONNECTION_EXCEPTION(600),
    NGMM_DEVICE_CONNECTION_TIMEOUT(840),
    NGMM_DEVICE_INTERNAL_TIMEOUT(813),
    NGMM_DEVICE_MULTIPLE_CONNECTIONS_WITHIN_LIMIT(812),
    NGMM_DEVICE_STATE_MACHINE_EXCEPTION(820),
    NGMM_STATE_MACHINE_TIMEOUT(832),
    PREVIOUS_INSTALLATION_NOT_FOUND(434),
    REMOTES_DO_NOT_MATCH(433),
    SECURITY_CHALLENGE_REQUEST_TIMEOUT(823),
    SECURITY_CHALLENGE_RESPONSE_TIMEOUT(822),
    SECURITY_UNAUTHORIZED(831),
    SERVER_ACCESS_DENIED(501),
    SERVER_FAILURE(500),
    SERVER_KEY2GO_FAILURE(510),
    SERVER_KEY2GO_INVALID_LOG(511),
    VIN_NOT_FOUND(430),
    XKL_PACKET_ERROR(862);

    private final int mCode;

    DirectedErrorCodes(int pCode) {
        mCode = pCode;
    }

    public int getCode() {
        return mCode;
    }
}
