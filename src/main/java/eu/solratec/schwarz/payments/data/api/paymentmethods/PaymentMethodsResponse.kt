/*
 * Top-level payment-methods body: "cards" and "ibans" lists, both required and non-null.
 */
package eu.solratec.schwarz.payments.data.api.paymentmethods

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentMethodsResponse(
  @Json(name="cards")
  val cardResponses: List<CardResponse>,
  @Json(name = "ibans")
  val ibanResponses: List<IbanResponse>
)
