package com.calbedex.android_sdk.shared

/**
 * Where resumed playback starts: the story's first slide, or where it was paused.
 */
enum class CalbedexMePlaybackMode {
    FROM_BEGINNING,
    FROM_BREAK,
}
