/*
 * Converts a CardResponse to and from a JSON object. fromJson accepts the keys in any order: it
 * matches each key to an index in options, stores the value in a nullable local, and builds the
 * CardResponse only after the object is closed, so an absent required key is reported as missing.
 * The sub-adapters are obtained from the Moshi instance once, at construction, and then reused.
 * booleanAdapter serves all three flags, and numberAdapter serves both number and id. toJson
 * writes all seven fields in one fixed order.
 */
package eu.solratec.schwarz.payments.data.api.paymentmethods

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CardResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CardResponse>() {
  /**
   * The position of each name here is the number that selectName returns, and the branches in
   * fromJson rely on it, so reordering these names means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("brand",
      "number",
      "id",
      "alias",
      "isDefault",
      "isExpired",
      "isAboutToExpire")

  private val brandAdapter: JsonAdapter<CardBrandResponse> = moshi.adapter(CardBrandResponse::class.java, emptySet(), "brand")

  private val numberAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "number")

  /**
   * alias is the only nullable field, so a JSON null read through this adapter is kept rather than
   * rejected.
   */
  private val aliasAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "alias")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isDefault")

  /**
   * The capacity is exactly the length of the result: 21 characters for "GeneratedJsonAdapter(",
   * 12 for "CardResponse" and 1 for ")" make 34.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("CardResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): CardResponse {
    var brand: CardBrandResponse? = null
    var number: String? = null
    var id: String? = null
    var alias: String? = null
    var isDefault: Boolean? = null
    var isExpired: Boolean? = null
    var isAboutToExpire: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key that appears twice is simply assigned again, so its last value wins.
      when (reader.selectName(options)) {
        // An explicit JSON null for a required field fails here, as the value is read, with
        // unexpectedNull naming that field.
        0 -> brand = brandAdapter.fromJson(reader) ?: throw Util.unexpectedNull("brand", "brand", reader)
        1 -> number = numberAdapter.fromJson(reader) ?: throw Util.unexpectedNull("number", "number", reader)
        2 -> id = numberAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        3 -> alias = aliasAdapter.fromJson(reader)
        4 -> isDefault = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isDefault", "isDefault", reader)
        5 -> isExpired = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isExpired", "isExpired", reader)
        6 -> isAboutToExpire = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isAboutToExpire", "isAboutToExpire", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The key and its whole value, even a nested object or array, are consumed, so keys that
          // are not listed in options do not stop the parse.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each required field is checked in turn, so an object holding only brand and number fails at
    // id with missingProperty.
    return CardResponse(
        brand = brand ?: throw Util.missingProperty("brand", "brand", reader),
        number = number ?: throw Util.missingProperty("number", "number", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        alias = alias,
        isDefault = isDefault ?: throw Util.missingProperty("isDefault", "isDefault", reader),
        isExpired = isExpired ?: throw Util.missingProperty("isExpired", "isExpired", reader),
        isAboutToExpire = isAboutToExpire ?: throw Util.missingProperty("isAboutToExpire",
            "isAboutToExpire", reader)
    )
  }

  /**
   * alias is passed on even when it is null, and whether that null appears in the output depends
   * on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: CardResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("brand")
    brandAdapter.toJson(writer, value_.brand)
    writer.name("number")
    numberAdapter.toJson(writer, value_.number)
    writer.name("id")
    numberAdapter.toJson(writer, value_.id)
    writer.name("alias")
    aliasAdapter.toJson(writer, value_.alias)
    writer.name("isDefault")
    booleanAdapter.toJson(writer, value_.isDefault)
    writer.name("isExpired")
    booleanAdapter.toJson(writer, value_.isExpired)
    writer.name("isAboutToExpire")
    booleanAdapter.toJson(writer, value_.isAboutToExpire)
    writer.endObject()
  }
}
