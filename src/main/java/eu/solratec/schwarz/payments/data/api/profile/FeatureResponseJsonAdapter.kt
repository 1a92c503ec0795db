/*
 * Maps FeatureResponse to and from a JSON object with a string under name and a boolean under
 * enable. Both sub-adapters are looked up once from Moshi at construction and reused for every
 * call. fromJson reads keys in any order into nullable locals, skipping unknown ones, and builds
 * the response only after endObject. toJson always emits name, then enable.
 */
package eu.solratec.schwarz.payments.data.api.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FeatureResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FeatureResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name", "enable")

    private val featureNameAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "featureName")

    /**
     * The primitive boolean type is requested, matching the non-null Boolean property.
     */
    private val enableAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "enable")

    override fun toString(): String {
        return buildString(37) {
            append("GeneratedJsonAdapter(").append("FeatureResponse").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): FeatureResponse {
        var featureName: String? = null
        var enable: Boolean? = null
        reader.beginObject()
        // The label lets break@loop leave the loop from inside the if once hasNext returns false.
        loop@ while (true) {
            if (!reader.hasNext()) break@loop
            // Repeated keys overwrite earlier values, so for {"enable": true, "enable": false} the
            // result holds false.
            when (reader.selectName(options)) {
                0 -> featureName = featureNameAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("featureName", "name", reader)
                1 -> enable = enableAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("enable", "enable", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing name is reported before a missing enable, because featureName is evaluated
        // first.
        return FeatureResponse(
            featureName = featureName ?: throw Util.missingProperty("featureName", "name", reader),
            enable = enable ?: throw Util.missingProperty("enable", "enable", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: FeatureResponse?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("name")
        featureNameAdapter.toJson(writer, value_.featureName)
        writer.name("enable")
        enableAdapter.toJson(writer, value_.enable)
        writer.endObject()
    }
}
