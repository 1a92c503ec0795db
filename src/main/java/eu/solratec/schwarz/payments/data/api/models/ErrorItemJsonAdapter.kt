/*
 * Reads and writes ErrorItem as a JSON object with the string fields "type" and "title". fromJson
 * matches each name against a prepared option list, keeps recognised values and skips unknown
 * ones. It builds the item only if both fields were seen. toJson writes the two fields in a fixed
 * order, and both directions share one String adapter taken from Moshi.
 */
package eu.solratec.schwarz.payments.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ErrorItemJsonAdapter(moshi: Moshi) : JsonAdapter<ErrorItem>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "title")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "type")

    override fun fromJson(reader: JsonReader): ErrorItem {
        var type: String? = null
        var title: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 for type, 1 for title and -1 for any other name; a repeated key
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                        "type", reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                        "title", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key fails here, while an explicit JSON null was already rejected above.
        return ErrorItem(
                type = type ?: throw Util.missingProperty("type", "type", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader)
                )
    }

    override fun toJson(writer: JsonWriter, value_: ErrorItem?) {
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

    override fun toString(): String = buildString(31) {
            append("GeneratedJsonAdapter(").append("ErrorItem").append(')')
        }
}
