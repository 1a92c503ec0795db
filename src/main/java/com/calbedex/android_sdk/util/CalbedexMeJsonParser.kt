/*
 * Provides JSON readers that accept a null JSONObject or JSONArray and return a default when the
 * receiver is null or the key is absent. The call-form functions forward to the extensions, taking
 * the object as their first argument.
 */
package com.calbedex.android_sdk.util

import org.json.JSONArray
import org.json.JSONObject

object CalbedexMeJsonParser {

    fun JSONObject?.parseJson(key: String, defaultValue: JSONObject? = null): JSONObject? {
        // has is true even for an explicit JSON null, but optJSONObject gives null for that or any
        // non-object value, so the default is returned.
        return if (this != null && has(key)) {
            optJSONObject(key) ?: defaultValue
        } else {
            defaultValue
        }
    }

    fun <T> JSONObject?.parseJson(key: String, parser: ((JSONObject?) -> T?)) : T? {
        // The parser always runs, receiving null when the key is missing or not an object, so it
        // decides the fallback.
        return parser(parseJson(key))
    }

    /**
     * A null array gives an empty list. getJSONObject throws JSONException if any element is not
     * an object, which fails the whole parse.
     */
    fun <T> JSONArray?.parse(jsonObjectParsingFunction: (jsonObject: JSONObject) -> T): List<T> = mutableListOf<T>().also { list ->
        this@parse?.run {
            for (i in 0 until length()) {
                list.add(jsonObjectParsingFunction(getJSONObject(i)))
            }
        }
    }

    /**
     * Unlike the other readers, a missing or non-array key throws JSONException from getJSONArray.
     * Only a null receiver yields an empty list.
     */
    fun <T> JSONObject?.parseArray(key: String, jsonObjectParsingFunction: (jsonObject: JSONObject) -> T): List<T> = this?.getJSONArray(key).parse(jsonObjectParsingFunction)

    fun JSONObject?.parseBoolean(key: String, defaultValue: Boolean = false): Boolean {
        // These get calls throw JSONException when the value cannot be converted, so defaults
        // cover only a null object or an absent key.
        return if (this != null && has(key)) getBoolean(key) else defaultValue
    }

    fun JSONObject?.parseDouble(key: String, defaultValue: Double = 0.0): Double {
        return if (this != null && has(key)) getDouble(key) else defaultValue
    }

    fun JSONObject?.parseInt(key: String, defaultValue: Int = 0): Int {
        return if (this != null && has(key)) getInt(key) else defaultValue
    }

    fun JSONObject?.parseLong(key: String, defaultValue: Long = 0): Long {
        return if (this != null && has(key)) getLong(key) else defaultValue
    }

    fun JSONObject?.parseString(key: String, defaultValue: String? = ""): String? {
        return if (this != null && has(key)) getString(key) else defaultValue
    }

    // The same readers in call form, json first.
    @JvmName("parseJsonOf")
    fun parseJson(json: JSONObject?, key: String, defaultValue: JSONObject? = null): JSONObject? = json.parseJson(key, defaultValue)

    /**
     * Both call forms share the JVM name parseJsonOf but differ in the third parameter type, so
     * their signatures stay distinct.
     */
    @JvmName("parseJsonOf")
    fun <T> parseJson(json: JSONObject?, key: String, parser: ((JSONObject?) -> T?)): T? = json.parseJson(key, parser)

    @JvmName("parseBooleanOf")
    fun parseBoolean(json: JSONObject?, key: String, defaultValue: Boolean = false): Boolean = json.parseBoolean(key, defaultValue)

    @JvmName("parseDoubleOf")
    fun parseDouble(json: JSONObject?, key: String, defaultValue: Double = 0.0): Double = json.parseDouble(key, defaultValue)

    @JvmName("parseIntOf")
    fun parseInt(json: JSONObject?, key: String, defaultValue: Int = 0): Int = json.parseInt(key, defaultValue)

    @JvmName("parseLongOf")
    fun parseLong(json: JSONObject?, key: String, defaultValue: Long = 0): Long = json.parseLong(key, defaultValue)

    @JvmName("parseStringOf")
    fun parseString(json: JSONObject?, key: String, defaultValue: String? = ""): String? = json.parseString(key, defaultValue)
}
