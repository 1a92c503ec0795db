/*
 * Reads and writes PendingPreAuthErrorResponse as a JSON object with a single required "message"
 * string. fromJson skips every other key. A JSON null for message throws unexpectedNull
 * immediately, while an absent message throws missingProperty after endObject. toJson rejects a
 * null value outright.
 */
package eu.solratec.schwarz.payments.data.api.paymentmethods

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PendingPreAuthErrorResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PendingPreAuthErrorResponse>() {

  /**
   * Only one key is recognised, so selectName returns either 0 or -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("message")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  override fun fromJson(reader: JsonReader): PendingPreAuthErrorResponse {
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          message = stringAdapter.fromJson(reader)
          // This rejects {"message":null} while the key is being read; {} is rejected later by the
          // missing check.
          if (message == null) {
            throw Util.unexpectedNull("message", "message", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (message == null) {
      throw Util.missingProperty("message", "message", reader)
    }
    return PendingPreAuthErrorResponse(
        message = message
    )
  }

  override fun toJson(writer: JsonWriter, value_: PendingPreAuthErrorResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }

  /**
   * 49 is the length of "GeneratedJsonAdapter(PendingPreAuthErrorResponse)": 21 + 27 + 1.
   */
  override fun toString(): String = buildString(49) {
    append("GeneratedJsonAdapter(").append("PendingPreAuthErrorResponse").append(')')
  }
}
