/*
 * Helpers for reading optional JSON strings and rewriting German umlauts.
 */
@file:JvmName("BCExtensionsKt")

package at.privatra.sdk.token

import org.json.JSONObject

/**
 * Any exception from getString, such as one for a missing key, yields null.
 */
internal fun JSONObject.optNullableString(name: String): String? =
    try {
        getString(name)
    } catch (e: Exception) {
        null
    }

/**
 * Example: "Müller" becomes "Mueller"; ß is left unchanged.
 */
internal fun String.replaceUmlauts() =
    replace("ä", "ae")
        .replace("ö", "oe")
        .replace("ü", "ue")
        .replace("Ä", "Ae")
        .replace("Ö", "Oe")
        .replace("Ü", "Ue")
