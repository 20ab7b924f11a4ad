/*
 * Ties ResponseBase to GetDeviceResult; results lives in a private backing field that starts null
 * until assigned.
 */
package com.melrotro.viper.api.json.response.dccs

import com.melrotro.viper.api.json.response.dccs.result.GetDeviceResult

class GetDeviceResponse : ResponseBase<GetDeviceResult>() {
    private var _results: GetDeviceResult? = null
    override var results: GetDeviceResult?
        get() = _results
        set(value) {
            this._results = value
        }
}
