/*
 * Resolves TranslatableString entries to text through a thread-safe map keyed by each entry's key.
 * The map is filled from the default provider when the object is built, and overrideLocalizations
 * later replaces values one key at a time. A key with no stored text yields "key_" plus the key.
 * Formatted lookups apply String.format to the stored text and keep the unformatted text if
 * formatting throws. getPlural picks one of two entries by quantity and formats it with that
 * quantity.
 */
package com.elviren.selfscan.shared.localization

import timber.log.Timber
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LocalizationManagerImpl @Inject constructor(private val defaultLocalizationProvider: DefaultLocalizationProvider) : LocalizationManager {
    private val localizationMap = ConcurrentHashMap<String, String>()

    init {
        loadDefaultLocalization()
    }

    override fun get(localization: TranslatableString): String {
        return localizationMap[localization.key] ?: "key_${localization.key}"
    }

    override fun get(localization: TranslatableString, vararg formatArgs: Any): String {
        // A missing key returns the fallback at once, so the arguments are never applied to it.
        var result = localizationMap[localization.key] ?: return "key_${localization.key}"
        try {
            result = String.format(result, *formatArgs)
        } catch (e: Exception) {
            Timber.e(e, "Error formatting string for key: $localization with args: ${formatArgs.contentToString()}")
        }
        return result
    }

    // Seeds the map with the built-in text of each provided entry.
    private fun loadDefaultLocalization() {
        defaultLocalizationProvider.getDefaultLocalizations().forEach { (translatableString, _) ->
            localizationMap[translatableString.key] = translatableString.string
        }
    }

    override fun getPlural(localizations: Array<TranslatableString>, quantity: Int): String {
        require(localizations.size == 2) { "Expected to have 2 keys (singular and plural), found ${localizations.size}" }
        // Only a quantity of exactly 1 picks the singular entry; 0, 2 and negative values all use
        // index 1.
        val localization = if (quantity == 1) localizations[0] else localizations[1]
        return try {
            get(localization, quantity)
        } catch (e: Exception) {
            Timber.e(e, "Error formatting plural string for key: $localization with quantity: $quantity")
            "key_${localization}"
        }
    }

    override fun overrideLocalizations(newTranslations: Map<TranslatableString, String>) {
        newTranslations.forEach { (translatableString, translation) ->
            localizationMap[translatableString.key] = translation
        }
    }
}
