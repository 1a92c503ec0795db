/*
 * Declares the operations a scrollable story page must provide: pausing and resuming playback,
 * showing notifications, navigating between slides and reacting to scroll, audio and TalkBack
 * state changes; most take the current index.
 */
package com.calbedex.android_sdk.ui.slider

import com.calbedex.android_sdk.shared.StoryAudioState
import org.json.JSONObject

interface ScrollablePage {
    fun changePlaybackState(currentIndex: Int)
    fun resumeStory()
    /**
     * A null hideControls leaves the choice of hiding controls to the implementation.
     */
    fun pauseStory(hideControls: Boolean? = null)
    fun resumeStoryWithAutoAdvance(overrideAutoAdvance:Boolean? = null)
    fun showNotification(currentIndex: Int, title: String, message: String?, duration: Double)
    fun onScrollChanged(state: Int, currentIndex: Int)
    fun storySlideOpen(json: JSONObject, currentIndex: Int, numOfStories: Int)
    fun onAudioStateChanged(state: StoryAudioState, currentIndex: Int)
    fun processAudio(currentIndex: Int)
    fun openPreviousSlide(currentIndex: Int)
    fun openNextSlide(currentIndex: Int)
    fun preventStoryAction(value:Boolean)
    fun onTalkBackAccessibilityStateChanged(enabled: Boolean)
}
