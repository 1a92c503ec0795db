/*
 * Maps the device's default locale to short codes from fixed lists, with a fallback for anything
 * not listed. Each getter reads Locale.getDefault() again on every access.
 */
package com.zalrelio.util

import java.util.Locale

object LocaleUtil {
    @JvmStatic
    val defaultToEnForUnsupportedLanguage: String
        get() {
            // The Czech language "cs" is returned as "cz", and any unlisted language gives "en".
            return when (Locale.getDefault().language) {
                "bg" -> "bg"
                "hr" -> "hr"
                "cs" -> "cz"
                "de" -> "de"
                "pl" -> "pl"
                "ro" -> "ro"
                "sk" -> "sk"
                else -> "en"
            }
        }

    @JvmStatic
    val localeByDefaultLanguage: String
        get() {
            // "de" has no branch of its own here: German and every unlisted language both fall
            // through to "de".
            return when (Locale.getDefault().language) {
                "bg" -> "bg"
                "hr" -> "hr"
                "cs" -> "cz"
                "pl" -> "pl"
                "ro" -> "ro"
                "sk" -> "sk"
                else -> "de"
            }
        }

    @JvmStatic
    val localeByDefaultCountry: String
        get() {
            // The country is lowercased, so "CZ" gives "cz", while an empty or unlisted country
            // gives "de".
            val country = Locale.getDefault().country.lowercase(Locale.getDefault())
            val allowedCountries = listOf("cz", "bg", "pl", "sk", "hr", "ro")
            return if (country in allowedCountries) country else "de"
        }
}
