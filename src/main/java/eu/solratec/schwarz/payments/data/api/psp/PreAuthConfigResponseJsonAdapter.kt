/*
 * Reads and writes PreAuthConfigResponse as a JSON object with two required keys, amount and
 * currency. fromJson accepts the keys in any order, skips any other keys, and throws if either
 * required key is null or absent. toJson writes amount and then currency.
 */
package eu.solratec.schwarz.payments.data.api.psp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class PreAuthConfigResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PreAuthConfigResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("amount", "currency")

  /**
   * Moshi has no built-in BigDecimal adapter, so the Moshi passed in must have one registered, or
   * this lookup fails when the adapter is constructed.
   */
  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "amount")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "currency")

  override fun fromJson(reader: JsonReader): PreAuthConfigResponse {
    var amount: BigDecimal? = null
    var currency: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An amount that is present but null fails here. An absent amount fails only when the
        // object is built below.
        0 -> amount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount",
            "amount", reader)
        1 -> currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency",
            "currency", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // amount is checked before currency, so a body missing both keys reports amount.
    return PreAuthConfigResponse(
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
        currency = currency ?: throw Util.missingProperty("currency", "currency", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: PreAuthConfigResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("amount")
    bigDecimalAdapter.toJson(writer, value.amount)
    writer.name("currency")
    stringAdapter.toJson(writer, value.currency)
    writer.endObject()
  }

  /**
   * A capacity of 43 is the exact output length: a 21-character prefix, the 21-character class
   * name and the closing parenthesis.
   */
  override fun toString(): String = buildString(43) {
    append("GeneratedJsonAdapter(").append("PreAuthConfigResponse").append(')')
  }
}
