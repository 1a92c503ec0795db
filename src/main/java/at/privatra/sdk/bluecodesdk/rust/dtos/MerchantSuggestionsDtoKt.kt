/*
 * Maps a token-layer merchant suggestion onto MerchantSuggestionDto and fills defaults where the
 * source lacks an id or payment method.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import at.privatra.sdk.token.BCMerchantSuggestion

/**
 * A null id becomes "unknown-id" and a null paymentMethod is looked up as "barcode". The country
 * and payment lookups go through firstOrNull into nullable fields, so an unmatched value can leave
 * them null.
 */
fun BCMerchantSuggestion.toDto(): MerchantSuggestionDto {
    return MerchantSuggestionDto(
        id = this.id ?: "unknown-id",
        countryCode = this.countryCode?.let { CountryCode.firstOrNull(it) },
        icon = this.icon,
        latitude = this.latitude,
        longitude = this.longitude,
        distance = this.distance,
        merchantName = this.merchantName,
        merchantInfo = this.merchantInfo,
        backgroundColor = this.backgroundColor,
        textColor = this.textColor,
        vasListingId = this.vasListingId,
        paymentMethod = PaymentMethods.firstOrNull(this.paymentMethod ?: "barcode"),
        miniAppUrl = this.miniAppUrl,
    )
}
