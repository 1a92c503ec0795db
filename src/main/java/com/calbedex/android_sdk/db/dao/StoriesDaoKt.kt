/*
 * Shared query text that selects one widget's stories by tags and content type.
 */
package com.calbedex.android_sdk.db.dao

/**
 * The seen row joins only when seenAt is later than updatedAt, so a story updated after it was
 * viewed comes back with a null seenAt.
 */
const val selectQuery = "SELECT stories.*, seen.seenAt, presentation.presentationDate FROM STORIES LEFT JOIN seen ON stories.id = seen.storyId AND stories.updatedAt < seen.seenAt LEFT JOIN presentation ON stories.id = presentation.storyId WHERE stories.widgetId = :widgetId AND stories.internalTags = :tags AND stories.contentType = :contentType"
