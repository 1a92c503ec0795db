/*
 * Serializes CreatePinRequest as a one-field JSON object and parses it back, with the String
 * adapter for pin fetched once from Moshi. Parsing tolerates extra keys but requires pin to be
 * present and non-null; otherwise it throws, naming both the property and the JSON key.
 */
package eu.solratec.schwarz.payments.data.api.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CreatePinRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CreatePinRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("pin")

  private val pinAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "pin")

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("CreatePinRequest").append(')') }

  override fun fromJson(reader: JsonReader): CreatePinRequest {
    var pin: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 ->
            pin = pinAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pin", "pin", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Runs after endObject, so an object like {"other": 1} is fully consumed before
    // missingProperty throws for pin.
    return CreatePinRequest(
        pin = pin ?: throw Util.missingProperty("pin", "pin", reader)
    )
  }

  /**
   * A null request throws NullPointerException; wrapping this adapter with nullSafe lets null be
   * written instead.
   */
  override fun toJson(writer: JsonWriter, value_: CreatePinRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pin")
    pinAdapter.toJson(writer, value_.pin)
    writer.endObject()
  }
}
