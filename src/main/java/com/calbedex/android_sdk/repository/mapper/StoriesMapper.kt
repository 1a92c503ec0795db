/*
 * Turns remote stories into database rows stamped with the widget id, tags and content type given
 * when the mapper is built.
 */
package com.calbedex.android_sdk.repository.mapper

import com.calbedex.android_sdk.db.entity.StoryEntity
import com.calbedex.android_sdk.network.model.Story

/**
 * Maps remote [Story] to [StoryEntity]
 */
class StoriesMapper(
  private val widgetId: Long,
  private val tags: String,
  private val contentType: String
) : Mapper<Story, StoryEntity> {
  /**
   * internalTags holds the mapper's tags, while tags keeps the story's own. A missing original or
   * resized poster is stored as an empty string instead of null.
   */
  override fun fromRemote(r: Story): StoryEntity = StoryEntity(
    id = r.id,
    widgetId = widgetId,
    internalTags = tags,
    tags = r.tags,
    contentType = contentType,
    handle = r.handle,
    name = r.name,
    url = r.url,
    live = r.live,
    originalPoster = r.originalPoster ?: "",
    resizedPoster = r.resizedPoster ?: "",
    thumbnail = r.thumbnail,
    posterPortrait = r.posterPortrait,
    posterLandscape = r.posterLandscape,
    posterSquare = r.posterSquare,
    content = r.content,
    deeplink = r.deeplink,
    published = r.published,
    publishedAt = r.publishedAt,
    updatedAt = r.updatedAt,
    storyType = r.storyType,
    position = r.position,
    totalDuration = r.totalDuration,
    posterVideo = r.posterVideo
  )
}
