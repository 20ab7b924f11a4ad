/*
 * Reads and writes LoginResult JSON through per-type Moshi adapters for the token and user
 * objects. fromJson walks the object's names, matches them by index against options, and collects
 * the two values in nullable locals before building the result. toJson writes both fields in a
 * fixed order.
 */
package com.melrotro.viper.api.json.response.dccs.result

import com.melrotro.viper.api.json.response.dccs.item.AuthTokenItem
import com.melrotro.viper.api.json.response.dccs.item.UserItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class LoginResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LoginResult>() {
  /**
   * The index order here defines the 0 and 1 cases in fromJson, so reordering these names means
   * swapping those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("authToken", "user")

  private val authTokenItemAdapter: JsonAdapter<AuthTokenItem> =
      moshi.adapter(AuthTokenItem::class.java, emptySet(), "authToken")

  private val userItemAdapter: JsonAdapter<UserItem> =
      moshi.adapter(UserItem::class.java, emptySet(), "user")

  public override fun fromJson(reader: JsonReader): LoginResult {
    var authToken: AuthTokenItem? = null
    var user: UserItem? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null is rejected, whereas a missing key just leaves the local null.
        0 -> authToken = authTokenItemAdapter.fromJson(reader) ?: throw
            JsonDataException("Non-null value 'authToken' was null at " + reader.path)
        1 -> user = userItemAdapter.fromJson(reader) ?: throw
            JsonDataException("Non-null value 'user' was null at " + reader.path)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key absent from the input keeps the constructor default; for example, input with no "user"
    // key yields an empty UserItem.
    return LoginResult().apply {
        this.authToken = authToken ?: this.authToken
        this.user = user ?: this.user
    }
  }

  public override fun toJson(writer: JsonWriter, value: LoginResult?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("authToken")
    authTokenItemAdapter.toJson(writer, value.authToken)
    writer.name("user")
    userItemAdapter.toJson(writer, value.user)
    writer.endObject()
  }

  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("LoginResult").append(')') }
}
