/*
 * Room converter that writes a LabelPosition as its lowercased pos string and reads it back
 * through LabelPosition.parse. A null position is written as null.
 */
package com.calbedex.android_sdk.db.converter

import androidx.room.TypeConverter
import com.calbedex.android_sdk.shared.LabelPosition

internal class LiveLabelPositionConverter {
    @TypeConverter
    fun fromLiveLabelPosition(liveLabelPosition: LabelPosition?) =
        liveLabelPosition?.pos?.lowercase()

    @TypeConverter
    fun toLiveLabelPosition(pos: String?) =
        LabelPosition.parse(pos)
}
