/*
 * Receives the deep link trigger completion value for one story and routes it back into the
 * adapter. OPEN_STORY_BY_DEFAULT continues the normal click handling. IGNORE_PRESENTING_STORY
 * hands the item view to the adapter's ignored-presentation path. Any other value does nothing.
 */
package com.calbedex.android_sdk.ui.view

import android.view.View
import com.calbedex.android_sdk.db.relation.StoryWithSeen
import com.calbedex.android_sdk.shared.CalbedexMeStoryDeeplinkTriggerCompletion

/**
 * Completion handler for deep link trigger events.
 */
class StoryDeeplinkCompletionHandler(
    private val adapter: StoriesAdapter,
    private val view: View,
    private val story: StoryWithSeen,
    private val holder: StoriesAdapter.StoryViewHolder
) : (CalbedexMeStoryDeeplinkTriggerCompletion) -> Unit {

    override fun invoke(completion: CalbedexMeStoryDeeplinkTriggerCompletion) {
        when (completion) {
            CalbedexMeStoryDeeplinkTriggerCompletion.OPEN_STORY_BY_DEFAULT -> {
                adapter.handleStoryClick(view, story, holder)
            }
            CalbedexMeStoryDeeplinkTriggerCompletion.IGNORE_PRESENTING_STORY -> {
                // The view must be a StoryItem in this branch, otherwise the cast throws
                // ClassCastException.
                val storyItem = view as StoryItem
                adapter.handleDeepLinkPresentingIgnored(storyItem, story)
            }
            else -> {}
        }
    }
}
