/*
 * Ties ResponseBase to DeviceSearchResult; results starts as an empty DeviceSearchResult, so it
 * stays non-null unless a caller assigns null.
 */
package com.melrotro.viper.api.json.response.dccs

import com.melrotro.viper.api.json.response.dccs.result.DeviceSearchResult

class GetDevicesByAccountResponse : ResponseBase<DeviceSearchResult>() {
    private var _results: DeviceSearchResult? = DeviceSearchResult()

    override var results: DeviceSearchResult?
        get() = _results
        set(value) {
            this._results = value
        }
}
