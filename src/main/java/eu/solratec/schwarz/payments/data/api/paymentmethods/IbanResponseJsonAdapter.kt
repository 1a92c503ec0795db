/*
 * Converts IbanResponse objects to and from JSON with Moshi. fromJson reads the keys one at a
 * time, matches each against the options table by index, and stores the decoded value in a local
 * nullable. After endObject it checks that every required field arrived, then builds the
 * IbanResponse. Nested values go through four delegate adapters that are fetched from the Moshi
 * instance once, at construction. alias is the only field that may be null or absent, and toJson
 * always writes all eight keys in a fixed order.
 */
package eu.solratec.schwarz.payments.data.api.paymentmethods

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class IbanResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<IbanResponse>() {

  /**
   * The position of each key here is the index selectName returns: 0 is bankName, 7 is ibanStatus.
   * If this list is reordered, the when branches in fromJson must be changed to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("bankName",
      "accountHolder", "number", "id", "alias", "isDefault", "isExpired", "ibanStatus")

  /**
   * A single non-null String adapter serves bankName, accountHolder, number and id.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "bankName")

  /**
   * This adapter is typed String?, so a JSON null for alias is accepted rather than rejected.
   */
  private val aliasAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "alias")

  /**
   * The primitive boolean type is used here, and both isDefault and isExpired share this adapter.
   */
  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isDefault")

  private val statusAdapter: JsonAdapter<IbanStatusResponse> =
      moshi.adapter(IbanStatusResponse::class.java, emptySet(), "ibanStatus")

  override fun fromJson(reader: JsonReader): IbanResponse {
    var bankName: String? = null
    var accountHolder: String? = null
    var number: String? = null
    var id: String? = null
    var alias: String? = null
    var isDefault: Boolean? = null
    var isExpired: Boolean? = null
    var ibanStatus: IbanStatusResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          bankName = stringAdapter.fromJson(reader)
          // An explicit JSON null throws unexpectedNull at once. A key that never appears is a
          // different case: it is caught after the loop by missingProperty.
          if (bankName == null) {
            throw Util.unexpectedNull("bankName", "bankName", reader)
          }
        }
        1 -> {
          accountHolder = stringAdapter.fromJson(reader)
          if (accountHolder == null) {
            throw Util.unexpectedNull("accountHolder", "accountHolder", reader)
          }
        }
        2 -> {
          number = stringAdapter.fromJson(reader)
          if (number == null) {
            throw Util.unexpectedNull("number", "number", reader)
          }
        }
        3 -> {
          id = stringAdapter.fromJson(reader)
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
        }
        // alias has no null check, so a JSON null or a missing key both leave it null in the
        // result.
        4 -> alias = aliasAdapter.fromJson(reader)
        5 -> {
          isDefault = booleanAdapter.fromJson(reader)
          if (isDefault == null) {
            throw Util.unexpectedNull("isDefault", "isDefault", reader)
          }
        }
        6 -> {
          isExpired = booleanAdapter.fromJson(reader)
          if (isExpired == null) {
            throw Util.unexpectedNull("isExpired", "isExpired", reader)
          }
        }
        7 -> {
          ibanStatus = statusAdapter.fromJson(reader)
          if (ibanStatus == null) {
            throw Util.unexpectedNull("ibanStatus", "ibanStatus", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the unmatched name and its whole value, including any nested object or array, are
          // consumed. This keeps the reader positioned at the next key for hasNext.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The checks run in this order, so the first missing field in this order is the one reported.
    // For example, an object that holds only bankName fails on accountHolder.
    if (bankName == null) {
      throw Util.missingProperty("bankName", "bankName", reader)
    }
    if (accountHolder == null) {
      throw Util.missingProperty("accountHolder", "accountHolder", reader)
    }
    if (number == null) {
      throw Util.missingProperty("number", "number", reader)
    }
    if (id == null) {
      throw Util.missingProperty("id", "id", reader)
    }
    if (isDefault == null) {
      throw Util.missingProperty("isDefault", "isDefault", reader)
    }
    if (isExpired == null) {
      throw Util.missingProperty("isExpired", "isExpired", reader)
    }
    if (ibanStatus == null) {
      throw Util.missingProperty("ibanStatus", "ibanStatus", reader)
    }
    return IbanResponse(
        bankName = bankName,
        accountHolder = accountHolder,
        number = number,
        id = id,
        alias = alias,
        isDefault = isDefault,
        isExpired = isExpired,
        ibanStatus = ibanStatus
    )
  }

  /**
   * A null value throws instead of writing JSON null, so callers must wrap the adapter with
   * nullSafe to write one.
   */
  override fun toJson(writer: JsonWriter, value_: IbanResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bankName")
    stringAdapter.toJson(writer, value_.bankName)
    writer.name("accountHolder")
    stringAdapter.toJson(writer, value_.accountHolder)
    writer.name("number")
    stringAdapter.toJson(writer, value_.number)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("alias")
    // The alias key is always written. Whether a null alias actually appears depends on the
    // writer's serializeNulls setting.
    aliasAdapter.toJson(writer, value_.alias)
    writer.name("isDefault")
    booleanAdapter.toJson(writer, value_.isDefault)
    writer.name("isExpired")
    booleanAdapter.toJson(writer, value_.isExpired)
    writer.name("ibanStatus")
    statusAdapter.toJson(writer, value_.ibanStatus)
    writer.endObject()
  }

  /**
   * 34 is the exact length of "GeneratedJsonAdapter(IbanResponse)": 21 + 12 + 1.
   */
  override fun toString(): String = buildString(34) {
    append("GeneratedJsonAdapter(").append("IbanResponse").append(')')
  }
}
