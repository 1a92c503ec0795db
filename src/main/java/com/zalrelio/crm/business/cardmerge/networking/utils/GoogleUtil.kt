/*
 * Reports whether a country code, matched case-insensitively, is one of seven fixed codes.
 */
package com.zalrelio.crm.business.cardmerge.networking.utils

import java.util.Locale

object GoogleUtil {

    private val gPayCountries = arrayOf("cz", "pl", "sk", "de", "hr", "ro", "bg")

    fun isGPayAvailable(country: String) =
        gPayCountries.contains(country.lowercase(Locale.ROOT))
}
