/*
 * Names a set of status codes from 600 to 699, each carrying only its numeric id, with no lookup
 * by id in this enum.
 */
package com.melrotro.viper.api.json.response

enum class DcsStatus(val id: Int) {
    LOGIN_FAILED(600),
    SESSION_TIMEOUT(601),
    INVALID_SESSION_IP(602),
    INVALID_PARAMETERS(603),
    RESOURCE_ACCESS_DENIED(604),
    INVALID_SIGNATURE(605),
    UNAUTHORIZED_CALL(606),
    INVALID_DATA(607),
    ALREADY_REGISTERED(608),
    RESOURCE_NOT_FOUND(609),
    SERVER_ERROR(698),
    EXCEPTION_DETECTED(699)
}
