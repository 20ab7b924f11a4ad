/*
 * Binds a reply whose results value is an AssetHistoryResult, with the other reply fields
 * inherited from ResponseBase.
 */
package com.melrotro.viper.api.json.response.dccs

import com.melrotro.viper.api.json.response.dccs.result.AssetHistoryResult
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AssetHistoryResponse : ResponseBase<AssetHistoryResult>() {
    override var results: AssetHistoryResult? = null
}
