package com.elviren.selfscan.shared.localization

import javax.inject.Inject

/**
 * The built-in texts: every entry of TranslatableString with its own text.
 */
class DefaultLocalizationProvider @Inject constructor() {
    fun getDefaultLocalizations(): Map<TranslatableString, String> = TranslatableString.asMap()
}
