/*
 * Exposes StoriesView's handling of a story seen through a deep link as a plain function type.
 */
package com.calbedex.android_sdk.ui.view

import com.calbedex.android_sdk.db.relation.StoryWithSeen

internal class StorySeenDeepLinkHandler(
    private val storiesView: StoriesView
) : (StoryWithSeen) -> Unit {
    override fun invoke(storyWithSeen: StoryWithSeen) {
        storiesView.handleStorySeenThroughDeepLink(storyWithSeen)
    }
}
