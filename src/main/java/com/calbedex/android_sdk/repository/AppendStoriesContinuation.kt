/*
 * Hands a list of story entities to the stories DAO of the repository's database.
 */
package com.calbedex.android_sdk.repository

import com.calbedex.android_sdk.db.entity.StoryEntity

internal suspend fun StoriesRepository.appendStories(storiesEntity: ArrayList<StoryEntity>) {
    database.storiesDao().appendStories(storiesEntity)
}
