/*
 * Reads typed values from a JSONObject without throwing. A missing key or a value that can't be
 * coerced gives a default or null instead of a JSONException.
 */
package com.lansano.otpublishers.headless.UI.extensions

import org.json.JSONArray
import org.json.JSONObject

/**
 * getInt coerces numeric strings, so "12" returns 12 rather than the default.
 */
internal fun JSONObject.getIntOrDefault(key: String, defaultValue: Int): Int {
        return try {
        getInt(key)
    } catch (e: Exception) {
        defaultValue
    }
}

internal fun JSONObject.getStringOrNull(key: String): String? = try {
    getString(key)
} catch (e: Exception) {
    null
}


/**
 * A null object also yields defaultValue, as in getBooleanOrDefault.
 */
internal fun JSONObject?.getStringOrDefault(key: String, defaultValue: String = ""): String = this?.run {
    try {
        getString(key)
    } catch (e: Exception) {
        defaultValue
    }
} ?: defaultValue

internal fun JSONObject.getJsonArrayOrDefault(key: String, default: JSONArray = JSONArray()): JSONArray = try {
    this.getJSONArray(key)
} catch (e: Exception) {
    default
}

internal fun JSONObject?.getBooleanOrDefault(key: String, defaultValue: Boolean = false): Boolean = this?.run {
    try {
        this.getBoolean(key)
    } catch (e: Exception) {
        defaultValue
    }
} ?: defaultValue
