/*
 * Holds two string fields, date and timeDiff, each empty until assigned.
 */
package com.melrotro.viper.api.json.response.dccs.item

import com.squareup.moshi.Json

class LastReqItem {

  @Json(name = "date")
  var date = ""

  @Json(name = "timeDiff")
  var timeDiff = ""
}
