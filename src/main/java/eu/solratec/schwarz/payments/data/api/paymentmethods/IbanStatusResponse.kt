/*
 * Lists four IBAN states; the Json annotations make each JSON string identical to its constant
 * name.
 */
package eu.solratec.schwarz.payments.data.api.paymentmethods

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class IbanStatusResponse {
  @Json(name = "NotValidated")
  NotValidated,
  @Json(name = "Validated")
  Validated,
  @Json(name = "Blocked")
  Blocked,
  @Json(name = "ExceededAttempts")
  ExceededAttempts
}
