/*
 * Holds a PIN status and a failed-attempt count, read from the JSON keys name and enable.
 */
package eu.solratec.schwarz.payments.data.api.profile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChangePinResult(
  @Json(name = "name")
  val status: PinValidationStatusResponse,
  @Json(name = "enable")
  val failedAttempts: Int
)
