/*
 * Room converter between TitleAlign and its string value. Reading goes through TitleAlign.parse,
 * which takes a nullable string.
 */
package com.calbedex.android_sdk.db.converter

import androidx.room.TypeConverter
import com.calbedex.android_sdk.ui.theme.TitleAlign

internal class TitleAlignConverter {
    @TypeConverter
    fun fromTitleAlign(value: TitleAlign) = value.value

    @TypeConverter
    fun toTitleAlign(value: String?) = TitleAlign.parse(value)
}
