/*
 * Exposes the translation set the UI should use, or null when unavailable.
 */
package at.privatra.sdk.bluecodesdk.business.provider

import at.privatra.sdk.bluecodesdk.rust.dtos.NativeTranslationDto

interface TranslationProvider {
    val translation: NativeTranslationDto?
}
