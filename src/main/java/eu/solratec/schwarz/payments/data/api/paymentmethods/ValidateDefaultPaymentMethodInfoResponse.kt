/*
 * Carries a status that is Valid or Invalid and an integer remainingAttempts, both non-null, read
 * from JSON by a generated Moshi adapter.
 */
package eu.solratec.schwarz.payments.data.api.paymentmethods

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 1)
data class ValidateDefaultPaymentMethodInfoResponse(
  @Json(name = "status")
  val status: ValidateDefaultPaymentMethodInfoStatusResponse,
  @Json(name = "remainingAttempts")
  val remainingAttempts: Int,
)
