package com.calbedex.android_sdk.shared

/**
 * Where resumed playback starts: the first slide, the slide where it was paused, or the running
 * position.
 */
enum class CalbedexMePlaybackMode {
    FROM_BEGINNING,
    FROM_BREAK,
    CONTINUE,
}
