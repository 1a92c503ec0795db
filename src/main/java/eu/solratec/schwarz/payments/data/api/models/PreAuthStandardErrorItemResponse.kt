/*
 * Holds one error entry with required type and message strings and an integer code.
 */
package eu.solratec.schwarz.payments.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class PreAuthStandardErrorItemResponse(
    @Json(name = "type")
    val type: String,
    @Json(name = "message")
    val message: String,
    @Json(name = "code")
    val code: Int
)
