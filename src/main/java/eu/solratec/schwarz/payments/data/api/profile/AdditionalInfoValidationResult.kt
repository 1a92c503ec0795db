package eu.solratec.schwarz.payments.data.api.profile

import com.squareup.moshi.JsonClass

/**
 * AdditionalInfoValidationResult represents the result of an additional information validation request.
 * it returns the status and the remaining attempts
 */
@JsonClass(generateAdapter = true)
data class AdditionalInfoValidationResult(
  val status: AdditionalInfoValidationStatus,
  val remainingAttempts: Int,
)
