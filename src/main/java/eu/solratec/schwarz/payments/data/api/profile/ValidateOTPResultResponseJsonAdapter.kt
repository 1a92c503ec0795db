/*
 * Decodes and encodes ValidateOTPResultResponse as a JSON object with a single string field,
 * token, passing the string itself to an adapter from the Moshi instance. Unknown keys are
 * skipped, and the object is built only after endObject, once the token is known to be present.
 */
package eu.solratec.schwarz.payments.data.api.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ValidateOTPResultResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ValidateOTPResultResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("token")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "token")

  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("ValidateOTPResultResponse").append(')') }

  public override fun fromJson(reader: JsonReader): ValidateOTPResultResponse {
    var token: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A token key holding JSON null fails here at once; a reply without the key fails below in
        // missingProperty instead.
        0 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {} leaves token null and throws a missing-property error for token.
    return ValidateOTPResultResponse(
        token = token ?: throw Util.missingProperty("token", "token", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ValidateOTPResultResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    stringAdapter.toJson(writer, value_.token)
    writer.endObject()
  }
}
