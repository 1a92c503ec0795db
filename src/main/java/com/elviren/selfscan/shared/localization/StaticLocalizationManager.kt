/*
 * Returns each entry's built-in string directly, with no map, so overrides are ignored and the
 * "key_" fallback never occurs. Formatted and plural lookups follow the map-backed manager and
 * return the raw text when formatting throws.
 */
package com.elviren.selfscan.shared.localization

import timber.log.Timber

class StaticLocalizationManager : LocalizationManager {

    override fun get(localization: TranslatableString): String {
        return localization.string
    }

    override fun get(localization: TranslatableString, vararg formatArgs: Any): String {
        return try {
            java.lang.String.format(localization.string, *formatArgs)
        } catch (e: Exception) {
            Timber.e(e, "Error formatting string for key: $localization with args: ${formatArgs.contentToString()}")
            localization.string
        }
    }

    override fun getPlural(localizations: Array<TranslatableString>, quantity: Int): String {
        if (localizations.size != 2) throw IllegalArgumentException("exactly two plural strings need to be provided")

        // Quantity 1 selects the first entry; any other value, including 0, selects the second.
        return if (quantity == 1) {
            get(localizations[0], quantity)
        } else {
            get(localizations[1], quantity)
        }
    }

    override fun overrideLocalizations(newTranslations: Map<TranslatableString, String>) {
        // no-op for static localization manager
    }
}
