/*
 * Moshi adapter factory that supplies writers for Optional and OptionalNullable, each built around
 * Moshi's adapter for the wrapped type argument.
 */
package com.melrotro.viper.api.json

import com.melrotro.viper.model.Optional
import com.melrotro.viper.model.OptionalNullable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class OptionalFactory : JsonAdapter.Factory {
  override fun create(type: Type, annotations: MutableSet<out Annotation>, moshi: Moshi): JsonAdapter<*>? {
    val rawType = Types.getRawType(type)
    // An unparameterized Optional has no type argument to read, so it falls through.
    if (rawType == Optional::class.java && type is ParameterizedType) {
      val generics = type.actualTypeArguments
      val adapter = moshi.adapter<Any>(generics.first())
      return OptionalAdapter(adapter)
    }

    if (rawType == OptionalNullable::class.java && type is ParameterizedType) {
      val generics = type.actualTypeArguments
      val adapter = moshi.adapter<Any>(generics.first())
      return OptionalNullableAdapter(adapter)
    }

    // Returning null lets Moshi ask its other factories for any remaining type.
    return null
  }
}
