/*
 * Login credentials that Moshi serializes under the JSON keys username and password.
 */
package com.melrotro.viper.api.json.request

import com.squareup.moshi.Json

class LoginReq {
  @Json(name = "username")
  var username: String = ""

  @Json(name = "password")
  var password: String = ""
}
