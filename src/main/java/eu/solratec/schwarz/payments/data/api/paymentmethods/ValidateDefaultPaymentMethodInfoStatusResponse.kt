/*
 * Maps the JSON strings Valid and Invalid onto same-named constants, read by Moshi's built-in enum
 * adapter.
 */
package eu.solratec.schwarz.payments.data.api.paymentmethods

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class ValidateDefaultPaymentMethodInfoStatusResponse {
  @Json(name = "Valid")
  Valid,
  @Json(name = "Invalid")
  Invalid,
}
