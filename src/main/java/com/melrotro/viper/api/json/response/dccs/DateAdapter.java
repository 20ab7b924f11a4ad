/*
 * One SimpleDateFormat serves both directions. That class keeps mutable state, so fromJson and
 * toJson are synchronized on the adapter. The constructor pins the format to UTC, which matches
 * the literal 'Z' in the pattern.
 */
package com.melrotro.viper.api.json.response.dccs;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Reads and writes dates as the cloud sends them: UTC with milliseconds, e.g.
 * "2019-03-01T17:45:00.000Z". Register with nullSafe() so JSON nulls stay null.
 */
public class DateAdapter extends JsonAdapter<Date> {
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);

    public DateAdapter() {
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    @Override
    public synchronized Date fromJson(JsonReader reader) throws IOException {
        String date = reader.nextString();
        try {
            return format.parse(date);
        } catch (ParseException e) {
            // A parse failure becomes JsonDataException carrying the JSON path; this is Moshi's
            // error type for data of the wrong shape.
            throw new JsonDataException("Not a date: " + date + " at " + reader.getPath());
        }
    }

    @Override
    public synchronized void toJson(JsonWriter writer, Date value) throws IOException {
        writer.value(format.format(value));
    }
}
