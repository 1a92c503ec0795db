/*
 * Converts SetPaymentMethodRequest to and from a JSON object in which all three fields are
 * required. fromJson reads keys once through options, rejecting explicit nulls as they appear and
 * skipping unknown keys. After endObject it checks each field in turn and throws missingProperty
 * for the first one never seen. toJson writes the three keys in a fixed order, with one String
 * adapter serving both paymentMethodId and alias.
 */
package eu.solratec.schwarz.payments.data.api.paymentmethods

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SetPaymentMethodRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SetPaymentMethodRequest>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("paymentMethodId", "alias", "isDefault")

    private val paymentMethodIdAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "paymentMethodId")

    /**
     * Looked up for the primitive boolean type, matching the non-null isDefault property.
     */
    private val isDefaultAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isDefault")

    override fun fromJson(reader: JsonReader): SetPaymentMethodRequest {
        reader.beginObject()

        var paymentMethodId: String? = null
        var alias: String? = null
        // These nullable locals record whether a key was seen; a null after the loop means the key
        // was absent.
        var isDefault: Boolean? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> paymentMethodId =
                    paymentMethodIdAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("paymentMethodId", "paymentMethodId", reader)

                // alias reuses the String adapter looked up for paymentMethodId, since both are
                // non-null strings.
                1 -> alias =
                    paymentMethodIdAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("alias", "alias", reader)

                2 -> isDefault =
                    isDefaultAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isDefault", "isDefault", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // The checks run in this order, so for {"alias":"a"} the error names paymentMethodId even
        // though isDefault is missing too.
        if (paymentMethodId == null) throw Util.missingProperty("paymentMethodId", "paymentMethodId", reader)
        if (alias == null) throw Util.missingProperty("alias", "alias", reader)
        if (isDefault == null) throw Util.missingProperty("isDefault", "isDefault", reader)

        return SetPaymentMethodRequest(
            paymentMethodId = paymentMethodId,
            alias = alias,
            isDefault = isDefault
        )
    }

    override fun toJson(writer: JsonWriter, value_: SetPaymentMethodRequest?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()

        writer.name("paymentMethodId")
        paymentMethodIdAdapter.toJson(writer, value_.paymentMethodId)

        writer.name("alias")
        paymentMethodIdAdapter.toJson(writer, value_.alias)

        writer.name("isDefault")
        isDefaultAdapter.toJson(writer, value_.isDefault)

        writer.endObject()
    }

    override fun toString(): String =
        buildString(45) {
            append("GeneratedJsonAdapter(")
                .append("SetPaymentMethodRequest")
                .append(')')
        }
}
