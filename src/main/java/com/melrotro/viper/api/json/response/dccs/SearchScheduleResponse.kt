/*
 * Ties ResponseBase to SearchScheduleResult, holding results directly in a property that starts
 * null.
 */
package com.melrotro.viper.api.json.response.dccs

import com.melrotro.viper.api.json.response.dccs.result.SearchScheduleResult
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SearchScheduleResponse : ResponseBase<SearchScheduleResult>() {

    override var results: SearchScheduleResult? = null
}
