/*
 * Error body carrying one required message, which toModelError searches for the pending-preauth
 * marker.
 */
package eu.solratec.schwarz.payments.data.api.paymentmethods

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class PendingPreAuthErrorResponse(
  @Json(name = "message")
  val message: String
)
