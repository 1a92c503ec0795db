/*
 * Room converter that writes a StoryTextPosition as its lowercased pos string and reads it back
 * through StoryTextPosition.parse. A null position is written as null.
 */
package com.calbedex.android_sdk.db.converter

import androidx.room.TypeConverter
import com.calbedex.android_sdk.shared.StoryTextPosition

internal class StoryTextPositionConverter {
    @TypeConverter
    fun fromStoryTextPosition(storyTextPosition: StoryTextPosition?) =
        storyTextPosition?.pos?.lowercase()

    @TypeConverter
    fun toStoryTextPosition(pos: String?) =
        StoryTextPosition.parse(pos)
}
