/*
 * Converts LastAcceptedResponse objects to and from JSON objects with PascalCase keys such as
 * BankTransactionId and TotalSum. Reading walks the object once and matches each key by its index
 * in a fixed option list. Values are kept in nullable locals, and the response is built only after
 * the closing brace, so a JSON null fails at once while a missing key fails at the end. Writing
 * emits all eleven keys in one fixed order: ten go through one shared string adapter and TotalSum
 * goes through a double adapter.
 */
package eu.solratec.schwarz.payments.data.api.pos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LastAcceptedResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LastAcceptedResponse>() {
  /**
   * The order of these names must match the when branches in fromJson, because selectName returns
   * a name's position; "Till" gives 7, for example. Reordering or inserting a name without
   * renumbering the branches would put values into the wrong fields. Matching is exact, so
   * "totalSum" in lowercase counts as unknown.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("BankTransactionId",
      "Currency", "CardNo", "Date", "Hour", "MerchantCode", "Terminal", "Till",
      "AuthorizationCode", "ValidationCode", "TotalSum")

  /**
   * This one adapter instance serves all ten string fields, although the property name passed to
   * it is only bankTransactionId.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "bankTransactionId")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "totalSum")

  override fun fromJson(reader: JsonReader): LastAcceptedResponse {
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
    // Duplicate keys are not rejected. A later occurrence overwrites the local, so
    // {"Currency":"EUR","Currency":"USD"} yields USD.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for a known key throws here, before the rest of the object is read, instead
        // of reaching the missing-property check.
        0 -> bankTransactionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bankTransactionId",
            "BankTransactionId", reader)

        1 -> currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency",
            "Currency", reader)

        2 -> cardNo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardNo",
            "CardNo", reader)

        3 -> date = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "Date",
            reader)

        4 -> hour = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hour", "Hour",
            reader)

        5 -> merchantCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("merchantCode",
            "MerchantCode", reader)

        6 -> terminal = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("terminal",
            "Terminal", reader)

        7 -> till = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("till", "Till",
            reader)

        8 -> authorizationCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("authorizationCode",
            "AuthorizationCode", reader)

        9 -> validationCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("validationCode",
            "ValidationCode", reader)

        10 -> totalSum = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalSum",
            "TotalSum", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The name and its value are both skipped. skipValue consumes nested objects or arrays
          // whole, so unknown keys with structured values do not break the loop.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each required field is checked only after endObject. A body without TotalSum, for example,
    // throws a missing-property error naming both totalSum and TotalSum.
    return LastAcceptedResponse(
        bankTransactionId = bankTransactionId ?: throw Util.missingProperty("bankTransactionId",
            "BankTransactionId", reader),
        currency = currency ?: throw Util.missingProperty("currency", "Currency", reader),
        cardNo = cardNo ?: throw Util.missingProperty("cardNo", "CardNo", reader),
        date = date ?: throw Util.missingProperty("date", "Date", reader),
        hour = hour ?: throw Util.missingProperty("hour", "Hour", reader),
        merchantCode = merchantCode ?: throw Util.missingProperty("merchantCode", "MerchantCode",
            reader),
        terminal = terminal ?: throw Util.missingProperty("terminal", "Terminal", reader),
        till = till ?: throw Util.missingProperty("till", "Till", reader),
        authorizationCode = authorizationCode ?: throw Util.missingProperty("authorizationCode",
            "AuthorizationCode", reader),
        validationCode = validationCode ?: throw Util.missingProperty("validationCode",
            "ValidationCode", reader),
        totalSum = totalSum ?: throw Util.missingProperty("totalSum", "TotalSum", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: LastAcceptedResponse?) {
    if (value_ == null) {
      // Null is rejected rather than written as JSON null; callers that need null output wrap the
      // adapter with nullSafe.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("BankTransactionId")
    stringAdapter.toJson(writer, value_.bankTransactionId)
    writer.name("Currency")
    stringAdapter.toJson(writer, value_.currency)
    writer.name("CardNo")
    stringAdapter.toJson(writer, value_.cardNo)
    writer.name("Date")
    stringAdapter.toJson(writer, value_.date)
    writer.name("Hour")
    stringAdapter.toJson(writer, value_.hour)
    writer.name("MerchantCode")
    stringAdapter.toJson(writer, value_.merchantCode)
    writer.name("Terminal")
    stringAdapter.toJson(writer, value_.terminal)
    writer.name("Till")
    stringAdapter.toJson(writer, value_.till)
    writer.name("AuthorizationCode")
    stringAdapter.toJson(writer, value_.authorizationCode)
    writer.name("ValidationCode")
    stringAdapter.toJson(writer, value_.validationCode)
    writer.name("TotalSum")
    doubleAdapter.toJson(writer, value_.totalSum)
    writer.endObject()
  }

  override fun toString(): String = buildString(42) {
    append("GeneratedJsonAdapter(").append("LastAcceptedResponse").append(')')
  }
}
