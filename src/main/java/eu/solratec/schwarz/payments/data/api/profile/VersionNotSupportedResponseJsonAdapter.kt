/*
 * Reads and writes VersionNotSupportedResponse as a JSON object with one message field, using one
 * String adapter from Moshi. Reading skips unknown names, fails at once on a null message and
 * fails after the object closes if message never appeared. Writing emits only message.
 */
package eu.solratec.schwarz.payments.data.api.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VersionNotSupportedResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VersionNotSupportedResponse>() {
    /**
     * selectName gives 0 for message and -1 for every other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("message")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "message")

    /**
     * Capacity 49 is the built text length: 21 for the prefix, 27 for the class name and 1 for the
     * bracket.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("VersionNotSupportedResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): VersionNotSupportedResponse {
        var message: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated message key replaces the earlier value.
                0 ->
                    message = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("message", "message", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"status":"x"} skips status and then throws missingProperty for message here.
        return VersionNotSupportedResponse(
                message = message ?: throw Util.missingProperty("message", "message", reader)
        )
    }

    /**
     * Passing null throws NullPointerException before anything is written.
     */
    override fun toJson(writer: JsonWriter, value_: VersionNotSupportedResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
