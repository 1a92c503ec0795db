/*
 * Reads and writes PaymentMethodsResponse through two list adapters. Each list adapter hands its
 * elements to whatever adapter Moshi resolves for CardResponse or IbanResponse. Both keys are
 * required and unknown keys are skipped. Errors name both the Kotlin property and the JSON key.
 */
package eu.solratec.schwarz.payments.data.api.paymentmethods

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class PaymentMethodsResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PaymentMethodsResponse>() {

  /**
   * Index 0 is "cards" and index 1 is "ibans", matching the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cards", "ibans")

  /**
   * The parameterized List type lets Moshi supply a collection adapter that decodes each element.
   */
  private val cardResponsesAdapter: JsonAdapter<List<CardResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CardResponse::class.java),
          emptySet(), "cardResponses")

  private val ibanResponsesAdapter: JsonAdapter<List<IbanResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, IbanResponse::class.java),
          emptySet(), "ibanResponses")

  override fun fromJson(reader: JsonReader): PaymentMethodsResponse {
    var cardResponses: List<CardResponse>? = null
    var ibanResponses: List<IbanResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          cardResponses = cardResponsesAdapter.fromJson(reader)
          if (cardResponses == null) {
            // The error names the property cardResponses alongside the wire key cards.
            throw Util.unexpectedNull("cardResponses", "cards", reader)
          }
        }
        1 -> {
          ibanResponses = ibanResponsesAdapter.fromJson(reader)
          if (ibanResponses == null) {
            throw Util.unexpectedNull("ibanResponses", "ibans", reader)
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
    // Empty arrays pass; only absent keys fail. For example, {"cards":[],"ibans":[]} yields two
    // empty lists.
    if (cardResponses == null) {
      throw Util.missingProperty("cardResponses", "cards", reader)
    }
    if (ibanResponses == null) {
      throw Util.missingProperty("ibanResponses", "ibans", reader)
    }
    return PaymentMethodsResponse(
        cardResponses = cardResponses,
        ibanResponses = ibanResponses
    )
  }

  override fun toJson(writer: JsonWriter, value_: PaymentMethodsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cards")
    cardResponsesAdapter.toJson(writer, value_.cardResponses)
    writer.name("ibans")
    ibanResponsesAdapter.toJson(writer, value_.ibanResponses)
    writer.endObject()
  }

  /**
   * 44 is the length of "GeneratedJsonAdapter(PaymentMethodsResponse)": 21 + 22 + 1.
   */
  override fun toString(): String = buildString(44) {
    append("GeneratedJsonAdapter(").append("PaymentMethodsResponse").append(')')
  }
}
