package eu.solratec.schwarz.payments.data.api.psp

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Pre-authorization response.
 *
 * @property preAuthId Pre-authorization identifier.
 * @property status Pre-authorization status.
 * @property amount Amount.
 * @property currency Currency.
 * @property redirectUrl Redirect URL.
 * @property successUrl Success URL.
 * @property errorUrl Error URL.
 * @property cancelUrl Cancel URL.
 */
@JsonClass(generateAdapter = true)
data class PreAuthResponseV2(
    @param:Json(name = "preAuthId")
    val preAuthId: String,
    @param:Json(name = "status")
    val status: String?,
    @param:Json(name = "amount")
    val amount: String?,
    @param:Json(name = "currency")
    val currency: String?,
    @param:Json(name = "redirectUrl")
    val redirectUrl: String?,
    @param:Json(name = "successUrl")
    val successUrl: String?,
    @param:Json(name = "errorUrl")
    val errorUrl: String?,
    @param:Json(name = "cancelUrl")
    val cancelUrl: String?
)
