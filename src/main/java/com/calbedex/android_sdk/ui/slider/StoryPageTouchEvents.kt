/*
 * Declares the callbacks that story page touch handling can invoke on its host: drag start and
 * end, slide and story navigation, closing stories and forwarding raw gesture events.
 */
package com.calbedex.android_sdk.ui.slider

import android.view.MotionEvent

interface StoryPageTouchEvents {
    fun didStartDraggingStoryPage()
    fun didEndDraggingStoryPage()
    fun openPreviousSlide()
    fun openNextSlide()
    fun openPreviousStory()
    fun openNextStory()
    fun isTalkBackAccessibilityEnabled(): Boolean
    fun isLastStory(index: Int): Boolean
    fun closeStories(widgetId: Long,storyId: Long)
    fun handleGestureMotionEvent(event: MotionEvent)
}
