/*
 * Maps lowercase two-letter country codes to the supported countries, with UNKNOWN as the fallback
 * value.
 */
package com.zalrelio.common.store.domain

enum class CountryCode(val code: String) {
    BULGARIA("bg"),
    CROATIA("hr"),
    CZECHIA("cz"),
    GERMANY("de"),
    MOLDOVA("md"),
    POLAND("pl"),
    ROMANIA("ro"),
    SLOVAKIA("sk"),
    UNKNOWN("");

    companion object {
        /**
         * Lowercases the input before matching, so "DE" resolves to GERMANY; any code with no
         * match returns UNKNOWN.
         */
        fun findByCountryCode(code: String): CountryCode = CountryCode.values()
            .find { it.code == code.lowercase() }
            ?: UNKNOWN
    }
}
