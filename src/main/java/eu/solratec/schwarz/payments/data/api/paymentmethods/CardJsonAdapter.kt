/*
 * Converts Card to and from JSON with Moshi, using one adapter per value type rather than per
 * field. The single string adapter serves number, id and alias, and the boolean adapter serves
 * both flags. fromJson collects values in nullable locals keyed by position in options, then
 * checks the six required fields after the object closes. pspBrand and expirationDate go through
 * the nullable adapter and are not checked, so they stay null when they are missing or explicitly
 * null.
 */
package eu.solratec.schwarz.payments.data.api.paymentmethods

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("UNCHECKED_CAST", "DEPRECATION")
class CardJsonAdapter(moshi: Moshi) : JsonAdapter<Card>() {
  /**
   * Positions 0 to 7 in this list are the numbers matched by the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("brand", "number", "id",
      "alias", "isDefault", "isExpired", "pspBrand", "expirationDate")

  private val brandAdapter: JsonAdapter<CardBrand> = moshi.adapter(CardBrand::class.java, emptySet(),
      "brand")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "number")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isDefault")

  /**
   * This adapter is requested for the same String class as stringAdapter, but fromJson accepts its
   * null results, while null results from stringAdapter are rejected.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "pspBrand")

  override fun fromJson(reader: JsonReader): Card {
    var brand: CardBrand? = null
    var number: String? = null
    var id: String? = null
    var alias: String? = null
    var isDefault: Boolean? = null
    var isExpired: Boolean? = null
    var pspBrand: String? = null
    var expirationDate: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, and any unlisted key falls to -1 and is
      // skipped together with its value.
      when (reader.selectName(options)) {
        0 -> brand = brandAdapter.fromJson(reader) ?: throw Util.unexpectedNull("brand", "brand",
            reader)
        1 -> number = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("number",
            "number", reader)
        2 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        3 -> alias = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("alias", "alias",
            reader)
        4 -> isDefault = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isDefault",
            "isDefault", reader)
        5 -> isExpired = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isExpired",
            "isExpired", reader)
        // There is no null check here, so an explicit null and a missing key both leave the field
        // null.
        6 -> pspBrand = nullableStringAdapter.fromJson(reader)
        7 -> expirationDate = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields are checked in declaration order, so when brand and id are both missing,
    // brand is the one reported.
    return Card(
        brand = brand ?: throw Util.missingProperty("brand", "brand", reader),
        number = number ?: throw Util.missingProperty("number", "number", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        alias = alias ?: throw Util.missingProperty("alias", "alias", reader),
        isDefault = isDefault ?: throw Util.missingProperty("isDefault", "isDefault", reader),
        isExpired = isExpired ?: throw Util.missingProperty("isExpired", "isExpired", reader),
        pspBrand = pspBrand,
        expirationDate = expirationDate
    )
  }

  /**
   * All eight keys are named in declaration order, and how a null pspBrand or expirationDate is
   * written depends on the writer's null handling.
   */
  override fun toJson(writer: JsonWriter, value_: Card?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("brand")
    brandAdapter.toJson(writer, value_.brand)
    writer.name("number")
    stringAdapter.toJson(writer, value_.number)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("alias")
    stringAdapter.toJson(writer, value_.alias)
    writer.name("isDefault")
    booleanAdapter.toJson(writer, value_.isDefault)
    writer.name("isExpired")
    booleanAdapter.toJson(writer, value_.isExpired)
    writer.name("pspBrand")
    nullableStringAdapter.toJson(writer, value_.pspBrand)
    writer.name("expirationDate")
    nullableStringAdapter.toJson(writer, value_.expirationDate)
    writer.endObject()
  }

  /**
   * The capacity 26 is the label's length: 21 for the prefix, 4 for the class name and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Card").append(')') }
}
