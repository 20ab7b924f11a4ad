/*
 * Converts ViperConnectPairingResponse to and from a JSON object with the keys results, error and
 * errors, using a Moshi adapter for each value. Reading collects the values, builds the response
 * from results alone, and then copies in error and errors only where their key appeared, so absent
 * keys keep the constructor defaults. Writing emits all three keys in the same order.
 */
package com.melrotro.viper.api.json.response.dccs

import com.melrotro.viper.api.json.response.dccs.result.BleInfoResult
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ViperConnectPairingResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ViperConnectPairingResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("results", "error", "errors")

  private val nullableBleInfoResultAdapter: JsonAdapter<BleInfoResult?> =
      moshi.adapter(BleInfoResult::class.java, emptySet(), "results")

  private val nullableErrorModelAdapter: JsonAdapter<ErrorModel?> =
      moshi.adapter(ErrorModel::class.java, emptySet(), "error")

  private val nullableListOfErrorModelAdapter: JsonAdapter<List<ErrorModel>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ErrorModel::class.java), emptySet(),
          "errors")

  override fun fromJson(reader: JsonReader): ViperConnectPairingResponse {
    // results has no flag because the constructor takes it without a default; a missing results
    // key and a null one both leave it null.
    var results: BleInfoResult? = null
    var error: ErrorModel? = null
    // Because both constructor defaults are null, a missing key and an explicit null give the same
    // outcome; the flags matter only if those defaults change.
    var errorSet = false
    var errors: List<ErrorModel>? = null
    var errorsSet = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> results = nullableBleInfoResultAdapter.fromJson(reader)
        1 -> {
          error = nullableErrorModelAdapter.fromJson(reader)
          errorSet = true
        }
        2 -> {
          errors = nullableListOfErrorModelAdapter.fromJson(reader)
          errorsSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Properties absent from the JSON keep their constructor defaults.
    val result = ViperConnectPairingResponse(results = results)
    return result.copy(
        error = if (errorSet) error else result.error,
        errors = if (errorsSet) errors else result.errors
    )
  }

  override fun toJson(writer: JsonWriter, value_: ViperConnectPairingResponse?) {
    // Null input throws here, so writing a null response requires wrapping this adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("results")
    nullableBleInfoResultAdapter.toJson(writer, value_.results)
    writer.name("error")
    nullableErrorModelAdapter.toJson(writer, value_.error)
    writer.name("errors")
    nullableListOfErrorModelAdapter.toJson(writer, value_.errors)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ViperConnectPairingResponse)"
}
