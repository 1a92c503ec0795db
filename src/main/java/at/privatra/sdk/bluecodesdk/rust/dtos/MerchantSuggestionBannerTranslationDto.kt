/*
 * Holds a banner's title, description and call-to-action label, which Gson fills from identically
 * named JSON keys.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

data class MerchantSuggestionBannerTranslationDto(
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: String,
    @SerializedName("ctaLabel") val ctaLabel: String,
)
