/*
 * Request body that sets a payment method's id, alias and default flag; all three are non-null.
 */
package eu.solratec.schwarz.payments.data.api.paymentmethods

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SetPaymentMethodRequest(
    @Json(name = "paymentMethodId") val paymentMethodId: String,
    @Json(name = "alias") val alias: String,
    @Json(name = "isDefault") val isDefault: Boolean,
)
