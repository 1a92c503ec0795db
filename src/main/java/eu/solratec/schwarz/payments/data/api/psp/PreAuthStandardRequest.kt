package eu.solratec.schwarz.payments.data.api.psp

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Request body for standard pre-authorization.
 *
 * @property paymentMethodId Payment method identifier.
 * @property preAuthRequestId Pre-authorization request identifier.
 */
@JsonClass(generateAdapter = true)
data class PreAuthStandardRequest(
    @param:Json(name = "paymentMethodId")
    val paymentMethodId: String,
    @param:Json(name = "preAuthRequestId")
    val preAuthRequestId: String
)
