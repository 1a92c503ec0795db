/*
 * Room converter that stores a string map as JSON object text and parses that text back into a
 * map.
 */
package com.calbedex.android_sdk.db.converter

import androidx.room.TypeConverter
import org.json.JSONObject

internal class StringMapConverter {
    @TypeConverter
    fun fromMap(map: Map<String, String>?): String {
        // A null map is stored as an empty JSON object, so the written column is never null.
        return JSONObject(map ?: emptyMap<String, String>()).toString()
    }

    @TypeConverter
    fun toMap(jsonString: String): Map<String, String> {
        val map = mutableMapOf<String, String>()
        val jsonObject = JSONObject(jsonString)
        jsonObject.keys().forEach { key ->
            val value = jsonObject.optString(key, "")
            map[key] = value
        }
        return map
    }
}
