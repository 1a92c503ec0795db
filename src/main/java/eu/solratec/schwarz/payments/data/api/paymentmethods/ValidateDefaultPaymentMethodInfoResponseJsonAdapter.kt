/*
 * Reads and writes ValidateDefaultPaymentMethodInfoResponse as a JSON object with two required
 * fields, status and remainingAttempts. At construction, Moshi supplies a delegate adapter for
 * each field: an enum adapter for status and an Int adapter for remainingAttempts. fromJson
 * collects both into nullable locals while walking the object and skips unknown names. It builds
 * the response only after endObject, and toJson writes both names in a fixed order.
 */
package eu.solratec.schwarz.payments.data.api.paymentmethods

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class ValidateDefaultPaymentMethodInfoResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ValidateDefaultPaymentMethodInfoResponse>() {
  /**
   * Index 0 is status and 1 is remainingAttempts, and the when branches below depend on this
   * order, so a new name needs a matching branch.
   */
  private val nameOptions: JsonReader.Options = JsonReader.Options.of("status", "remainingAttempts")

  private val statusAdapter: JsonAdapter<ValidateDefaultPaymentMethodInfoStatusResponse> =
      moshi.adapter(ValidateDefaultPaymentMethodInfoStatusResponse::class.java, emptySet(), "status")


  private val remainingAttemptsAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "remainingAttempts")

  override fun fromJson(reader: JsonReader): ValidateDefaultPaymentMethodInfoResponse {
    var status: ValidateDefaultPaymentMethodInfoStatusResponse? = null
    var remainingAttempts: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(nameOptions)) {
        0 -> status = statusAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("status", "status", reader)
        // A JSON null fails at once, and a repeated name keeps only its last value.
        1 -> remainingAttempts = remainingAttemptsAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("remainingAttempts", "remainingAttempts", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If either field is absent, a missing-property error names that field, and status is checked
    // first.
    return ValidateDefaultPaymentMethodInfoResponse(
        status = status ?: throw Util.missingProperty("status", "status", reader),
        remainingAttempts = remainingAttempts ?: throw
        Util.missingProperty("remainingAttempts", "remainingAttempts", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ValidateDefaultPaymentMethodInfoResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    statusAdapter.toJson(writer, value.status)
    writer.name("remainingAttempts")
    remainingAttemptsAdapter.toJson(writer, value.remainingAttempts)
    writer.endObject()
  }

  override fun toString(): String = buildString(62) {
      append("GeneratedJsonAdapter(").append("ValidateDefaultPaymentMethodInfoResponse")
      append(')') }
}
