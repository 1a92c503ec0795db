package com.calbedex.android_sdk.util

import com.calbedex.android_sdk.ui.view.VideoPlayerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads a video stream from URL, caches to disk, and starts playback
 *
 * Switches to the main dispatcher for UI updates.
 *
 * @param url The video URL to load
 * @param headers Request headers
 * @param playerView The VideoPlayerView to display the video
 */
internal suspend fun CalbedexMeImageLoader.LoadVideoStreamTask(
    url: String,
    headers: Map<String?, String?>,
    playerView: VideoPlayerView
) {
    // With no stream, nothing is cached and the player is not touched.
    val inputStream = openStream(url, headers) ?: return

    inputStream.use {
        // There is no cache lookup, so every call downloads again and rewrites this url's file.
        val file = cacheFileToDisk(url, it, ".mp4")

        withContext(Dispatchers.Main) {
            // A failed disk write leaves the player unchanged.
            file?.let { videoFile ->
                playerView.setVideoUrl(videoFile.absolutePath)
            }
        }
    }
}
