/*
 * Converts LastAcceptedResponse to and from JSON with Moshi's streaming reader and writer. The
 * constructor fetches one adapter per value type from the Moshi instance once, and every fromJson
 * and toJson call reuses them. fromJson accepts keys in any order, collects them into nullable
 * locals, and builds the object only after the closing brace, which is where absent required keys
 * are detected. toJson writes all eleven keys in a fixed order.
 */
package eu.solratec.schwarz.payments.data.api.psp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LastAcceptedResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LastAcceptedResponse>() {
  /**
   * Key order here sets the indices that the when in fromJson matches on: bankTransactionId is 0
   * and totalSum is 10. Reordering this list without renumbering the branches would bind values to
   * the wrong properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("bankTransactionId", "currency",
      "cardNo", "date", "hour", "merchantCode", "terminal", "till", "authorizationCode",
      "validationCode", "totalSum")

  /**
   * Used only for bankTransactionId, the one property allowed to be null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "bankTransactionId")

  /**
   * Shared by all nine required string properties. A JSON null read through it is caught by the
   * elvis checks in fromJson.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "currency")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "totalSum")

  override fun fromJson(reader: JsonReader): LastAcceptedResponse {
    // Each local stays null until its key is read. A key that appears twice keeps its last value.
    var bankTransactionId: String? = null
    var currency: String? = null
    var cardNo: String? = null
    var date: String? = null
    var hour: String? = null
    var merchantCode: String? = null
    var terminal: String? = null
    var till: String? = null
    var authorizationCode: String? = null
    var validationCode: String? = null
    var totalSum: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the matched key's index in options, or -1 for any other key.
      when (reader.selectName(options)) {
        // No null check here, so both a JSON null and an absent key leave bankTransactionId null.
        0 -> bankTransactionId = nullableStringAdapter.fromJson(reader)
        // A key that is present with a null value fails here with unexpectedNull, unlike an absent
        // key, which fails only after the loop.
        1 -> currency = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("currency", "currency", reader)
        2 -> cardNo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardNo",
            "cardNo", reader)
        3 -> date = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date",
            reader)
        4 -> hour = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hour", "hour",
            reader)
        5 -> merchantCode = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("merchantCode", "merchantCode", reader)
        6 -> terminal = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("terminal",
            "terminal", reader)
        7 -> till = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("till", "till",
            reader)
        8 -> authorizationCode = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("authorizationCode", "authorizationCode", reader)
        9 -> validationCode = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("validationCode", "validationCode", reader)
        10 -> totalSum = doubleAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("totalSum", "totalSum", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, including nested arrays or objects, so the reader
          // lands on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required local that is still null means its key never appeared, so missingProperty throws.
    // The arguments are checked in order, so if both cardNo and till are absent, the error names
    // cardNo.
    return LastAcceptedResponse(
        bankTransactionId = bankTransactionId,
        currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
        cardNo = cardNo ?: throw Util.missingProperty("cardNo", "cardNo", reader),
        date = date ?: throw Util.missingProperty("date", "date", reader),
        hour = hour ?: throw Util.missingProperty("hour", "hour", reader),
        merchantCode = merchantCode ?: throw Util.missingProperty("merchantCode", "merchantCode",
            reader),
        terminal = terminal ?: throw Util.missingProperty("terminal", "terminal", reader),
        till = till ?: throw Util.missingProperty("till", "till", reader),
        authorizationCode = authorizationCode ?:
            throw Util.missingProperty("authorizationCode", "authorizationCode", reader),
        validationCode = validationCode ?: throw Util.missingProperty("validationCode",
            "validationCode", reader),
        totalSum = totalSum ?: throw Util.missingProperty("totalSum", "totalSum", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: LastAcceptedResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in declaration order. bankTransactionId goes through the nullable adapter,
    // so a null value is handed to the writer instead of being rejected.
    writer.beginObject()
    writer.name("bankTransactionId")
    nullableStringAdapter.toJson(writer, value.bankTransactionId)
    writer.name("currency")
    stringAdapter.toJson(writer, value.currency)
    writer.name("cardNo")
    stringAdapter.toJson(writer, value.cardNo)
    writer.name("date")
    stringAdapter.toJson(writer, value.date)
    writer.name("hour")
    stringAdapter.toJson(writer, value.hour)
    writer.name("merchantCode")
    stringAdapter.toJson(writer, value.merchantCode)
    writer.name("terminal")
    stringAdapter.toJson(writer, value.terminal)
    writer.name("till")
    stringAdapter.toJson(writer, value.till)
    writer.name("authorizationCode")
    stringAdapter.toJson(writer, value.authorizationCode)
    writer.name("validationCode")
    stringAdapter.toJson(writer, value.validationCode)
    writer.name("totalSum")
    doubleAdapter.toJson(writer, value.totalSum)
    writer.endObject()
  }

  /**
   * A capacity of 42 is the exact output length: a 21-character prefix, the 20-character class
   * name and the closing parenthesis.
   */
  override fun toString(): String = buildString(42) {
    append("GeneratedJsonAdapter(").append("LastAcceptedResponse").append(')')
  }
}
