/*
 * Converts ValidateDefaultPaymentMethodData to and from a JSON object with one required string
 * field, defaultPaymentMethodInfo, using Moshi's streaming reader and writer. fromJson walks the
 * object's names, reads the known one through a String adapter fetched from Moshi at construction,
 * skips all others, and builds the value only after the object closes.
 */
package eu.solratec.schwarz.payments.data.api.paymentmethods

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class ValidateDefaultPaymentMethodDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ValidateDefaultPaymentMethodData>() {
  /**
   * Matching against this pre-encoded set makes selectName return 0 for defaultPaymentMethodInfo
   * and -1 for any other name.
   */
  private val nameOptions: JsonReader.Options = JsonReader.Options.of("defaultPaymentMethodInfo")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "defaultPaymentMethodInfo")

  override fun fromJson(reader: JsonReader): ValidateDefaultPaymentMethodData {
    var defaultPaymentMethodInfo: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(nameOptions)) {
        // A JSON null fails here at once, and a repeated name keeps only its last value.
        0 -> defaultPaymentMethodInfo = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("defaultPaymentMethodInfo",
            "defaultPaymentMethodInfo", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A field absent from the object ends in a missing-property error instead of a null value.
    return ValidateDefaultPaymentMethodData(
        defaultPaymentMethodInfo = defaultPaymentMethodInfo ?: throw Util.missingProperty("defaultPaymentMethodInfo", "defaultPaymentMethodInfo", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ValidateDefaultPaymentMethodData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("defaultPaymentMethodInfo")
    stringAdapter.toJson(writer, value.defaultPaymentMethodInfo)
    writer.endObject()
  }

  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("ValidateDefaultPaymentMethodData")
      append(')') }
}
