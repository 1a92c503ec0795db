/*
 * Converts the token-layer banner collection into the Gson-annotated DTO tree by copying each
 * banner field by field, translations included.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import at.privatra.sdk.token.BCMerchantSuggestionBanners

/**
 * Produces one MerchantSuggestionBannerDto per input banner in the same order, and an empty data
 * list yields an empty DTO list. The banner fields are passed positionally, so their order must
 * match the MerchantSuggestionBannerDto constructor.
 */
fun BCMerchantSuggestionBanners.toDto(): MerchantSuggestionBannersDto {
    // Only the en and de translations are copied, each as title, description and ctaLabel in that
    // positional order.
    return MerchantSuggestionBannersDto(
        this.data.map { banner ->
            MerchantSuggestionBannerDto(
                banner.id,
                banner.backgroundColor,
                banner.titleFontColor,
                banner.descriptionFontColor,
                banner.backgroundImageBase64,
                banner.ctaAction,
                banner.ctaUrl,
                MerchantSuggestionBannerTranslationsDto(
                    en = MerchantSuggestionBannerTranslationDto(
                        banner.translations.en.title,
                        banner.translations.en.description,
                        banner.translations.en.ctaLabel,
                    ),
                    de = MerchantSuggestionBannerTranslationDto(
                        banner.translations.de.title,
                        banner.translations.de.description,
                        banner.translations.de.ctaLabel,
                    ),
                ),
            )
        },
    )
}
