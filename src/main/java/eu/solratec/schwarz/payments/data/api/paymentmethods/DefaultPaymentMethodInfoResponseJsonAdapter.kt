/*
 * Reads and writes DefaultPaymentMethodInfoResponse as a JSON object with the keys number and
 * paymentType. Both fields are required. fromJson rejects an explicit null as soon as it is read,
 * rejects an absent key after the object closes, and skips any other key. The two sub-adapters
 * come from the Moshi instance at construction and are reused.
 */
package eu.solratec.schwarz.payments.data.api.paymentmethods

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DefaultPaymentMethodInfoResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<DefaultPaymentMethodInfoResponse>() {
  /**
   * Index 0 is number and index 1 is paymentType, which must match the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("number", "paymentType")

  private val numberAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "number")

  private val paymentTypeAdapter: JsonAdapter<PaymentTypeApi> =
      moshi.adapter(PaymentTypeApi::class.java, emptySet(), "paymentType")

  /**
   * 21 characters for "GeneratedJsonAdapter(", 32 for the class name and 1 for ")" give the
   * capacity of 54.
   */
  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("DefaultPaymentMethodInfoResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): DefaultPaymentMethodInfoResponse {
      var number: String? = null
      var paymentType: PaymentTypeApi? = null
      reader.beginObject()
      while (reader.hasNext()) {
          // A repeated key overwrites the earlier value, and selectName returns -1 for a name that
          // is not listed.
          when (reader.selectName(options)) {
              0 -> number = numberAdapter.fromJson(reader) ?: throw
                  Util.unexpectedNull("number", "number", reader)
              1 -> paymentType = paymentTypeAdapter.fromJson(reader) ?: throw
                  Util.unexpectedNull("paymentType", "paymentType", reader)
              -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  reader.skipValue()
              }
          }
      }
      reader.endObject()
      // For example, {"number":"x"} gets this far and then throws missingProperty for paymentType.
      return DefaultPaymentMethodInfoResponse(
          number = number ?: throw Util.missingProperty("number", "number", reader),
          paymentType = paymentType ?: throw Util.missingProperty("paymentType", "paymentType",
              reader)
      )
  }

  /**
   * A null value throws instead of writing JSON null, and the fields are always written as number
   * and then paymentType.
   */
  override fun toJson(writer: JsonWriter, value_: DefaultPaymentMethodInfoResponse?) {
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("number")
      numberAdapter.toJson(writer, value_.number)
      writer.name("paymentType")
      paymentTypeAdapter.toJson(writer, value_.paymentType)
      writer.endObject()
  }
}
