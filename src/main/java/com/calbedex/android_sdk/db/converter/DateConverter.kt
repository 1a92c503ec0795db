/*
 * Converts Date to and from epoch-millisecond Long for Room columns, keeping null as null.
 */
package com.calbedex.android_sdk.db.converter

import androidx.room.TypeConverter
import java.util.Date

internal class DateConverter {
    @TypeConverter
    fun dateToTimestamp(date: Date?): Long? {
        return date?.time
    }

    @TypeConverter
    fun fromTimestamp(value: Long?): Date? {
        return value?.let { Date(it) }
    }
}
