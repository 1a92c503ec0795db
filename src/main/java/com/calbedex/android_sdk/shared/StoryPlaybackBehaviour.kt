/*
 * Three story playback options whose string values repeat their constant names exactly.
 */
package com.calbedex.android_sdk.shared

enum class StoryPlaybackBehaviour(
    val value: String,
) {
    RESTART_STORIES_ON_APP_LAUNCH("RESTART_STORIES_ON_APP_LAUNCH"),

    RESTART_STORIES_WHEN_OPEN("RESTART_STORIES_WHEN_OPEN"),

    ALWAYS_RESUME_STORY_WHERE_STOPPED("ALWAYS_RESUME_STORY_WHERE_STOPPED")
}
