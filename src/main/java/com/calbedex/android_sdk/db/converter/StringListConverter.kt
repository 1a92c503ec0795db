/*
 * Room converter that stores a string list as one comma-joined column. An item containing a comma
 * splits into several items on read.
 */
package com.calbedex.android_sdk.db.converter

import androidx.room.TypeConverter

class StringListConverter {
    @TypeConverter
    fun fromString(value: String?): List<String>? {
        return value?.split(",")
    }

    @TypeConverter
    fun toString(value: List<String>?): String? {
        return value?.joinToString(separator = ",")
    }
}
