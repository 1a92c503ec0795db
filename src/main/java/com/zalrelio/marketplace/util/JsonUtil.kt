package com.zalrelio.marketplace.util

import android.net.Uri

import com.google.gson.Gson

import org.json.JSONObject

/**
 * Reads the JSON payloads the marketplace web pages post to the app and builds query strings.
 */
class JsonUtil(private val gson: Gson) {

    /** The payload as a JSON object, or null if it is missing or not a JSON object. */
    fun getPayloadFromJson(payload: String?): JSONObject? =
        payload?.let { runCatching { JSONObject(it) }.getOrNull() }

    /** The payload read into [clazz], or null if it is missing or does not parse. */
    fun <T> parseDataFromJson(payload: String?, clazz: Class<T>): T? =
        payload?.let { runCatching { gson.fromJson(it, clazz) }.getOrNull() }

    /** "a=1&b=2" with keys and values URL-encoded. */
    fun mapToQueryString(params: Map<String, String>): String =
        params.entries.joinToString("&") { (key, value) -> "${Uri.encode(key)}=${Uri.encode(value)}" }

    /** The URL with the query string appended after "?" (or "&" if it already has a query). */
    fun appendQueryParamsToUrl(url: String, queryParams: String): String = when {
        queryParams.isEmpty() -> url
        url.contains('?') -> "$url&$queryParams"
        else -> "$url?$queryParams"
    }
}
