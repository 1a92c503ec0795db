/*
 * Two required strings, code and message; parsing fails when either is absent or null.
 */
package eu.solratec.schwarz.payments.data.api.psp

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecurrentPaymentErrorResponse(
    @param:Json(name = "code") val code: String,
    @param:Json(name = "message") val message: String,
)
