/*
 * Converts QrResponse to and from a JSON object. fromJson reads keys in one pass, resolving each
 * through options to an index, handing each value to its field adapter and skipping unknown keys.
 * Only paymentQR is required, so the other three stay null when they are absent or null in the
 * input. toJson always emits the four keys in declaration order and passes nullable values
 * straight to their adapters.
 */
package eu.solratec.schwarz.payments.data.api.paymentmethods

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import eu.solratec.schwarz.payments.data.api.models.ErrorItemResponse

import java.math.BigDecimal

class QrResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<QrResponse>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("paymentQR", "creditLimit", "currency", "errors")

    private val paymentQRAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "paymentQR")

    private val creditLimitAdapter: JsonAdapter<BigDecimal?> =
        moshi.adapter(BigDecimal::class.java, emptySet(), "creditLimit")

    private val currencyAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "currency")

    /**
     * Built from a parameterized List<ErrorItemResponse> type, so each element is decoded by
     * whatever adapter the Moshi instance has for ErrorItemResponse.
     */
    private val errorsAdapter: JsonAdapter<List<ErrorItemResponse>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ErrorItemResponse::class.java
            ),
            emptySet(),
            "errors"
        )

    override fun fromJson(reader: JsonReader): QrResponse {
        reader.beginObject()

        var paymentQR: String? = null
        var creditLimit: BigDecimal? = null
        var currency: String? = null
        var errors: List<ErrorItemResponse>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // paymentQR rejects an explicit null here, while absence is checked after the
                // loop, so {"paymentQR":null} and {} fail with different errors.
                0 -> paymentQR =
                    paymentQRAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("paymentQR","paymentQR", reader)

                // There is no null check, so a JSON null and a missing key both leave creditLimit,
                // currency and errors as null.
                1 -> creditLimit = creditLimitAdapter.fromJson(reader)
                2 -> currency = currencyAdapter.fromJson(reader)
                3 -> errors = errorsAdapter.fromJson(reader)

                -1 -> {
                    reader.skipName()
                    // For {"paymentQR":"abc","extra":1}, selectName returns -1 for extra, its name
                    // and value are skipped, and the result has paymentQR "abc" with the other
                    // fields null.
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        if (paymentQR == null) throw Util.missingProperty("paymentQR", "paymentQR", reader)

        return QrResponse(
            paymentQR = paymentQR,
            creditLimit = creditLimit,
            currency = currency,
            errors = errors
        )
    }

    override fun toJson(writer: JsonWriter, value_: QrResponse?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()

        writer.name("paymentQR")
        paymentQRAdapter.toJson(writer, value_.paymentQR)

        writer.name("creditLimit")
        creditLimitAdapter.toJson(writer, value_.creditLimit)

        writer.name("currency")
        currencyAdapter.toJson(writer, value_.currency)

        writer.name("errors")
        errorsAdapter.toJson(writer, value_.errors)

        writer.endObject()
    }

    override fun toString(): String =
        buildString(32) {
            append("GeneratedJsonAdapter(")
                .append("QrResponse")
                .append(')')
        }
}
