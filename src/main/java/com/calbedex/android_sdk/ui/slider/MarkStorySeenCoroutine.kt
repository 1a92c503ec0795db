/*
 * Marks a story as seen by storing a SeenEntity through the activity's repository and publishing
 * it on EventBus, then tells the SDK's event listener the story finished.
 */
package com.calbedex.android_sdk.ui.slider

import com.calbedex.android_sdk.CalbedexMe
import com.calbedex.android_sdk.db.entity.SeenEntity
import com.calbedex.android_sdk.db.entity.StoryEntity
import com.calbedex.android_sdk.db.relation.StoryWithSeen
import com.calbedex.android_sdk.shared.StoryType
import com.calbedex.android_sdk.ui.event.EventBus

internal class MarkStorySeenCoroutine(private val storyId: Long, private val activity: CalbedexMeHandlerActivity) {
    suspend operator fun invoke() {
        SeenEntity(storyId).let { seen ->
            activity.storiesRepository.insertSeen(seen)
            EventBus.notifyStorySeen(seen)
            // The listener gets a story built from the id alone, with an empty string, DEFAULT
            // type and -1 for the other values; the call is skipped when eventListener is null.
            CalbedexMe.getInstance().eventListener?.onStoryFinished(StoryWithSeen(StoryEntity.init(storyId, "", StoryType.DEFAULT, -1)), -1)
        }
    }
}
