/*
 * Converts LocalTime values to ISO local-time text for storage and parses that text back. A value
 * of any other type, including null, maps to null in either direction.
 */
package com.melrotro.viper.model.store

import com.activeandroid.serializer.TypeSerializer
import org.threeten.bp.LocalTime
import org.threeten.bp.format.DateTimeFormatter

class LocalTimeTypeSerializer : TypeSerializer() {
    override fun getDeserializedType(): Class<*> {
        return LocalTime::class.java
    }

    override fun getSerializedType(): Class<*> {
        return String::class.java
    }

    override fun serialize(o: Any?): Any? {
        return if (o is LocalTime) o.format(DateTimeFormatter.ISO_LOCAL_TIME) else null
    }

    override fun deserialize(o: Any?): Any? {
        // LocalTime.parse reads the same ISO format that serialize writes, so stored values
        // round-trip.
        return if (o is String) LocalTime.parse(o) else null
    }
}
