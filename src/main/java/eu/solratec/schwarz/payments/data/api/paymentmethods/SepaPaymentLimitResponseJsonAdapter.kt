/*
 * Converts SepaPaymentLimitResponse to and from a JSON object whose two fields are both optional.
 * fromJson matches keys by index through options and skips unknown ones. It never throws for
 * missing or null values, so an empty object {} yields an instance with both fields null. toJson
 * writes creditLimit and then currency, passing nulls through to the field adapters.
 */
package eu.solratec.schwarz.payments.data.api.paymentmethods

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.math.BigDecimal

class SepaPaymentLimitResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SepaPaymentLimitResponse>() {

    /**
     * selectName returns 0 for creditLimit and 1 for currency, which matches the when branches
     * below.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("creditLimit", "currency")

    private val creditLimitAdapter: JsonAdapter<BigDecimal?> =
        moshi.adapter(BigDecimal::class.java, emptySet(), "creditLimit")

    private val currencyAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "currency")

    override fun fromJson(reader: JsonReader): SepaPaymentLimitResponse {
        reader.beginObject()

        var creditLimit: BigDecimal? = null
        var currency: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> creditLimit = creditLimitAdapter.fromJson(reader)
                1 -> currency = currencyAdapter.fromJson(reader)

                -1 -> {
                    // For an unknown key, both the name and the value must be skipped so the
                    // reader is positioned at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return SepaPaymentLimitResponse(
            creditLimit = creditLimit,
            currency = currency
        )
    }

    override fun toJson(writer: JsonWriter, value_: SepaPaymentLimitResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("creditLimit")
        creditLimitAdapter.toJson(writer, value_.creditLimit)

        writer.name("currency")
        currencyAdapter.toJson(writer, value_.currency)

        writer.endObject()
    }

    override fun toString(): String =
        buildString(46){
            append("GeneratedJsonAdapter(")
            .append("SepaPaymentLimitResponse")
            .append(')')
        }
}
