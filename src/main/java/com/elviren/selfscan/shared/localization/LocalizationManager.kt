package com.elviren.selfscan.shared.localization

/**
 * Texts of the SDK's screens by key; the host app may override them.
 */
interface LocalizationManager {
    fun get(localization: TranslatableString): String

    fun get(localization: TranslatableString, vararg formatArgs: Any): String

    /**
     * Takes the singular and the plural entry, in that order, and formats the chosen one with quantity.
     */
    fun getPlural(localizations: Array<TranslatableString>, quantity: Int): String

    fun overrideLocalizations(newTranslations: Map<TranslatableString, String>)
}
