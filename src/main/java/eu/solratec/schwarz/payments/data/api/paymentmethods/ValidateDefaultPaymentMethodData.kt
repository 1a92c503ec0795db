/*
 * Carries one required, non-null string, defaultPaymentMethodInfo, and requests a generated JSON
 * adapter.
 */
package eu.solratec.schwarz.payments.data.api.paymentmethods

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValidateDefaultPaymentMethodData(
    @Json(name = "defaultPaymentMethodInfo") val defaultPaymentMethodInfo: String,
)
