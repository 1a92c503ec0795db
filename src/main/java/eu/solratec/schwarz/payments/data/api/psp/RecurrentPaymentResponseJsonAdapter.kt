/*
 * Converts RecurrentPaymentResponse to and from JSON for Moshi. fromJson walks the object once,
 * routes each known key to a typed adapter and holds each value in a local. After endObject it
 * checks the three required fields and leaves errors nullable. toJson writes all four keys in a
 * fixed order. Parsing of status and of each errors element is delegated to adapters obtained from
 * the Moshi instance, so their own rules apply inside this object.
 */
package eu.solratec.schwarz.payments.data.api.psp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
internal class RecurrentPaymentResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<RecurrentPaymentResponse>() {
    /**
     * The index order here (transactionId 0, status 1, selfToken 2, errors 3) must match the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "transactionId",
        "status",
        "selfToken",
        "errors"
    )

    private val transactionIdAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "transactionId"
    )

    private val statusAdapter: JsonAdapter<RecurrentPaymentStatusResponse> = moshi.adapter(
        RecurrentPaymentStatusResponse::class.java,
        emptySet(),
        "status"
    )

    /**
     * The list type is built at runtime with Types because List<RecurrentPaymentErrorResponse>
     * cannot be expressed as a plain Class. Each element is parsed by the adapter Moshi resolves
     * for RecurrentPaymentErrorResponse, so if one element fails, the whole response fails.
     */
    private val errorsAdapter: JsonAdapter<List<RecurrentPaymentErrorResponse>?> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java,
            RecurrentPaymentErrorResponse::class.java
        ),
        emptySet(),
        "errors"
    )

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): RecurrentPaymentResponse? {

        var transactionId: String? = null
        var status: RecurrentPaymentStatusResponse? = null
        var selfToken: String? = null
        var errors: List<RecurrentPaymentErrorResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    transactionId = transactionIdAdapter.fromJson(reader)
                    if (transactionId == null) {
                        throw Util.unexpectedNull("transactionId", "transactionId", reader)
                    }
                }

                1 -> {
                    // A status string that matches no enum constant makes statusAdapter throw. A
                    // JSON null reaches the check below.
                    status = statusAdapter.fromJson(reader)
                    if (status == null) {
                        throw Util.unexpectedNull("status", "status", reader)
                    }
                }

                2 -> {
                    // selfToken is read and written through transactionIdAdapter, the same String
                    // adapter, so there is no separate adapter field for it.
                    selfToken = transactionIdAdapter.fromJson(reader)
                    if (selfToken == null) {
                        throw Util.unexpectedNull("selfToken", "selfToken", reader)
                    }
                }

                // errors has no null check. An absent key or null gives null, and an empty array
                // gives an empty list.
                3 -> errors = errorsAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"transactionId":"t1","status":"Success","selfToken":"s"} yields errors = null.
        // Removing selfToken from that object throws missingProperty, even though status parsed.
        val result = RecurrentPaymentResponse(
            transactionId ?: throw Util.missingProperty("transactionId", "transactionId", reader),
            status ?: throw Util.missingProperty("status", "status", reader),
            selfToken ?: throw Util.missingProperty("selfToken", "selfToken", reader),
            errors
        )
        return result
    }

    override fun toJson(writer: JsonWriter, value_: RecurrentPaymentResponse?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("transactionId")
        transactionIdAdapter.toJson(writer, value_.transactionId)
        writer.name("status")
        statusAdapter.toJson(writer, value_.status)
        writer.name("selfToken")
        transactionIdAdapter.toJson(writer, value_.selfToken)
        writer.name("errors")
        // A null errors list is written as JSON null, and whether the key appears depends on the
        // writer's serializeNulls setting.
        errorsAdapter.toJson(writer, value_.errors)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(46).apply {
            append("GeneratedJsonAdapter(")
            append("RecurrentPaymentResponse")
            append(')')
        }.toString()
    }
}
