/*
 * Holds one page of schedule search results: optional paging info and a list of schedules that
 * starts empty when none arrive.
 */
package com.melrotro.viper.api.json.response.dccs.result

import com.melrotro.viper.api.json.response.dccs.item.PageItem
import com.melrotro.viper.api.json.response.dccs.item.SearchScheduleItem
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SearchScheduleResult: ResultBase {

    @Json(name = "page")
    var page: PageItem? = null

    @Json(name = "schedules")
    var schedules: MutableList<SearchScheduleItem> = ArrayList()
}
