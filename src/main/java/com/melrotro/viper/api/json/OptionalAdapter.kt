/*
 * Serializes an Optional by writing only its held value as a JSON primitive; OptionalFactory
 * creates one for each parameterized Optional type Moshi asks for.
 */
package com.melrotro.viper.api.json

import com.melrotro.viper.model.Optional
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class OptionalAdapter<T>(private val adapter: JsonAdapter<T>) : JsonAdapter<Optional<T>>() {
  override fun fromJson(reader: JsonReader): Optional<T>? {
    TODO("not implemented")
  }

  override fun toJson(writer: JsonWriter, value: Optional<T>?) {
    if (value != null) {
      // Numbers, booleans and strings are written as primitives; any other held type throws
      // IllegalArgumentException.
      when (value.value!!) {
        is Number -> writer.value(value.value as Number)
        is Long -> writer.value(value.value as Long)
        is Double -> writer.value(value.value as Double)
        is Boolean -> writer.value(value.value as Boolean)
        is String -> writer.value(value.value as String)
        else -> throw IllegalArgumentException("Type not supported")
      }
    } else {
      // A null Optional is written as JSON null.
      writer.nullValue()
    }
  }

}
