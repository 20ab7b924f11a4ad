/*
 * Converts between JSON objects and ViperConnectInstallRequest with Moshi, using three child
 * adapters looked up once at construction: non-null String, Boolean and nullable String. fromJson
 * accepts keys in any order and stores them in nullable locals. It then builds the model in one
 * constructor call and fails with JsonDataException if any of the seven required values is absent.
 * toJson emits all eight keys in options-table order.
 */
package com.melrotro.viper.api.json.request.dccs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Reads and writes [ViperConnectInstallRequest] under the JSON names declared on its properties.
 * installType may be null or missing; the other seven properties are required and must be non-null.
 */
internal class ViperConnectInstallRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ViperConnectInstallRequest>() {
  /**
   * selectName returns indices 0 to 7 that map to the when branches below. Reordering this list
   * without renumbering the branches would store values in the wrong locals.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "description", "vin",
      "year", "make", "model", "isNew", "installType")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "name")
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "isNew")
  /**
   * It is typed as nullable so the installType branch can accept a null result without the ?:
   * throw that guards every other property.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
      String::class.java, emptySet(), "installType")

  override fun fromJson(reader: JsonReader): ViperConnectInstallRequest {
    var name: String? = null
    var description: String? = null
    var vin: String? = null
    var year: String? = null
    var make: String? = null
    var model: String? = null
    // A local that is still null after the loop means its key never appeared. A present null
    // already throws inside the loop. installType is the exception: null or missing both give null.
    var isNew: Boolean? = null
    var installType: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader) ?:
            throw JsonDataException("Non-null value 'name' was null at ${reader.path}")

        1 -> description = stringAdapter.fromJson(reader) ?:
            throw JsonDataException("Non-null value 'description' was null at ${reader.path}")

        2 -> vin = stringAdapter.fromJson(reader) ?:
            throw JsonDataException("Non-null value 'vin' was null at ${reader.path}")

        3 -> year = stringAdapter.fromJson(reader) ?:
            throw JsonDataException("Non-null value 'year' was null at ${reader.path}")

        4 -> make = stringAdapter.fromJson(reader) ?:
            throw JsonDataException("Non-null value 'make' was null at ${reader.path}")

        5 -> model = stringAdapter.fromJson(reader) ?:
            throw JsonDataException("Non-null value 'model' was null at ${reader.path}")

        // A JSON null for isNew never turns into false; reading this key fails with a path such as
        // $.isNew.
        6 -> isNew = booleanAdapter.fromJson(reader) ?:
            throw JsonDataException("Non-null value 'isNew' was null at ${reader.path}")

        7 -> installType = nullableStringAdapter.fromJson(reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required values are checked in argument order, so an object missing both vin and make
    // reports only vin.
    return ViperConnectInstallRequest(
        name = name ?: throw JsonDataException("Required property 'name' missing at ${reader.path}"),
        description = description ?: throw JsonDataException(
        "Required property 'description' missing at ${reader.path}"),
        vin = vin ?: throw JsonDataException("Required property 'vin' missing at ${reader.path}"),
        year = year ?: throw JsonDataException("Required property 'year' missing at ${reader.path}"),
        make = make ?: throw JsonDataException("Required property 'make' missing at ${reader.path}"),
        model = model ?: throw JsonDataException("Required property 'model' missing at ${reader.path}"),
        isNew = isNew ?: throw JsonDataException("Required property 'isNew' missing at ${reader.path}"),
        installType = installType
    )
  }

  /**
   * Each name call must come before its value, because JsonWriter expects a name and then a value
   * inside an object. Keys come out in the same order as the options table, with installType last.
   */
  override fun toJson(writer: JsonWriter, value: ViperConnectInstallRequest?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("description")
    stringAdapter.toJson(writer, value.description)
    writer.name("vin")
    stringAdapter.toJson(writer, value.vin)
    writer.name("year")
    stringAdapter.toJson(writer, value.year)
    writer.name("make")
    stringAdapter.toJson(writer, value.make)
    writer.name("model")
    stringAdapter.toJson(writer, value.model)
    writer.name("isNew")
    booleanAdapter.toJson(writer, value.isNew)
    writer.name("installType")
    stringAdapter.toJson(writer, value.installType)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ViperConnectInstallRequest)"
}
