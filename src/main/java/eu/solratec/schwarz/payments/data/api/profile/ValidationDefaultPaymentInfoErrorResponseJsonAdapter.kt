/*
 * Reads and writes ValidationDefaultPaymentInfoErrorResponse as a JSON object with one status
 * field. It uses a single String adapter from Moshi. Reading skips unknown names, rejects a null
 * status at once and rejects a missing status only after the object closes. Writing emits only
 * status.
 */
package eu.solratec.schwarz.payments.data.api.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ValidationDefaultPaymentInfoErrorResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ValidationDefaultPaymentInfoErrorResponse>() {
    /**
     * selectName returns 0 for status and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "status")

    /**
     * Capacity 63 matches the built text: 21 characters for the prefix, 41 for the class name and
     * 1 for the bracket.
     */
    override fun toString(): String = buildString(63) {
        append("GeneratedJsonAdapter(").append("ValidationDefaultPaymentInfoErrorResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): ValidationDefaultPaymentInfoErrorResponse {
        var status: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If status appears twice, the last non-null value is kept.
                0 ->
                    status = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("status", "status", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"code":1} skips code and then throws missingProperty for status here, because
        // nothing filled the variable.
        return ValidationDefaultPaymentInfoErrorResponse(
                status = status ?: throw Util.missingProperty("status", "status", reader)
        )
    }

    /**
     * Passing null throws NullPointerException before any output is written.
     */
    override fun toJson(writer: JsonWriter, value_: ValidationDefaultPaymentInfoErrorResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.endObject()
    }
}
