/*
 * Converts ValidatePinResult to and from JSON by handing each field to a child adapter taken from
 * the Moshi instance at construction. Reading walks the object once, matches each name against a
 * fixed option list and keeps values in local nullable variables. The result is built only after
 * the object closes, so a missing status or failedAttempts is caught there, while token may stay
 * null. Writing emits the names in the order status, failedAttempts, token.
 */
package eu.solratec.schwarz.payments.data.api.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ValidatePinResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ValidatePinResult>() {
    /**
     * selectName returns 0, 1 or 2 for status, failedAttempts and token, and the when in fromJson
     * depends on this order; any other name gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status",
            "failedAttempts", "token")

    private val statusAdapter: JsonAdapter<PinValidationStatusResponse> =
            moshi.adapter(PinValidationStatusResponse::class.java, emptySet(), "status")

    private val failedAttemptsAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.java, emptySet(), "failedAttempts")

    private val tokenAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "token")

    /**
     * Capacity 39 is the exact length of the text built here: 21 characters for the prefix and
     * opening bracket, 17 for the class name and 1 for the closing bracket.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("ValidatePinResult").append(')')
    }

    override fun fromJson(reader: JsonReader): ValidatePinResult {
        var status: PinValidationStatusResponse? = null
        var failedAttempts: Int? = null
        var token: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for status fails at once with unexpectedNull rather than reaching
                // the missing-property check, so the error points at the null value.
                0 ->
                    status = statusAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("status", "status", reader)
                1 ->
                    failedAttempts = failedAttemptsAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("failedAttempts", "failedAttempts", reader)
                // Only token may be null, and a repeated key overwrites the earlier value, as it
                // does for the other fields.
                2 -> token = tokenAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"failedAttempts":2,"token":"x"} reads both fields and then throws
        // missingProperty for status here, while an object without token still succeeds with token
        // null.
        return ValidatePinResult(
                status = status ?: throw Util.missingProperty("status", "status", reader),
                failedAttempts = failedAttempts ?: throw Util.missingProperty("failedAttempts",
                        "failedAttempts", reader),
                token = token
        )
    }

    override fun toJson(writer: JsonWriter, value_: ValidatePinResult?) {
        if (value_ == null) {
            // A null value cannot be written directly; wrapping the adapter with nullSafe()
            // handles null before this method runs.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        statusAdapter.toJson(writer, value_.status)
        writer.name("failedAttempts")
        failedAttemptsAdapter.toJson(writer, value_.failedAttempts)
        writer.name("token")
        tokenAdapter.toJson(writer, value_.token)
        writer.endObject()
    }
}
