/*
 * Reads and writes a CardContainer as a JSON object whose only known key is "card", passing the
 * nested object to the Card adapter obtained from Moshi. Other keys are skipped, and fromJson
 * throws if card is missing or null.
 */
package eu.solratec.schwarz.payments.data.api.paymentmethods

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("UNCHECKED_CAST", "DEPRECATION")
class CardContainerJsonAdapter(moshi: Moshi) : JsonAdapter<CardContainer>() {
  private val options: JsonReader.Options = JsonReader.Options.of("card")

  private val cardAdapter: JsonAdapter<Card> = moshi.adapter(Card::class.java, emptySet(),
      "card")

  /**
   * If "card" appears more than once, the last value is the one kept.
   */
  override fun fromJson(reader: JsonReader): CardContainer {
    var card: Card? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> card = cardAdapter.fromJson(reader) ?: throw Util.unexpectedNull("card", "card",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CardContainer(
        card = card ?: throw Util.missingProperty("card", "card", reader)
    )
  }

  /**
   * A null container throws, so callers that need JSON null must wrap this adapter with
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: CardContainer?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("card")
    cardAdapter.toJson(writer, value_.card)
    writer.endObject()
  }

  /**
   * The capacity 35 is the label's length: 21 for the prefix, 13 for the class name and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("CardContainer").append(')') }
}
