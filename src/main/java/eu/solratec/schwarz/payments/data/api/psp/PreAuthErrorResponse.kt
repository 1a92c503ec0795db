/*
 * Holds an error reply's status and its list of error items; either one may be missing or null.
 */
package eu.solratec.schwarz.payments.data.api.psp

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import eu.solratec.schwarz.payments.data.api.models.ErrorItemResponse

@JsonClass(generateAdapter = true)
data class PreAuthErrorResponse(
    @Json(name = "status")
    val status: String?,
    @Json(name = "errors")
    val errors: List<ErrorItemResponse>?,
)
