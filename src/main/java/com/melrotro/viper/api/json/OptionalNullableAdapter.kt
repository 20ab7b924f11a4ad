/*
 * Serializes an OptionalNullable by writing only its held value as a JSON primitive; both a null
 * wrapper and a null held value produce JSON null. OptionalFactory creates one for each
 * parameterized OptionalNullable type.
 */
package com.melrotro.viper.api.json

import com.melrotro.viper.model.OptionalNullable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class OptionalNullableAdapter<T>(private val adapter: JsonAdapter<T>) : JsonAdapter<OptionalNullable<T>>() {
  override fun fromJson(reader: JsonReader): OptionalNullable<T>? {
    TODO("not implemented")
  }

  override fun toJson(writer: JsonWriter, value: OptionalNullable<T>?) {
    if (value != null) {
      if (value.value != null) {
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
        writer.nullValue()
      }
    } else {
      writer.nullValue()
    }
  }
}
