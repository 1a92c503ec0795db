package com.calbedex.android_sdk.ui.slider

internal class StoriesListCallback(private val viewer: StoryViewer) : (ArrayList<*>) -> Unit {
    override fun invoke(stories: ArrayList<*>) {
        // The list goes into the shared bridge first, and only then is the viewer refreshed.
        SliderActivityDataBridge.getInstance().setStories(stories)
        viewer.refreshStories(true)
    }
}
