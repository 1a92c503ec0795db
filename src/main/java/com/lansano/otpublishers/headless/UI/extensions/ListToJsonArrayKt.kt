/*
 * Builds a JSONArray in list order; null elements are appended as-is.
 */
package com.lansano.otpublishers.headless.UI.extensions

import org.json.JSONArray

internal fun List<String?>.toJsonArray(): JSONArray {
    val jsonArray = JSONArray()
    forEach { jsonArray.put(it) }
    return jsonArray
}
