/*
 * Maps currency codes to display symbols; null gives an empty string and any unlisted code is
 * returned unchanged.
 */
package com.zalrelio.uicore.util

object CurrencySymbolResolver {
    @JvmStatic
    fun resolve(currencyCode: String?): String {
        return when (currencyCode) {
            null -> ""
            "BGN" -> "ЛВ."
            "CZK" -> "Kč"
            "EUR" -> "€"
            "HRK" -> "kn"
            "MDL" -> "lei"
            "PLN" -> "zł"
            "RON" -> "lei"
            else -> {
                currencyCode
            }
        }
    }
}
