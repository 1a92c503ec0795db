package eu.solratec.schwarz.payments.data.api.paymentmethods

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * DTO for the default payment method: its number and its payment type.
 */
@JsonClass(generateAdapter = true)
data class DefaultPaymentMethodInfoResponse(
    @Json(name = "number") val number: String,
    @Json(name = "paymentType") val paymentType: PaymentTypeApi,
)
