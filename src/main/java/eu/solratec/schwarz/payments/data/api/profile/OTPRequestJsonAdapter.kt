/*
 * Reads and writes OTPRequest as a JSON object with one required phoneNumber string, and skips any
 * other keys on input.
 */
package eu.solratec.schwarz.payments.data.api.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OTPRequestJsonAdapter(moshi: Moshi) : JsonAdapter<OTPRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("phoneNumber")

  private val phoneNumberAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "phoneNumber")

  override fun fromJson(reader: JsonReader): OTPRequest {
    var phoneNumber: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null fails here at once, while an absent key is caught only after the object
        // ends; both throw a JsonDataException that names phoneNumber.
        0 -> phoneNumber = phoneNumberAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phoneNumber", "phoneNumber", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return OTPRequest(
        phoneNumber = phoneNumber ?: throw Util.missingProperty("phoneNumber", "phoneNumber", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: OTPRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("phoneNumber")
    phoneNumberAdapter.toJson(writer, value.phoneNumber)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(${"OTPRequest"})"
}
