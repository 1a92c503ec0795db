package eu.solratec.schwarz.payments.data.api.psp

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import eu.solratec.schwarz.payments.data.api.models.PreAuthStandardErrorItemResponse

/**
 * Standard error response for pre-authorization endpoints.
 *
 * @property status Error status.
 * @property errors List of errors.
 */
@JsonClass(generateAdapter = true)
data class PreAuthStandardErrorResponse(
    @param:Json(name = "status")
    val status: String,
    @param:Json(name = "errors")
    val errors: List<PreAuthStandardErrorItemResponse>
)
