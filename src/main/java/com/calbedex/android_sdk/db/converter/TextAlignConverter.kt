/*
 * Room converter between TextAlign and its align string. Reading goes through TextAlign.parse,
 * which takes a nullable string.
 */
package com.calbedex.android_sdk.db.converter

import androidx.room.TypeConverter
import com.calbedex.android_sdk.shared.TextAlign

internal class TextAlignConverter {
    @TypeConverter
    fun fromTextAlign(value: TextAlign) = value.align

    @TypeConverter
    fun toTextAlign(align: String?) = TextAlign.parse(align)
}
