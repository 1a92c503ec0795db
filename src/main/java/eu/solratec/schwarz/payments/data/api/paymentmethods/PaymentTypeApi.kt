/*
 * Payment kind, serialized as "Card" or "Sepa", the same as each constant name.
 */
package eu.solratec.schwarz.payments.data.api.paymentmethods

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class PaymentTypeApi {
  @Json(name = "Card")
  Card,

  @Json(name = "Sepa")
  Sepa
}
