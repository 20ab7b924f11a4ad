/*
 * Converts SearchScheduleResult to and from JSON with Moshi. The "page" object and the "schedules"
 * list are handed to adapters that are fetched from the Moshi instance once, at construction.
 * Reading walks the object's fields and ignores unknown names. It starts from a default
 * SearchScheduleResult and replaces a field only when the JSON supplied it. Writing always emits
 * both keys, even when their values are null.
 */
package com.melrotro.viper.api.json.response.dccs.result

import com.melrotro.viper.api.json.response.dccs.item.PageItem
import com.melrotro.viper.api.json.response.dccs.item.SearchScheduleItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class SearchScheduleResultJsonAdapter(moshi: Moshi) : JsonAdapter<SearchScheduleResult>() {
    /**
     * selectName returns a name's index in this table: "page" gives 0, "schedules" gives 1, and
     * any other name gives -1.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("page",
                    "schedules")

    private val nullablePageItemAdapter: JsonAdapter<PageItem?> = moshi.adapter(PageItem::class.java,
            kotlin.collections.emptySet(), "page")

    private val mutableListOfSearchScheduleItemAdapter: JsonAdapter<MutableList<SearchScheduleItem>> =
            moshi.adapter(Types.newParameterizedType(MutableList::class.java,
                    SearchScheduleItem::class.java), kotlin.collections.emptySet(), "schedules")

    override fun toString(): String = "GeneratedJsonAdapter(SearchScheduleResult)"

    override fun fromJson(reader: JsonReader): SearchScheduleResult {
        var page: PageItem? = null
        var schedules: MutableList<SearchScheduleItem>? = null
        // Separates an explicit "page": null, which is stored as null, from an absent key, which
        // keeps the constructor's default.
        var pageIsSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    page = nullablePageItemAdapter.fromJson(reader)
                    pageIsSet = true
                }
                // A present but null "schedules" is rejected, while an absent one keeps the
                // default list.
                1 ->
                    schedules = mutableListOfSearchScheduleItemAdapter.fromJson(reader)
                            ?: throw JsonDataException("Non-null value 'schedules' was null at ${reader.path}")
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Fields not found in the JSON keep whatever values the no-argument constructor gave them.
        return SearchScheduleResult().apply {
            this.page = if (pageIsSet) page else this.page
            this.schedules = schedules ?: this.schedules
        }
    }

    override fun toJson(writer: JsonWriter, value_: SearchScheduleResult?) {
        // Null is rejected here, so callers wanting null output must wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("page")
        nullablePageItemAdapter.toJson(writer, value_.page)
        writer.name("schedules")
        mutableListOfSearchScheduleItemAdapter.toJson(writer, value_.schedules)
        writer.endObject()
    }
}
