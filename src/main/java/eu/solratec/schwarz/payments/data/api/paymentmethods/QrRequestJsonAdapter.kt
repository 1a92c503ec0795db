/*
 * Reads and writes QrRequest as a JSON object with two required string fields, loyaltyId and
 * paymentMethodId. fromJson makes one pass over the object's keys, matching each against options
 * by index and skipping unknown keys. Only after endObject does it check that both fields were
 * seen. One String adapter serves both fields in both directions, and toJson writes the keys in a
 * fixed order.
 */
package eu.solratec.schwarz.payments.data.api.paymentmethods

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class QrRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<QrRequest>() {

    /**
     * The order here is the index selectName returns, so 0 is loyaltyId and 1 is paymentMethodId;
     * changing the order of these names means changing the when branches to match.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("loyaltyId", "paymentMethodId")

    private val loyaltyIdAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "loyaltyId")

    override fun fromJson(reader: JsonReader): QrRequest {
        reader.beginObject()

        var loyaltyId: String? = null
        var paymentMethodId: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here with unexpectedNull, while a key that is absent
                // is caught later by missingProperty.
                0 -> loyaltyId = loyaltyIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "loyaltyId",
                    "loyaltyId",
                    reader
                )

                1 -> paymentMethodId =
                    loyaltyIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "paymentMethodId",
                        "paymentMethodId",
                        reader
                    )

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        if (loyaltyId == null) throw Util.missingProperty("loyaltyId", "loyaltyId", reader)
        if (paymentMethodId == null) throw Util.missingProperty("paymentMethodId", "paymentMethodId", reader)
        return QrRequest(loyaltyId = loyaltyId, paymentMethodId = paymentMethodId)
    }

    override fun toJson(writer: JsonWriter, value_: QrRequest?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("loyaltyId")
        loyaltyIdAdapter.toJson(writer, value_.loyaltyId)
        writer.name("paymentMethodId")
        loyaltyIdAdapter.toJson(writer, value_.paymentMethodId)
        writer.endObject()
    }

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("QrRequest").append(')')
    }
}
