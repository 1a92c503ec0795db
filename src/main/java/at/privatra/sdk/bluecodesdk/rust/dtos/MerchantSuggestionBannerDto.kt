/*
 * Carries a merchant suggestion banner for Gson: nullable id, colors, CTA fields and a Base64
 * background image, plus translations that must be present.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

/**
 * backgroundImageBase64 and ctaAction are var, so changing them after construction also changes
 * what equals and hashCode return.
 */
data class MerchantSuggestionBannerDto(
    @SerializedName("id")
    val id: String?,
    @SerializedName("backgroundColor")
    val backgroundColor: String?,
    @SerializedName("titleFontColor")
    val titleFontColor: String?,
    @SerializedName("descriptionFontColor")
    val descriptionFontColor: String?,
    @SerializedName("backgroundImageBase64")
    var backgroundImageBase64: String?,
    @SerializedName("ctaAction")
    var ctaAction: String?,
    @SerializedName("ctaUrl")
    val ctaUrl: String?,
    @SerializedName("translations")
    val translations: MerchantSuggestionBannerTranslationsDto
)
