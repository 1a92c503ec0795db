/*
 * Reads and writes IsMailSentResult as a JSON object holding one boolean under the key isMailSent.
 * fromJson scans every name in the object, matches it against the prebuilt options, keeps the last
 * value read for that key and skips anything else. toJson writes the key back from the property.
 */
package eu.solratec.schwarz.payments.data.api.profile

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class IsMailSentResultJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<IsMailSentResult>() {
    private val nameOptions: JsonReader.Options = JsonReader.Options.of("isMailSent")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType!!,
            emptySet(),
            "isMailSent",
        )

    override fun fromJson(reader: JsonReader): IsMailSentResult {
        reader.beginObject()
        var mailSent: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(nameOptions)) {
                // A JSON null here fails at once rather than being treated as an absent key.
                0 -> mailSent = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isMailSent", "isMailSent", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This check runs only after endObject, so an object without the key fails even when it
        // had other keys.
        return IsMailSentResult(mailSent ?: throw Util.missingProperty("isMailSent", "isMailSent", reader))
    }

    override fun toJson(writer: JsonWriter, value_: IsMailSentResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isMailSent")
        booleanAdapter.toJson(writer, value_.isMailSent)
        writer.endObject()
    }

    /**
     * Capacity 38 is the exact length of the result: 21 characters of prefix, 16 for the class
     * name and the closing parenthesis.
     */
    override fun toString(): String =
        buildString(38) {
            append("GeneratedJsonAdapter(").append("IsMailSentResult").append(')')
        }
}
