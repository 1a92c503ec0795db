/*
 * Selects the biometric prompt title from a translation DTO as a nullable String.
 */
package at.privatra.sdk.bluecodesdk.business.token

import at.privatra.sdk.bluecodesdk.rust.dtos.NativeTranslationDto

internal val BiometricsTitleMapper: (NativeTranslationDto) -> String? =
    { it.biometricsPromptTitle }
