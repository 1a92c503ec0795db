/*
 * Converts Iban values to and from JSON objects for Moshi. On read, fields are matched by name in
 * any order, and unknown keys are ignored. On write, all ten fields are emitted in a fixed order.
 * Reading and writing of the nested values is handed to String, Boolean and IbanStatus adapters,
 * which are obtained from the Moshi instance once, at construction. Only ibanStatus is enforced as
 * non-null when reading; an optional field that is absent or null simply stays null.
 */
package eu.solratec.schwarz.payments.data.api.paymentmethods

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class IbanJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Iban>() {
  /**
   * The position of each name here is the index selectName returns, and the when branches in
   * fromJson depend on these positions. Reordering one list without the other would assign values
   * to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("bankName", "accountHolder",
      "number", "id", "alias", "isDefault", "isExpired", "pspBrand", "expirationDate", "ibanStatus")

  /**
   * A single nullable String adapter is shared by all seven string fields.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "bankName")

  /**
   * javaObjectType selects the boxed Boolean, so a JSON null can be returned as null instead of
   * failing as a primitive.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
      "isDefault")

  private val ibanStatusAdapter: JsonAdapter<IbanStatus> =
      moshi.adapter(IbanStatus::class.java, emptySet(), "ibanStatus")

  override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Iban").append(')') }

  override fun fromJson(reader: JsonReader): Iban {
    reader.beginObject()
    var bankName: String? = null
    var accountHolder: String? = null
    var number: String? = null
    var id: String? = null
    var alias: String? = null
    var isDefault: Boolean? = null
    var isExpired: Boolean? = null
    var pspBrand: String? = null
    var expirationDate: String? = null
    var ibanStatus: IbanStatus? = null

    while (reader.hasNext()) {
      // selectName gives the index of a listed name, or -1 for any other name; for example, the
      // key "isExpired" yields 6.
      when (reader.selectName(options)) {
        0 -> bankName = stringAdapter.fromJson(reader)
        1 -> accountHolder = stringAdapter.fromJson(reader)
        2 -> number = stringAdapter.fromJson(reader)
        3 -> id = stringAdapter.fromJson(reader)
        4 -> alias = stringAdapter.fromJson(reader)
        5 -> isDefault = booleanAdapter.fromJson(reader)
        6 -> isExpired = booleanAdapter.fromJson(reader)
        7 -> pspBrand = stringAdapter.fromJson(reader)
        8 -> expirationDate = stringAdapter.fromJson(reader)
        // An explicit JSON null for ibanStatus fails here at once, whereas a key that is missing
        // entirely is only detected after the loop.
        9 -> ibanStatus = ibanStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "ibanStatus", "ibanStatus", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value leaves the reader positioned at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The object is built only after endObject has consumed the closing brace; missingProperty
    // throws if no ibanStatus key was seen.
    return Iban(
        bankName = bankName,
        accountHolder = accountHolder,
        number = number,
        id = id,
        alias = alias,
        isDefault = isDefault,
        isExpired = isExpired,
        pspBrand = pspBrand,
        expirationDate = expirationDate,
        ibanStatus = ibanStatus ?: throw Util.missingProperty("ibanStatus", "ibanStatus", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Iban?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is named here, but whether a null optional field is written as JSON null or
    // dropped depends on the writer's serializeNulls setting.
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
    stringAdapter.toJson(writer, value_.alias)
    writer.name("isDefault")
    booleanAdapter.toJson(writer, value_.isDefault)
    writer.name("isExpired")
    booleanAdapter.toJson(writer, value_.isExpired)
    writer.name("pspBrand")
    stringAdapter.toJson(writer, value_.pspBrand)
    writer.name("expirationDate")
    stringAdapter.toJson(writer, value_.expirationDate)
    writer.name("ibanStatus")
    ibanStatusAdapter.toJson(writer, value_.ibanStatus)
    writer.endObject()
  }
}
