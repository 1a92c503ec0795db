/*
 * Converts PreAuthResponse objects to and from JSON objects by hand with Moshi's streaming reader
 * and writer. fromJson walks the object's keys once, matches each against the options table by
 * index, and hands the value to one of two string adapters obtained from the Moshi instance at
 * construction. Unknown keys are skipped. toJson writes the same eight keys in a fixed order. Only
 * preAuthId is required: a null or absent value aborts parsing, while the other seven fields may
 * stay null.
 */
package eu.solratec.schwarz.payments.data.api.psp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PreAuthResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PreAuthResponse>() {
    /**
     * Key order here fixes the indices that selectName returns, so the when branches in fromJson
     * must follow the same order; for example "currency" is index 3 and lands in currency.
     */
    private val options = JsonReader.Options.of("preAuthId", "status", "amount",
        "currency", "redirectUrl", "successUrl", "errorUrl", "cancelUrl")

    private val preAuthIdAdapter = moshi.adapter<String>(String::class.java,
        emptySet(), "preAuthId")

    /**
     * The "status" argument is only a label; this one adapter is reused for all seven optional
     * fields.
     */
    private val optionalStringAdapter = moshi.adapter<String>(String::class.java,
        emptySet(), "status")

    override fun fromJson(reader: JsonReader): PreAuthResponse {
        var preAuthId: String? = null
        var status: String? = null
        var amount: String? = null
        var currency: String? = null
        var redirectUrl: String? = null
        var successUrl: String? = null
        var errorUrl: String? = null
        var cancelUrl: String? = null
        reader.beginObject()
        loop@while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null here fails at once, unlike the optional fields; if the key
                    // appears twice, the last value wins.
                    preAuthId = preAuthIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("preAuthId",
                        "preAuthId", reader)
                }
                1 -> {
                    status = optionalStringAdapter.fromJson(reader)
                }
                2 -> {
                    amount = optionalStringAdapter.fromJson(reader)
                }
                3 -> {
                    currency = optionalStringAdapter.fromJson(reader)
                }
                4 -> {
                    redirectUrl = optionalStringAdapter.fromJson(reader)
                }
                5 -> {
                    successUrl = optionalStringAdapter.fromJson(reader)
                }
                6 -> {
                    errorUrl = optionalStringAdapter.fromJson(reader)
                }
                7 -> {
                    cancelUrl = optionalStringAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent preAuthId key is reported as a missing property rather than an unexpected
        // null, so the two failures stay distinguishable.
        return PreAuthResponse(preAuthId ?: throw Util.missingProperty("preAuthId",
            "preAuthId", reader), status, amount, currency, redirectUrl, successUrl,
            errorUrl, cancelUrl)
    }

    override fun toJson(writer: JsonWriter, value_: PreAuthResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("preAuthId")
        preAuthIdAdapter.toJson(writer, value_.preAuthId)
        writer.name("status")
        optionalStringAdapter.toJson(writer, value_.status)
        writer.name("amount")
        optionalStringAdapter.toJson(writer, value_.amount)
        writer.name("currency")
        optionalStringAdapter.toJson(writer, value_.currency)
        writer.name("redirectUrl")
        optionalStringAdapter.toJson(writer, value_.redirectUrl)
        writer.name("successUrl")
        optionalStringAdapter.toJson(writer, value_.successUrl)
        writer.name("errorUrl")
        optionalStringAdapter.toJson(writer, value_.errorUrl)
        writer.name("cancelUrl")
        optionalStringAdapter.toJson(writer, value_.cancelUrl)
        writer.endObject()
    }

    /**
     * The capacity 37 is the exact length of "GeneratedJsonAdapter(PreAuthResponse)": 21 + 15 + 1.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("PreAuthResponse").append(')')
    }
}
