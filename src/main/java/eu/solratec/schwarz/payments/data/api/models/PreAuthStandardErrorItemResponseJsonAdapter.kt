/*
 * Reads and writes PreAuthStandardErrorItemResponse with Moshi, using a String adapter for type
 * and message and a primitive Int adapter for code. fromJson collects fields by their index in
 * options and ignores unknown keys. It fails when any field is null or absent. toJson writes type,
 * message and code in that order.
 */
package eu.solratec.schwarz.payments.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PreAuthStandardErrorItemResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<PreAuthStandardErrorItemResponse>()  {
    /**
     * Indices 0, 1 and 2 here must match the branches of the when in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "message", "code")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "type")

    /**
     * Uses the primitive int type, so code is read from a JSON number.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "code")

    public override fun fromJson(reader: JsonReader): PreAuthStandardErrorItemResponse {
        var type: String? = null
        var message: String? = null
        var code: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys may appear in any order, and a repeated key overwrites the earlier value.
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
                    message = stringAdapter.fromJson(reader)
                    if (message == null) {
                        throw Util.unexpectedNull("message", "message", reader)
                    }
                }
                2 -> {
                    code = intAdapter.fromJson(reader)
                    if (code == null) {
                        throw Util.unexpectedNull("code", "code", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Absent keys are checked in the order type, message, code, so the first missing one is
        // reported; for example, {"type":"a","code":1} fails on message.
        return PreAuthStandardErrorItemResponse(
                    type = type ?: throw Util.missingProperty("type", "type", reader),
                    message = message ?: throw Util.missingProperty("message", "message", reader),
                    code = code ?: throw Util.missingProperty("code", "code", reader)
                )
    }

    /**
     * Refuses null; wrap the adapter with nullSafe() to write nullable values.
     */
    public override fun toJson(writer: JsonWriter, value_: PreAuthStandardErrorItemResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("code")
        intAdapter.toJson(writer, value_.code)
        writer.endObject()
    }

    public override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("PreAuthStandardErrorItemResponse").append(')')
    }
}
