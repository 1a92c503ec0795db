/*
 * Reads and writes stories scoped by widget id, internal tags and content type, along with seen
 * and presentation records. insertStories syncs a widget's stored stories with a new list inside
 * one transaction: it reads the current rows, deletes the rows that are missing from the new list,
 * and then inserts the new list with replace-on-conflict.
 */
package com.calbedex.android_sdk.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.calbedex.android_sdk.db.entity.PresentationEntity
import com.calbedex.android_sdk.db.entity.SeenEntity
import com.calbedex.android_sdk.db.entity.StoryEntity
import com.calbedex.android_sdk.db.relation.StoryWithSeen
import com.calbedex.android_sdk.shared.CalbedexMeWidgetContentType

@Dao
abstract class StoriesDao {
    /**
     * The seen join matches only when the story was updated before it was seen, so a story that
     * changed after viewing comes back with a null seenAt.
     */
    @Transaction
    @Query("SELECT stories.*, seen.seenAt, presentation.presentationDate FROM STORIES " +
            "LEFT JOIN seen ON stories.id = seen.storyId " +
            "AND stories.updatedAt < seen.seenAt " +
            "LEFT JOIN presentation ON stories.id = presentation.storyId " +
            "WHERE stories.widgetId = :widgetId AND stories.internalTags = :tags " +
            "AND stories.contentType = :contentType")
    abstract suspend fun getStories(widgetId: Long, tags: String, contentType: String): List<StoryWithSeen>

    @Query("SELECT * FROM stories WHERE widgetId=:widgetId " +
            "AND internalTags=:tags AND contentType=:contentType")
    abstract suspend fun getStoriesSimple(widgetId: Long, tags: String, contentType: String): List<StoryEntity>

    @Query("DELETE FROM stories WHERE stories.id IN (:ids)")
    abstract suspend fun deleteUnpublishedStories(ids: List<Long>)

    @Query("DELETE FROM stories")
    abstract suspend fun deleteAllStories()

    @Insert(onConflict = OnConflictStrategy.REPLACE, entity = StoryEntity::class)
    abstract suspend fun insert(stories: List<StoryEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE, entity = SeenEntity::class)
    abstract suspend fun insert(seenEntity: SeenEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE, entity = PresentationEntity::class)
    abstract suspend fun insert(presentationEntity: PresentationEntity)

    @Transaction
    suspend fun appendStories(stories: List<StoryEntity>) {
        insert(stories)
    }

    @Transaction
    open suspend fun insertStories(
        widgetId: Long, stories: List<StoryEntity>,
        tags: String, contentType: CalbedexMeWidgetContentType
    ) {
        // Drop stored stories missing from the new list, then save the new list
        val currentStories = getStoriesSimple(widgetId, tags, contentType.rawValue)
        // contains compares by equals, so a stored row is kept only if it equals an element of the
        // new list.
        val idsForRemove = currentStories.filterNot { stories.contains(it) }.map { it.id }
        // With an empty id list, the IN clause matches no rows and nothing is deleted.
        deleteUnpublishedStories(idsForRemove)
        insert(stories)
    }

}
