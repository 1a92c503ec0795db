package eu.solratec.schwarz.payments.data.api.paymentmethods

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * DTO for a card payment method.
 */
@JsonClass(generateAdapter = true)
data class CardResponse(
    @Json(name = "brand") val brand: CardBrandResponse,
    @Json(name = "number") val number: String,
    @Json(name = "id") val id: String,
    @Json(name = "alias") val alias: String?,
    @Json(name = "isDefault") val isDefault: Boolean,
    @Json(name = "isExpired") val isExpired: Boolean,
    @Json(name = "isAboutToExpire") val isAboutToExpire: Boolean,
)
