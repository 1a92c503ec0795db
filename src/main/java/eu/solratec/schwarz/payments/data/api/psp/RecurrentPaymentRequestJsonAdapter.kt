/*
 * Reads and writes RecurrentPaymentRequest as a JSON object for Moshi. fromJson collects the two
 * keys into locals while it streams through the object, then builds the request after endObject.
 * Only paymentRequestId must be present and non-null. toJson writes both keys in a fixed order,
 * with paymentMethodId first.
 */
package eu.solratec.schwarz.payments.data.api.psp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
internal class RecurrentPaymentRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<RecurrentPaymentRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("paymentMethodId", "paymentRequestId")

    /**
     * Both adapters resolve the plain String type. The two fields differ only in their declared
     * nullability, which decides whether a null read is accepted or rejected.
     */
    private val paymentMethodIdAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "paymentMethodId"
    )

    private val paymentRequestIdAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "paymentRequestId"
    )

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): RecurrentPaymentRequest? {

        var paymentMethodId: String? = null
        var paymentRequestId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null and a missing key both leave paymentMethodId null, and the
                // constructor accepts it as is.
                0 -> paymentMethodId = paymentMethodIdAdapter.fromJson(reader)
                1 -> {
                    paymentRequestId = paymentRequestIdAdapter.fromJson(reader)
                    // paymentRequestId is non-null in the model, so an explicit null fails here,
                    // before the rest of the object is read.
                    if (paymentRequestId == null) {
                        throw Util.unexpectedNull("paymentRequestId", "paymentRequestId", reader)
                    }
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"paymentRequestId":"r1"} gives paymentMethodId = null and paymentRequestId =
        // "r1". An empty object {} throws missingProperty for paymentRequestId.
        val result = RecurrentPaymentRequest(
            paymentMethodId,
            paymentRequestId ?: throw Util.missingProperty("paymentRequestId", "paymentRequestId", reader)
        )
        return result
    }

    override fun toJson(writer: JsonWriter, value_: RecurrentPaymentRequest?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        // A null paymentMethodId is written as JSON null, and whether its key appears in the
        // output depends on the writer's serializeNulls setting.
        writer.name("paymentMethodId")
        paymentMethodIdAdapter.toJson(writer, value_.paymentMethodId)
        writer.name("paymentRequestId")
        paymentRequestIdAdapter.toJson(writer, value_.paymentRequestId)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(45).apply {
            append("GeneratedJsonAdapter(")
            append("RecurrentPaymentRequest")
            append(')')
        }.toString()
    }
}
