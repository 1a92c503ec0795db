/*
 * Lower-case two-letter country code constants; GERMANY is the fallback when no home store country
 * is known.
 */
package com.zalrelio.common.cache

object CountryCode {
    const val GERMANY = "de"
    const val CZECHIA = "cz"
    const val SLOVAKIA = "sk"
}
