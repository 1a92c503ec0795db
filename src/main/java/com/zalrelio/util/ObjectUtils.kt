package com.zalrelio.util

/**
 * Return given object if it is not null, else return given default object
 */
inline fun <T> getOrDefault(mayBeNull: T?, defaultIfNull: T): T {
    // Only null falls back to the default; any non-null value, even an empty one, is returned as
    // is.
    return mayBeNull ?: defaultIfNull
}
