/*
 * Room row keyed by storyId marking a story seen; the one-argument constructor sets seenAt to now.
 */
package com.calbedex.android_sdk.db.entity

import androidx.room.Entity
import androidx.room.Ignore
import java.util.Date

@Entity(primaryKeys = ["storyId"], tableName = "seen")
data class SeenEntity(
    val storyId: Long,
    val seenAt: Date?
) {
    @Ignore constructor(storyId: Long): this(storyId, Date())
}
