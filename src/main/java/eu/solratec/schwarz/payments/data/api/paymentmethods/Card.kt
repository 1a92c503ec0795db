/*
 * Describes a stored card; only pspBrand and expirationDate may be null or missing in JSON.
 */
package eu.solratec.schwarz.payments.data.api.paymentmethods

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Card(
    val brand: CardBrand,
    val number: String,
    val id: String,
    val alias: String,
    val isDefault: Boolean,
    val isExpired: Boolean,
    val pspBrand: String?,
    val expirationDate: String?
)
