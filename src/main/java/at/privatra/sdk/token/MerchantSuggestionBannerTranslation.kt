package at.privatra.sdk.token

import com.google.gson.annotations.SerializedName

/**
 * Localized text fields used by merchant suggestion banners.
 */
data class MerchantSuggestionBannerTranslation(
    @field:SerializedName("title") val title: String,
    @field:SerializedName("description") val description: String,
    @field:SerializedName("cta_label") val ctaLabel: String
)
