package com.calbedex.android_sdk.shared

/**
 * Whether the story viewer's controls stay shown while playback is paused.
 */
enum class CalbedexMeControlsVisibility {
    VISIBLE,
    HIDDEN,
}
