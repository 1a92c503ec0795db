/*
 * Reads and writes IsMailVerifiedResult as a one-key JSON object, following the same pattern as
 * the mail-sent adapter. fromJson loops over the object's names, stores the boolean for
 * isMailVerified and skips every other key. The constructor call at the end requires that the key
 * was seen.
 */
package eu.solratec.schwarz.payments.data.api.profile

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class IsMailVerifiedResultJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<IsMailVerifiedResult>() {
    /**
     * This is a pre-encoded name table: selectName returns 0 for isMailVerified and -1 for any
     * other key.
     */
    private val nameOptions: JsonReader.Options = JsonReader.Options.of("isMailVerified")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType!!,
            emptySet(),
            "isMailVerified",
        )

    override fun fromJson(reader: JsonReader): IsMailVerifiedResult {
        reader.beginObject()
        var isMailVerified: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(nameOptions)) {
                0 ->
                    isMailVerified =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "isMailVerified",
                            "isMailVerified",
                            reader
                        )
                -1 -> {
                    // Both the name and its value must be skipped so that the next hasNext and
                    // selectName start at the following key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return IsMailVerifiedResult(isMailVerified ?: throw Util.missingProperty("isMailVerified", "isMailVerified", reader))
    }

    override fun toJson(writer: JsonWriter, value_: IsMailVerifiedResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isMailVerified")
        booleanAdapter.toJson(writer, value_.isMailVerified)
        writer.endObject()
    }

    /**
     * 42 is the exact length of the result: 21 prefix characters, 20 for the class name and one
     * parenthesis.
     */
    override fun toString(): String =
        buildString(42) {
            append("GeneratedJsonAdapter(").append("IsMailVerifiedResult").append(')')
        }
}
