/*
 * Converts AdditionalInfoResponse to and from a JSON object with Moshi, handing each field's value
 * to an adapter that Moshi supplies for its type. Reading matches keys by their position in
 * options and keeps each value in a nullable local. The object is built only after the JSON object
 * closes, so both fields must be present and non-null.
 */
package eu.solratec.schwarz.payments.data.api.paymentmethods

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("UNCHECKED_CAST", "DEPRECATION")
class AdditionalInfoResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AdditionalInfoResponse>() {
  /**
   * Each name's position here is the number matched by the when branches in fromJson, so
   * reordering the names breaks the mapping.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("number", "paymentType")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "number")

  private val paymentTypeAdapter: JsonAdapter<PaymentType2> =
      moshi.adapter(PaymentType2::class.java, emptySet(), "paymentType")

  override fun fromJson(reader: JsonReader): AdditionalInfoResponse {
    var number: String? = null
    var paymentType: PaymentType2? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Any key not in options gives -1, and its name and value are both skipped; a repeated key
      // overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> number = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("number",
            "number", reader)
        1 -> paymentType = paymentTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "paymentType", "paymentType", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AdditionalInfoResponse(
        number = number ?: throw Util.missingProperty("number", "number", reader),
        paymentType = paymentType ?: throw Util.missingProperty("paymentType", "paymentType",
            reader)
    )
  }

  /**
   * Both keys are written in a fixed order, and a null value throws instead of producing JSON
   * null.
   */
  override fun toJson(writer: JsonWriter, value_: AdditionalInfoResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("number")
    stringAdapter.toJson(writer, value_.number)
    writer.name("paymentType")
    paymentTypeAdapter.toJson(writer, value_.paymentType)
    writer.endObject()
  }

  /**
   * The capacity 44 is the label's exact length: 21 characters for the prefix, 22 for the class
   * name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("AdditionalInfoResponse").append(')') }
}
