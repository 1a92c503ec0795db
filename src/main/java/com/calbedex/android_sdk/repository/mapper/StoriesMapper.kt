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
   * widgetId and contentType come from the constructor. remoteUri receives the constructor's tags,
   * while tags keeps the story's own.
   */
  override fun fromRemote(r: Story): StoryEntity = StoryEntity(
    id = r.id,
    widgetId = widgetId,
    remoteUri = tags,
    tags = r.tags,
    contentType = contentType,
    accountHandle = r.handle,
    accountName = r.name,
    accountUrl = r.url,
    accountLive = r.live,
    posterOriginal = r.originalPoster ?: "",
    posterResized = r.resizedPoster ?: "",
    posterThumbnail = r.thumbnail,
    posterPortrait = r.posterPortrait,
    posterLandscape = r.posterLandscape,
    posterSquare = r.posterSquare,
    link = r.content,
    deeplink = r.deeplink,
    published = r.published,
    publishedAt = r.publishedAt,
    updatedAt = r.updatedAt,
    storyType = r.storyType,
    position = r.position,
    slideDuration = r.totalDuration,
    posterVideo = r.posterVideo
  )
}
