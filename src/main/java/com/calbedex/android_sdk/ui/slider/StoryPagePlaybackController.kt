/*
 * Remembers the last slide opened in each story and turns it into a page query parameter when a
 * story is opened. setup must run first: it sets the widget id, loads saved state from shared
 * preferences and fixes the playback behaviour. Until then queryItem returns null and saving does
 * nothing. Every slide change rewrites the saved JSON.
 */
package com.calbedex.android_sdk.ui.slider

import com.calbedex.android_sdk.CalbedexMe
import com.calbedex.android_sdk.shared.StoryPlaybackBehaviour
import org.json.JSONObject

internal class StoryPagePlaybackController {
    companion object {
        /**
         * Single shared instance; each setup call replaces the state it holds.
         */
        val instance = StoryPagePlaybackController()
    }

    private var widgetId: Long? = null
    private var playbackBehaviour: StoryPlaybackBehaviour? = null
    /**
     * Per widget id, the story ids already queried, kept only in memory, used to tell a first open
     * from a reopen.
     */
    private val queriedStoryIds = mutableMapOf<Long, MutableList<Long>>()
    private var state: StoriesLastSlidesState? = null

    /**
     * With no widget id the key ends in 0.
     */
    private fun getPlaybackKey() = "playback_${widgetId ?: 0}"

    fun didOpenSlide(storyId: Long, slide: Int) {
        savePresentedSlide(storyId, slide)
    }

    fun queryItem(storyId: Long): String? {
        val widgetId = widgetId ?: return null

        if (queriedStoryIds.containsKey(widgetId).not()) {
            queriedStoryIds[widgetId] = mutableListOf()
        }

        // Checked before adding, so the first query for a story gives false and later ones true;
        // the list can hold duplicates.
        val isReopen = queriedStoryIds[widgetId]!!.contains(storyId)
        queriedStoryIds[widgetId]!!.add(storyId)

        // Example: under RESTART_STORIES_WHEN_OPEN, the first query for story 7 saves slide 1 and
        // gives "page=1"; after didOpenSlide(7, 3), a second query gives "page=3".
        val result = when (playbackBehaviour ?: StoryPlaybackBehaviour.ALWAYS_RESUME_STORY_WHERE_STOPPED) {
            StoryPlaybackBehaviour.ALWAYS_RESUME_STORY_WHERE_STOPPED -> {
                state?.lastPresentedSlides?.get(storyId)
            }
            StoryPlaybackBehaviour.RESTART_STORIES_ON_APP_LAUNCH,
            StoryPlaybackBehaviour.RESTART_STORIES_WHEN_OPEN -> {
                if (isReopen) {
                    state?.lastPresentedSlides?.get(storyId)
                } else {
                    savePresentedSlide(storyId, 1)
                    "1"
                }
            }
        }

        // Null when no slide is saved for the story, so no parameter is produced.
        return result?.let { "page=$it" }
    }

    private fun savePresentedSlide(storyId: Long, slide: Int) {
        val state = state ?: return

        state.lastPresentedSlides[storyId] = slide.toString()

        val stateJson = JSONObject()
        // state.storyId holds the widget id given to setup or read back from the saved JSON.
        stateJson.put("widgetId", state.storyId)

        val lastPresentedSlidesJson = JSONObject()
        state.lastPresentedSlides.entries.forEach { lastPresentedSlidesJson.put(it.key.toString(), it.value) }
        stateJson.put("storiesLastPresentedSlides", lastPresentedSlidesJson)

        // The whole map is rewritten on each call, and apply writes it asynchronously.
        CalbedexMe.getInstance().sharedPrefs.edit().putString(getPlaybackKey(), stateJson.toString()).apply()
    }

    fun setup(widgetId: Long, playbackBehavior: StoryPlaybackBehaviour?) {
        this.widgetId = widgetId

        // load state
        var loadedState = StoriesLastSlidesState(widgetId, mutableMapOf())
        // Without an initialized SDK, starts from an empty map for this widget.
        if (CalbedexMe.isInitialized()) {
            val currentStateJsonString = CalbedexMe.getInstance().sharedPrefs.getString(getPlaybackKey(), null)

            if (currentStateJsonString != null) {
                // Any parse failure, such as a missing field or a non-numeric key, leaves the
                // empty state in place.
                try {
                    val currentStateJson = JSONObject(currentStateJsonString)

                    val readWidgetId = currentStateJson.getLong("widgetId")
                    val readStoriesState = currentStateJson.getJSONObject("storiesLastPresentedSlides")

                    val readStoriesStateMap = mutableMapOf<Long, String>()
                    readStoriesState.keys().forEach { readStoriesStateMap[it.toLong()] = readStoriesState.getString(it) }

                    loadedState = StoriesLastSlidesState(readWidgetId, readStoriesStateMap)
                } catch (e: Exception) {
                }
            }
        }
        state = loadedState

        this.playbackBehaviour = playbackBehavior ?: StoryPlaybackBehaviour.ALWAYS_RESUME_STORY_WHERE_STOPPED

        // reset the list of opened stories for this widget
        if (playbackBehavior == StoryPlaybackBehaviour.RESTART_STORIES_WHEN_OPEN) {
            // Only this behaviour clears the list on setup, so every story counts as a first open
            // again; RESTART_STORIES_ON_APP_LAUNCH keeps the list for the life of the shared
            // instance.
            queriedStoryIds[widgetId] = mutableListOf()
        }
    }
}
