/*
 * Reads and writes ValidateOTPRequest as a JSON object with one string field, otp, through a
 * String adapter obtained from the Moshi instance. fromJson skips any other keys and rejects both
 * an explicit null and a missing otp. toJson rejects a null value and otherwise writes exactly one
 * field.
 */
package eu.solratec.schwarz.payments.data.api.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ValidateOTPRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ValidateOTPRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("otp")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "otp")

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ValidateOTPRequest").append(')') }

  public override fun fromJson(reader: JsonReader): ValidateOTPRequest {
    var otp: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Option index 0 is otp, the only name in options; every other key yields -1.
        0 -> otp = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("otp", "otp",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"otp":"1","x":2} skips x and returns an object whose otp is "1".
    return ValidateOTPRequest(
        otp = otp ?: throw Util.missingProperty("otp", "otp", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ValidateOTPRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("otp")
    stringAdapter.toJson(writer, value_.otp)
    writer.endObject()
  }
}
