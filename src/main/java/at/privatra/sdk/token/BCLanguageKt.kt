/*
 * Chooses the SDK language from the device's preferred locales. getCurrentLocaleList keeps, in
 * device order, each locale that some available language accepts via compareTo. If none is kept,
 * it falls back to English, or else to the first available language. getCurrentLanguage then
 * matches the head of that list, with the same fallbacks.
 */
@file:JvmName("BCLanguageKt")

package at.privatra.sdk.token

import androidx.core.os.LocaleListCompat
import java.util.Locale

/**
 * availableLanguages must not be empty, because the final first() throws on an empty list.
 */
fun getCurrentLanguage(availableLanguages: List<BCLanguage>): BCLanguage {
    val preferredLocaleList = getCurrentLocaleList(availableLanguages = availableLanguages)

    return availableLanguages.find {
        it.compareTo(preferredLocaleList.get(0) ?: BCLanguage.DEFAULT.locale)
    } ?: availableLanguages.find {
        it == BCLanguage.EN
    } ?: availableLanguages.first()
}

fun getCurrentLocaleList(availableLanguages: List<BCLanguage>): LocaleListCompat {
    val supportedLanguages = mutableListOf<Locale>().apply {
        with(LocaleListCompat.getDefault()) {
            for (i in 0 until size()) {
                (get(i) ?: BCLanguage.DEFAULT.locale).let { locale: Locale ->
                    availableLanguages.find { language ->
                        language.compareTo(locale)
                    }?.let { _ ->
                        add(locale)
                    }
                }
            }
        }
    }

    if (supportedLanguages.isEmpty()) {
        supportedLanguages.add(
            (availableLanguages.find { it == BCLanguage.EN } ?: availableLanguages.first()).locale
        )
    }

    return LocaleListCompat.create(*supportedLanguages.toTypedArray())
}
