/*
 * Converts PreAuthStandardRequest to and from a JSON object with exactly two string members, using
 * Moshi's streaming reader and writer. fromJson collects each recognized key into a local and
 * skips unknown keys. It builds the request only after the object closes, so both values must be
 * present and non-null by then. toJson writes the same two keys in fixed order through one shared
 * String adapter.
 */
package eu.solratec.schwarz.payments.data.api.psp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PreAuthStandardRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PreAuthStandardRequest>() {
    /**
     * Key order here fixes the indexes selectName returns: 0 for paymentMethodId, 1 for
     * preAuthRequestId, and -1 for any other key.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("paymentMethodId", "preAuthRequestId")

    /**
     * Serves both string properties, although it is named after the first.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "paymentMethodId")

    override fun fromJson(reader: JsonReader): PreAuthStandardRequest? {
        var paymentMethodId: String? = null
        var preAuthRequestId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> paymentMethodId =
                    this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "paymentMethodId",
                            "paymentMethodId",
                            reader,
                        )

                1 -> preAuthRequestId =
                    this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "preAuthRequestId",
                            "preAuthRequestId",
                            reader,
                        )

                -1 -> {
                    // Unknown names are consumed together with their values, so an extra field
                    // such as "foo":{...} is ignored rather than failing the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are checked in order, so {} fails on paymentMethodId first. A key that appears
        // twice keeps its last value, because each read overwrites the local.
        return PreAuthStandardRequest(
            paymentMethodId = paymentMethodId ?: throw Util.missingProperty(
                "paymentMethodId",
                "paymentMethodId",
                reader,
            ),
            preAuthRequestId = preAuthRequestId ?: throw Util.missingProperty(
                "preAuthRequestId",
                "preAuthRequestId",
                reader,
            ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: PreAuthStandardRequest?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("paymentMethodId")
        this.stringAdapter.toJson(writer, value_.paymentMethodId)
        writer.name("preAuthRequestId")
        this.stringAdapter.toJson(writer, value_.preAuthRequestId)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(44) {
            append("GeneratedJsonAdapter(").append("PreAuthStandardRequest").append(')')
        }
}
