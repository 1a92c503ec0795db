/*
 * Converts AdditionalInfoValidationResult to and from a JSON object holding status and
 * remainingAttempts. Each value is decoded by an adapter obtained from the Moshi instance: one for
 * AdditionalInfoValidationStatus and one for Int. Both keys are required and must not be null. A
 * null value throws during the loop, and an absent key throws after endObject.
 */
package eu.solratec.schwarz.payments.data.api.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AdditionalInfoValidationResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AdditionalInfoValidationResult>() {
  /**
   * Index 0 is status and index 1 is remainingAttempts, matching the when branches below; any
   * other key returns -1 and is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status",
      "remainingAttempts")

  private val statusAdapter: JsonAdapter<AdditionalInfoValidationStatus> =
      moshi.adapter(AdditionalInfoValidationStatus::class.java, emptySet(), "status")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "remainingAttempts")

  override fun fromJson(reader: JsonReader): AdditionalInfoValidationResult {
    var status: AdditionalInfoValidationStatus? = null
    var remainingAttempts: Int? = null
    reader.beginObject()
    // A repeated key overwrites the earlier value, so the last status or remainingAttempts in the
    // object wins.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
            "status", reader)

        1 -> remainingAttempts = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("remainingAttempts",
            "remainingAttempts", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A body such as {"status":...} without remainingAttempts throws here with an error naming
    // remainingAttempts.
    return AdditionalInfoValidationResult(
        status = status ?: throw Util.missingProperty("status", "status", reader),
        remainingAttempts = remainingAttempts ?: throw Util.missingProperty("remainingAttempts",
            "remainingAttempts", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AdditionalInfoValidationResult?) {
    // Null is rejected rather than written as JSON null; callers wrap the adapter with nullSafe
    // when null output is needed.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    statusAdapter.toJson(writer, value_.status)
    writer.name("remainingAttempts")
    intAdapter.toJson(writer, value_.remainingAttempts)
    writer.endObject()
  }

  override fun toString(): String = buildString(52) {
    append("GeneratedJsonAdapter(").append("AdditionalInfoValidationResult").append(')')
  }
}
