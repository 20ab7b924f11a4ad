/*
 * Turns any object into indented JSON text with Moshi, using an adapter for the class the caller
 * passes and writing with a two-space indent into an in-memory okio buffer.
 */
package com.melrotro.viper.model.realm;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

import okio.Buffer;

public class JsonLogger<T> {
  Moshi moshi = new Moshi.Builder().build();

  public String toJsonString(Class clazz, Object obj) {
    JsonAdapter<Object> jsonAdapter = moshi.adapter(clazz);

    Buffer buffer = new Buffer();
    JsonWriter jsonWriter = JsonWriter.of(buffer);
    jsonWriter.setIndent("  ");

    // An IOException is swallowed here, so the returned text may be partial or empty.
    try {
      jsonAdapter.toJson(jsonWriter, obj);
    } catch (IOException e) {
      // Do nothing
    }

    return buffer.readUtf8();
  }
}
