/*
 * Request body for a recurrent payment, in which paymentRequestId is required and paymentMethodId
 * may be null or absent.
 */
package eu.solratec.schwarz.payments.data.api.psp

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class RecurrentPaymentRequest(
    @Json(name = "paymentMethodId") val paymentMethodId: String?,
    @Json(name = "paymentRequestId") val paymentRequestId: String
)
