package com.calbedex.android_sdk.ui.view

import android.view.View
import com.calbedex.android_sdk.db.relation.StoryWithSeen

/**
 * Invokes the story click callback unless a click is already in progress.
 */
class StoryClickDispatch(
    private val adapter: StoriesAdapter,
    private val story: StoryWithSeen,
    private val holder: StoriesAdapter.StoryViewHolder,
    private val view: View
) {
    suspend operator fun invoke() {
        // getAndSet claims the flag atomically, so a click made while it is already true is
        // dropped. The flag stays set until something resets it.
        if (!adapter.clickInProgress.getAndSet(true)) {
            adapter.onStoryClick(story, holder.adapterPosition, view)
        }
    }
}
