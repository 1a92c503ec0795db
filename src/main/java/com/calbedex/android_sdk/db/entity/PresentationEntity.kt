/*
 * Room row keyed by storyId recording when a story was presented; the one-argument constructor
 * stamps now.
 */
package com.calbedex.android_sdk.db.entity

import androidx.room.Entity
import androidx.room.Ignore
import java.util.Date

@Entity(primaryKeys = ["storyId"], tableName = "presentation")
data class PresentationEntity(
    val storyId: Long,
    val presentationDate: Date?
) {
    @Ignore constructor(storyId: Long): this(storyId, Date())
}
