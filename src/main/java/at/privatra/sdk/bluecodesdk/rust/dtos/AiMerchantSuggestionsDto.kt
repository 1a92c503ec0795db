/*
 * Converts between the SDK's BC types and the Gson DTOs through stateless extension functions. The
 * incoming request DTO becomes a BC request, and each BC suggestion becomes a DTO along with its
 * locations.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import at.privatra.sdk.token.BCAiMerchantSuggestion
import at.privatra.sdk.token.BCAiMerchantSuggestionLocation
import at.privatra.sdk.token.BCAiMerchantSuggestionsRequest
import at.privatra.sdk.token.BCLocation

/**
 * Fields are passed to BCLocation by position, in longitude, latitude, accuracy order.
 */
fun SetLocationDto.toBCDto(): BCLocation {
    return BCLocation(this.longitude, this.latitude, this.accuracy)
}

fun BCAiMerchantSuggestionLocation.toDto(): AiMerchantSuggestionLocationDto {
    return AiMerchantSuggestionLocationDto(
        this.merchantLocationId,
        this.latitude,
        this.longitude,
        this.isDeleted,
        this.updatedAt,
    )
}

/**
 * associate keys each reference by merchantLocationId, so a duplicate keeps the last entry: refs
 * (A,1),(A,5) give {A=5}. The result is copied into a HashMap.
 */
fun RemoteAiMerchantSuggestionsRequestDto.toBCDto(): BCAiMerchantSuggestionsRequest {
    return BCAiMerchantSuggestionsRequest(
        this.setLocationDto.toBCDto(),
        HashMap(this.localSuggestionRefDto.associate { it.merchantLocationId to it.lastUpdate }),
    )
}

/**
 * Enums are matched by constant name, and a null country code stays null. Locations are converted
 * one by one.
 */
fun BCAiMerchantSuggestion.toDto(): AiMerchantSuggestionDto {
    return AiMerchantSuggestionDto(
        this.countryCode?.let { CountryCode.firstOrNull(it.name) },
        this.icon,
        this.merchantName,
        this.merchantInfo,
        this.backgroundColor,
        this.textColor,
        this.vasListingId,
        // A missing payment method falls back to barcode
        this.paymentMethod?.let { PaymentMethods.valueOf(it.name) } ?: PaymentMethods.BARCODE,
        this.miniAppUrl,
        this.locations.map { it.toDto() }
    )
}
