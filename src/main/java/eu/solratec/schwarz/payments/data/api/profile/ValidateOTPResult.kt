/*
 * Result of an OTP check, with a required status and a required token string.
 */
package eu.solratec.schwarz.payments.data.api.profile

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValidateOTPResult(
    val status: OTPStatus,
    val token: String,
)
