/*
 * Turns the device's default locale country into a CountryCode, falling back to UNKNOWN on any
 * failure.
 */
package com.zalrelio.common.store.domain

import java.util.Locale

object GetLocaleCountryCodeUseCase : () -> CountryCode {

    /**
     * Reads Locale.getDefault() on each call, so a later locale change shows up.
     */
    override fun invoke(): CountryCode = kotlin.runCatching {
        Locale.getDefault()
            .country
            .lowercase()
    }
        .mapCatching { CountryCode.findByCountryCode(it) }
        .getOrNull()
        ?: CountryCode.UNKNOWN
}
