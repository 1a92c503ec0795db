/*
 * Converts a BCLegal into a LegalConfigDto; only the two URLs are carried over, and the theme and
 * link texts stay null.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import at.privatra.sdk.token.BCLegal

internal fun BCLegal.toDto(): LegalConfigDto {
    // An empty URL becomes null rather than an empty string.
    val dto = LegalAgreementsUrlDto(
        termsAndConditionsUrl = termsAndConditionsUrl.ifEmpty { null },
        dataPrivacyUrl = dataPrivacyUrl.ifEmpty { null }
    )
    return LegalConfigDto(
        urls = dto,
        theme = null,
        termsAndConditionsLinkText = null,
        dataPrivacyLinkText = null
    )
}
