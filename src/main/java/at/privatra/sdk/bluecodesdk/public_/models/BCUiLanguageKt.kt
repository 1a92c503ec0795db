@file:JvmName("BCUiLanguageKt")

package at.privatra.sdk.bluecodesdk.public_.models

import at.privatra.sdk.bluecodesdk.rust.dtos.LanguageTypeDto
import at.privatra.sdk.token.BCLanguage

/**
 * [BCUiLanguage]
 * @return [BCLanguage] representation of selected [BCUiLanguage]
 */
internal fun BCUiLanguage.toBCLanguage() : BCLanguage {
    // valueOf throws IllegalArgumentException if BCLanguage has no constant with this exact name.
    return BCLanguage.valueOf(this.name)
}

/**
 * [BCUiLanguage]
 * @return [LanguageTypeDto] DTO representation of selected [BCUiLanguage]
 */
internal fun BCUiLanguage.toDto() : LanguageTypeDto {
    // IT has no DTO branch here and falls back to EN.
    return when (this) {
        BCUiLanguage.EN -> LanguageTypeDto.EN
        BCUiLanguage.DE -> LanguageTypeDto.DE
        else -> {LanguageTypeDto.EN}
    }
}
