/*
 * Holds the result of the standard pre-authorization call: four required strings, with amount kept
 * as text, plus four URLs that may be absent or null. Its JSON mapping is done by
 * PreAuthStandardResponseJsonAdapter.
 */
package eu.solratec.schwarz.payments.data.api.psp

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PreAuthStandardResponse(
    @param:Json(name = "businessModelTransactionId") val businessModelTransactionId: String,
    @param:Json(name = "status") val status: String,
    @param:Json(name = "amount") val amount: String,
    @param:Json(name = "currency") val currency: String,
    @param:Json(name = "redirectUrl") val redirectUrl: String?,
    @param:Json(name = "successUrl") val successUrl: String?,
    @param:Json(name = "errorUrl") val errorUrl: String?,
    @param:Json(name = "cancelUrl") val cancelUrl: String?,
)
