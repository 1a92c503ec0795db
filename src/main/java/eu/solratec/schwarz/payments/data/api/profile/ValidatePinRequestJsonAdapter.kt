/*
 * Serialises ValidatePinRequest to and from a JSON object whose only field is the string pin,
 * reusing a String adapter taken from the Moshi instance. Reading tolerates extra keys and any key
 * order but needs pin present and non-null. Writing needs a non-null value and emits just the pin
 * field.
 */
package eu.solratec.schwarz.payments.data.api.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ValidatePinRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ValidatePinRequest>() {
  /**
   * selectName matches against these options, giving 0 for pin and -1 for anything else.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("pin")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "pin")

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ValidatePinRequest").append(')') }

  public override fun fromJson(reader: JsonReader): ValidatePinRequest {
    var pin: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> pin = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pin", "pin",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"pin":null} throws unexpectedNull before this point, while {} reaches here and
    // throws missingProperty.
    return ValidatePinRequest(
        pin = pin ?: throw Util.missingProperty("pin", "pin", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ValidatePinRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pin")
    stringAdapter.toJson(writer, value_.pin)
    writer.endObject()
  }
}
