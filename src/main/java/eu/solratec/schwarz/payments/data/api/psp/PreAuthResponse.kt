/*
 * Holds the fields of a pre-auth JSON reply: a non-null preAuthId plus seven nullable strings for
 * status, amount, currency and four URLs.
 */
package eu.solratec.schwarz.payments.data.api.psp

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PreAuthResponse(
    val preAuthId: String,
    val status: String?,
    val amount: String?,
    val currency: String?,
    val redirectUrl: String?,
    val successUrl: String?,
    val errorUrl: String?,
    val cancelUrl: String?
)
