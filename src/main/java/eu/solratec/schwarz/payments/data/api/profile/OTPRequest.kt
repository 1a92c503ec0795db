/*
 * Request body that carries one required phone number string.
 */
package eu.solratec.schwarz.payments.data.api.profile

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OTPRequest(
    val phoneNumber: String,
)
