/*
 * Suspendable callback for one story id: if the viewer is initialized and the id equals its last
 * story, it stores a SeenEntity and broadcasts it, then reports the story as finished.
 */
package com.calbedex.android_sdk.ui.slider

import com.calbedex.android_sdk.CalbedexMe
import com.calbedex.android_sdk.db.entity.SeenEntity
import com.calbedex.android_sdk.ui.event.EventBus

internal class StorySeenMarkerLambda(
    private val viewer: StoryViewer,
    private val storyId: Long?
) : suspend () -> Unit {
    override suspend fun invoke() {
        if (viewer.isInitialized && storyId != null && storyId == viewer.lastStoryId) {
            val seen = SeenEntity(storyId)
            viewer.storiesRepository.insertSeen(seen)
            EventBus.notifyStorySeen(seen)
        }
        // This runs even when the seen check fails, and a null id matches no story, so no finished
        // event is sent for it.
        viewer.sliderAdapter.stories.firstOrNull { story -> storyId != null && story.story.id == storyId }
            ?.let { story ->
                CalbedexMe.instance.eventListener?.onStoryFinished(
                    story,
                    viewer.sliderAdapter.stories.indexOf(story)
                )
            }
    }
}
