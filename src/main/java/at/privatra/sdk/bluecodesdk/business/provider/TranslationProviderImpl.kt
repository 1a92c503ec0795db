/*
 * Chooses the translation set for the current UI language on every read, so a language change in
 * the settings repository takes effect without rebuilding this object.
 */
package at.privatra.sdk.bluecodesdk.business.provider

import at.privatra.sdk.bluecodesdk.business.settings.SettingsRepository
import at.privatra.sdk.bluecodesdk.public_.models.BCUiLanguage
import at.privatra.sdk.bluecodesdk.rust.dtos.NativeTranslationDto
import at.privatra.sdk.bluecodesdk.rust.dtos.NativeUiTranslationProviderDto

internal class TranslationProviderImpl(
    private val translationDto: NativeUiTranslationProviderDto,
    private val settingsRepository: SettingsRepository
) : TranslationProvider {
    override val translation: NativeTranslationDto?
        get() = when (settingsRepository.currentLanguage) {
            // Only DE selects the German set; any other language value falls back to English.
            BCUiLanguage.DE -> translationDto.de
            else -> translationDto.en
        }
}
