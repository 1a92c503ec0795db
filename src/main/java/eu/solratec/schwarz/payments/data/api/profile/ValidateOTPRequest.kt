/*
 * Request body holding the one-time password in the required JSON string field otp.
 */
package eu.solratec.schwarz.payments.data.api.profile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValidateOTPRequest(
    @Json(name = "otp")
    val otp: String
)
