/*
 * Converts a legal theme to LegalThemeDto, passing colors positionally in declaration order.
 */
package at.privatra.sdk.bluecodesdk.public_.models

import at.privatra.sdk.bluecodesdk.rust.dtos.LegalThemeDto

internal fun BCUiCustomLegalTheme.toDto() = LegalThemeDto(
    viewBackgroundColor,
    primaryColor,
    secondaryColor,
    buttonTextColor
)
