/*
 * Lenient JSONObject readers that catch any lookup or type-conversion exception and return a
 * caller-supplied fallback, so callers get a value instead of a throw.
 */
package com.lansano.otpublishers.headless.UI.extensions

import org.json.JSONArray
import org.json.JSONObject

/**
 * getInt coerces numeric strings, so "5" yields 5, while "abc" or a missing key yields default.
 */
internal fun JSONObject.getIntOrDefault(key: String, default: Int): Int {
    return try {
        getInt(key)
    } catch (ex: Exception) {
        default
    }
}

internal fun JSONObject.getStringOrNull(key: String): String? {
    return try {
        getString(key)
    } catch (ex: Exception) {
        null
    }
}

internal fun JSONObject?.getStringOrDefault(key: String, default: String = ""): String {
    return try {
        // A null receiver skips the call and yields null, which the trailing elvis turns into
        // default.
        this?.getString(key)
    } catch (ex: Exception) {
        default
    } ?: default
}

internal fun JSONObject.getJsonArrayOrDefault(
    key: String,
    default: JSONArray = JSONArray(),
): JSONArray {
    return try {
        getJSONArray(key)
    } catch (ex: Exception) {
        default
    }
}

/**
 * A null receiver, a missing key or a non-boolean value all yield default.
 */
internal fun JSONObject?.getBooleanOrDefault(key: String, default: Boolean = false): Boolean {
    return try {
        this?.getBoolean(key)
    } catch (ex: Exception) {
        default
    } ?: default
}
