package at.privatra.sdk.bluecodesdk.rust.dtos

import at.privatra.sdk.token.BCLegal

/**
 * Blank URLs become null, so Gson omits those keys by default instead of sending empty strings.
 */
internal fun BCLegal.toDto(): LegalConfigDto {
    val dto = LegalAgreementsUrlDto(
        termsAndConditions = termsAndConditionsUrl.ifEmpty { null },
        dataPrivacy = dataPrivacyUrl.ifEmpty { null }
    )
    return LegalConfigDto(
        accepted = null,
        enabled = null,
        agreementsUrl = dto,
        styles = null
    )
}
