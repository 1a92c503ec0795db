/*
 * Reads and writes CheckProfileResult as a JSON object, passing each of its four fields to an
 * adapter taken from the Moshi instance at construction. fromJson accepts keys in any order and
 * builds the result only after the whole object is read. toJson always writes all four keys in a
 * fixed order. status and paymentType are required; addressId and errors may be absent.
 */
package eu.solratec.schwarz.payments.data.api.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CheckProfileResultJsonAdapter(moshi: Moshi) : JsonAdapter<CheckProfileResult>() {
  /**
   * The order of these names sets the indexes that selectName returns, so the when branches in
   * fromJson must change with any reordering.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "paymentType",
      "addressId", "errors")

  private val statusAdapter: JsonAdapter<ProfileStatus> =
      moshi.adapter(ProfileStatus::class.java, emptySet(), "status")

  private val paymentTypeAdapter: JsonAdapter<PaymentType2> =
      moshi.adapter(PaymentType2::class.java, emptySet(), "paymentType")

  private val addressIdAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "addressId")

  /**
   * Types.newParameterizedType keeps the element type, so Moshi resolves an adapter for
   * List<ProfileError> instead of a raw List.
   */
  private val errorsAdapter: JsonAdapter<List<ProfileError>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ProfileError::class.java),
      emptySet(), "errors")

  override fun fromJson(reader: JsonReader): CheckProfileResult {
    var status: ProfileStatus? = null
    var paymentType: PaymentType2? = null
    var addressId: String? = null
    var errors: List<ProfileError>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null status or paymentType fails here at once, while an absent key fails
        // only after endObject; both throw a JsonDataException.
        0 -> status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
            reader)
        1 -> paymentType = paymentTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "paymentType", "paymentType", reader)
        2 -> addressId = addressIdAdapter.fromJson(reader)
        // An absent or null addressId or errors key leaves the local null, so an object with only
        // status and paymentType yields both as null.
        3 -> errors = errorsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CheckProfileResult(
        status = status ?: throw Util.missingProperty("status", "status", reader),
        paymentType = paymentType ?: throw Util.missingProperty("paymentType", "paymentType",
            reader),
        addressId = addressId,
        errors = errors)
  }

  override fun toJson(writer: JsonWriter, value: CheckProfileResult?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    statusAdapter.toJson(writer, value.status)
    writer.name("paymentType")
    paymentTypeAdapter.toJson(writer, value.paymentType)
    writer.name("addressId")
    addressIdAdapter.toJson(writer, value.addressId)
    writer.name("errors")
    errorsAdapter.toJson(writer, value.errors)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(${"CheckProfileResult"})"
}
