package at.privatra.sdk.token

import com.google.gson.annotations.SerializedName

/**
 * Translations for merchant suggestion banners.
 */
data class MerchantSuggestionBannerTranslations(
    @field:SerializedName("en") val en: MerchantSuggestionBannerTranslation,
    @field:SerializedName("de") val de: MerchantSuggestionBannerTranslation
)
