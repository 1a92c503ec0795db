package com.calbedex.android_sdk.ui.view

import com.calbedex.android_sdk.db.relation.StoryWithSeen

/**
 * Extracts the story ID from a StoryWithSeen.
 */
object StoryIdExtractor : (StoryWithSeen) -> String {
    /**
     * Returns the wrapped story's id and ignores the seen state.
     */
    override fun invoke(seen: StoryWithSeen) = seen.story.id
}
