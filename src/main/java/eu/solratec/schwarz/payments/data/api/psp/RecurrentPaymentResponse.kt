/*
 * Response to a recurrent payment. transactionId, status and selfToken are required, while errors
 * may be absent or null or may hold any number of entries.
 */
package eu.solratec.schwarz.payments.data.api.psp

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class RecurrentPaymentResponse(
    @Json(name = "transactionId") val transactionId: String,
    @Json(name = "status") val status: RecurrentPaymentStatusResponse,
    @Json(name = "selfToken") val selfToken: String,
    @Json(name = "errors") val errors: List<RecurrentPaymentErrorResponse>?,
)
