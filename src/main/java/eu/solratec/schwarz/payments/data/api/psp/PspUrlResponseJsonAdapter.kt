/*
 * Maps PspUrlResponse to and from JSON with one string member and one string-array member.
 * fromJson reads the keys in any order into locals and rejects an explicit null on either of them.
 * It skips unknown keys and builds the object after the closing brace, failing on whichever
 * required key is absent. toJson writes returnUrl, then scaUrls.
 */
package eu.solratec.schwarz.payments.data.api.psp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PspUrlResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PspUrlResponse>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("returnUrl", "scaUrls")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "returnUrl")

    /**
     * List<String> is built as a parameterized type because List::class.java alone loses the
     * String element type.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter<List<String>>(
            Types.newParameterizedType(
                List::class.java,
                String::class.java,
            ),
            emptySet(),
            "scaUrls",
        )

    override fun fromJson(reader: JsonReader): PspUrlResponse? {
        var returnUrl: String? = null
        var scaUrls: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> returnUrl =
                    this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "returnUrl",
                            "returnUrl",
                            reader,
                        )

                // An empty array [] is accepted and yields an empty list. Only a null in place of
                // the whole array is rejected here.
                1 -> scaUrls =
                    this.listOfStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "scaUrls",
                            "scaUrls",
                            reader,
                        )

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"returnUrl":"x"} passes the first check, then fails with missingProperty for
        // scaUrls.
        return PspUrlResponse(
            returnUrl = returnUrl
                ?: throw Util.missingProperty("returnUrl", "returnUrl", reader),
            scaUrls = scaUrls
                ?: throw Util.missingProperty("scaUrls", "scaUrls", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: PspUrlResponse?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("returnUrl")
        this.stringAdapter.toJson(writer, value_.returnUrl)
        writer.name("scaUrls")
        this.listOfStringAdapter.toJson(writer, value_.scaUrls)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(36) {
            append("GeneratedJsonAdapter(").append("PspUrlResponse").append(')')
        }
}
