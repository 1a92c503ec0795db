/*
 * Converts AdditionalInfoData to and from a JSON object with a single additionalInfo key. Reading
 * skips unknown keys and throws at once if additionalInfo is null. It also throws after the object
 * closes if the key never appeared. Writing always emits that one key.
 */
package eu.solratec.schwarz.payments.data.api.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AdditionalInfoDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AdditionalInfoData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("additionalInfo")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "additionalInfo")

  override fun fromJson(reader: JsonReader): AdditionalInfoData {
    var additionalInfo: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> additionalInfo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("additionalInfo",
            "additionalInfo", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A body like {} reaches this point with additionalInfo still null and fails with the
    // missing-property error.
    return AdditionalInfoData(
        additionalInfo = additionalInfo ?: throw Util.missingProperty("additionalInfo",
            "additionalInfo", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AdditionalInfoData?) {
    // Null input is rejected rather than written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("additionalInfo")
    stringAdapter.toJson(writer, value_.additionalInfo)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
    append("GeneratedJsonAdapter(").append("AdditionalInfoData").append(')')
  }
}
