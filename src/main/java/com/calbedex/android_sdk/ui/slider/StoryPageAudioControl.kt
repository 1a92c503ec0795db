/*
 * Decides whether a story's web view plays sound and passes that choice to the page through
 * JavaScript. The behaviour selects the source: the fixed default once per story, the in-memory
 * current state, or a per-widget muted flag in shared preferences that the currentAudioState
 * setter writes on every assignment.
 */
package com.calbedex.android_sdk.ui.slider

import com.calbedex.android_sdk.CalbedexMe
import com.calbedex.android_sdk.shared.StoryAudioBehaviour
import com.calbedex.android_sdk.shared.StoryAudioState
import com.calbedex.android_sdk.ui.view.StorifymeWebView

class StoryPageAudioControl(private val behaviour: StoryAudioBehaviour, private val defaultState: StoryAudioState, val unmuteOnOutputVolumeChange: Boolean, val widgetId: Long) {
    var currentAudioState: StoryAudioState = defaultState
        set(value) {
            field = value

            CalbedexMe.getInstance().sharedPrefs.edit().putBoolean(getMutedPreferenceKey(), value == StoryAudioState.MUTED).apply()
        }

    /**
     * Stories that already got their default state; only read under APPLY_CHANGE_FOR_SINGLE_STORY.
     */
    private val handledStoryIds = mutableListOf<Long>()

    private fun getMutedPreferenceKey() = "calbedex_me_audio_muted_widgetId__$widgetId"

    fun handle(storyId: Long, webView: StorifymeWebView, force: Boolean = false) {
        val audioState = when (behaviour) {
            StoryAudioBehaviour.APPLY_CHANGE_FOR_SINGLE_STORY -> {
                // A repeat call for the same story returns without touching the web view unless
                // force is true.
                if (handledStoryIds.contains(storyId) && !force) {
                    return
                } else {
                    handledStoryIds.add(storyId)
                    defaultState
                }
            }

            StoryAudioBehaviour.APPLY_CHANGE_FOR_PRESENTED_STORIES -> {
                currentAudioState
            }

            StoryAudioBehaviour.APPLY_LAST_USER_CHANGE_FOR_ALL_FUTURE_STORIES -> {
                // Uses the default state when nothing is saved for this widget yet.
                if (CalbedexMe.getInstance().sharedPrefs.getBoolean(getMutedPreferenceKey(), defaultState == StoryAudioState.MUTED)) {
                    StoryAudioState.MUTED
                } else {
                    StoryAudioState.UNMUTED
                }
            }
        }

        // The script argument is true only for UNMUTED.
        webView.evaluateJavascript("window.storifyme.helpers.playStorySound(${audioState == StoryAudioState.UNMUTED})") { result -> logScriptResult(result) }
    }

    // the script result is ignored
    private fun logScriptResult(result: String) {
    }
}
