/*
 * Converts ChangePinResult to and from a JSON object whose status sits under name and whose
 * attempt count sits under enable. The nested status adapter and an int adapter both come from the
 * supplied Moshi at construction. fromJson collects the two fields in nullable locals and builds
 * the result only after endObject, throwing if either is null or missing. toJson writes both keys
 * in a fixed order, name then enable.
 */
package eu.solratec.schwarz.payments.data.api.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChangePinResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChangePinResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name", "enable")

    private val statusAdapter: JsonAdapter<PinValidationStatusResponse> =
        moshi.adapter(
            PinValidationStatusResponse::class.java,
            emptySet(), "status"
        )

    /**
     * Requested as the primitive int type, matching the non-null Int property.
     */
    private val failedAttemptsAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(), "failedAttempts"
    )

    override fun toString(): String {
        return buildString(37) {
            append("GeneratedJsonAdapter(").append("ChangePinResult").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): ChangePinResult {
        var status: PinValidationStatusResponse? = null
        var failedAttempts: Int? = null
        reader.beginObject()
        loop@ while (true) {
            if (!reader.hasNext()) break@loop
            // Index 0 is name (status) and 1 is enable (failedAttempts), following the order given
            // to options; -1 means an unrecognized key, which is skipped.
            when (reader.selectName(options)) {
                0 -> status = statusAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("status", "name", reader)
                1 -> failedAttempts = failedAttemptsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("failedAttempts", "enable", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are checked in order, so {"enable": 3} with no name throws missingProperty for
        // status before failedAttempts is ever looked at.
        return ChangePinResult(
            status = status ?: throw Util.missingProperty("status", "name", reader),
            failedAttempts = failedAttempts
                ?: throw Util.missingProperty("failedAttempts", "enable", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ChangePinResult?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("name")
        statusAdapter.toJson(writer, value_.status)
        writer.name("enable")
        failedAttemptsAdapter.toJson(writer, value_.failedAttempts)
        writer.endObject()
    }
}
