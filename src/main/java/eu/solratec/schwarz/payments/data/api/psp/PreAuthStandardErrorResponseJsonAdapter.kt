/*
 * Converts PreAuthStandardErrorResponse to and from JSON with Moshi, and requires both status and
 * errors to be present and non-null. Each error entry is parsed by the adapter that Moshi resolves
 * for PreAuthStandardErrorItemResponse, reached through a parameterized List type.
 */
package eu.solratec.schwarz.payments.data.api.psp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import eu.solratec.schwarz.payments.data.api.models.PreAuthStandardErrorItemResponse

class PreAuthStandardErrorResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PreAuthStandardErrorResponse>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "status",
            "errors",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(
            String::class.java,
            emptySet(),
            "status",
        )

    /**
     * The List type has to be built with Types.newParameterizedType because the element type is
     * erased at runtime.
     */
    private val listAdapter: JsonAdapter<List<PreAuthStandardErrorItemResponse>> =
        moshi.adapter<List<PreAuthStandardErrorItemResponse>>(
            Types.newParameterizedType(List::class.java, PreAuthStandardErrorItemResponse::class.java),
            emptySet(),
            "errors",
        )

    override fun fromJson(reader: JsonReader): PreAuthStandardErrorResponse {
        reader.beginObject()
        var status: String? = null
        var errors: List<PreAuthStandardErrorItemResponse>? = null
        // When a key is repeated, its last occurrence wins, and unknown keys are skipped.
        while (reader.hasNext()) {
            val _name = reader.selectName(options)
            if (_name == -1) {
                reader.skipName()
                reader.skipValue()
                continue
            }

            when (_name) {
                0 -> {
                    status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                }

                1 -> {
                    // An empty array is accepted and yields an empty list; only a null errors
                    // value fails.
                    errors = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errors", "errors", reader)
                }
            }
        }
        reader.endObject()

        // For example, {"status":"x"} with no errors key throws a missing-property error that
        // names errors.
        return PreAuthStandardErrorResponse(
            status = status ?: throw Util.missingProperty("status", "status", reader),
            errors = errors ?: throw Util.missingProperty("errors", "errors", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: PreAuthStandardErrorResponse?,
    ) {
        // A null value throws; use nullSafe() for nullable values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("errors")
        listAdapter.toJson(writer, value_.errors)
        writer.endObject()
    }

    /**
     * The capacity of 50 is the label length: 21 characters of prefix, 28 for the class name and
     * one parenthesis.
     */
    override fun toString(): String = buildString(50) { append("GeneratedJsonAdapter(").append("PreAuthStandardErrorResponse").append(')') }
}
