package com.zalrelio.consentbanner.util

/**
 * Codes other than CZ and MD pass through unchanged.
 */
fun String.mapToOneTrustCountry(): String = when (this) {
    "CZ" -> "CS"
    "MD" -> "RO-MD"
    else -> this
}

// Only status 1 counts as consented
fun Int.mapOTStatus() = when (this) {
    0 -> false
    1 -> true
    else -> false
}
