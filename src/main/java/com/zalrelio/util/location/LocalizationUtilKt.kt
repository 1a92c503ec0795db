/*
 * Both functions map the JVM default locale's language to a two-letter code from a fixed set,
 * turning "cs" into "cz".
 */
package com.zalrelio.util.location

import java.util.Locale

fun getLocale(): String {
    val defaultLanguage = Locale.getDefault().language
    // Any unlisted language, such as "en", yields "de".
    return when (defaultLanguage) {
        "bg" -> "bg"
        "cs" -> "cz"
        "hr" -> "hr"
        "pl" -> "pl"
        "ro" -> "ro"
        "sk" -> "sk"
        else -> "de"
    }
}

fun localeByDefaultLanguage(homeStore: String?): String {
    val defaultLanguage = Locale.getDefault().language
    // Unlisted languages fall back to homeStore, then to "de" when it is null.
    return when (defaultLanguage) {
        "de" -> "de"
        "pl" -> "pl"
        "cs" -> "cz"
        "sk" -> "sk"
        "bg" -> "bg"
        "ro" -> "ro"
        "hr" -> "hr"
        else -> homeStore ?: "de"
    }
}
