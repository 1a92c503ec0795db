/*
 * Reads and writes ErrorItemResponse with Moshi, using one shared String adapter for both fields.
 * fromJson walks the object's keys and maps each recognized name to an index through options,
 * skipping unknown keys. It rejects a field that is explicitly null or absent. toJson writes type,
 * then title.
 */
package eu.solratec.schwarz.payments.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ErrorItemResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ErrorItemResponse>()  {
    /**
     * Name order sets the indices 0 and 1 matched in fromJson, so both must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "title")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "type")

    public override fun fromJson(reader: JsonReader): ErrorItemResponse {
        var type: String? = null
        var title: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys may arrive in any order, and a repeated key simply overwrites the earlier
            // value.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    type = stringAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }
                1 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                }
            }
        }
        reader.endObject()
        // An absent key leaves its variable null and fails here; for example, an object with only
        // type fails on title.
        return ErrorItemResponse(
                    type = type ?: throw Util.missingProperty("type", "type", reader),
                    title = title ?: throw Util.missingProperty("title", "title", reader)
                )
    }

    /**
     * Null is refused; callers must wrap the adapter with nullSafe() to write null values.
     */
    public override fun toJson(writer: JsonWriter, value_: ErrorItemResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }

    public override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("ErrorItemResponse").append(')')
    }
}
