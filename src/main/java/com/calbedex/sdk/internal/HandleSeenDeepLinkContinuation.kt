package com.calbedex.sdk.internal

import com.calbedex.android_sdk.CalbedexMe
import com.calbedex.android_sdk.db.entity.SeenEntity
import com.calbedex.android_sdk.db.relation.StoryWithSeen
import com.calbedex.android_sdk.ui.event.EventBus
import com.calbedex.android_sdk.ui.view.StoriesView

/**
 * Marks a story opened through a deep link as seen and reports it as finished.
 * @see StoriesView.handleStorySeenThroughDeepLink
 */
internal class HandleSeenDeepLinkContinuation(
  val story: StoryWithSeen,
  val view: StoriesView
) {

  /**
   * The story is stored as seen and announced before the listener is told.
   */
  suspend fun invoke() {
    val seen = SeenEntity(story.story.id)
    view.storyRepository.insertSeen(seen)
    EventBus.notifyStorySeen(seen)
    // Gives -1 if the story is not in the adapter's list; that value goes to the listener as is.
    val index = view.storiesAdapter.storiesList.indexOf(story)
    val eventListener = CalbedexMe.getInstance().eventListener
    if (eventListener != null) {
      eventListener.onStoryFinished(story, index)
    }
  }
}
