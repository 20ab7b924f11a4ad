/*
 * Moshi adapter that reads and writes LocalTime as a JSON string. Reading first strips characters
 * with a helper and then parses the result as an ISO time; writing formats the time as an ISO
 * local time.
 */
package com.melrotro.viper.api.json.response.dccs;

import com.melrotro.viper.utils.TimeExtensionKt;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;

import org.threeten.bp.LocalTime;
import org.threeten.bp.format.DateTimeFormatter;

public class LocalTimeAdapter extends JsonAdapter<LocalTime> {
    @Override
    public synchronized LocalTime fromJson(JsonReader reader) throws IOException {

        // A JSON null is consumed and returned as null, so it never reaches the parser.
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull();
        }

        // LocalTime.parse accepts only ISO forms such as "08:30" or "08:30:15" and throws on
        // anything else left after cleaning.
        String time = TimeExtensionKt.removeUnwantedCharacter(reader.nextString());
        return LocalTime.parse(time);
    }

    @Override
    public synchronized void toJson(JsonWriter writer, LocalTime value) throws IOException {
        writer.value(value.format(DateTimeFormatter.ISO_LOCAL_TIME));
    }
}
