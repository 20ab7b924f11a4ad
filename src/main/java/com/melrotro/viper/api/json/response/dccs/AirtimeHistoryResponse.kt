/*
 * Binds a reply carrying an AirtimeHistoryResult as its results, with errors, path and
 * requestMethod inherited from ResponseBase.
 */
package com.melrotro.viper.api.json.response.dccs

import com.melrotro.viper.api.json.response.dccs.result.AirtimeHistoryResult
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AirtimeHistoryResponse : ResponseBase<AirtimeHistoryResult>() {
    override var results: AirtimeHistoryResult? = null
}
