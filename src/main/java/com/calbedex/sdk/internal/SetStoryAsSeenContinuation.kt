package com.calbedex.sdk.internal

import com.calbedex.android_sdk.CalbedexMe
import com.calbedex.android_sdk.db.entity.SeenEntity
import com.calbedex.android_sdk.ui.event.EventBus
import com.calbedex.android_sdk.ui.slider.StoryViewer

/**
 * Stores the current story as seen and reports it as finished.
 * @see StoryViewer.setStoryAsSeen
 */
internal class SetStoryAsSeenContinuation(
  val viewer: StoryViewer,
  val storyId: Long?
) {

  /**
   * Seen state is stored only for the active viewer's current story, but the finished event is
   * sent for any matching story.
   */
  suspend fun invoke() {
    // Only the story currently shown is stored as seen
    if (viewer.isActive && storyId != null && storyId == viewer.currentStoryId) {
      val seen = SeenEntity(storyId)
      viewer.storiesRepository.insertSeen(seen)
      EventBus.notifyStorySeen(seen)
    }
    // A null storyId matches nothing, so no event is sent.
    val story = viewer.sliderAdapter.stories.firstOrNull { storyId != null && it.story.id == storyId }
    if (story != null) {
      val eventListener = CalbedexMe.getInstance().eventListener
      if (eventListener != null) {
        // The index is the story's position in the slider adapter's list.
        eventListener.onStoryFinished(story, viewer.sliderAdapter.stories.indexOf(story))
      }
    }
  }
}
