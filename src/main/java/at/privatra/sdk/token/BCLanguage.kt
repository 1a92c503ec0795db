/*
 * Picks which device locales the SDK can serve. getCurrentLocaleList walks the device's default
 * locale list in order and keeps each locale that some available language matches through
 * compareTo, falling back to EN or else the first available language. getCurrentLanguage maps the
 * first kept locale back to a language. An empty availableLanguages list makes first() throw
 * NoSuchElementException.
 */
package at.privatra.sdk.token

import androidx.core.os.LocaleListCompat
import java.util.Locale

fun getCurrentLocaleList(
    availableLanguages: List<BCLanguage>,
): LocaleListCompat {
    val sdkCompatibleLocaleList = mutableListOf<Locale>()

    val deviceLocaleList = LocaleListCompat.getDefault()

    for (position in 0 until deviceLocaleList.size()) {
        val locale = deviceLocaleList.get(position) ?: BCLanguage.DEFAULT.locale
        val language = availableLanguages.firstOrNull { it.compareTo(locale) }

        // The device locale is kept, not the matched language's locale, so its region and variant
        // survive.
        language?.let { sdkCompatibleLocaleList.add(locale) }
    }

    if (sdkCompatibleLocaleList.isEmpty())
        sdkCompatibleLocaleList.add(
            (availableLanguages.find { it == BCLanguage.EN }
                ?: availableLanguages.first()).locale
        )

    return LocaleListCompat.create(*sdkCompatibleLocaleList.toTypedArray())
}

fun getCurrentLanguage(availableLanguages: List<BCLanguage>): BCLanguage {
    val localeList = getCurrentLocaleList(availableLanguages)

    val sdkCompatibleLocale = availableLanguages
        .firstOrNull { it.compareTo(localeList[0] ?: BCLanguage.DEFAULT.locale) }

    if (sdkCompatibleLocale != null) {
        return sdkCompatibleLocale
    } else {
        // Only reached when compareTo disagrees with the match made in getCurrentLocaleList.
        return availableLanguages.find { it == BCLanguage.EN } ?: availableLanguages.first()
    }
}
