/*
 * Converts between RecurrentPaymentErrorResponse and a JSON object with string keys "code" and
 * "message". fromJson reads the object key by key into two local slots and builds the value only
 * after the object closes. toJson writes both fields in a fixed order. One String adapter serves
 * both fields in both directions.
 */
package eu.solratec.schwarz.payments.data.api.psp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
internal class RecurrentPaymentErrorResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<RecurrentPaymentErrorResponse>() {
    /**
     * selectName returns 0 for "code", 1 for "message" and -1 for any other key, so the when
     * branches in fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "message")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "code"
    )

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): RecurrentPaymentErrorResponse? {
        var code: String? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence wins. An
            // explicit JSON null throws at once, while an absent key is caught only after the
            // loop.
            when (reader.selectName(options)) {
                0 -> {
                    code = stringAdapter.fromJson(reader)
                    if (code == null) {
                        throw Util.unexpectedNull("code", "code", reader)
                    }
                }

                1 -> {
                    message = stringAdapter.fromJson(reader)
                    if (message == null) {
                        throw Util.unexpectedNull("message", "message", reader)
                    }
                }

                -1 -> {
                    // Unknown keys and their values, including nested objects or arrays, are
                    // consumed and dropped, so extra fields in the payload don't break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If either local is still null here, its key never appeared, and a JsonDataException
        // naming it is thrown. This method never returns null: it either builds the object or
        // throws.
        val result = RecurrentPaymentErrorResponse(
            code ?: throw Util.missingProperty("code", "code", reader),
            message ?: throw Util.missingProperty("message", "message", reader)
        )
        return result
    }

    override fun toJson(writer: JsonWriter, value_: RecurrentPaymentErrorResponse?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(51).apply {
            append("GeneratedJsonAdapter(")
            append("RecurrentPaymentErrorResponse")
            append(')')
        }.toString()
    }
}
