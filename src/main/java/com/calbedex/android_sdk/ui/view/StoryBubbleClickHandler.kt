/*
 * Adapts StoriesView's bubble click handling to a function type taking story, position and view;
 * the view argument is ignored.
 */
package com.calbedex.android_sdk.ui.view

import android.view.View
import com.calbedex.android_sdk.db.relation.StoryWithSeen

internal class StoryBubbleClickHandler(
    private val storiesView: StoriesView
) : (StoryWithSeen, Int, View) -> Unit {
    override fun invoke(storyWithSeen: StoryWithSeen, position: Int, view: View) {
        storiesView.onStoryBubbleClicked(storyWithSeen, position)
    }
}
