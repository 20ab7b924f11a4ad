/*
 * Response type whose results member holds a GetAssetAlertsResult, starting as null until the JSON
 * adapter sets it.
 */
package com.melrotro.viper.api.json.response.dccs

import com.melrotro.viper.api.json.response.dccs.result.GetAssetAlertsResult
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GetAssetAlertsResponse : ResponseBase<GetAssetAlertsResult>() {
  override var results: GetAssetAlertsResult? = null
}
