/*
 * Reads and writes PreAuthStandardResponse as a JSON object with eight members: four required
 * strings and four optional URL strings. fromJson walks the object once, matches keys through the
 * options table, stores each value in a local and skips unknown keys. The constructor runs only
 * after endObject, which is where a missing required field is reported. Required fields reject an
 * explicit JSON null as soon as it is read, while the URL fields accept null and stay null when
 * missing. toJson emits all eight keys in table order.
 */
package eu.solratec.schwarz.payments.data.api.psp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PreAuthStandardResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PreAuthStandardResponse>() {
    /**
     * Position in this list is the index selectName returns, and the when branches in fromJson
     * rely on it. Inserting a key here means renumbering those branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "businessModelTransactionId",
            "status",
            "amount",
            "currency",
            "redirectUrl",
            "successUrl",
            "errorUrl",
            "cancelUrl",
        )

    /**
     * Used for the four required fields. A JSON null read through it comes back as null, and the
     * callers turn that into an error.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "businessModelTransactionId")

    /**
     * Same String lookup, but its null results are stored as they are for the four URL fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "redirectUrl")

    @Suppress("CyclomaticComplexMethod")
    override fun fromJson(reader: JsonReader): PreAuthStandardResponse? {
        var businessModelTransactionId: String? = null
        var status: String? = null
        var amount: String? = null
        var currency: String? = null
        var redirectUrl: String? = null
        var successUrl: String? = null
        var errorUrl: String? = null
        var cancelUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> businessModelTransactionId =
                    this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "businessModelTransactionId",
                            "businessModelTransactionId",
                            reader,
                        )

                1 -> status =
                    this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "status",
                            "status",
                            reader,
                        )

                2 -> amount =
                    this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "amount",
                            "amount",
                            reader,
                        )

                3 -> currency =
                    this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "currency",
                            "currency",
                            reader,
                        )

                // For the optional URLs, a missing key and an explicit null both leave the local
                // null, so the two cases look the same after parsing.
                4 -> redirectUrl = this.nullableStringAdapter.fromJson(reader)
                5 -> successUrl = this.nullableStringAdapter.fromJson(reader)
                6 -> errorUrl = this.nullableStringAdapter.fromJson(reader)
                7 -> cancelUrl = this.nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Skipping keeps the reader aligned on the next name when the server adds
                    // fields.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"status":"OK","amount":"10","currency":"EUR"} reaches this point with
        // businessModelTransactionId null. missingProperty is then thrown before any later field
        // is checked.
        return PreAuthStandardResponse(
            businessModelTransactionId =
                businessModelTransactionId
                    ?: throw Util.missingProperty("businessModelTransactionId", "businessModelTransactionId", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader),
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
            currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
            redirectUrl = redirectUrl,
            successUrl = successUrl,
            errorUrl = errorUrl,
            cancelUrl = cancelUrl,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: PreAuthStandardResponse?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("businessModelTransactionId")
        this.stringAdapter.toJson(writer, value_.businessModelTransactionId)
        writer.name("status")
        this.stringAdapter.toJson(writer, value_.status)
        writer.name("amount")
        this.stringAdapter.toJson(writer, value_.amount)
        writer.name("currency")
        this.stringAdapter.toJson(writer, value_.currency)
        writer.name("redirectUrl")
        // A null URL is passed to the writer as a JSON null. Whether the key appears in the output
        // depends on the writer's serializeNulls setting.
        this.nullableStringAdapter.toJson(writer, value_.redirectUrl)
        writer.name("successUrl")
        this.nullableStringAdapter.toJson(writer, value_.successUrl)
        writer.name("errorUrl")
        this.nullableStringAdapter.toJson(writer, value_.errorUrl)
        writer.name("cancelUrl")
        this.nullableStringAdapter.toJson(writer, value_.cancelUrl)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(45) {
            append("GeneratedJsonAdapter(").append("PreAuthStandardResponse").append(')')
        }
}
