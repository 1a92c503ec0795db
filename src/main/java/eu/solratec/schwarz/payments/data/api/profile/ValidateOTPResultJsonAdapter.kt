/*
 * Converts ValidateOTPResult to and from a JSON object. Its status is read by a Moshi adapter for
 * OTPStatus and its token is a string. Both keys must be present and non-null when reading, and
 * other keys are skipped.
 */
package eu.solratec.schwarz.payments.data.api.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ValidateOTPResultJsonAdapter(moshi: Moshi) : JsonAdapter<ValidateOTPResult>() {
  /**
   * Index 0 is status and index 1 is token, matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "token")

  private val statusAdapter: JsonAdapter<OTPStatus> =
      moshi.adapter(OTPStatus::class.java, emptySet(), "status")

  private val tokenAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "token")

  override fun fromJson(reader: JsonReader): ValidateOTPResult {
    var status: OTPStatus? = null
    var token: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null status or token stops reading at once, before any later keys are seen.
        0 -> status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
            "status", reader)
        1 -> token = tokenAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token",
            "token", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ValidateOTPResult(
        status = status ?: throw Util.missingProperty("status", "status", reader),
        token = token ?: throw Util.missingProperty("token", "token", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ValidateOTPResult?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    statusAdapter.toJson(writer, value.status)
    writer.name("token")
    tokenAdapter.toJson(writer, value.token)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(${"ValidateOTPResult"})"
}
