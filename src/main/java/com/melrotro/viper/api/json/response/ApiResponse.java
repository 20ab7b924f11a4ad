/*
 * Models the common envelope of API responses: the JSON object under Return becomes a Content
 * holding a type string, a response summary and a typed Results payload. Subclasses fix T to their
 * own Data class, and the accessors read through content. isSuccessful is the only accessor that
 * checks content for null. The others need content to be set first, either by Moshi, through the
 * constructor or through setContent.
 */
package com.melrotro.viper.api.json.response;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.squareup.moshi.Json;
import com.squareup.moshi.Moshi;

import java.io.IOException;

import okio.BufferedSource;

import timber.log.Timber;

public class ApiResponse<T> {
    @Json(name = "Return")
    protected Content<T> content;

    /**
     * This constructor is package-private, so only classes in this package can build a response
     * around existing content.
     */
    ApiResponse(final Content<T> content) {
        this.content = content;
    }

    ApiResponse() {
    }

    /**
     * Attempts to deserialize the API response string into an EmptyResult object.
     *
     * @param moshi, our Moshi instance.
     * @param source, the object to parse.
     * @return EmptyResult, an empty API response object for parsing the response.
     */
    @Nullable
    public static ApiResponse parse(@NonNull final Moshi moshi, @Nullable final BufferedSource source) {
        EmptyResult emptyResult = null;

        if (source == null) { return null; }

        try {
            // This reads only the envelope. EmptyResult.Data has no fields, so any Results content
            // is skipped, and the result is useful mainly for checking isSuccessful.
            emptyResult = moshi.adapter(EmptyResult.class).fromJson(source);
        } catch (final IOException exception) {
            // Malformed JSON surfaces as an IOException. The error is logged and null is returned,
            // the same as for a null source.
            Timber.e(exception, "An error occurred while parsing colt command response body.");
        }

        return emptyResult;
    }

    public boolean isSuccessful() {
        return content != null && content.isSuccessful();
    }

    public String getType() {
        return content.type;
    }

    public Response getResponse() {
        return content.response;
    }

    public T getData() {
        return content.data;
    }

    public Content<T> getContent() {
        return content;
    }

    public void setContent(final Content<T> content) {
        this.content = content;
    }

    public static class Content<T> {
        @Json(name = "Type")
        protected String type = "";
        @Json(name = "ResponseSummary")
        protected Response response = new Response();
        @Json(name = "Results")
        protected T data = null;

        public boolean isSuccessful() {
            return response != null && response.isSuccessful();
        }

        public String getType() {
            return type;
        }

        public void setType(final String type) {
            this.type = type;
        }

        public Response getResponse() {
            return response;
        }

        public void setResponse(final Response response) {
            this.response = response;
        }

        public T getData() {
            return data;
        }

        public void setData(final T data) {
            this.data = data;
        }
    }
}
