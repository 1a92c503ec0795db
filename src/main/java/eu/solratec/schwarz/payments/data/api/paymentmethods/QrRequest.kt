/*
 * Body sent by createQR: two required strings serialized under their own names.
 */
package eu.solratec.schwarz.payments.data.api.paymentmethods

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QrRequest(
  @Json(name="loyaltyId")
  val loyaltyId: String,
  @Json(name="paymentMethodId")
  val paymentMethodId: String,
)
