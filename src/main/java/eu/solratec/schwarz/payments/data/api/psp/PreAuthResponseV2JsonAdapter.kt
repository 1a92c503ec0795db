/*
 * Converts PreAuthResponseV2 to and from a JSON object with Moshi. Only preAuthId is required and
 * non-null. The other seven string fields accept a missing key or a JSON null, and either case
 * leaves the field null. fromJson collects values by option index into nullable locals and calls
 * the constructor positionally once the object is closed. toJson writes all eight keys in
 * declaration order.
 */
package eu.solratec.schwarz.payments.data.api.psp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PreAuthResponseV2JsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PreAuthResponseV2>() {
    /**
     * Indices 0 to 7 follow this list and must stay aligned with the when branches and with the
     * positional constructor call.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "preAuthId",
            "status",
            "amount",
            "currency",
            "redirectUrl",
            "successUrl",
            "errorUrl",
            "cancelUrl",
        )

    /**
     * This delegate is used only for preAuthId, where null is rejected.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(
            String::class.java,
            emptySet(),
            "preAuthId",
        )

    /**
     * This delegate is shared by the seven optional fields; a JSON null comes through as a Kotlin
     * null instead of raising an error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(
            String::class.java,
            emptySet(),
            "status",
        )

    override fun fromJson(reader: JsonReader): PreAuthResponseV2 {
        reader.beginObject()
        var preAuthId: String? = null
        var status: String? = null
        var amount: String? = null
        var currency: String? = null
        var redirectUrl: String? = null
        var successUrl: String? = null
        var errorUrl: String? = null
        var cancelUrl: String? = null
        // Keys may come in any order, and a repeated key keeps its last value.
        while (reader.hasNext()) {
            val _name = reader.selectName(options)
            // Unrecognized keys and their values are skipped, so extra fields do not break
            // parsing.
            if (_name == -1) {
                reader.skipName()
                reader.skipValue()
                continue
            }

            when (_name) {
                0 -> {
                    preAuthId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("preAuthId", "preAuthId", reader)
                }

                1 -> {
                    status = nullableStringAdapter.fromJson(reader)
                }

                2 -> {
                    amount = nullableStringAdapter.fromJson(reader)
                }

                3 -> {
                    currency = nullableStringAdapter.fromJson(reader)
                }

                4 -> {
                    redirectUrl = nullableStringAdapter.fromJson(reader)
                }

                5 -> {
                    successUrl = nullableStringAdapter.fromJson(reader)
                }

                6 -> {
                    errorUrl = nullableStringAdapter.fromJson(reader)
                }

                7 -> {
                    cancelUrl = nullableStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()

        // The arguments are positional, so they must match the constructor's parameter order. An
        // absent preAuthId raises a missing-property error. For example, {"status":"OK"} fails
        // here, while {"preAuthId":"a"} yields a response with seven null fields.
        return PreAuthResponseV2(
            preAuthId ?: throw Util.missingProperty("preAuthId", "preAuthId", reader),
            status,
            amount,
            currency,
            redirectUrl,
            successUrl,
            errorUrl,
            cancelUrl,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: PreAuthResponseV2?,
    ) {
        // A null value throws; wrap the adapter with nullSafe() to write null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("preAuthId")
        stringAdapter.toJson(writer, value_.preAuthId)
        writer.name("status")
        // A null optional field is written as JSON null, and the writer's serializeNulls setting
        // decides whether its name appears in the output.
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("amount")
        nullableStringAdapter.toJson(writer, value_.amount)
        writer.name("currency")
        nullableStringAdapter.toJson(writer, value_.currency)
        writer.name("redirectUrl")
        nullableStringAdapter.toJson(writer, value_.redirectUrl)
        writer.name("successUrl")
        nullableStringAdapter.toJson(writer, value_.successUrl)
        writer.name("errorUrl")
        nullableStringAdapter.toJson(writer, value_.errorUrl)
        writer.name("cancelUrl")
        nullableStringAdapter.toJson(writer, value_.cancelUrl)
        writer.endObject()
    }

    /**
     * The capacity of 39 matches the label: 21 characters of prefix, 17 for the class name and one
     * parenthesis.
     */
    override fun toString(): String = buildString(39) { append("GeneratedJsonAdapter(").append("PreAuthResponseV2").append(')') }
}
