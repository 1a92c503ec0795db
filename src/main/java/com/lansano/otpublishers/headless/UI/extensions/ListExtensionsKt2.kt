/*
 * Copies a string list into a new JSONArray, keeping its order.
 */
package com.lansano.otpublishers.headless.UI.extensions

import org.json.JSONArray

internal fun List<String>.toJsonArray(): JSONArray {
    val jsonArray = JSONArray()
    forEach { jsonArray.put(it) }
    return jsonArray
}
