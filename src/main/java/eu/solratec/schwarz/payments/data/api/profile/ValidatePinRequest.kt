/*
 * validatePin request body holding the PIN in the required JSON string field pin.
 */
package eu.solratec.schwarz.payments.data.api.profile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValidatePinRequest(
    @Json(name = "pin")
    val pin: String
)
