/*
 * Holds one error entry from a response; every property has a default, so @JvmOverloads also gives
 * Java callers a no-argument constructor.
 */
package com.melrotro.viper.api.json.response.dccs

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ErrorModel @JvmOverloads constructor(

  /**
   * Error code.
   */
  @Json(name = "code")
  val code: Int = 0,

  /**
   * Error message.
   */
  @Json(name = "message")
  val message: String = "",

  @Json(name = "field")
  val field: String? = null,

)
