/*
 * Converts PreAuthRequest to and from a JSON object with Moshi. fromJson reads the object once,
 * matches each key to an index in options and stores the value in a nullable local. It builds the
 * request only after endObject, so every field must have been seen. toJson writes the four keys in
 * a fixed order. The string and int delegates are looked up from Moshi once, when the adapter is
 * constructed.
 */
package eu.solratec.schwarz.payments.data.api.psp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PreAuthRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PreAuthRequest>() {
    /**
     * The order of these keys sets the indices used in fromJson: 0 paymentMethodId, 1 reference, 2
     * vendorId, 3 preAuthHours. If this list is reordered, the when branches must be changed to
     * match.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "paymentMethodId",
            "reference",
            "vendorId",
            "preAuthHours",
        )

    /**
     * This one delegate is used for all three string fields.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(
            String::class.java,
            emptySet(),
            "paymentMethodId",
        )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter<Int>(
            Int::class.javaPrimitiveType!!,
            emptySet(),
            "preAuthHours",
        )

    override fun fromJson(reader: JsonReader): PreAuthRequest {
        reader.beginObject()
        var paymentMethodId: String? = null
        var reference: String? = null
        var vendorId: String? = null
        var preAuthHours: Int? = null
        // Keys may arrive in any order, and a repeated key overwrites the earlier value, so the
        // last occurrence wins.
        while (reader.hasNext()) {
            val _name = reader.selectName(options)
            // A key not in options is skipped together with its value instead of causing a
            // failure.
            if (_name == -1) {
                reader.skipName()
                reader.skipValue()
                continue
            }

            when (_name) {
                0 -> {
                    paymentMethodId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentMethodId", "paymentMethodId", reader)
                }

                1 -> {
                    reference = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reference", "reference", reader)
                }

                2 -> {
                    vendorId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vendorId", "vendorId", reader)
                }

                3 -> {
                    preAuthHours = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("preAuthHours", "preAuthHours", reader)
                }
            }
        }
        reader.endObject()

        // A key that never appeared leaves its local null and raises a missing-property error. An
        // explicit JSON null has already been rejected while reading.
        return PreAuthRequest(
            paymentMethodId = paymentMethodId ?: throw Util.missingProperty("paymentMethodId", "paymentMethodId", reader),
            reference = reference ?: throw Util.missingProperty("reference", "reference", reader),
            vendorId = vendorId ?: throw Util.missingProperty("vendorId", "vendorId", reader),
            preAuthHours = preAuthHours ?: throw Util.missingProperty("preAuthHours", "preAuthHours", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: PreAuthRequest?,
    ) {
        // A null value throws instead of being written as JSON null; callers that need null
        // support wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("paymentMethodId")
        stringAdapter.toJson(writer, value_.paymentMethodId)
        writer.name("reference")
        stringAdapter.toJson(writer, value_.reference)
        writer.name("vendorId")
        stringAdapter.toJson(writer, value_.vendorId)
        writer.name("preAuthHours")
        intAdapter.toJson(writer, value_.preAuthHours)
        writer.endObject()
    }

    /**
     * The capacity of 36 equals the label length: 21 characters of prefix, 14 for the class name
     * and one closing parenthesis.
     */
    override fun toString(): String = buildString(36) { append("GeneratedJsonAdapter(").append("PreAuthRequest").append(')') }
}
