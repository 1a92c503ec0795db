/*
 * Describes one merchant suggestion banner whose fields Gson maps to snake_case JSON keys:
 * colours, a base64 background image, an action with its URL, and translations.
 */
package at.privatra.sdk.token

import com.google.gson.annotations.SerializedName

/**
 * backgroundImageBase64 and ctaAction are var, so they can be replaced after the object is built.
 */
data class MerchantSuggestionBanner(
    @SerializedName("id") val id: String?,
    @SerializedName("background_color") val backgroundColor: String?,
    @SerializedName("title_font_color") val titleFontColor: String?,
    @SerializedName("description_font_color") val descriptionFontColor: String?,
    @SerializedName("background_image_base64") var backgroundImageBase64: String?, //image base encode 64
    @SerializedName("cta_action") var ctaAction: String?,
    @SerializedName("cta_url") val ctaUrl: String?,
    @SerializedName("translations") val translations: MerchantSuggestionBannerTranslations
)
