/*
 * Holds the single required message string for this unsupported-version reply.
 */
package eu.solratec.schwarz.payments.data.api.profile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VersionNotSupportedResponse(
    @Json(name = "message")
    val message: String
)
