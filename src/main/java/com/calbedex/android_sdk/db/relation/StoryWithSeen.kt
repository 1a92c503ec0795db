/*
 * Joins a Room story row with the times it was seen and presented, and derives display state from
 * those times. Each flag compares its time against story.updatedAt and counts a null time as zero.
 */
package com.calbedex.android_sdk.db.relation

import androidx.room.Embedded
import androidx.room.Ignore
import com.calbedex.android_sdk.db.entity.StoryEntity
import java.util.Date

data class StoryWithSeen(
    @Embedded val story: StoryEntity,
    var seenAt: Date? = null,
    var presentationDate: Date? = null,
) {
    /**
     * Room maps no column to this field, so it stays null after a query until a caller sets it.
     */
    @Ignore
    var queryParams: String? = null

    val previewImage: String?
        get() = story.previewImage

    val urlWithPause: String
        get() {
            // Parameters are joined with '&', so story.url is expected to already carry a query
            // string.
            return if (queryParams != null) {
                "${story.url}&platform=android&pause_story=true&$queryParams"
            } else {
                "${story.url}&platform=android&pause_story=true"
            }
        }

    val isAlreadyPresented: Boolean
        get() = (presentationDate?.time ?: 0) > (story.updatedAt?.time ?: 0)

    /**
     * A null seenAt gives zero, so the story is not seen. For seenAt 1000 and updatedAt 2000 it is
     * also not seen: updating a story makes it unseen again.
     */
    val isSeen: Boolean
        get() = (seenAt?.time ?: 0) > (story.updatedAt?.time ?: 0)

    val isLive: Boolean
        get() = story.live ?: false

    val isNew: Boolean
        get() = !isLive && !isSeen
}
