/*
 * Carries a credit limit and a currency, both nullable, and requests a generated JSON adapter.
 */
package eu.solratec.schwarz.payments.data.api.paymentmethods

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class SepaPaymentLimitResponse(
    @Json(name = "creditLimit") val creditLimit: BigDecimal?,
    @Json(name = "currency") val currency: String?,
)
