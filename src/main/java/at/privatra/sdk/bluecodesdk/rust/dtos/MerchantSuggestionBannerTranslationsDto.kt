/*
 * Pairs English and German banner texts, serialized by Gson under the keys "en" and "de".
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

data class MerchantSuggestionBannerTranslationsDto(
    @SerializedName("en")
    val en: MerchantSuggestionBannerTranslationDto,
    @SerializedName("de")
    val de: MerchantSuggestionBannerTranslationDto,
)
