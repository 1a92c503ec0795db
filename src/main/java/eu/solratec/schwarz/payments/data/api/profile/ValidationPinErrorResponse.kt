/*
 * Holds the single required status string of this PIN validation error body.
 */
package eu.solratec.schwarz.payments.data.api.profile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValidationPinErrorResponse(
    @Json(name = "status")
    val status: String
)
