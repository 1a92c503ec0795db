package com.calbedex.android_sdk.ui.view

/**
 * Told the state of a video poster's playback.
 */
interface VideoPlayerListener {
    fun onVideoPlayerStart()

    fun onVideoPlayerFinished()

    fun onVideoPlayerError()

    fun onVideoPlaying()
}
