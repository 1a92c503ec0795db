/*
 * Key names that Story.fromJson reads and Story.toJson writes. Each must match the payload's key
 * exactly, including its mix of snake_case and camelCase spellings.
 */
package com.calbedex.android_sdk.network.model

internal const val STORY_ID = "id"

internal const val HANDLE = "handle"
internal const val STORY_NAME = "name"
internal const val TAGS = "tags"
internal const val CONTENT_TYPE = "contentType"
internal const val URL = "url"
internal const val LIVE = "live"
internal const val ORIGINAL_POSTER = "original_poster"
internal const val RESIZED_POSTER = "resized_poster"
internal const val CONTENT = "content"
internal const val THUMBNAIL = "thumbnail"
internal const val DEEPLINK = "deeplink"
internal const val STORY_PUBLISHED = "published"
internal const val PUBLISHED_AT = "published_at"
internal const val UPDATED_AT = "updated_at"
/**
 * fromJson reads this key and POSITION, but toJson writes neither.
 */
internal const val STORY_TYPE = "storyType"
internal const val POSITION = "position"
internal const val TOTAL_DURATION = "totalDuration"
internal const val POSTER_PORTRAIT = "poster_portrait"
internal const val POSTER_LANDSCAPE = "poster_landscape"
internal const val POSTER_SQUARE = "poster_square"
internal const val POSTER_VIDEO = "poster_video"
