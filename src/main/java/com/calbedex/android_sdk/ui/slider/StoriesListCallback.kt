/*
 * Receives a list, stores only its StoryWithSeen items as a new list on the shared bridge, then
 * asks the viewer to refresh.
 */
package com.calbedex.android_sdk.ui.slider

import com.calbedex.android_sdk.db.relation.StoryWithSeen

internal class StoriesListCallback(private val viewer: StoryViewer) : (ArrayList<*>) -> Unit {
    override fun invoke(stories: ArrayList<*>) {
        SliderActivityDataBridge.instance.stories = ArrayList(stories.filterIsInstance<StoryWithSeen>())
        viewer.refreshStories(true)
    }
}
