package com.elviren.selfscan.shared.localization

/**
 * The built-in texts: every entry of TranslatableString with its own text.
 */
class DefaultLocalizationProvider {
    fun getDefaultLocalizations(): Map<TranslatableString, String> = TranslatableString.asMap()
}
