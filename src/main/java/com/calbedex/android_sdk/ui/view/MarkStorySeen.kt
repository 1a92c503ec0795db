/*
 * Records one story as seen. It saves a SeenEntity keyed by the story id, broadcasts it on the
 * EventBus, then reports the story and its adapter position to the global event listener if one is
 * set.
 */
package com.calbedex.android_sdk.ui.view

import com.calbedex.android_sdk.CalbedexMe
import com.calbedex.android_sdk.db.entity.SeenEntity
import com.calbedex.android_sdk.db.relation.StoryWithSeen
import com.calbedex.android_sdk.ui.event.EventBus

/**
 * Marks a story as seen in the repository and notifies the event bus + listener.
 */
class MarkStorySeen(
    private val story: StoryWithSeen,
    private val storiesView: StoriesView
) {
    suspend operator fun invoke() {
        val seen = SeenEntity(story.story.id)
        storiesView.storyRepository.insertSeen(seen)
        EventBus.notifyStorySeen(seen)
        val storiesAdapter = storiesView.storiesAdapter
        // indexOf compares against the adapter's current list, so pos is -1 if the story is no
        // longer in it.
        val pos = storiesAdapter.storiesList.indexOf(story)
        CalbedexMe.instance.eventListener?.onStoryFinished(
            story,
            pos
        )
    }
}
