/*
 * Room converter that stores a WidgetType as an integer orientation, using
 * WidgetType.fromOrientation to read and toOrientation to write.
 */
package com.calbedex.android_sdk.db.converter

import androidx.room.TypeConverter
import com.calbedex.android_sdk.shared.WidgetType

internal class WidgetTypeOrientationConverter {
    @TypeConverter
    fun fromOrientation(orientation: Int) = WidgetType.fromOrientation(orientation)

    @TypeConverter
    fun toOrientation(widgetType: WidgetType) =
        widgetType.toOrientation()
}
