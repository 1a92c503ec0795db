/*
 * Response body of validateOTP, holding one required string field, token.
 */
package eu.solratec.schwarz.payments.data.api.profile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValidateOTPResultResponse(
    @Json(name = "token")
    val token: String
)
